package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request: it carries nothing, as the stand-in banner loads nothing.
 */
public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
