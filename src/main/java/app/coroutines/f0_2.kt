/*
 * Tracks how many users a coroutine dispatcher has in one Long, and calls shutdown once that count
 * falls to zero after a confined use. Tasks also go into a lazily created ring buffer, with head b
 * and tail c, which F drains one task per call.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

abstract class f0_2 : CoroutineDispatcher() {
    var q = 0L
    var r = false
    var s: fc.a_2<b0_2<*>>? = null

    // Appends the task to the ring buffer, doubling it when it is full
    fun C(task: b0_2<*>) {
        val queue = s ?: fc.a_2<b0_2<*>>().also { s = it }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        // Masking with size - 1 wraps the index. This works only for a power-of-two length, and
        // doubling the array keeps that.
        val next = (elements.size - 1) and (tail + 1)
        queue.c = next
        val head = queue.b
        // The tail meeting the head means the buffer is full. For example, with size 4 and head 2,
        // slots 2..3 move to new slots 0..1 and slots 0..1 move to 2..3, which leaves head 0 and
        // tail 4.
        if (next == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            current.copyInto(grown, current.size - currentHead, endIndex = currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    /** Runs the next queued task; returns `false` if there was none. */
    fun F(): Boolean {
        val queue = s ?: return false
        val head = queue.b
        val tail = queue.c
        var element: Any? = null
        if (head != tail) {
            val elements = queue.a
            val value = elements[head]
            // Clearing the slot drops the queue's reference to the task.
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            element = value as Any
        }
        val task = element as b0_2<*>? ?: return false
        task.run()
        return true
    }

    fun D(unconfined: Boolean) {
        q += z(unconfined)
        if (!unconfined) r = true
    }

    /**
     * True while at least one unconfined use is counted.
     */
    fun E() = q >= z(true)

    open fun shutdown() {}

    fun y(unconfined: Boolean) {
        q -= z(unconfined)
        if (q > 0L) return
        if (r) shutdown()
    }

    // Unconfined uses are counted in the upper 32 bits
    fun z(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L
}
