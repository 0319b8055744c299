/*
 * Relays a Facebook user-list request result to managed code. onCompleted hands the list and
 * response to a native method. The static initializer registers that method against the managed
 * list-callback invoker. refList keeps added objects reachable while this instance lives.
 */
package snippets.facebook;

import com.facebook.Request;
import com.facebook.Response;

import java.util.ArrayList;
import java.util.List;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class GraphUserListCallback
    implements IGCUserPeer, Request.GraphUserListCallback
{

    static final String __md_methods;
    ArrayList refList;

    /**
     * Takes a raw List, matching Ljava/util/List; in the registration string, so element types are
     * not checked on the Java side.
     */
    private native void n_onCompleted(List list, Response response);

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

    public void onCompleted(List list, Response response)
    {
        n_onCompleted(list, response);
    }

    // Registers the native method bindings with the Mono runtime
    static 
    {
        // A single entry binding the one native method; its descriptor must stay in step with the
        // raw-List signature above.
        __md_methods = "n_onCompleted:(Ljava/util/List;Lcom/facebook/Response;)V:GetOnCompleted_Ljava_util_List_Lcom_facebook_Response_Handler:Xamarin.FacebookBinding.Request/IGraphUserListCallbackInvoker, Xamarin.Facebook\n";
        mono.android.Runtime.register("Snippets.Facebook.GraphUserListCallback, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", GraphUserListCallback.class, __md_methods);
    }

    public GraphUserListCallback()
        throws Throwable
    {
        // Only activate the managed peer for this exact type, not subclasses
        if(getClass() == GraphUserListCallback.class)
            TypeManager.Activate("Snippets.Facebook.GraphUserListCallback, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }
}
