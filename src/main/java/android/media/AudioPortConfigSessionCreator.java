/*
 * Supplies the Parcelable.Creator for AudioPortConfigSessionExt. createFromParcel builds a fresh
 * instance and has it read itself from the parcel, and newArray allocates a typed array. The
 * constructor and both public methods do not run their bodies directly. Each goes through a
 * CallSite built by Robolectric's InvokeDynamicSupport bootstrap, which is given a handle to the
 * private method holding the real body. The nested Linkage class caches each resolved call site or
 * handle, or the error from resolving it, in a fixed slot of a shared atomic array, so later calls
 * reuse the first stored result.
 */
package android.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.robolectric.internal.bytecode.InvokeDynamicSupport;
import org.robolectric.internal.bytecode.ShadowedObject;

public class AudioPortConfigSessionCreator implements Parcelable.Creator<android.media.AudioPortConfigSessionExt>, ShadowedObject {
// Lazily resolved call sites and method handles, one cell per linkage point.
private static final class Linkage {
/**
 * Nine slots, each index fixed to one linkage point: 0 constructor site, 1 bootstrap handle, 2
 * constructor body handle, 3 and 4 createFromParcel site and body, 5 and 6 newArray site and body,
 * 7 initializing site, 8 its bootstrap handle. A null slot means not yet resolved, and the indices
 * must stay in step with the invokers below.
 */
private static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells;
/**
 * A cell holds either the resolved object or the LinkageError met while resolving it. get rethrows
 * a stored error, so a failure is cached and repeated on every later use rather than retried.
 */
private final Object value;
private final LinkageError error;
private Linkage (Object value, LinkageError error) {
this.value = value;
this.error = error;
}
@SuppressWarnings("ReturnValueIgnored")
private static Linkage keep (int index, Object value, LinkageError error) {
// compareAndSet installs the new cell only while the slot is still empty. If another thread stored
// first, its cell is read back and returned instead, so all threads share one handle or one error
// per slot.
cells.compareAndSet(index, null, new Linkage(value, error));
return cells.get(index);
}
private Object get () {
if (error != null) {
throw error;
} else {
return value;
}
}
private static Object site (MethodHandle boot, Object... args) {
try {
// args start with the bootstrap's leading parameters: lookup, name and requested MethodType, then
// any extras. For invokeConstructor that is (lookup, "__constructor__",
// (AudioPortConfigSessionCreator)void, body handle, 0).
Object callSite = boot.invokeWithArguments(args);
if (!(callSite instanceof CallSite)) {
throw new ClassCastException();
}
// The target type must equal args[2] exactly because callers use invokeExact, which throws on any
// mismatch in parameter or return types.
if (!((CallSite)callSite).getTarget().type().equals(args[2])) {
throw new WrongMethodTypeException();
}
return callSite;
} catch (Error e) {
  throw e;
} catch (Throwable t) {
  throw new BootstrapMethodError(t);
}
}
private static Object constant (MethodHandle boot, Object... args) {
try {
if (boot.type().parameterCount() < 2 || boot.type().parameterType(0) != MethodHandles.Lookup.class) {
throw new BootstrapMethodError();
}
return MethodHandles.identity((Class)args[2]).invoke(boot.invokeWithArguments(args));
} catch (Error e) {
  throw e;
} catch (Throwable t) {
  throw new BootstrapMethodError(t);
}
}
private static LinkageError failure (ReflectiveOperationException cause) {
// Maps a reflective lookup failure to the matching LinkageError, reusing a wrapped LinkageError if
// there is one. For example, a NoSuchMethodException from findSpecial becomes a NoSuchMethodError
// with the same message and that exception as cause. Kinds not matched below become
// IncompatibleClassChangeError.
if (cause.getCause() instanceof LinkageError) {
return (LinkageError)cause.getCause();
}
LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
if (cause instanceof IllegalAccessException) {
error = new IllegalAccessError(cause.getMessage());
}
if (cause instanceof NoSuchMethodException) {
error = new NoSuchMethodError(cause.getMessage());
}
if (cause instanceof NoSuchFieldException) {
error = new NoSuchFieldError(cause.getMessage());
}
error.initCause(cause.getCause() != null ? cause.getCause() : cause);
return error;
}
/**
 * Rethrows any throwable, checked ones included, without declaring it. The cast to T is unchecked,
 * and T is inferred as RuntimeException at each call site. The RuntimeException return type only
 * lets callers write throw pass(t), so no return is needed after it.
 */
static @SuppressWarnings("unchecked") <T extends Throwable> RuntimeException pass (Throwable t) throws T {
throw (T)t;
}
static {
cells = new java.util.concurrent.atomic.AtomicReferenceArray<Linkage>(9);
}
}
/**
 * Filled once by $$robo$init with whatever the initializing call site returns, and read back
 * through $$robo$getData; null until then.
 */
public Object __robo_data__;
@SuppressWarnings("ConstantConditions")
private void $$robo$$android_media_AudioPortConfigSessionExt_1$__constructor__() {
}

/**
 * Real body of createFromParcel: makes a new AudioPortConfigSessionExt and lets it consume its own
 * size-prefixed record from the parcel's current position, leaving the parcel just past that
 * record.
 */
private final android.media.AudioPortConfigSessionExt $$robo$$android_media_AudioPortConfigSessionExt_1$createFromParcel(Parcel _aidl_source) {
    android.media.AudioPortConfigSessionExt _aidl_out = new android.media.AudioPortConfigSessionExt();
    _aidl_out.readFromParcel(_aidl_source);
    return _aidl_out;
}

/**
 * Real body of newArray. Elements start as null, a size of 0 gives an empty array and a negative
 * size throws NegativeArraySizeException.
 */
private final android.media.AudioPortConfigSessionExt[] $$robo$$android_media_AudioPortConfigSessionExt_1$newArray(int _aidl_size) {
    return new android.media.AudioPortConfigSessionExt[_aidl_size];
}

private void __constructor__() {
    $$robo$$android_media_AudioPortConfigSessionExt_1$__constructor__();
}

/*package*/ AudioPortConfigSessionCreator()  {
    // Per-instance data is set up before the constructor body is dispatched through its call site.
    $$robo$init();

    android.media.AudioPortConfigSessionCreator.invokeConstructor(this);
}

/**
 * Both Creator methods forward to static invokers that run the private bodies above through their
 * call sites, with this as the first argument.
 */
@Override
public android.media.AudioPortConfigSessionExt createFromParcel(Parcel source) {return android.media.AudioPortConfigSessionCreator.invokeCreateFromParcel(this, source);}
@Override
public android.media.AudioPortConfigSessionExt[] newArray(int size) {return android.media.AudioPortConfigSessionCreator.invokeNewArray(this, size);}
protected void $$robo$init() {
          // The null check keeps the initializing call site from running again if $$robo$init is
          // called twice on the same object.
          if (__robo_data__ == null) {
            __robo_data__ = android.media.AudioPortConfigSessionCreator.invokeInitializing(this);
          }
        }
        public Object $$robo$getData() {
          return __robo_data__;
        }

