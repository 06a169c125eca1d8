package app.tally.viewmodel;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.drarelor.tallycounter.R;
import com.drarelor.tallycounter.ui.TargetEntryDialog;

import kotlin.text.StringsKt;

/**
 * Checks run in order: the StringsKt.isBlank test on blank input, the 99999 upper bound, then the value
 * must differ from the current target. Only then is the target set and the dialog closed.
 */
public final class TargetEntryClickListener implements View.OnClickListener
{
    public final TargetEntryDialog dialog;
    public final EditText input;

    @Override
    public void onClick(View view) {
        EditText editText = this.input;
        TargetEntryDialog targetDialog = this.dialog;

        Editable text = editText.getText();
        String text2;
        int target;
        if (text != null && (text2 = text.toString()) != null && StringsKt.isBlank(text2)) {
            text2 = targetDialog.getString(R.string.enter_target_count);
            editText.setError(text2);
            target = 0;
        } else {
            Integer parsed;
            if ((text = editText.getText()) != null && (parsed = StringsKt.toIntOrNull(StringsKt.trim(text).toString())) != null) {
                // The trimmed text is parsed. A negative value passes the bound below.
                target = parsed;
            } else {
                // a missing value, or text that is not an Int, fails the range check below
                target = 100000;
            }

            if (target > 99999) {
                text2 = targetDialog.getString(R.string.value_criteria, 100000, 100000);
                input.setError(text2);
                target = 0;
            } else {
                // An unchanged target is rejected, so setTarget is never called with the value it
                // already holds.
                boolean sameAsOld = target == targetDialog.getViewModel().target;

                if (sameAsOld) {
                    text2 = targetDialog.getString(R.string.new_value_same_as_old);
                    editText.setError(text2);
                    target = 0;
                } else {
                    MainViewModel viewModel = targetDialog.getViewModel();
                    text = editText.getText();
                    // The value is parsed again from the trimmed text and goes through setTarget
                    // rather than a direct field write.
                    String targetText = StringsKt.trim(text).toString();
                    viewModel.setTarget(Integer.parseInt(targetText));
                    target = 1;
                }
            }
        }

        // target now only means success: 1 closes the dialog, and 0 keeps it open with the error.
        if (target != 0) {

            targetDialog.dismiss();
        }

    }

    public TargetEntryClickListener(EditText editText, TargetEntryDialog targetDialog)
    {
        this.input = editText;
        this.dialog = targetDialog;
    }
}
