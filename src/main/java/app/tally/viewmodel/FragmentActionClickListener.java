package app.tally.viewmodel;

import android.view.View;

import com.drarelor.tallycounter.ui.MainFragment;

import androidx.lifecycle.ViewModelKt;

import app.util.MiscHelpersKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Action 0 starts PlusClickTask, 1 starts ResetClickTask, and any other value falls through to
 * StepsClickTask instead of being rejected.
 */
public final class FragmentActionClickListener implements View.OnClickListener
{
    public final int action;
    public final MainFragment fragment;

    @Override
    public void onClick(View view) {
        switch (action)
        {
            case 0:
                final MainFragment plusFragment = this.fragment;
                Intrinsics.checkNotNullParameter(plusFragment, "this$0");
                MainViewModel plusViewModel = plusFragment.getViewModel();
                // Flag 3 makes launch replace the null context and start 0 with its defaults.
                MiscHelpersKt.launch(ViewModelKt.getViewModelScope(plusViewModel), null, 0, new PlusClickTask(plusViewModel, null), 3, null);
                return;
            case 1:
                final MainFragment resetFragment = this.fragment;
                Intrinsics.checkNotNullParameter(resetFragment, "this$0");
                MainViewModel resetViewModel = resetFragment.getViewModel();
                MiscHelpersKt.launch(ViewModelKt.getViewModelScope(resetViewModel), null, 0, new ResetClickTask(resetViewModel, null), 3, null);
                return;
            default:
                final MainFragment stepsFragment = this.fragment;
                Intrinsics.checkNotNullParameter(stepsFragment, "this$0");
                MainViewModel stepsViewModel = stepsFragment.getViewModel();
                MiscHelpersKt.launch(ViewModelKt.getViewModelScope(stepsViewModel), null, 0, new StepsClickTask(stepsViewModel, null), 3, null);
        }

    }

    public FragmentActionClickListener(MainFragment mainFragment, int action)
    {
        this.action = action;
        this.fragment = mainFragment;
    }
}
