/*
 * Holds an audio sample rate, channel mask and format as three ints and moves them to and from an
 * Android Parcel as a record with a size prefix. The constructor and each public method forward
 * through a CallSite, resolved lazily from Robolectric's InvokeDynamicSupport bootstrap, whose
 * target is a direct handle to the matching private "$$robo$$" method that holds the real body.
 * Resolved call sites, handles and linkage failures are cached per slot in the shared
 * Linkage.cells array. The constructor fills __robo_data__ through its own "initializing" call
 * site before it runs the body.
 */
package android.media;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.robolectric.internal.bytecode.RobolectricInternals;
import org.robolectric.internal.bytecode.ShadowedObject;

/**
 * Satisfies ShadowedObject by exposing __robo_data__ through $$robo$getData.
 */
public class AudioConfigBase implements Parcelable, ShadowedObject {
public int sampleRate;
public int channelMask;
public int format;
/**
 * Only __staticInitializer__ assigns this, so it stays null until that method has run.
 */
public static Parcelable.Creator<AudioConfigBase> CREATOR;

    static {
        // Class setup is announced to RobolectricInternals instead of assigning CREATOR here.
        RobolectricInternals.classInitializing(AudioConfigBase.class);
    }

    /**
     * Real constructor body, reached through call-site slot 0; format is not assigned here and
     * keeps whatever value it already holds.
     */
    private void $$robo$$android_media_AudioConfigBase$__constructor__() {
        this.sampleRate = 0;
        this.channelMask = 0;
    }

