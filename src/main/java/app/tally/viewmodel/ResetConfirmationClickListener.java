/*
 * When the reset dialog is confirmed, reads both checkboxes and launches a ResetEverythingTask in
 * the view model's scope that carries those two choices.
 */
package app.tally.viewmodel;

import android.content.DialogInterface;
import android.widget.CheckBox;

import com.drarelor.tallycounter.ui.ResetConfirmationDialog;

import androidx.lifecycle.ViewModelKt;

import app.util.MiscHelpersKt;

public final class ResetConfirmationClickListener implements DialogInterface.OnClickListener {
    public final ResetConfirmationDialog dialog;
    public final CheckBox resetTargetBox;
    public final CheckBox resetStepBox;

    public ResetConfirmationClickListener(ResetConfirmationDialog dialog, CheckBox resetTargetBox, CheckBox resetStepBox) {
        this.dialog = dialog;
        this.resetTargetBox = resetTargetBox;
        this.resetStepBox = resetStepBox;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        MainViewModel viewModel = dialog.getViewModel();
        // The boxes are read at click time, so the task gets the state the user left them in.
        boolean resetTarget = resetTargetBox.isChecked();
        boolean resetStep = resetStepBox.isChecked();
        MiscHelpersKt.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new ResetEverythingTask(viewModel, resetTarget, resetStep, null), 3, null);
    }
}