          private static void invokeConstructor(AudioPortConfigSessionCreator instance) {
        // On first use, builds the call site from the bootstrap handle and the body handle. A
        // LinkageError from any of these steps is stored in slot 0, so later constructions fail
        // the same way.
        Linkage cell = Linkage.cells.get(0);
        if (cell == null) {
            try {
                cell = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0, null, error);
            }
        }
        // invokeExact needs exactly the (AudioPortConfigSessionCreator)void shape that
        // constructorType describes; anything the body throws is rethrown unchanged by pass.
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(instance);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
private static MethodHandle bootstrapHandle () {
        Linkage cell = Linkage.cells.get(1);
        if (cell == null) {
            try {
                // Looks up a bootstrap with parameters (Lookup, String, MethodType, MethodHandle,
                // int) returning CallSite, matching the arguments site passes. Reflective failures
                // become LinkageErrors through failure before being stored.
                cell = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }
    private static MethodType bootstrapType () {
        Class<?>[] types = { MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class };
        MethodType methodType = MethodType.methodType(CallSite.class, types);
        return methodType;
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] constructorTypeArray () {
        return new Class<?>[]{AudioPortConfigSessionCreator.class};
    }
    private static MethodType constructorType () {
        MethodType methodType = MethodType.methodType(void.class, constructorTypeArray());
        return methodType;
    }
    private static MethodHandle constructorHandle () {
        Linkage cell = Linkage.cells.get(2);
        if (cell == null) {
            try {
                // findSpecial with this class as caller binds straight to the private body without
                // virtual dispatch. The handle takes the receiver first, giving
                // (AudioPortConfigSessionCreator)void, the shape the site expects.
                cell = Linkage.keep(2, MethodHandles.lookup().findSpecial(AudioPortConfigSessionCreator.class, "$$robo$$android_media_AudioPortConfigSessionExt_1$__constructor__", noArgVoidType(), AudioPortConfigSessionCreator.class), null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(2, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(2, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] noArgVoidTypeArray () {
        return new Class<?>[]{};
    }
    private static MethodType noArgVoidType () {
        MethodType methodType = MethodType.methodType(void.class, noArgVoidTypeArray());
        return methodType;
    }
    private static android.media.AudioPortConfigSessionExt invokeCreateFromParcel (AudioPortConfigSessionCreator instance, Parcel source) {
        Linkage cell = Linkage.cells.get(3);
        if (cell == null) {
            try {
                // The site type (AudioPortConfigSessionCreator, Parcel)AudioPortConfigSessionExt
                // is the body handle's type with the receiver put in front, which site requires of
                // the target.
                cell = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelSiteType(), createFromParcelHandle(), 0), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(3, null, error);
            }
        }
        try {
            // The cast is part of the invokeExact signature. Without it the return type would be
            // Object and the call would throw WrongMethodTypeException.
            return (android.media.AudioPortConfigSessionExt)((CallSite)cell.get()).getTarget().invokeExact(instance, source);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] createFromParcelSiteTypeArray () {
        return new Class<?>[]{AudioPortConfigSessionCreator.class, Parcel.class};
    }
    private static MethodType createFromParcelSiteType () {
        MethodType methodType = MethodType.methodType(android.media.AudioPortConfigSessionExt.class, createFromParcelSiteTypeArray());
        return methodType;
    }
    private static MethodHandle createFromParcelHandle () {
        Linkage cell = Linkage.cells.get(4);
        if (cell == null) {
            try {
                cell = Linkage.keep(4, MethodHandles.lookup().findSpecial(AudioPortConfigSessionCreator.class, "$$robo$$android_media_AudioPortConfigSessionExt_1$createFromParcel", createFromParcelType(), AudioPortConfigSessionCreator.class), null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(4, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(4, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] createFromParcelTypeArray () {
        return new Class<?>[]{Parcel.class};
    }
    private static MethodType createFromParcelType () {
        MethodType methodType = MethodType.methodType(android.media.AudioPortConfigSessionExt.class, createFromParcelTypeArray());
        return methodType;
    }
    private static android.media.AudioPortConfigSessionExt[] invokeNewArray (AudioPortConfigSessionCreator instance, int size) {
        Linkage cell = Linkage.cells.get(5);
        if (cell == null) {
            try {
                cell = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArraySiteType(), newArrayHandle(), 0), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(5, null, error);
            }
        }
        try {
            // size is passed as a plain int, and the array cast fixes the exact return type that
            // invokeExact checks.
            return (android.media.AudioPortConfigSessionExt[])((CallSite)cell.get()).getTarget().invokeExact(instance, size);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] newArraySiteTypeArray () {
        return new Class<?>[]{AudioPortConfigSessionCreator.class, int.class};
    }
    private static MethodType newArraySiteType () {
        MethodType methodType = MethodType.methodType(android.media.AudioPortConfigSessionExt[].class, newArraySiteTypeArray());
        return methodType;
    }
    private static MethodHandle newArrayHandle () {
        Linkage cell = Linkage.cells.get(6);
        if (cell == null) {
            try {
                cell = Linkage.keep(6, MethodHandles.lookup().findSpecial(AudioPortConfigSessionCreator.class, "$$robo$$android_media_AudioPortConfigSessionExt_1$newArray", newArrayType(), AudioPortConfigSessionCreator.class), null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] newArrayTypeArray () {
        return new Class<?>[]{int.class};
    }
    private static MethodType newArrayType () {
        MethodType methodType = MethodType.methodType(android.media.AudioPortConfigSessionExt[].class, newArrayTypeArray());
        return methodType;
    }
    private static Object invokeInitializing (AudioPortConfigSessionCreator instance) {
        Linkage cell = Linkage.cells.get(7);
        if (cell == null) {
            try {
                // The initializing site uses the three-parameter bootstrapInit and no body handle,
                // so its target type is just (AudioPortConfigSessionCreator)Object.
                cell = Linkage.keep(7, Linkage.site(initBootstrapHandle(), MethodHandles.lookup(), "initializing", initSiteType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(7, null, error);
            }
        }
        try {
            // The object returned here becomes this instance's __robo_data__.
            return ((CallSite)cell.get()).getTarget().invokeExact(instance);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodHandle initBootstrapHandle () {
        Linkage cell = Linkage.cells.get(8);
        if (cell == null) {
            try {
                cell = Linkage.keep(8, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", initBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] initBootstrapTypeArray () {
        return new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class};
    }
    private static MethodType initBootstrapType () {
        MethodType methodType = MethodType.methodType(CallSite.class, initBootstrapTypeArray());
        return methodType;
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] initSiteTypeArray () {
        return new Class<?>[]{AudioPortConfigSessionCreator.class};
    }
    private static MethodType initSiteType () {
        MethodType methodType = MethodType.methodType(Object.class, initSiteTypeArray());
        return methodType;
    }
}
