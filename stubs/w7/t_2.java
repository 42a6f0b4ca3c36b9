// Compile-level stand-in for firebase-components' ComponentRuntime (shrunk name; library copies): a
// container of component instances, looked up by type.
package w7;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class t_2 implements d_2 {
    public final List<Object> instances;

    public t_2(Object... instances) {
        this.instances = Arrays.asList(instances);
    }

    /** The first instance of type, or null. */
    public <T> T a(Class<T> type) {
        for (Object instance : instances) {
            if (type.isInstance(instance)) {
                return type.cast(instance);
            }
        }
        return null;
    }

    /** Every instance of type. */
    public <T> Set<T> b(Class<T> type) {
        Set<T> found = new LinkedHashSet<>();
        for (Object instance : instances) {
            if (type.isInstance(instance)) {
                found.add(type.cast(instance));
            }
        }
        return found;
    }
}
