/*
 * Fold step that installs each thread element of a context in order, recording the element and the
 * value it returns at the state's running index so restoreThreadContext can undo them.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object UpdateThreadState : (ThreadState, CoroutineContext.Element) -> ThreadState {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        when (element) {
            is ThreadContextElement<*> -> {
                val oldValue = element.updateThreadContext(state.context)
                state.values[state.index] = oldValue
                state.elements[state.index++] = element as ThreadContextElement<Any?>
            }
        }
        return state
    }
}
