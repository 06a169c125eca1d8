/*
 * Each click fetches the fragment's current view model and launches a new minus or target task in
 * its scope.
 */
package app.tally.viewmodel;

import android.view.View;

import com.drarelor.tallycounter.ui.MainFragment;

import androidx.lifecycle.ViewModelKt;

import app.util.MiscHelpersKt;

/**
 * One listener for two buttons: kind 0 starts MinusClickTask and any other kind starts
 * TargetClickTask, both in the view model's scope.
 */
public final class FragmentClickListener implements View.OnClickListener
{
    public final int kind;
    public final MainFragment fragment;

    @Override
    public void onClick(View view)
    {
        switch (kind)
        {
            case 0:
                MainViewModel minusViewModel = fragment.getViewModel();
                // Passing 3 as defaults makes launch replace the null context with
                // EmptyCoroutineContext and the 0 start with DEFAULT.
                MiscHelpersKt.launch(ViewModelKt.getViewModelScope(minusViewModel), null, 0, new MinusClickTask(minusViewModel, null), 3, null);
                return;
            default:
                MainViewModel targetViewModel = fragment.getViewModel();
                MiscHelpersKt.launch(ViewModelKt.getViewModelScope(targetViewModel), null, 0, new TargetClickTask(targetViewModel, null), 3, null);
                return;
        }
    }

    /**
     * The kind is fixed here, and only 0 selects minus, so the minus button must be built with 0.
     */
    public FragmentClickListener(MainFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }
}
