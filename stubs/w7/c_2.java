// Compile-level stand-in for firebase-components' Component and its Builder (b_2) (shrunk names;
// library copy app/registry).
package w7;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class c_2<T> {
    public final Class<T> anInterface;
    public final Set<k_2> dependencies;
    public final int instantiation;
    public final f_2 factory;

    public c_2(Class<T> anInterface, Set<k_2> dependencies, int instantiation, f_2 factory) {
        this.anInterface = anInterface;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.factory = factory;
    }

    /** Component.builder. */
    public static <T> b_2<T> a(Class<T> anInterface) {
        return new b_2<>(anInterface);
    }

    public static class b_2<T> {
        public final Class<T> anInterface;
        public final Set<k_2> c = new HashSet<>();
        /** Instantiation kind. */
        public int d;
        public f_2 e;

        public b_2(Class<T> anInterface) {
            this.anInterface = anInterface;
        }

        /** Adds a dependency. */
        public b_2<T> a(k_2 dependency) {
            // No checks here; the library rejects null or self-provided dependencies.
            c.add(dependency);
            return this;
        }

        /** Builds the component. */
        public c_2<T> b() {
            // Builds even with a null factory; the library's build throws then.
            return new c_2<>(anInterface, Collections.unmodifiableSet(new HashSet<>(c)), d, e);
        }
    }
}
