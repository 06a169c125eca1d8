package app.coroutines.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// Yields the element itself when it is the only thread element, otherwise their count
object ThreadCountFold : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(
        acc: Any?,
        element: CoroutineContext.Element
    ): Any? {
        return when (element) {
            is ThreadContextElement<*> -> {
                // An accumulated element counts as 1, so a second thread element makes 2.
                val count = acc as? Int ?: 1
                if (count == 0) element else count + 1
            }
            else -> acc
        }
    }
}
