/*
 * Each test starts from a recording managed side, so every callback that a peer dispatches through
 * the runtime's bound natives is appended to calls in order, and every activation is stored in
 * activated. The test then fires callbacks and checks four things: which handler getter and
 * invoker type each call named, the managed type it came from, and that the arguments arrive as
 * the very same objects. The other checks cover reference holding and which classes get activated.
 */
package snippets;

import static org.junit.Assert.*;

import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.purplebrain.adbuddiz.sdk.AdBuddizError;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import mono.android.Runtime;
import org.junit.Before;
import org.junit.Test;
import snippets.facebook.GraphUserCallback;
import snippets.facebook.GraphUserListCallback;
import snippets.facebook.MyStatusCallback;
import snippets.facebook.RequestCallback;

/**
 * Drives the six peers as the runtime stand-in joins them, recording what reaches the managed side.
 */
public class PeersTest
{
    /**
     * The assembly-qualified managed name of AdMobListener. Runtime.register makes an entry with
     * no invoker resolve on its managed type, so this string is expected both as AdMob's invoker
     * and as its activation type.
     */
    static final String ADMOB = "Snippets.AdMobListener, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";

    /**
     * Keyed by reference, so each peer instance is its own entry whatever its equals says. Maps
     * the instance to the type name it was activated as.
     */
    final Map<Object, String> activated = new IdentityHashMap<>();
    /** Each call: peer, managed type, handler getter, invoker, arguments. */
    final List<Object[]> calls = new ArrayList<>();

    /**
     * JUnit builds a new test instance per test, so both collections start empty. Runtime.managed
     * is static and must be reset here, or dispatch would reach an earlier test's lists.
     */
    @Before
    public void recordManagedSide()
    {
        Runtime.managed = new Runtime.Managed()
        {
            public void activate(String typeName, String signature, Object instance, Object[] args)
            {
                activated.put(instance, typeName);
            }

            public void call(Object peer, String managedType, String handler, String invoker, Object[] args)
            {
                calls.add(new Object[] { peer, managedType, handler, invoker, args });
            }
        };
    }

    /**
     * The arguments of the call at that zero-based dispatch index. Throws
     * IndexOutOfBoundsException if fewer calls were recorded.
     */
    Object[] args(int call)
    {
        return (Object[]) calls.get(call)[4];
    }

    @Test
    public void adBuddizEventsArriveUnderTheirOwnHandlers() throws Throwable
    {
        AdBuddizCallbackClass peer = new AdBuddizCallbackClass();
        AdBuddizError error = new AdBuddizError();
        peer.didCacheAd();
        peer.didClick();
        peer.didFailToShowAd(error);
        peer.didHideAd();
        peer.didShowAd();
        // Listed in the same order as the calls above, because calls keeps dispatch order. Only
        // the getter for the method that takes an argument encodes its parameter type in its name.
        String[] handlers = { "GetDidCacheAdHandler", "GetDidClickHandler",
            "GetDidFailToShowAd_Lcom_purplebrain_adbuddiz_sdk_AdBuddizError_Handler", "GetDidHideAdHandler", "GetDidShowAdHandler" };
        assertEquals(handlers.length, calls.size());
        for(int i = 0; i < handlers.length; i++)
        {
            assertSame(peer, calls.get(i)[0]);
            assertEquals(handlers[i], calls.get(i)[2]);
            assertEquals("Com.Purplebrain.Adbuddiz.Sdk.IAdBuddizDelegateInvoker, adBuddizBindings", calls.get(i)[3]);
        }
        // The error is the first argument of the third call (index 2) and must be the same object,
        // not a copy.
        assertSame(error, args(2)[0]);
    }

