// Stand-in for the Mono for Android runtime: binds each peer class's native methods from its method
// table (through stubs/native/monostub.c) and hands every call of them to the managed side the host set.
package mono.android;

public final class Runtime
{
    /**
     * The managed side, handed in by the host.
     */
    public interface Managed
    {
        /** Creates the managed peer of the Java peer instance. */
        void activate(String typeName, String signature, Object instance, Object[] args);

        /**
         * A bound native method was called on peer, a Java peer of managedType; handler names the
         * entry's handler getter and invoker the type it resolves on.
         */
        void call(Object peer, String managedType, String handler, String invoker, Object[] args);
    }

    public static Managed managed;

    static
    {
        System.loadLibrary("monostub");
    }

    private Runtime()
    {
    }

    /**
     * Binds every native of type named in methods: one entry per line, "name:signature:handler",
     * then optionally ":invoker type, assembly"; an entry with no invoker resolves on managedType.
     */
    public static void register(String managedType, Class type, String methods)
    {
        for(String entry : methods.split("\n"))
        {
            String[] field = entry.split(":", 4);
            bind(type, field[0], field[1], new String[] {
                managedType, field[2], field.length > 3 ? field[3] : managedType
            });
        }
    }

    /**
     * Registers a native closure for type's method name with that JNI signature; each call of it
     * comes back through dispatch with entry.
     */
    private static native void bind(Class type, String name, String signature, String[] entry);

    private static void dispatch(String[] entry, Object peer, Object[] args)
    {
        managed.call(peer, entry[0], entry[1], entry[2], args);
    }
}
