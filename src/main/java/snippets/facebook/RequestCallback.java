/*
 * Delivers the Response of a completed Facebook request to managed code. onCompleted passes it
 * straight to a native method. The static initializer binds that method through registration.
 * refList keeps objects added by monodroidAddReference reachable.
 */
package snippets.facebook;

import com.facebook.Request;
import com.facebook.Response;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class RequestCallback
    implements IGCUserPeer, Request.Callback
{

    static final String __md_methods;
    ArrayList refList;

    private native void n_onCompleted(Response response);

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
     * The response is the only argument and is passed through unchanged.
     */
    public void onCompleted(Response response)
    {
        n_onCompleted(response);
    }

    // Registers the native method bindings with the Mono runtime
    static 
    {
        // Binds the one native method to the managed request-callback invoker's handler getter.
        __md_methods = "n_onCompleted:(Lcom/facebook/Response;)V:GetOnCompleted_Lcom_facebook_Response_Handler:Xamarin.FacebookBinding.Request/ICallbackInvoker, Xamarin.Facebook\n";
        mono.android.Runtime.register("Snippets.Facebook.RequestCallback, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", RequestCallback.class, __md_methods);
    }

    public RequestCallback()
        throws Throwable
    {
        // Only activate the managed peer for this exact type, not subclasses
        if(getClass() == RequestCallback.class)
            TypeManager.Activate("Snippets.Facebook.RequestCallback, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }
}
