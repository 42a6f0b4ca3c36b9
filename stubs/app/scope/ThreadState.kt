// Compile-level stand-in for kotlinx.coroutines' internal ThreadState (library copy app/scope): the thread
// context elements of a context and the values they replaced, in update order.
package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var index = 0
}
