// Stand-in for androidx.lifecycle.Observer under its shrunk name z0.n_2 (lifecycle 2.3.1): implementers
// define d(value); LiveData calls onChanged, which hands on to it.
package z0;

import androidx.lifecycle.Observer;

public interface n_2<T> extends Observer<T> {
    void d(T value);

    @Override
    default void onChanged(T value) {
        d(value);
    }
}
