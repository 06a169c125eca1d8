package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: a plain view that marks where the banner goes.
 * No ad is fetched or shown.
 */
public class AdView extends View
{
    public AdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Empty here; the library's loadAd fetches an ad.
     */
    public void loadAd(AdRequest request)
    {
    }
}
