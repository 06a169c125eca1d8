/*
 * A plain holder: both arrays take the given size, and index starts at 0.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// A value that stands for itself, known by its name
class ThreadMarker(val name: String)

// What one update of several thread elements saved: each element and its old value, by index
@Suppress("UNCHECKED_CAST")
class ThreadState(val context: CoroutineContext, size: Int) {
    val values = arrayOfNulls<Any>(size)
    /**
     * The cast changes only the static type; every slot holds null until something sets it.
     */
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(size) as Array<ThreadContextElement<Any?>>
    var index = 0
}
