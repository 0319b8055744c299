/*
 * Forwards AdMob AdListener events (load success, load failure with an error code, leaving the
 * app) to private native methods. The static initializer binds these to managed handlers by
 * registration. refList holds objects reachable for this instance's lifetime.
 */
package snippets;

import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AdMobListener extends AdListener
    implements IGCUserPeer
{

    static final String __md_methods;
    ArrayList refList;

    private native void n_onAdFailedToLoad(int errorCode);

    private native void n_onAdLeftApplication();

    private native void n_onAdLoaded();

    public void monodroidAddReference(Object obj)
    {
        if(refList == null)
            refList = new ArrayList();
        refList.add(obj);
    }

    public void monodroidClearReferences()
    {
        if(refList != null)
            refList.clear();
    }

    /**
     * The int error code is passed through unchanged, so its meaning is whatever the ad library
     * reports.
     */
    public void onAdFailedToLoad(int errorCode)
    {
        n_onAdFailedToLoad(errorCode);
    }

    public void onAdLeftApplication()
    {
        n_onAdLeftApplication();
    }

    public void onAdLoaded()
    {
        n_onAdLoaded();
    }

    // Registers the native method bindings with the Mono runtime
    static 
    {
        // Each entry has only three colon-separated fields, name, JNI descriptor and handler
        // getter, with no declaring type or assembly after them.
        __md_methods = "n_onAdLoaded:()V:GetOnAdLoadedHandler\nn_onAdFailedToLoad:(I)V:GetOnAdFailedToLoad_IHandler\nn_onAdLeftApplication:()V:GetOnAdLeftApplicationHandler\n";
        mono.android.Runtime.register("Snippets.AdMobListener, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AdMobListener.class, __md_methods);
    }

    public AdMobListener()
        throws Throwable
    {
        // Only activate the managed peer for this exact type, not subclasses
        if(getClass() == AdMobListener.class)
            TypeManager.Activate("Snippets.AdMobListener, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }
}
