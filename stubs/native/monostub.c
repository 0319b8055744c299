/*
 * Stand-in for the Mono for Android runtime's native side: mono.android.Runtime.bind registers each
 * native method named in a peer's method table, with JNI RegisterNatives, as a libffi closure that
 * knows its own entry. A call of it hands the peer and its arguments, primitives boxed, to
 * mono.android.Runtime.dispatch.
 */
#include <jni.h>
#include <ffi.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static jclass runtime;
static jmethodID dispatch;

struct binding
{
    ffi_cif cif;
    ffi_type **types;
    char *kinds; /* the JNI kind of each Java argument: Z B C S I J F D, or L for any reference */
    jobject entry;
};

static ffi_type *type_of(char kind)
{
    switch (kind)
    {
    case 'Z': return &ffi_type_uint8;
    case 'B': return &ffi_type_sint8;
    case 'C': return &ffi_type_uint16;
    case 'S': return &ffi_type_sint16;
    case 'I': return &ffi_type_sint32;
    case 'J': return &ffi_type_sint64;
    case 'F': return &ffi_type_float;
    case 'D': return &ffi_type_double;
    case 'V': return &ffi_type_void;
    default: return &ffi_type_pointer;
    }
}

/* Boxes a primitive through its wrapper's valueOf, as Java's own boxing does. */
static jobject box(JNIEnv *env, char kind, void *value)
{
    static const char kinds[] = "ZBCSIJFD";
    static const char *names[] = { "Boolean", "Byte", "Character", "Short", "Integer", "Long", "Float", "Double" };
    const char *name = names[strchr(kinds, kind) - kinds];
    char cls[32], sig[40];
    jvalue v;
    memset(&v, 0, sizeof v);
    memcpy(&v, value, type_of(kind)->size);
    snprintf(cls, sizeof cls, "java/lang/%s", name);
    snprintf(sig, sizeof sig, "(%c)Ljava/lang/%s;", kind, name);
    jclass wrapper = (*env)->FindClass(env, cls);
    return (*env)->CallStaticObjectMethodA(env, wrapper, (*env)->GetStaticMethodID(env, wrapper, "valueOf", sig), &v);
}

static void call(ffi_cif *cif, void *ret, void **args, void *data)
{
    struct binding *b = data;
    JNIEnv *env = *(JNIEnv **)args[0];
    jsize count = (jsize)cif->nargs - 2;
    jobjectArray boxed = (*env)->NewObjectArray(env, count, (*env)->FindClass(env, "java/lang/Object"), NULL);
    for (jsize i = 0; i < count; i++)
        (*env)->SetObjectArrayElement(env, boxed, i, b->kinds[i] == 'L' ? *(jobject *)args[i + 2] : box(env, b->kinds[i], args[i + 2]));
    (*env)->CallStaticVoidMethod(env, runtime, dispatch, b->entry, *(jobject *)args[1], boxed);
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind(JNIEnv *env, jclass cls, jclass type, jstring name, jstring signature, jobjectArray entry)
{
    const char *method_name = (*env)->GetStringUTFChars(env, name, NULL);
    const char *sig = (*env)->GetStringUTFChars(env, signature, NULL);
    struct binding *b = calloc(1, sizeof *b);
    unsigned count = 0;
    const char *p;
    void *code;
    ffi_closure *closure = ffi_closure_alloc(sizeof(ffi_closure), &code);
    if (!runtime)
    {
        runtime = (*env)->NewGlobalRef(env, cls);
        dispatch = (*env)->GetStaticMethodID(env, cls, "dispatch", "([Ljava/lang/String;Ljava/lang/Object;[Ljava/lang/Object;)V");
    }
    b->types = calloc(strlen(sig) + 2, sizeof(ffi_type *));
    b->kinds = calloc(strlen(sig), 1);
    b->types[0] = b->types[1] = &ffi_type_pointer; /* the JNIEnv and the peer */
    for (p = sig + 1; *p != ')'; p++)
    {
        char kind = *p == '[' ? 'L' : *p;
        while (*p == '[')
            p++;
        if (*p == 'L')
            p = strchr(p, ';');
        b->kinds[count] = kind;
        b->types[2 + count++] = type_of(kind);
    }
    ffi_prep_cif(&b->cif, FFI_DEFAULT_ABI, count + 2, type_of(p[1]), b->types);
    ffi_prep_closure_loc(closure, &b->cif, call, b, code);
    b->entry = (*env)->NewGlobalRef(env, entry);
    JNINativeMethod method = { (char *)method_name, (char *)sig, code };
    (*env)->RegisterNatives(env, type, &method, 1);
    (*env)->ReleaseStringUTFChars(env, name, method_name);
    (*env)->ReleaseStringUTFChars(env, signature, sig);
}
