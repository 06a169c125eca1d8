/*
 * Holds a step-sized counter guarded at 99999 in both directions and an optional target, and
 * reports each outcome as TallyEvent values on a rendezvous channel read through eventFlow. Each
 * handler launches a coroutine in viewModelScope whose sends suspend until a collector takes each
 * event.
 */
package app.tally.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tally.model.TallyEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.math.abs

class MainViewModel : ViewModel() {

    var tally = 0
    private val events: Channel<TallyEvent> = Channel()
    val eventFlow: Flow<TallyEvent> = events.receiveAsFlow()

    @JvmField
    var step = 1
    /**
     * Int.MAX_VALUE is the value a reset restores and is exempt from the LargeTarget check.
     */
    @JvmField
    var target = Int.MAX_VALUE
    val targetReached = MutableLiveData(false)

    fun onTargetClick() = viewModelScope.launch {
        events.send(TallyEvent.TargetClick)
    }

    fun onResetClick() = viewModelScope.launch {
        events.send(TallyEvent.ResetClick)
    }

    fun onResetConfirmed(
        resetTarget: Boolean,
        resetStep: Boolean,
    ) = viewModelScope.launch {
        tally = 0
        if (resetTarget) {
            target = Int.MAX_VALUE
            // Also launches setTarget, which emits TargetSet and TargetReached for the cleared
            // target.
            setTarget(Int.MAX_VALUE)
        }
        if (resetStep) {
            step = 1
        }
        targetReached.value = false

        events.send(TallyEvent.TargetReached(false))
        events.send(TallyEvent.CountChanged(tally))
    }

    fun onStepsClick() = viewModelScope.launch {
        events.send(TallyEvent.StepsClick)
    }

    fun onPlusClick() = viewModelScope.launch {
        if (tally > 99999) {
            events.send(TallyEvent.ReachedMax)
        } else if (99999 - tally < step) {
            events.send(TallyEvent.Overflow(positive = true))
        } else {
            tally += step

            // Becomes true for any nonzero count after a change, independent of target.
            targetReached.value = tally != 0
            emitTallyEvent()

            events.send(TallyEvent.CountChanged(tally))
        }
    }

    fun onMinusClick() = viewModelScope.launch {
        if (tally < -99999) {
            events.send(TallyEvent.ReachedMin)
        } else if (tally < 0 && 99999 + tally < step) {
            events.send(TallyEvent.Overflow(positive = false))
        } else {
            tally -= step

            targetReached.value = tally != 0
            emitTallyEvent()

            events.send(TallyEvent.CountChanged(tally))
        }
    }

    suspend fun emitTallyEvent() {
        if (tally == target) {
            // The second argument is the digit count without sign, e.g. 3 for -250.
            events.send(
                TallyEvent.TargetReached(true, abs(tally).toString().length)
            )
        } else
            events.send(TallyEvent.TargetReached(false))
    }

    fun setTarget(target: Int): Job {
        return viewModelScope.launch {
            // Stored before the range check, so a large target is kept even though only
            // LargeTarget is sent.
            this@MainViewModel.target = target

            when {
                target > 99999 && target != Int.MAX_VALUE ->
                    events.send(TallyEvent.LargeTarget(target))

                else -> {
                    events.send(TallyEvent.TargetSet(target))

                    if (target == tally) {
                        events.send(TallyEvent.TargetReached(true))
                    } else {
                        events.send(TallyEvent.TargetReached(false))
                    }
                }
            }
        }
    }
}
