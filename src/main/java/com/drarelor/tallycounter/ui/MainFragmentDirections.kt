/*
 * Each function wraps one global action id in an ActionOnlyNavDirections, whose argument bundle is
 * always empty. Navigating with it just goes to that action's destination, whichever screen is
 * current.
 */
package com.drarelor.tallycounter.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.drarelor.tallycounter.R

// The graph's global actions that the main screen takes to open its dialogs
object MainFragmentDirections {
    fun actionGlobalResetConfirmationDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_resetConfirmationDialog)

    fun actionGlobalTargetEntryDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_targetEntryDialog)

    fun actionGlobalStepsEntryDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_global_stepsEntryDialog)
}
