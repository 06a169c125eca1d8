/*
 * Swaps a coroutine context's thread elements onto the current thread and back.
 * updateThreadContext returns an old state to pass to restoreThreadContext with the same context:
 * a marker when there are none, one element's saved value, or a ThreadState holding each.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = ThreadMarker("NO_THREAD_ELEMENTS")

@Suppress("UNCHECKED_CAST")
public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when (oldState) {
        NO_THREAD_ELEMENTS -> return
        is ThreadState -> {
            // Undoes elements in reverse of update order.
            for (i in oldState.elements.lastIndex downTo 0) {
                oldState.elements[i].restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> {
            val element = context.fold(null, FIND_THREAD_ELEMENT) as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}

fun computeThreadState(context: CoroutineContext): Any {
    // Yields 0, the lone thread element, or a count of two or more; non-null since folding starts
    // at 0.
    return context.fold<Any?>(0, THREAD_COUNT_FOLD)!!
}

@JvmField
val THREAD_COUNT_FOLD: (Any?, CoroutineContext.Element) -> Any? =
    ThreadCountFold

@Suppress("UNCHECKED_CAST")
public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val state = oldState ?: computeThreadState(context)
    return when (state) {
        0 -> NO_THREAD_ELEMENTS
        is Int -> context.fold(ThreadState(context, state), UPDATE_THREAD_STATE)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}

@JvmField
val FIND_THREAD_ELEMENT = FindThreadElement

@JvmField
val UPDATE_THREAD_STATE = UpdateThreadState
