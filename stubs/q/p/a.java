// Stand-in for androidx.lifecycle.AndroidViewModel under its obfuscated name q.p.a: the same class.
package q.p;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class a extends AndroidViewModel {
    public a(Application application) {
        super(application);
    }
}
