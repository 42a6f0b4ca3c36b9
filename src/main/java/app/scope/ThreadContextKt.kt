/*
 * Installs a coroutine context's thread context elements and later undoes them. updateContext
 * first counts the elements, installs them, and returns a state. restoreContext later takes that
 * state to undo them. The state is noThreadElements when there are none, the old value when there
 * is one, or a ThreadState of elements and old values when there are several.
 */
package app.scope

import app.common.Marker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val noThreadElements = Marker("NO_THREAD_ELEMENTS", 3)

// Yields the element itself when it is the only thread context element, else their count.
internal val countAccumulator =
  { count: Any?, element: CoroutineContext.Element ->
    if (element !is ThreadContextElement<*>) count
    else {
      // Folding from 0, the first element sees 0 and returns itself. The second sees that non-Int
      // element and yields 1 + 1 = 2. A third yields 3.
      val acc = (count as? Int) ?: 1
      if (acc == 0) element else acc + 1
    }
  }

internal fun restoreContext(context: CoroutineContext, oldState: Any?) {
  if(oldState === noThreadElements) return
  if(oldState is ThreadState) {
    // Restoring back to front undoes the elements last-installed first, since updateState filled
    // the arrays in fold order.
    for(i in oldState.elements.size - 1 downTo 0) {
      val element = oldState.elements[i]!!
      element.restoreThreadContext(context, oldState.values[i])
    }
    return
  } else {
    val element = context.fold(null, findThreadElement) as ThreadContextElement<Any?>
    element.restoreThreadContext(context, oldState)
  }
}

internal val findThreadElement: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? = { foundElement, element ->
  foundElement ?: if(element is ThreadContextElement<*>) element else null
}

internal fun updateContext(context: CoroutineContext, oldState: Any?): Any? {
  // A non-null oldState is taken as a count computed earlier, so the fold is skipped.
  val state = oldState ?: context.fold(0, countAccumulator)!!
  return when{
    state == 0 -> noThreadElements
    state is Int -> context.fold(ThreadState(context, state), updateState)
    else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
  }
}

internal val updateState = { state: ThreadState, element: CoroutineContext.Element ->
  if(element is ThreadContextElement<*>) {
      val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
      state.values[state.index] = oldValue
      state.elements[state.index] = element
      state.index++
  }
  state
}
