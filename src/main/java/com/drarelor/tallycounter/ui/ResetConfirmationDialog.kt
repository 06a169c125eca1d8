/*
 * Asks before resetting the count, with boxes to also reset the target and the step. The Reset
 * listener gets the boxes themselves, so their state when Reset is pressed is what it can read.
 */
package com.drarelor.tallycounter.ui

import android.app.Dialog
import android.os.Bundle
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.tally.viewmodel.MainViewModel
import app.tally.viewmodel.ResetConfirmationClickListener
import com.drarelor.tallycounter.R

class ResetConfirmationDialog : DialogFragment() {

    /**
     * The activity's MainViewModel, shared with any fragment of that activity that uses
     * activityViewModels.
     */
    val viewModel: MainViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val resetTarget = CheckBox(requireContext())
        resetTarget.setText(R.string.reset_target_too)
        val resetStep = CheckBox(requireContext())
        resetStep.setText(R.string.reset_step_too)
        val boxes = LinearLayout(requireContext())
        boxes.orientation = LinearLayout.VERTICAL
        // Target box first, then step; the tests rely on this order.
        boxes.addView(resetTarget)
        boxes.addView(resetStep)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.reset_count)
            .setView(boxes)
            .setPositiveButton(R.string.reset, ResetConfirmationClickListener(this, resetTarget, resetStep))
            .setNegativeButton(R.string.cancel, null)
            .create()
    }
}
