// Stand-in for androidx.lifecycle.MutableLiveData under its obfuscated name q.p.s_2: j is setValue,
// h is postValue.
package q.p;

import androidx.lifecycle.MutableLiveData;

public class s_2<T> extends MutableLiveData<T> {
    public void j(T value) {
        setValue(value);
    }

    public void h(T value) {
        postValue(value);
    }
}
