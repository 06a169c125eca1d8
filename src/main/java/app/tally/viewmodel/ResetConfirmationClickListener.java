package app.tally.viewmodel;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.drarelor.tallycounter.ui.ResetConfirmationDialog;

import androidx.lifecycle.ViewModelKt;

import app.util.MiscHelpersKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirm handler of the reset dialog; it passes both checkbox states to ResetEverythingTask.
 */
public final class ResetConfirmationClickListener implements DialogInterface.OnClickListener {
    public final ResetConfirmationDialog dialog;
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;

    public ResetConfirmationClickListener(ResetConfirmationDialog dialog, CheckBox firstCheckBox, CheckBox secondCheckBox) {
        this.dialog = dialog;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        ResetConfirmationDialog resetConfirmationDialog = this.dialog;
        CheckBox firstBox = this.firstCheckBox;
        CheckBox secondBox = this.secondCheckBox;

        Intrinsics.checkNotNullParameter(resetConfirmationDialog, "this$0");
        MainViewModel viewModel = resetConfirmationDialog.getViewModel();
        // The states are read at click time, so later changes to the boxes do not reach the task.
        boolean firstChecked = firstBox.isChecked();
        boolean secondChecked = secondBox.isChecked();
        MiscHelpersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ResetEverythingTask(viewModel, firstChecked, secondChecked, null), 3, null);
    }
}
