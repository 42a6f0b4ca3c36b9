// Stand-in for androidx.lifecycle.MutableLiveData under its shrunk name z0.m_2 (lifecycle 2.3.1):
// a subclass, so real APIs accept it; the shrunk members hand on to the real ones.
package z0;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class m_2<T> extends MutableLiveData<T> {
    /** setValue */
    public void k(T value) {
        setValue(value);
    }

    /** observe */
    public void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    /** observeForever */
    public void f(Observer<? super T> observer) {
        observeForever(observer);
    }

    /** observeForever */
    public void addObserver(Observer<? super T> observer) {
        observeForever(observer);
    }
}