    @Test
    public void adMobEventsResolveOnTheManagedType() throws Throwable
    {
        AdMobListener peer = new AdMobListener();
        peer.onAdLoaded();
        // A negative code must pass through unchanged, boxed as Integer -7, as the check on
        // args(1) confirms.
        peer.onAdFailedToLoad(-7);
        peer.onAdLeftApplication();
        assertEquals(3, calls.size());
        assertEquals("GetOnAdLoadedHandler", calls.get(0)[2]);
        assertEquals("GetOnAdFailedToLoad_IHandler", calls.get(1)[2]);
        assertEquals("GetOnAdLeftApplicationHandler", calls.get(2)[2]);
        // None of the three entries names an invoker, so each one resolves on the peer's managed
        // type.
        for(Object[] call : calls)
            assertEquals(ADMOB, call[3]);
        assertArrayEquals(new Object[] { Integer.valueOf(-7) }, args(1));
    }

    @Test
    public void graphCallbacksHandOnTheirArgumentsAsPassed() throws Throwable
    {
        GraphUser user = new GraphUser();
        Response response = new Response();
        // A raw List matches GraphUserListCallback's raw signature, and the identity check below
        // expects this exact list object to arrive.
        List users = new ArrayList<>(List.of(user));
        new GraphUserCallback().onCompleted(user, response);
        new GraphUserListCallback().onCompleted(users, response);
        new RequestCallback().onCompleted(response);
        // Each check reads a different field: [2] is the handler, [3] the invoker, [1] the managed
        // type.
        assertEquals("GetOnCompleted_Lcom_facebook_model_GraphUser_Lcom_facebook_Response_Handler", calls.get(0)[2]);
        assertEquals("Xamarin.FacebookBinding.Request/IGraphUserListCallbackInvoker, Xamarin.Facebook", calls.get(1)[3]);
        assertEquals("Snippets.Facebook.RequestCallback, android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", calls.get(2)[1]);
        assertSame(user, args(0)[0]);
        assertSame(response, args(0)[1]);
        assertSame(users, args(1)[0]);
        assertSame(response, args(1)[1]);
        assertSame(response, args(2)[0]);
    }

    @Test
    public void statusCallbackKeepsANullException() throws Throwable
    {
        Session session = new Session();
        SessionState state = new SessionState();
        new MyStatusCallback().call(session, state, null);
        assertEquals("GetCall_Lcom_facebook_Session_Lcom_facebook_SessionState_Ljava_lang_Exception_Handler", calls.get(0)[2]);
        assertSame(session, args(0)[0]);
        assertSame(state, args(0)[1]);
        // The null exception must keep its slot, giving three arguments with null last rather than
        // a shorter array.
        assertEquals(3, args(0).length);
        assertNull(args(0)[2]);
    }

    @Test
    public void referencesAreHeldUntilCleared() throws Throwable
    {
        AdBuddizCallbackClass peer = new AdBuddizCallbackClass();
        // Clearing before any add leaves refList null, so the list only comes into being on the
        // first add.
        peer.monodroidClearReferences();
        assertNull(peer.refList);
        Object held = new Object();
        peer.monodroidAddReference(held);
        // Adding the same object twice keeps both entries.
        peer.monodroidAddReference(held);
        assertEquals(List.of(held, held), peer.refList);
        ArrayList list = peer.refList;
        // Clearing empties the existing list in place rather than replacing it, so the later add
        // reuses the same list.
        peer.monodroidClearReferences();
        assertSame(list, peer.refList);
        assertTrue(list.isEmpty());
        peer.monodroidAddReference(held);
        assertEquals(List.of(held), peer.refList);
    }

    @Test
    public void onlyThePeersOwnClassIsActivated() throws Throwable
    {
        AdMobListener peer = new AdMobListener();
        // An anonymous subclass. The next checks expect activation only for an exact
        // AdMobListener, leaving one entry in the map.
        AdMobListener sub = new AdMobListener() {};
        assertEquals(ADMOB, activated.get(peer));
        assertFalse(activated.containsKey(sub));
        assertEquals(1, activated.size());
    }
}
