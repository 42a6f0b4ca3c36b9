/*
 * Supplies a NamedValue whose value is worked out on each call to a, by fetching the Context from
 * the container and passing it to the resolver.
 */
package app.registry;

import android.content.Context;

import w7.f_2;
import w7.t_2;

public final class NameComponentProvider implements f_2 {
    public final String name;
    public final ComponentFactory.NameResolver<Context> resolver;

    public NameComponentProvider(String name, ComponentFactory.NameResolver<Context> resolver) {
        this.name = name;
        this.resolver = resolver;
    }

    @Override
    public final Object a(w7.d_2 container) {
        // Because of the cast, a container that is not a t_2 throws ClassCastException.
        Context context = (Context) ((t_2) container).a(Context.class);
        String resolvedName = resolver.resolve(context);
        return new NamedValue(name, resolvedName);
    }
}
