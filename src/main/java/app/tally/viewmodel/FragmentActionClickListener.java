/*
 * One click listener serves three buttons: the action code picks a plus, reset or steps task. Each
 * click launches a new task as a coroutine in the scope of the fragment's view model, fetched anew
 * on every click.
 */
package app.tally.viewmodel;

import android.view.View;

import com.drarelor.tallycounter.ui.MainFragment;

import androidx.lifecycle.ViewModelKt;

import app.util.MiscHelpersKt;

public final class FragmentActionClickListener implements View.OnClickListener
{
    public final int action;
    public final MainFragment fragment;

    @Override
    public void onClick(View view) {
        switch (action)
        {
            case 0:
                MainViewModel plusViewModel = fragment.getViewModel();
                // The trailing 3 sets both default bits in launch, so the null context becomes
                // EmptyCoroutineContext and the 0 start becomes mode 1, DEFAULT.
                MiscHelpersKt.launch(ViewModelKt.getViewModelScope(plusViewModel), null, 0, new PlusClickTask(plusViewModel, null), 3, null);
                return;
            case 1:
                MainViewModel resetViewModel = fragment.getViewModel();
                MiscHelpersKt.launch(ViewModelKt.getViewModelScope(resetViewModel), null, 0, new ResetClickTask(resetViewModel, null), 3, null);
                return;
            // Any action other than 0 or 1 starts the steps task.
            default:
                MainViewModel stepsViewModel = fragment.getViewModel();
                MiscHelpersKt.launch(ViewModelKt.getViewModelScope(stepsViewModel), null, 0, new StepsClickTask(stepsViewModel, null), 3, null);
        }

    }

    public FragmentActionClickListener(MainFragment mainFragment, int action)
    {
        this.action = action;
        this.fragment = mainFragment;
    }
}
