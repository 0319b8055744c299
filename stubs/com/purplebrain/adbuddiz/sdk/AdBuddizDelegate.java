// Stand-in for the AdBuddiz SDK's AdBuddizDelegate: the five events it reports to the app.
package com.purplebrain.adbuddiz.sdk;

public interface AdBuddizDelegate
{
    void didCacheAd();

    void didClick();

    void didFailToShowAd(AdBuddizError error);

    void didHideAd();

    void didShowAd();
}
