/*
 * Builds c_2 entries for NamedEntry.class: one wraps a fixed NamedValue, the other leaves the
 * value to a NameResolver that is fed a Context when the provider runs.
 */
package app.registry;

import android.content.Context;

import w7.b_2;
import w7.c_2;
import w7.k_2;

public class ComponentFactory {

    public interface NameResolver<T> {
        String resolve(T t);
    }

    public static c_2<?> createNamedComponent(String name, String value) {
        NamedValue namedValue = new NamedValue(name, value);
        c_2.b_2 builder = c_2.a(NamedEntry.class);
        builder.d = 1;
        builder.e = new b_2(namedValue, 0);
        return builder.b();
    }

    public static c_2<?> createContextComponent(String name, NameResolver<Context> resolver) {
        c_2.b_2 builder = c_2.a(NamedEntry.class);
        builder.d = 1;
        // Context.class matches the type that NameComponentProvider.a fetches from its container.
        builder.a(new k_2(Context.class, 1, 0));
        builder.e = new NameComponentProvider(name, resolver);
        return builder.b();
    }
}
