/*
 * The shared number dialog with the steps title; its handler gets the field and this fragment,
 * whose viewModel is the activity's MainViewModel.
 */
package com.drarelor.tallycounter.ui

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.tally.viewmodel.MainViewModel
import app.tally.viewmodel.StepsEntryClickListener
import com.drarelor.tallycounter.R

class StepsEntryDialog : DialogFragment() {

    val viewModel: MainViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?) =
        numberEntryDialog(R.string.enter_steps) { StepsEntryClickListener(it, this) }
}
