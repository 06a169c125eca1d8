/*
 * Each task is a suspend function that ignores its scope and calls the one MainViewModel method
 * bound when the task is built. The subclasses differ only in that method, which runs without
 * suspending and whose result is dropped.
 */
package app.tally.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The blocks that the listeners launch in the view model's scope: each runs one view model method
open class ViewModelTask(private val method: () -> Any) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        method()
    }
}

class PlusClickTask(viewModel: MainViewModel, completion: Continuation<Unit>?) : ViewModelTask(viewModel::onPlusClick)

class MinusClickTask(viewModel: MainViewModel, completion: Continuation<Unit>?) : ViewModelTask(viewModel::onMinusClick)

class ResetClickTask(viewModel: MainViewModel, completion: Continuation<Unit>?) : ViewModelTask(viewModel::onResetClick)

class StepsClickTask(viewModel: MainViewModel, completion: Continuation<Unit>?) : ViewModelTask(viewModel::onStepsClick)

class TargetClickTask(viewModel: MainViewModel, completion: Continuation<Unit>?) : ViewModelTask(viewModel::onTargetClick)

/**
 * Both flags are fixed when the task is built and handed to onResetConfirmed on every invoke.
 */
class ResetEverythingTask(viewModel: MainViewModel, resetTarget: Boolean, resetStep: Boolean, completion: Continuation<Unit>?) :
    ViewModelTask({ viewModel.onResetConfirmed(resetTarget, resetStep) })
