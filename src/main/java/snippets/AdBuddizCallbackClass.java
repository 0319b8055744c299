/*
 * Passes AdBuddiz delegate events on to managed code. Each of the five public delegate methods
 * hands its arguments unchanged to a matching private native method. The static initializer binds
 * those native methods to managed handlers through mono.android.Runtime.register. Constructing
 * this exact class also activates its managed peer.
 */
package snippets;

import com.purplebrain.adbuddiz.sdk.AdBuddizDelegate;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class AdBuddizCallbackClass
    implements IGCUserPeer, AdBuddizDelegate
{

    static final String __md_methods;
    /**
     * Created on the first monodroidAddReference call and null until then, so objects added here
     * stay reachable as long as this instance is; clearing empties the list but keeps it
     * allocated.
     */
    ArrayList refList;

    /**
     * Has no Java body; it works only after the static initializer has bound it, and class
     * initialization runs that before any instance can call it.
     */
    private native void n_didCacheAd();

    private native void n_didClick();

    private native void n_didFailToShowAd(AdBuddizError adBuddizError);

    private native void n_didHideAd();

    private native void n_didShowAd();

    public void didCacheAd()
    {
        n_didCacheAd();
    }

    public void didClick()
    {
        n_didClick();
    }

    public void didFailToShowAd(AdBuddizError adBuddizError)
    {
        n_didFailToShowAd(adBuddizError);
    }

    public void didHideAd()
    {
        n_didHideAd();
    }

    public void didShowAd()
    {
        n_didShowAd();
    }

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

    // Registers the native method bindings with the Mono runtime
    static 
    {
        // One entry per line: native method name, its JNI descriptor, the managed handler getter,
        // then the managed type and assembly that hold it; the name and descriptor must match the
        // native declaration exactly.
        __md_methods = "n_didCacheAd:()V:GetDidCacheAdHandler:Com.Purplebrain.Adbuddiz.Sdk.IAdBuddizDelegateInvoker, adBuddizBindings\nn_didClick:()V:GetDidClickHandler:Com.Purplebrain.Adbuddiz.Sdk.IAdBuddizDelegateInvoker, adBuddizBindings\nn_didFailToShowAd:(Lcom/purplebrain/adbuddiz/sdk/AdBuddizError;)V:GetDidFailToShowAd_Lcom_purplebrain_adbuddiz_sdk_AdBuddizError_Handler:Com.Purplebrain.Adbuddiz.Sdk.IAdBuddizDelegateInvoker, adBuddizBindings\nn_didHideAd:()V:GetDidHideAdHandler:Com.Purplebrain.Adbuddiz.Sdk.IAdBuddizDelegateInvoker, adBuddizBindings\nn_didShowAd:()V:GetDidShowAdHandler:Com.Purplebrain.Adbuddiz.Sdk.IAdBuddizDelegateInvoker, adBuddizBindings\n";
        // Names the same managed type that the constructor activates.
        mono.android.Runtime.register("Snippets.AdBuddizCallbackClass, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", AdBuddizCallbackClass.class, __md_methods);
    }

    public AdBuddizCallbackClass()
        throws Throwable
    {
        // Only activate the managed peer for this exact type, not subclasses
        if(getClass() == AdBuddizCallbackClass.class)
            TypeManager.Activate("Snippets.AdBuddizCallbackClass, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }
}
