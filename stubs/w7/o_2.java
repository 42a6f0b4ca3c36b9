// Compile-level stand-in for firebase-components' Lazy (shrunk name; library copy heartbeat/): asks
// its provider once and keeps the value.
package w7;

import i9.b_2;

public final class o_2<T> implements b_2<T> {
    public b_2<T> provider;
    public volatile T instance;

    public o_2(b_2<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        T result = instance;
        if (result == null) {
            synchronized (this) {
                result = instance;
                if (result == null) {
                    result = provider.get();
                    instance = result;
                    provider = null;
                }
            }
        }
        return result;
    }
}
