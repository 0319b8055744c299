/*
 * Forwards Facebook session state changes to managed code. call passes the session, its new state
 * and any exception to a native method. The static initializer binds that method to the managed
 * status-callback invoker. Construction activates the managed peer only when the runtime class is
 * exactly this one.
 */
package snippets.facebook;

import com.facebook.Session;
import com.facebook.SessionState;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MyStatusCallback
    implements IGCUserPeer, Session.StatusCallback
{

    static final String __md_methods;
    ArrayList refList;

    private native void n_call(Session session, SessionState sessionState, Exception exception);

    /**
     * All three arguments are forwarded as received, with no checks or branching on the Java side.
     */
    public void call(Session session, SessionState sessionState, Exception exception)
    {
        n_call(session, sessionState, exception);
    }

    public void monodroidAddReference(Object obj)
    {
        if(refList == null)
            refList = new ArrayList();
        refList.add(obj);
    }

    /**
     * A no-op when nothing was ever added, since refList is only created on the first add.
     */
    public void monodroidClearReferences()
    {
        if(refList != null)
            refList.clear();
    }

    // Registers the native method bindings with the Mono runtime
    static 
    {
        // The descriptor lists Session, SessionState and Exception in that order, matching the
        // parameters of the native declaration.
        __md_methods = "n_call:(Lcom/facebook/Session;Lcom/facebook/SessionState;Ljava/lang/Exception;)V:GetCall_Lcom_facebook_Session_Lcom_facebook_SessionState_Ljava_lang_Exception_Handler:Xamarin.FacebookBinding.Session/IStatusCallbackInvoker, Xamarin.Facebook\n";
        mono.android.Runtime.register("Snippets.Facebook.MyStatusCallback, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", MyStatusCallback.class, __md_methods);
    }

    public MyStatusCallback()
        throws Throwable
    {
        // Only activate the managed peer for this exact type, not subclasses
        if(getClass() == MyStatusCallback.class)
            TypeManager.Activate("Snippets.Facebook.MyStatusCallback, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[0]);
    }
}
