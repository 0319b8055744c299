// Stand-in for the Mono for Android runtime's TypeManager: hands activation to the managed side the host set.
package mono.android;

public final class TypeManager
{
    private TypeManager()
    {
    }

    /**
     * Has the managed side create the managed peer of instance, of typeName, through the
     * constructor with that JNI signature and these arguments.
     */
    public static void Activate(String typeName, String signature, Object instance, Object[] args)
    {
        Runtime.managed.activate(typeName, signature, instance, args);
    }
}
