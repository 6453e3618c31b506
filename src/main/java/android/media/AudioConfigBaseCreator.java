/*
 * Implements Parcelable.Creator for AudioConfigBase: createFromParcel builds a fresh
 * AudioConfigBase and fills it with readFromParcel, and newArray allocates a typed array. The
 * constructor and both methods forward through CallSites resolved lazily from Robolectric's
 * InvokeDynamicSupport bootstrap, each bound to the private "$$robo$$" method with the real body.
 * This class has its own Linkage cache of nine slots, separate from the one in AudioConfigBase.
 * The constructor is package-private, so only code in android.media, such as AudioConfigBase's
 * static initializer, can create one.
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

import org.robolectric.internal.bytecode.ShadowedObject;

public class AudioConfigBaseCreator implements Parcelable.Creator<AudioConfigBase>, ShadowedObject {

    /**
     * The creator keeps no state, so its real constructor body does nothing.
     */
    private void $$robo$$android_media_AudioConfigBase_1$__constructor__() {
    }

    /**
     * Any BadParcelableException from readFromParcel propagates and no object is returned; a
     * record shorter than the three fields leaves the remaining fields as the AudioConfigBase
     * constructor set them.
     */
    private final AudioConfigBase $$robo$$android_media_AudioConfigBase_1$createFromParcel(Parcel _aidl_source) {
        AudioConfigBase _aidl_out = new AudioConfigBase();
        _aidl_out.readFromParcel(_aidl_source);
        return _aidl_out;
    }

    /**
     * Every element starts as null; a negative size throws NegativeArraySizeException.
     */
    private final AudioConfigBase[] $$robo$$android_media_AudioConfigBase_1$newArray(int _aidl_size) {
        return new AudioConfigBase[_aidl_size];
    }

    private void __constructor__() {
        $$robo$$android_media_AudioConfigBase_1$__constructor__();
    }

    /**
     * Sets __robo_data__ before running the empty body through call-site slot 0.
     */
    AudioConfigBaseCreator() {
        $$robo$init();
        linkConstructor(this);
    }

    @Override
    public AudioConfigBase createFromParcel(Parcel parcel) {
        // Forwards through the cached call site in slot 3 to the private createFromParcel body.
        return linkCreateFromParcel(this, parcel);
    }

    @Override
    public AudioConfigBase[] newArray(int i) {
        // Forwards through slot 5 to the private newArray body.
        return linkNewArray(this, i);
    }

    /**
     * Fills the data only once; repeated calls keep the first value.
     */
    protected void $$robo$init() {
        if (__robo_data__ == null) {
            __robo_data__ = linkInitializing(this);
        }
    }

    public Object $$robo$getData() {
        return __robo_data__;
    }

    /**
     * Data returned by this class's "initializing" call site and exposed through $$robo$getData.
     */
    public Object __robo_data__;

    /**
     * Builds the "__constructor__" call site on first use; a LinkageError is stored in slot 0 and
     * rethrown on every later construction.
     */
    private static void linkConstructor(AudioConfigBaseCreator instance) {
        Linkage link = Linkage.cells.get(0);
        if (link == null) {
            try {
                link = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), (int)0), null);
            } catch (LinkageError e) {
                link = Linkage.keep(0, null, e);
            }
        }
        // The exact call type (AudioConfigBaseCreator)void must match the site, and anything the
        // target throws is rethrown unchanged.
        try {
            ((CallSite) link.get()).getTarget().invokeExact(instance);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 1 caches the bootstrap handle for this class, independently of AudioConfigBase's own
     * slot 1.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage link = Linkage.cells.get(1);
        if (link == null) {
            try {
                link = Linkage.keep(1, MethodHandles.lookup().findStatic(org.robolectric.internal.bytecode.InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                link = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                link = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] __args = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class};
        return MethodType.methodType(CallSite.class, __args);
    }

    private static MethodType constructorType() {
        Class<?>[] __args = {AudioConfigBaseCreator.class};
        return MethodType.methodType(void.class, __args);
    }

    /**
     * Slot 2 holds a findSpecial handle to the empty private constructor body, bound without
     * virtual dispatch.
     */
    private static MethodHandle constructorHandle() {
        Linkage link = Linkage.cells.get(2);
        if (link == null) {
            try {
                link = Linkage.keep(2, MethodHandles.lookup().findSpecial(AudioConfigBaseCreator.class, "$$robo$$android_media_AudioConfigBase_1$__constructor__", noArgType(), AudioConfigBaseCreator.class), null);
            } catch (ReflectiveOperationException e) {
                link = Linkage.keep(2, null, Linkage.failure(e));
            } catch (LinkageError e) {
                link = Linkage.keep(2, null, e);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType noArgType() {
        Class<?>[] __args = {};
        return MethodType.methodType(void.class, __args);
    }

    /**
     * Slot 3 holds the call site and slot 4 the handle; the cast to AudioConfigBase is required
     * for invokeExact to match the site type.
     */
    private static AudioConfigBase linkCreateFromParcel(AudioConfigBaseCreator instance, Parcel parcel) {
        Linkage link = Linkage.cells.get(3);
        if (link == null) {
            try {
                link = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelType(), createFromParcelHandle(), (int)0), null);
            } catch (LinkageError e) {
                link = Linkage.keep(3, null, e);
            }
        }
        try {
            return (AudioConfigBase) ((CallSite) link.get()).getTarget().invokeExact(instance, parcel);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType createFromParcelType() {
        Class<?>[] __args = {AudioConfigBaseCreator.class, Parcel.class};
        return MethodType.methodType(AudioConfigBase.class, __args);
    }

    private static MethodHandle createFromParcelHandle() {
        Linkage link = Linkage.cells.get(4);
        if (link == null) {
            try {
                link = Linkage.keep(4, MethodHandles.lookup().findSpecial(AudioConfigBaseCreator.class, "$$robo$$android_media_AudioConfigBase_1$createFromParcel", parcelReturnType(), AudioConfigBaseCreator.class), null);
            } catch (ReflectiveOperationException e) {
                link = Linkage.keep(4, null, Linkage.failure(e));
            } catch (LinkageError e) {
                link = Linkage.keep(4, null, e);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType parcelReturnType() {
        Class<?>[] __args = {Parcel.class};
        return MethodType.methodType(AudioConfigBase.class, __args);
    }

    /**
     * Slot 5 holds the call site and slot 6 the handle; the array cast fixes the exact return type
     * (AudioConfigBaseCreator,int)AudioConfigBase[].
     */
    private static AudioConfigBase[] linkNewArray(AudioConfigBaseCreator instance, int i) {
        Linkage link = Linkage.cells.get(5);
        if (link == null) {
            try {
                link = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArrayType(), newArrayHandle(), (int)0), null);
            } catch (LinkageError e) {
                link = Linkage.keep(5, null, e);
            }
        }
        try {
            return (AudioConfigBase[]) ((CallSite) link.get()).getTarget().invokeExact(instance, i);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType newArrayType() {
        Class<?>[] __args = {AudioConfigBaseCreator.class, int.class};
        return MethodType.methodType(AudioConfigBase[].class, __args);
    }

    private static MethodHandle newArrayHandle() {
        Linkage link = Linkage.cells.get(6);
        if (link == null) {
            try {
                link = Linkage.keep(6, MethodHandles.lookup().findSpecial(AudioConfigBaseCreator.class, "$$robo$$android_media_AudioConfigBase_1$newArray", intArrayType(), AudioConfigBaseCreator.class), null);
            } catch (ReflectiveOperationException e) {
                link = Linkage.keep(6, null, Linkage.failure(e));
            } catch (LinkageError e) {
                link = Linkage.keep(6, null, e);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType intArrayType() {
        Class<?>[] __args = {int.class};
        return MethodType.methodType(AudioConfigBase[].class, __args);
    }

    /**
     * Slot 7 caches the "initializing" site, built from the bootstrapInit handle with only a name
     * and a type.
     */
    private static Object linkInitializing(AudioConfigBaseCreator instance) {
        Linkage link = Linkage.cells.get(7);
        if (link == null) {
            try {
                link = Linkage.keep(7, Linkage.site(initializingBootstrapHandle(), MethodHandles.lookup(), "initializing", initializingType()), null);
            } catch (LinkageError e) {
                link = Linkage.keep(7, null, e);
            }
        }
        try {
            return ((CallSite) link.get()).getTarget().invokeExact(instance);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 8 caches the handle to InvokeDynamicSupport.bootstrapInit.
     */
    private static MethodHandle initializingBootstrapHandle() {
        Linkage link = Linkage.cells.get(8);
        if (link == null) {
            try {
                link = Linkage.keep(8, MethodHandles.lookup().findStatic(org.robolectric.internal.bytecode.InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
            } catch (ReflectiveOperationException e) {
                link = Linkage.keep(8, null, Linkage.failure(e));
            } catch (LinkageError e) {
                link = Linkage.keep(8, null, e);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType bootstrapInitType() {
        Class<?>[] __args = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, __args);
    }

    private static MethodType initializingType() {
        Class<?>[] __args = {AudioConfigBaseCreator.class};
        return MethodType.methodType(Object.class, __args);
    }

    // Caches each resolved call site or handle, or the linkage error that prevented resolving it
    private static final class Linkage {
        /**
         * Nine slots, indexes 0 to 8, matching the items this class resolves.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * The first entry stored in a slot wins; later callers and losing racers get that entry
         * back.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Returns the cached value, or throws the cached LinkageError each time.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Checks that the bootstrap returned a CallSite whose target type equals the requested
         * type in args[2]; non-Error failures become BootstrapMethodError so they are cached like
         * other linkage errors.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Rejects a bootstrap that does not take a Lookup first and at least two parameters, then
         * converts the bootstrap result to the class given in args[2].
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2])
                        .invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Turns IllegalAccessException, NoSuchMethodException or NoSuchFieldException into the
         * matching error, falling back to IncompatibleClassChangeError, and keeps the underlying
         * cause.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                error = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(e.getMessage());
            }
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
