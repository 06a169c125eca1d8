package app.tally.viewmodel;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.drarelor.tallycounter.R;
import com.drarelor.tallycounter.ui.StepsEntryDialog;

import kotlin.text.StringsKt;

public final class StepsEntryClickListener implements View.OnClickListener
{
    public final StepsEntryDialog dialog;
    public final EditText input;

    @Override
    public void onClick(View view) {
        EditText editText = this.input;
        StepsEntryDialog stepsDialog = this.dialog;

        Editable text = editText.getText();
        String stepsString = StringsKt.trim(text).toString();
        // The stored step is the absolute value of the trimmed text, and text that is not an Int
        // gives 1; such text fails the checks below.
        Integer parsed = StringsKt.toIntOrNull(stepsString);
        int abs = parsed != null ? Math.abs(parsed) : 1;

        Editable s = editText.getText();
        String text2;
        int step;
        // When StringsKt.isBlank accepts the raw text, an error is shown and the dialog stays open.
        if ((text2 = s != null ? s.toString() : null) != null && StringsKt.isBlank(text2)) {
            text2 = stepsDialog.getString(R.string.enter_steps);
            editText.setError(text2);
            step = 0;
        } else {


            if (parsed != null) {
                step = parsed;
            } else {
                // a missing value, or text that is not an Int, fails the range check below
                step = 100000;
            }

            // Values from -99999 to 99999 pass, and abs stores a negative entry as positive:
            // entering -5 stores 5.
            if (step > 99999 || step < -99999) {
                text2 = stepsDialog.getString(R.string.value_criteria, 100000, 100000);
                editText.setError(text2);
                step = 0;
            } else {
                MainViewModel viewModel = stepsDialog.getViewModel();
                // The validated value itself is not stored; abs is stored.
                viewModel.step = abs;
                step = 1;
            }
        }

        // step now only means success: 1 closes the dialog, and 0 keeps it open with the error
        // showing.
        if (step != 0) {
            stepsDialog.dismiss();
        }
    }

    public StepsEntryClickListener(EditText editText, StepsEntryDialog stepsDialog)
    {
        this.input = editText;
        this.dialog = stepsDialog;
    }
}
