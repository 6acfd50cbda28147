// Stand-in for androidx.lifecycle.Observer under its obfuscated name q.p.t_2: a is onChanged.
package q.p;

public interface t_2<T> {
    void a(T value);
}
