package app.tally.viewmodel;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.drarelor.tallycounter.ui.MainFragment;

import databinding.FragmentMainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ResetVisibilityObserver implements Observer
{
    public final MainFragment fragment;

    /**
     * Runs on each new value; a value that is not a Boolean throws ClassCastException at the cast.
     */
    @Override
    public void onChanged(Object visible) {
        MainFragment resetFragment = this.fragment;
        Boolean vis = (Boolean) visible;
        Intrinsics.checkNotNullParameter(resetFragment, "this$0");
        FragmentMainBinding mainViewBinding = resetFragment.binding;
        if (mainViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            Button resetButton = mainViewBinding.buttonReset;
            Intrinsics.checkNotNullExpressionValue(vis, "resetVisible");
            byte visibility;
            if (vis) {
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden reset button also gives up its
                // layout space.
                visibility = 0;
            } else {
                visibility = 8;
            }
            resetButton.setVisibility(visibility);

        }
    }

    public ResetVisibilityObserver(MainFragment mainFragment)
    {
        this.fragment = mainFragment;
    }
}
