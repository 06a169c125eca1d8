/*
 * Shows or hides the fragment's reset button each time the observed Boolean changes.
 */
package app.tally.viewmodel;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;

import com.drarelor.tallycounter.ui.MainFragment;

public final class ResetVisibilityObserver implements Observer<Boolean>
{
    public final MainFragment fragment;

    @Override
    public void onChanged(Boolean visible) {
        // The binding is fetched on every change, so it must exist whenever this observer is
        // active.
        Button resetButton = fragment.getBinding().buttonReset;
        int visibility;
        // A null value would fail unboxing, so the observed data must hold true or false.
        if (visible) {
            // GONE rather than INVISIBLE, so a hidden reset button also gives up its
            // layout space.
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        resetButton.setVisibility(visibility);
    }

    public ResetVisibilityObserver(MainFragment mainFragment)
    {
        this.fragment = mainFragment;
    }
}
