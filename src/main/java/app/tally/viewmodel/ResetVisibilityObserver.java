package app.tally.viewmodel;

import android.widget.Button;

import androidx.lifecycle.y_2;

import com.drarelor.tallycounter.ui.MainFragment;

import databinding.MainFragmentBinding;

import e3.vn;

public final class ResetVisibilityObserver implements y_2
{
    public final MainFragment fragment;

    /**
     * Runs on each new value; a value that is not a Boolean throws ClassCastException at the cast.
     */
    @Override
    public void a(Object visible) {
        MainFragment resetFragment = this.fragment;
        Boolean vis = (Boolean) visible;
        vn.d(resetFragment, "this$0");
        MainFragmentBinding mainViewBinding = resetFragment.binding;
        if (mainViewBinding == null) {
            vn.h("binding");
            throw null;
        } else {
            Button resetButton = mainViewBinding.resetButton;
            vn.c(vis, "resetVisible");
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
