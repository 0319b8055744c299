// Stand-in for the Mono for Android runtime's IGCUserPeer: the two calls its GC bridge makes on a Java peer.
package mono.android;

public interface IGCUserPeer
{
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
