/*
 * A closed set of messages, so a when over TallyEvent can cover every case without an else. Events
 * that carry values are data classes compared by value, and the rest are single objects.
 */
package app.tally.model

// What the view model tells the main screen, in the order that it happens
sealed class TallyEvent {
    data class CountChanged(val count: Int) : TallyEvent()
    object ReachedMax : TallyEvent()
    object ReachedMin : TallyEvent()
    data class LargeTarget(val target: Int) : TallyEvent()
    data class TargetReached(val visible: Boolean, val digits: Int = 0) : TallyEvent()
    data class TargetSet(val target: Int) : TallyEvent()
    object ResetClick : TallyEvent()
    object TargetClick : TallyEvent()
    object StepsClick : TallyEvent()
    data class Overflow(val positive: Boolean) : TallyEvent()
}