    /**
     * Record layout is a 4-byte size header followed by sampleRate, channelMask and format, so a
     * record starting at position 0 ends at 16 and its header holds 16.
     */
    private final void $$robo$$android_media_AudioConfigBase$writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
        int _aidl_start_pos = _aidl_parcel.dataPosition();
        // Size placeholder, overwritten once all fields are written
        _aidl_parcel.writeInt(0);
        _aidl_parcel.writeInt(this.sampleRate);
        _aidl_parcel.writeInt(this.channelMask);
        _aidl_parcel.writeInt(this.format);
        // Seeks back to patch the header, then returns to the end so later writes append after
        // this record instead of overwriting it.
        int _aidl_end_pos = _aidl_parcel.dataPosition();
        _aidl_parcel.setDataPosition(_aidl_start_pos);
        _aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
        _aidl_parcel.setDataPosition(_aidl_end_pos);
    }

    /**
     * Reads only as many fields as the size header covers and then jumps to start + size. With
     * size 8 only sampleRate is read and the other fields keep their values; with size 24 all
     * three are read and the final 8 bytes are skipped.
     */
    private final void $$robo$$android_media_AudioConfigBase$readFromParcel(Parcel _aidl_parcel) {
        int _aidl_start_pos = _aidl_parcel.dataPosition();
        int _aidl_parcelable_size = _aidl_parcel.readInt();
        try {
            // A size below 4 cannot even cover the header itself; the finally block still runs
            // before this exception leaves the method.
            if (_aidl_parcelable_size < 4) throw new BadParcelableException("Parcelable too small");
            // Each check compares bytes consumed so far with the declared size, so a shorter
            // record stops early without error.
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            this.sampleRate = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            this.channelMask = _aidl_parcel.readInt();
            if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
            this.format = _aidl_parcel.readInt();
        } finally {
            // Checks start + size against Integer.MAX_VALUE without computing the sum first; for
            // example, start 100 with size Integer.MAX_VALUE - 50 throws instead of wrapping to a
            // negative position.
            if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
               throw new BadParcelableException("Overflow in the size of parcelable");
            }
            // Leaving the position at the declared end keeps the following data aligned, whatever
            // number of fields was actually read.
            _aidl_parcel.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
        }
    }

    /**
     * No field carries a file descriptor or other special object, so the content flags stay 0.
     */
    private final int $$robo$$android_media_AudioConfigBase$describeContents() {
        int _mask = 0;
        return _mask;
    }

    /**
     * Assigns the Parcelable.Creator that rebuilds instances with readFromParcel.
     */
    static void __staticInitializer__() {
        CREATOR = new AudioConfigBaseCreator();
    }

    private void __constructor__() {
        $$robo$$android_media_AudioConfigBase$__constructor__();
    }

    /**
     * $$robo$init runs first so __robo_data__ is set before the constructor body runs through its
     * call site.
     */
    public AudioConfigBase() {
        $$robo$init();
        linkConstructor(this);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each public method only forwards to its link method, which dispatches to the private
        // body through a cached call site.
        linkWriteToParcel(this, parcel, i);
    }

    public void readFromParcel(Parcel parcel) {
        linkReadFromParcel(this, parcel);
    }

    @Override
    public int describeContents() {
        return linkDescribeContents(this);
    }

    /**
     * Initializes only while the field is null, so a second call keeps the existing data.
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
     * Holds the object returned by the "initializing" call site for this instance.
     */
    public Object __robo_data__;

    /**
     * On first use builds a call site from the bootstrap with the name "__constructor__", the type
     * (AudioConfigBase)void, a direct handle to the body and the int 0. A LinkageError is cached
     * in slot 0, so every later call rethrows it instead of retrying.
     */
    private static void linkConstructor(AudioConfigBase instance) {
        Linkage link = Linkage.cells.get(0);
        if (link == null) {
            try {
                link = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), (int)0), null);
            } catch (LinkageError e) {
                link = Linkage.keep(0, null, e);
            }
        }
        // invokeExact needs the call type to equal the site type exactly; Linkage.pass rethrows
        // anything the target throws without wrapping it.
        try {
            ((CallSite) link.get()).getTarget().invokeExact(instance);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 1 caches a static handle to InvokeDynamicSupport.bootstrap; a reflective failure is
     * converted by Linkage.failure and cached as well.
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
        // These parameters match, in order, what site passes: lookup, name, call type, target
        // handle and the int flag.
        Class<?>[] __args = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class};
        return MethodType.methodType(CallSite.class, __args);
    }

    private static MethodType constructorType() {
        Class<?>[] __args = {AudioConfigBase.class};
        return MethodType.methodType(void.class, __args);
    }

    /**
     * findSpecial with AudioConfigBase as caller binds this exact private method with no virtual
     * dispatch, and the resulting handle type (AudioConfigBase)void matches constructorType.
     */
    private static MethodHandle constructorHandle() {
        Linkage link = Linkage.cells.get(2);
        if (link == null) {
            try {
                link = Linkage.keep(2, MethodHandles.lookup().findSpecial(AudioConfigBase.class, "$$robo$$android_media_AudioConfigBase$__constructor__", noArgType(), AudioConfigBase.class), null);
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
     * Same lazy pattern, with slot 3 for the call site and slot 4 for the handle to the private
     * writeToParcel body.
     */
    private static void linkWriteToParcel(AudioConfigBase instance, Parcel parcel, int i) {
        Linkage link = Linkage.cells.get(3);
        if (link == null) {
            try {
                link = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "writeToParcel", writeToParcelType(), writeToParcelHandle(), (int)0), null);
            } catch (LinkageError e) {
                link = Linkage.keep(3, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(instance, parcel, i);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType writeToParcelType() {
        Class<?>[] __args = {AudioConfigBase.class, Parcel.class, int.class};
        return MethodType.methodType(void.class, __args);
    }

    private static MethodHandle writeToParcelHandle() {
        Linkage link = Linkage.cells.get(4);
        if (link == null) {
            try {
                link = Linkage.keep(4, MethodHandles.lookup().findSpecial(AudioConfigBase.class, "$$robo$$android_media_AudioConfigBase$writeToParcel", parcelIntType(), AudioConfigBase.class), null);
            } catch (ReflectiveOperationException e) {
                link = Linkage.keep(4, null, Linkage.failure(e));
            } catch (LinkageError e) {
                link = Linkage.keep(4, null, e);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType parcelIntType() {
        Class<?>[] __args = {Parcel.class, int.class};
        return MethodType.methodType(void.class, __args);
    }

    /**
     * Slot 5 caches the call site and slot 6 the handle to the private readFromParcel body.
     */
    private static void linkReadFromParcel(AudioConfigBase instance, Parcel parcel) {
        Linkage link = Linkage.cells.get(5);
        if (link == null) {
            try {
                link = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "readFromParcel", readFromParcelType(), readFromParcelHandle(), (int)0), null);
            } catch (LinkageError e) {
                link = Linkage.keep(5, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget().invokeExact(instance, parcel);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType readFromParcelType() {
        Class<?>[] __args = {AudioConfigBase.class, Parcel.class};
        return MethodType.methodType(void.class, __args);
    }

    private static MethodHandle readFromParcelHandle() {
        Linkage link = Linkage.cells.get(6);
        if (link == null) {
            try {
                link = Linkage.keep(6, MethodHandles.lookup().findSpecial(AudioConfigBase.class, "$$robo$$android_media_AudioConfigBase$readFromParcel", parcelType(), AudioConfigBase.class), null);
            } catch (ReflectiveOperationException e) {
                link = Linkage.keep(6, null, Linkage.failure(e));
            } catch (LinkageError e) {
                link = Linkage.keep(6, null, e);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType parcelType() {
        Class<?>[] __args = {Parcel.class};
        return MethodType.methodType(void.class, __args);
    }

    /**
     * Slot 7 holds the call site and slot 8 the handle; the returned int comes straight from the
     * private body.
     */
    private static int linkDescribeContents(AudioConfigBase instance) {
        Linkage link = Linkage.cells.get(7);
        if (link == null) {
            try {
                link = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "describeContents", describeContentsType(), describeContentsHandle(), (int)0), null);
            } catch (LinkageError e) {
                link = Linkage.keep(7, null, e);
            }
        }
        try {
            // The (int) cast is part of the exact call type, (AudioConfigBase)int, that
            // invokeExact checks.
            return (int) ((CallSite) link.get()).getTarget().invokeExact(instance);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType describeContentsType() {
        Class<?>[] __args = {AudioConfigBase.class};
        return MethodType.methodType(int.class, __args);
    }

    private static MethodHandle describeContentsHandle() {
        Linkage link = Linkage.cells.get(8);
        if (link == null) {
            try {
                link = Linkage.keep(8, MethodHandles.lookup().findSpecial(AudioConfigBase.class, "$$robo$$android_media_AudioConfigBase$describeContents", intNoArgType(), AudioConfigBase.class), null);
            } catch (ReflectiveOperationException e) {
                link = Linkage.keep(8, null, Linkage.failure(e));
            } catch (LinkageError e) {
                link = Linkage.keep(8, null, e);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType intNoArgType() {
        Class<?>[] __args = {};
        return MethodType.methodType(int.class, __args);
    }

    /**
     * Slot 9 uses the three-argument bootstrapInit, which receives only a name and a type and no
     * target handle.
     */
    private static Object linkInitializing(AudioConfigBase instance) {
        Linkage link = Linkage.cells.get(9);
        if (link == null) {
            try {
                link = Linkage.keep(9, Linkage.site(initializingBootstrapHandle(), MethodHandles.lookup(), "initializing", initializingType()), null);
            } catch (LinkageError e) {
                link = Linkage.keep(9, null, e);
            }
        }
        try {
            return ((CallSite) link.get()).getTarget().invokeExact(instance);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 10 caches the static handle to InvokeDynamicSupport.bootstrapInit.
     */
    private static MethodHandle initializingBootstrapHandle() {
        Linkage link = Linkage.cells.get(10);
        if (link == null) {
            try {
                link = Linkage.keep(10, MethodHandles.lookup().findStatic(org.robolectric.internal.bytecode.InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
            } catch (ReflectiveOperationException e) {
                link = Linkage.keep(10, null, Linkage.failure(e));
            } catch (LinkageError e) {
                link = Linkage.keep(10, null, e);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType bootstrapInitType() {
        Class<?>[] __args = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, __args);
    }

    private static MethodType initializingType() {
        Class<?>[] __args = {AudioConfigBase.class};
        return MethodType.methodType(Object.class, __args);
    }

    // Caches each resolved call site or handle, or the linkage error that prevented resolving it
    private static final class Linkage {
        /**
         * Eleven slots, indexes 0 to 10, one for each lazily resolved item in this class.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs an entry only into an empty slot; when threads race, each returns
         * whichever entry was stored first, and the losing result is dropped.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A failed entry rethrows the same cached error on every lookup.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * args[0] is the lookup, args[1] the name and args[2] the requested MethodType. The result
         * must be a CallSite whose target has exactly that type. Errors pass through unchanged;
         * any other throwable, including the two thrown here, becomes a BootstrapMethodError,
         * which is a LinkageError that the callers cache.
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
         * Requires a bootstrap whose first of at least two parameters is a Lookup, then passes its
         * result through an identity handle for the class in args[2], which converts the value to
         * that type.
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
         * Maps a reflective exception to the LinkageError of the same kind and returns a
         * LinkageError cause directly. For example, a NoSuchMethodException without a cause
         * becomes a NoSuchMethodError whose cause is that exception; unmatched kinds become
         * IncompatibleClassChangeError.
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
