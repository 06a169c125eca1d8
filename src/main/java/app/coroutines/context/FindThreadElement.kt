/*
 * Folded over a coroutine context, yields the first ThreadContextElement met, or null if none;
 * once one is found, later elements pass through unchanged.
 */
package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object FindThreadElement : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(
        first: ThreadContextElement<*>?,
        next: CoroutineContext.Element
    ): ThreadContextElement<*>? {
        return first ?: when (next) {
            is ThreadContextElement<*> -> next
            else -> null
        }
    }
}
