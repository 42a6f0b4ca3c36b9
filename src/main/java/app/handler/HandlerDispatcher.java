/*
 * Coroutine dispatcher that runs blocks by posting them to an Android Handler. A non-immediate
 * instance builds an immediate twin on the same handler in its constructor, and that twin is its
 * own immediate, which stops the recursion. Equality and hashing go by the Handler object's
 * identity, so a dispatcher and its immediate twin are equal.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class HandlerDispatcher extends HandlerDispatcherBase {
    private volatile HandlerDispatcher _immediate;
    public final HandlerDispatcher immediate;
    public final boolean isImmediate;
    public final String name;
    public final Handler handler;

    public HandlerDispatcher(Handler handler, String name, boolean immediate) {
        super(null);
        this.handler = handler;
        this.name = name;
        this.isImmediate = immediate;
        // An immediate dispatcher is its own immediate variant; otherwise one is created for the same handler
        this._immediate = immediate ? this : null;
        HandlerDispatcher handlerDispatcher = this._immediate;
        if (handlerDispatcher == null) {
            HandlerDispatcher handlerDispatcher2 = new HandlerDispatcher(handler, name, true);
            this._immediate = handlerDispatcher2;
            handlerDispatcher = handlerDispatcher2;
        }
        this.immediate = handlerDispatcher;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof HandlerDispatcher) && ((HandlerDispatcher) obj).handler == this.handler;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        // The block is queued on the handler's message queue and runs later on the thread of that
        // handler's looper.
        this.handler.post(block);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.handler);
    }

    @Override
    public String toString() {
        // Uses the name from the base class when it supplies one. Otherwise, with name "Main" and
        // isImmediate set, the result is "Main.immediate".
        String z = this.toStringInternalImpl();
        if (z != null) {
            return z;
        }
        String str = this.name;
        if (str == null) {
            str = this.handler.toString();
        }
        if (this.isImmediate) {
            str = str + ".immediate";
        }
        return str;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // A non-immediate dispatcher always asks for a dispatch. An immediate one asks only when
        // the calling thread's looper differs from the handler's looper, so otherwise the block
        // runs in place.
        return !this.isImmediate || !Objects.equals(Looper.myLooper(), this.handler.getLooper());
    }

    @Override
    public MainCoroutineDispatcher getImmediate() {
        return this.immediate;
    }
}
