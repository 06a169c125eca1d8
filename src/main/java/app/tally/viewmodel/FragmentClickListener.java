package app.tally.viewmodel;

import android.view.View;

import com.drarelor.tallycounter.ui.MainFragment;

import app.util.MiscHelpersKt;

import e3.vn;

/**
 * One listener for two buttons: kind 0 starts MinusClickTask and any other kind starts
 * ChangePhotoTask, both in the view model's scope.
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
                final MainFragment mainFragment = this.fragment;
                vn.d(mainFragment, "this$0");
                MainViewModel minusViewModel = mainFragment.getViewModel();
                // Flag 3 makes launch ignore the passed null context and start 0 and use its
                // defaults.
                MiscHelpersKt.launch(a0.b_2.c(minusViewModel), null, 0, new MinusClickTask(minusViewModel, null), 3, null);
                return;
            default:
                final MainFragment photoFragment = this.fragment;
                vn.d(photoFragment, "this$0");
                MainViewModel photoViewModel = photoFragment.getViewModel();
                MiscHelpersKt.launch(a0.b_2.c(photoViewModel), null, 0, new ChangePhotoTask(photoViewModel, null), 3, null);
                return;
        }
    }

    public FragmentClickListener(MainFragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }
}
