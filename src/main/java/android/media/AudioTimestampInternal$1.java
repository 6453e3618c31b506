/*
 * Supplies the Parcelable.Creator that AudioTimestampInternal uses as its CREATOR.
 * createFromParcel builds a default AudioTimestampInternal and fills it from the parcel, and
 * newArray allocates an empty typed array. No public entry point, the constructor included, does
 * the work itself. Each calls a static invoke helper, which links a CallSite once per class
 * through Robolectric's InvokeDynamicSupport bootstrap, passing a findSpecial handle to the
 * matching private $$robo$$ body, and then calls the site's target with invokeExact. The nine
 * static Linkage cells are shared by all instances, so a link, or a link failure, happens only
 * once per class.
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

public class AudioTimestampInternal$1
    implements Parcelable.Creator<AudioTimestampInternal>, ShadowedObject {
    /**
     * Per-instance data returned by the initializing call site. It is null until $$robo$init fills
     * it, and $$robo$getData returns it unchanged.
     */
    public Object __robo_data__;

    /**
     * Empty body; the creator keeps no state of its own.
     */
    private void $$robo$$android_media_AudioTimestampInternal_1$__constructor__() {
    }

    /**
     * Starts from a fresh AudioTimestampInternal, whose constructor body sets position, sec and
     * nsec to 0. readFromParcel then overwrites only the fields that the parcel's size header
     * covers, so any field past that size stays 0. The read goes through the public
     * readFromParcel, so it passes through that class's own call site.
     */
    private final AudioTimestampInternal $$robo$$android_media_AudioTimestampInternal_1$createFromParcel(Parcel _aidl_source) {
        AudioTimestampInternal _aidl_out = new AudioTimestampInternal();
        _aidl_out.readFromParcel(_aidl_source);
        return _aidl_out;
    }

    /**
     * Every slot starts null. A negative size throws NegativeArraySizeException from the array
     * allocation.
     */
    private final AudioTimestampInternal[] $$robo$$android_media_AudioTimestampInternal_1$newArray(int _aidl_size) {
        return new AudioTimestampInternal[_aidl_size];
    }

    private void __constructor__() {
        $$robo$$android_media_AudioTimestampInternal_1$__constructor__();
    }

    /**
     * Package-private, so only code in android.media creates the creator. $$robo$init runs first
     * so that __robo_data__ is set before the constructor call site is invoked.
     */
    AudioTimestampInternal$1() {
        this.$$robo$init();
        invokeConstructor(this);
    }

    /**
     * Both interface methods only forward. The parcel or size is handed on as is, and the result
     * comes from the call site's target.
     */
    public AudioTimestampInternal createFromParcel(Parcel parcel) {
        return invokeCreateFromParcel(this, parcel);
    }

    public AudioTimestampInternal[] newArray(int size) {
        return invokeNewArray(this, size);
    }

    /**
     * The null check means only the first call fills __robo_data__; later calls keep the same
     * object.
     */
    protected void $$robo$init() {
        if (this.__robo_data__ == null) {
            this.__robo_data__ = initData(this);
        }
    }

    public Object $$robo$getData() {
        return this.__robo_data__;
    }

    /**
     * Cell 0 caches the constructor's CallSite. On first use, site() calls the bootstrap with the
     * lookup, the name, the type (AudioTimestampInternal$1)void, the handle to the private body
     * and 0. If linking throws a LinkageError, that error is stored in the cell instead, and every
     * later call rethrows it from get() rather than linking again.
     */
    private static void invokeConstructor(AudioTimestampInternal$1 instance) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        // invokeExact needs the symbolic call type to be exactly (AudioTimestampInternal$1)void,
        // which a statement call with one typed argument gives. Linkage.pass rethrows whatever the
        // target throws unchanged, checked exceptions included.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 1 caches InvokeDynamicSupport.bootstrap, which the three method call sites share. A
     * missing or inaccessible method is turned into the matching LinkageError by failure() and
     * kept, so the lookup is never retried.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Five parameters (lookup, name, call type, target handle and int), matching the five
     * arguments each site() call passes.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class,
                int.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType constructorType() {
        Class<?>[] parameters = {AudioTimestampInternal$1.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 2. findSpecial with this class as the caller binds the private body directly, with no
     * virtual dispatch. It adds the receiver as the first parameter, which gives
     * (AudioTimestampInternal$1)void, equal to constructorType.
     */
    private static MethodHandle constructorHandle() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        MethodHandles.lookup()
                        .findSpecial(AudioTimestampInternal$1.class,
                        "$$robo$$android_media_AudioTimestampInternal_1$__constructor__", constructorImplType(),
                        AudioTimestampInternal$1.class), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(2, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType constructorImplType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Follows the same pattern as invokeConstructor, using cells 3 and 4. The cast to
     * AudioTimestampInternal makes the invokeExact call type (AudioTimestampInternal$1,
     * Parcel)AudioTimestampInternal, equal to createFromParcelType; without the cast, invokeExact
     * would throw WrongMethodTypeException.
     */
    private static AudioTimestampInternal invokeCreateFromParcel(AudioTimestampInternal$1 instance, Parcel parcel) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelType(), createFromParcelHandle(), 0),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (AudioTimestampInternal) ((CallSite) linked.get()).getTarget().invokeExact(instance, parcel);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType createFromParcelType() {
        Class<?>[] parameters = {AudioTimestampInternal$1.class, Parcel.class};
        return MethodType.methodType(AudioTimestampInternal.class, parameters);
    }

    private static MethodHandle createFromParcelHandle() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        MethodHandles.lookup()
                        .findSpecial(AudioTimestampInternal$1.class,
                        "$$robo$$android_media_AudioTimestampInternal_1$createFromParcel", createFromParcelImplType(),
                        AudioTimestampInternal$1.class), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(4, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType createFromParcelImplType() {
        Class<?>[] parameters = {Parcel.class};
        return MethodType.methodType(AudioTimestampInternal.class, parameters);
    }

    /**
     * Uses cells 5 and 6. size is passed as a primitive int, so the exact type
     * (AudioTimestampInternal$1, int)AudioTimestampInternal[] holds without boxing.
     */
    private static AudioTimestampInternal[] invokeNewArray(AudioTimestampInternal$1 instance, int size) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArrayType(), newArrayHandle(), 0), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (AudioTimestampInternal[]) ((CallSite) linked.get()).getTarget().invokeExact(instance, size);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType newArrayType() {
        Class<?>[] parameters = {AudioTimestampInternal$1.class, int.class};
        return MethodType.methodType(AudioTimestampInternal[].class, parameters);
    }

    private static MethodHandle newArrayHandle() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        MethodHandles.lookup()
                        .findSpecial(AudioTimestampInternal$1.class,
                        "$$robo$$android_media_AudioTimestampInternal_1$newArray", newArrayImplType(),
                        AudioTimestampInternal$1.class), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType newArrayImplType() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(AudioTimestampInternal[].class, parameters);
    }

    /**
     * Uses cells 7 and 8. Unlike the other sites, bootstrapInit receives only the lookup, name and
     * type, and the target returns the Object that $$robo$init stores in __robo_data__.
     */
    private static Object initData(AudioTimestampInternal$1 instance) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(initBootstrapHandle(), MethodHandles.lookup(), "initializing", initType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle initBootstrapHandle() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", initBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType initBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType initType() {
        Class<?>[] parameters = {AudioTimestampInternal$1.class};
        return MethodType.methodType(Object.class, parameters);
    }

    // One lazily filled cell per call site or method handle; a failed link is remembered and rethrown.
    private static final class Linkage {
        /**
         * Nine cells: 0, 3, 5 and 7 hold call sites, 1 and 8 hold bootstrap handles, and 2, 4 and
         * 6 hold handles to private bodies. Because the array is static, every instance shares it.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet writes only into an empty cell. When threads race, the first value stored
         * wins, and every caller gets back that one Linkage, whether it holds a success or a
         * failure.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A stored error is rethrown on every call, so a failed link keeps failing the same way.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * arguments[2] is the MethodType that follows the lookup and name. The target must match
         * it exactly because callers use invokeExact. Errors pass through unchanged; any other
         * throwable, including the ClassCastException and WrongMethodTypeException raised here, is
         * wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if ((bootstrap.type().parameterCount() < 2)
                        || (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective lookup failure to a LinkageError: NoSuchMethodException to
         * NoSuchMethodError, IllegalAccessException to IllegalAccessError, NoSuchFieldException to
         * NoSuchFieldError, and anything else to IncompatibleClassChangeError. A cause that is
         * already a LinkageError is returned as it is.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError linkageError = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(thrown.getMessage());
            }
            // The new error's cause is the underlying cause when there is one, otherwise the
            // reflective exception itself, so the stack trace leads back to the failed lookup.
            linkageError.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return linkageError;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // Never returns normally. The RuntimeException return type only lets callers write
            // throw Linkage.pass(...), which satisfies Java's flow rules without a return after
            // it.
            throw (T) thrown;
        }
    }
}
