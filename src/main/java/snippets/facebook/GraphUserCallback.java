/*
 * Relays a Facebook GraphUser request result to managed code. onCompleted passes the user and
 * response straight to a native method. The static initializer binds that method to a handler on
 * the managed callback invoker type. The constructor activates the managed peer only for this
 * exact class.
 */
package snippets.facebook;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.model.GraphUser;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class GraphUserCallback
    implements IGCUserPeer, Request.GraphUserCallback
{

    static final String __md_methods;
    /**
     * Null until the first added reference; clearing it before any add does nothing.
     */
    ArrayList refList;

    private native void n_onCompleted(GraphUser graphUser, Response response);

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

    public void onCompleted(GraphUser graphUser, Response response)
    {
        n_onCompleted(graphUser, response);
    }

    // Registers the native method bindings with the Mono runtime
    static 
    {
        // The descriptor takes GraphUser then Response, the same order as the native method's
        // parameters; reordering either side breaks the match.
        __md_methods = "n_onCompleted:(Lcom/facebook/model/GraphUser;Lcom/facebook/Response;)V:GetOnCompleted_Lcom_facebook_model_GraphUser_Lcom_facebook_Response_Handler:Xamarin.FacebookBinding.Request/IGraphUserCallbackInvoker, Xamarin.Facebook\n";
        mono.android.Runtime.register("Snippets.Facebook.GraphUserCallback, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", GraphUserCallback.class, __md_methods);
    }

    public GraphUserCallback()
        throws Throwable
    {
        // Only activate the managed peer for this exact type, not subclasses
        if(getClass() == GraphUserCallback.class)
            TypeManager.Activate("Snippets.Facebook.GraphUserCallback, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }
}
