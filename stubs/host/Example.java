// The example host, in place of the app's managed code: prints each call that reaches the managed
// side, then creates each of the six peers and makes each of its callbacks once, as its SDK would.
package host;

import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;

import java.util.Arrays;
import java.util.List;

import mono.android.Runtime;
import snippets.AdBuddizCallbackClass;
import snippets.AdMobListener;
import snippets.facebook.GraphUserCallback;
import snippets.facebook.GraphUserListCallback;
import snippets.facebook.MyStatusCallback;
import snippets.facebook.RequestCallback;

public class Example
{
    public static void main(String[] args) throws Throwable
    {
        Runtime.managed = new Runtime.Managed()
        {
            // Only prints here. No managed peer is created, unlike what Managed.activate
            // describes.
            public void activate(String typeName, String signature, Object instance, Object[] args)
            {
                System.out.println("activate " + typeName + " (" + signature + ")");
            }

            public void call(Object peer, String managedType, String handler, String invoker, Object[] args)
            {
                System.out.println("  " + managedType.split(",")[0] + " " + handler + " [" + invoker + "] " + Arrays.toString(args));
            }
        };
        AdBuddizCallbackClass adBuddiz = new AdBuddizCallbackClass();
        adBuddiz.didCacheAd();
        adBuddiz.didShowAd();
        adBuddiz.didClick();
        adBuddiz.didHideAd();
        adBuddiz.didFailToShowAd(new AdBuddizError());
        AdMobListener adMob = new AdMobListener();
        adMob.onAdLoaded();
        adMob.onAdFailedToLoad(3);
        adMob.onAdLeftApplication();
        new GraphUserCallback().onCompleted(new GraphUser(), new Response());
        new GraphUserListCallback().onCompleted(List.of(new GraphUser()), new Response());
        new MyStatusCallback().call(new Session(), new SessionState(), null);
        new RequestCallback().onCompleted(new Response());
        adBuddiz.monodroidAddReference(adMob);
        adBuddiz.monodroidClearReferences();
        System.out.println("reference added and cleared");
    }
}
