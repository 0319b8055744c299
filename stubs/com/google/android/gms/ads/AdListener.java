// Stand-in for Google Play services' AdListener: the three events the app overrides, empty here.
package com.google.android.gms.ads;

public abstract class AdListener
{
    public void onAdFailedToLoad(int errorCode)
    {
    }

    public void onAdLeftApplication()
    {
    }

    public void onAdLoaded()
    {
    }
}
