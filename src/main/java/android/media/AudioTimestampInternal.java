/*
 * Holds a timestamp as three public fields, position, sec and nsec, and moves it through an
 * Android Parcel in a size-prefixed layout. writeToParcel writes a length header followed by the
 * fields. readFromParcel reads only as many fields as the header covers, then jumps to the end of
 * the record. Each public method and the constructor forward to a static invoke helper, which
 * links a CallSite once per class through Robolectric's InvokeDynamicSupport bootstrap, passing a
 * findSpecial handle to the private $$robo$$ body, and calls the target with invokeExact. CREATOR
 * is set only when __staticInitializer__ runs.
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

import org.robolectric.internal.bytecode.InvokeDynamicSupport;
import org.robolectric.internal.bytecode.RobolectricInternals;
import org.robolectric.internal.bytecode.ShadowedObject;

public class AudioTimestampInternal implements Parcelable, ShadowedObject{
    /**
     * Per-instance data returned by the initializing call site. It is null until $$robo$init fills
     * it, and $$robo$getData returns it unchanged.
     */
    public Object __robo_data__;

    /**
     * The fields are written and read in the order position, sec, nsec. A reader stops as soon as
     * the size header runs out, so any later field keeps whatever value it already had.
     */
    public int position;

    public long sec;

    public int nsec;

    /**
     * Null until __staticInitializer__ assigns it. It is not final, so it can be set after the
     * class has loaded.
     */
    public static Parcelable.Creator<AudioTimestampInternal> CREATOR;

    static {
        // The static block does no setup itself; it only reports class initialization to
        // RobolectricInternals.
        RobolectricInternals.classInitializing(AudioTimestampInternal.class);
    }

    /**
     * Sets every field to 0, which is the value a fresh instance keeps for any field that the
     * parcel's size header leaves out.
     */
    private void $$robo$$android_media_AudioTimestampInternal$__constructor__() {
        position = 0;
        sec = 0;
        nsec = 0;
    }

    /**
     * Writes a 4-byte placeholder and the fields, then seeks back to fill in the record size,
     * measured from the start and counting the header itself. Example: starting at 100, the three
     * ints take 4 bytes each and the long 8, so the end is 120; 20 is written at 100, and the
     * position returns to 120.
     */
    private final void $$robo$$android_media_AudioTimestampInternal$writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
        int _aidl_start_pos = _aidl_parcel.dataPosition();
        _aidl_parcel.writeInt(0);
        _aidl_parcel.writeInt(position);
        _aidl_parcel.writeLong(sec);
        _aidl_parcel.writeInt(nsec);
        int _aidl_end_pos = _aidl_parcel.dataPosition();
        // Seeking back overwrites only the placeholder. Restoring _aidl_end_pos afterwards is
        // required, or the next write would land just after the header and overwrite position.
        _aidl_parcel.setDataPosition(_aidl_start_pos);
        _aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
        _aidl_parcel.setDataPosition(_aidl_end_pos);
    }

    /**
     * Reads the size header, then before each field checks how many bytes of the record have been
     * consumed and stops once that reaches the size. Example with size 20 starting at 100: after
     * the header, 4 < 20 so position is read, 8 < 20 so sec is read, 16 < 20 so nsec is read. With
     * size 8, only position is read. A size above 20 makes the finally skip the extra bytes, so
     * the parcel is left at the next record.
     */
    private final void $$robo$$android_media_AudioTimestampInternal$readFromParcel(Parcel _aidl_parcel) {
        int _aidl_start_pos = _aidl_parcel.dataPosition();
        int _aidl_parcelable_size = _aidl_parcel.readInt();
        try {
            // A size under 4 cannot even cover the header itself. The finally still runs and moves
            // the position to start plus this size.
            if (_aidl_parcelable_size < 4) {
                throw new BadParcelableException("Parcelable too small");
            }
            if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {
                return;
            }
            this.position = _aidl_parcel.readInt();
            if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {
                return;
            }
            this.sec = _aidl_parcel.readLong();
            if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {
                return;
            }
            this.nsec = _aidl_parcel.readInt();
        } finally {
            // The check is written as start > MAX_VALUE - size so that it cannot overflow itself.
            // Example: with start 100 and size 2147483600, 100 > 47, so the exception is thrown
            // instead of seeking to a wrapped negative position. An exception thrown here replaces
            // any exception coming from the try block.
            if (_aidl_start_pos > ((Integer.MAX_VALUE) - _aidl_parcelable_size)) {
                throw new BadParcelableException("Overflow in the size of parcelable");
            } else {
                _aidl_parcel.setDataPosition((_aidl_start_pos + _aidl_parcelable_size));
            }
        }
    }

    /**
     * Returns 0: no flag is set in the Parcelable contents bitmask, since no field holds a file
     * descriptor.
     */
    private final int $$robo$$android_media_AudioTimestampInternal$describeContents() {
        int _mask = 0;
        return _mask;
    }

    /**
     * The only place CREATOR is assigned; until this runs, any code reading CREATOR sees null.
     */
    static void __staticInitializer__() {
        CREATOR = new AudioTimestampInternal$1();
    }

    private void __constructor__() {
        $$robo$$android_media_AudioTimestampInternal$__constructor__();
    }

    /**
     * $$robo$init runs before the constructor call site, so __robo_data__ is already in place when
     * the site's target runs.
     */
    public AudioTimestampInternal() {
        this.$$robo$init();
        invokeConstructor(this);
    }

    /**
     * Like the other public methods, this forwards its arguments unchanged to a static helper and
     * returns whatever the call site's target returns; none of them touches the fields directly.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        invokeWriteToParcel(this, parcel, flags);
    }

    /**
     * Public so that AudioTimestampInternal$1.createFromParcel can fill a fresh instance. Calling
     * it on an existing instance refills it, and any fields past the parcel's size keep their
     * previous values rather than 0.
     */
    public void readFromParcel(Parcel parcel) {
        invokeReadFromParcel(this, parcel);
    }

    public int describeContents() {
        return invokeDescribeContents(this);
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
     * Cell 0 holds the constructor's CallSite, linked on first use with bootstrapHandle and
     * constructorHandle. A LinkageError is cached in the cell as well, so every later construction
     * rethrows it from get() without relinking.
     */
    private static void invokeConstructor(AudioTimestampInternal instance) {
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
        // invokeExact needs the exact call type (AudioTimestampInternal)void. pass rethrows
        // whatever the target throws, unchanged.
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Cell 1 caches InvokeDynamicSupport.bootstrap, which the four method call sites share.
     * Reflective failures become LinkageErrors through failure() and are cached as well.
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
     * Matches the five arguments that site() receives: lookup, name, call type, target handle and
     * the int 0.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class,
                int.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType constructorType() {
        Class<?>[] parameters = {AudioTimestampInternal.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 2. findSpecial with this class as the caller binds the private body without virtual
     * dispatch and adds the receiver as the first parameter, which gives
     * (AudioTimestampInternal)void.
     */
    private static MethodHandle constructorHandle() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        MethodHandles.lookup()
                        .findSpecial(AudioTimestampInternal.class,
                        "$$robo$$android_media_AudioTimestampInternal$__constructor__", constructorImplType(),
                        AudioTimestampInternal.class), null);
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
     * Uses cells 3 and 4. A statement call with arguments typed AudioTimestampInternal, Parcel and
     * int keeps the invokeExact type equal to writeToParcelType, (AudioTimestampInternal, Parcel,
     * int)void.
     */
    private static void invokeWriteToParcel(AudioTimestampInternal instance, Parcel parcel, int flags) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "writeToParcel", writeToParcelType(), writeToParcelHandle(), 0),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(instance, parcel, flags);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType writeToParcelType() {
        Class<?>[] parameters = {AudioTimestampInternal.class, Parcel.class, int.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static MethodHandle writeToParcelHandle() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        MethodHandles.lookup()
                        .findSpecial(AudioTimestampInternal.class,
                        "$$robo$$android_media_AudioTimestampInternal$writeToParcel", writeToParcelImplType(),
                        AudioTimestampInternal.class), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(4, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType writeToParcelImplType() {
        Class<?>[] parameters = {Parcel.class, int.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses cells 5 and 6, with the call type (AudioTimestampInternal, Parcel)void.
     */
    private static void invokeReadFromParcel(AudioTimestampInternal instance, Parcel parcel) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "readFromParcel", readFromParcelType(), readFromParcelHandle(), 0),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(instance, parcel);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType readFromParcelType() {
        Class<?>[] parameters = {AudioTimestampInternal.class, Parcel.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static MethodHandle readFromParcelHandle() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        MethodHandles.lookup()
                        .findSpecial(AudioTimestampInternal.class,
                        "$$robo$$android_media_AudioTimestampInternal$readFromParcel", readFromParcelImplType(),
                        AudioTimestampInternal.class), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType readFromParcelImplType() {
        Class<?>[] parameters = {Parcel.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses cells 7 and 8. The (int) cast fixes the invokeExact return type to int, matching
     * describeContentsType; without it, the call would fail with WrongMethodTypeException.
     */
    private static int invokeDescribeContents(AudioTimestampInternal instance) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "describeContents", describeContentsType(), describeContentsHandle(), 0),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType describeContentsType() {
        Class<?>[] parameters = {AudioTimestampInternal.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static MethodHandle describeContentsHandle() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        MethodHandles.lookup()
                        .findSpecial(AudioTimestampInternal.class,
                        "$$robo$$android_media_AudioTimestampInternal$describeContents", describeContentsImplType(),
                        AudioTimestampInternal.class), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType describeContentsImplType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Uses cells 9 and 10. bootstrapInit takes only the lookup, name and type, and the target
     * returns the Object that is kept in __robo_data__.
     */
    private static Object initData(AudioTimestampInternal instance) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(initBootstrapHandle(), MethodHandles.lookup(), "initializing", initType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(instance);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle initBootstrapHandle() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", initBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(10, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType initBootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType initType() {
        Class<?>[] parameters = {AudioTimestampInternal.class};
        return MethodType.methodType(Object.class, parameters);
    }

    // One lazily filled cell per call site or method handle; a failed link is remembered and rethrown.
    private static final class Linkage {
        /**
         * Eleven cells: 0, 3, 5, 7 and 9 hold call sites, 1 and 10 hold bootstrap handles, and 2,
         * 4, 6 and 8 hold handles to private bodies.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Only an empty cell is written, so racing threads all end up with whichever Linkage was
         * stored first.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A stored error is thrown on every call, so one failed link makes all later calls fail
         * the same way.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * arguments[2] is the call type that follows the lookup and name. The target must equal it
         * because callers use invokeExact. Errors pass through unchanged; any other throwable,
         * including the two raised here, becomes a BootstrapMethodError.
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
            // reflective exception itself.
            linkageError.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return linkageError;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // Never returns normally. The RuntimeException return type only lets callers write
            // throw Linkage.pass(...).
            throw (T) thrown;
        }
    }
}
