/*
 * Carries three values (an optional nested AudioAttributesInternal, a stream type and a group id)
 * to and from an Android Parcel in a size-prefixed layout, so a reader can stop early on a shorter
 * payload and skip trailing bytes it does not know. Each public method forwards through a static
 * invoke helper. On first use that helper links a CallSite through Robolectric's
 * InvokeDynamicSupport bootstrap, pointed at the private $$robo$$ body, and from then on calls the
 * CallSite's current target. Linked handles, call sites and link failures sit in the nested
 * accessor's 13-cell array, shared by every instance. The public constructor runs $$robo$init
 * before the constructor body, so __robo_data__ is set before groupId is zeroed.
 */
package android.media;

import android.os.Parcel;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.robolectric.internal.bytecode.InvokeDynamicSupport;
import org.robolectric.internal.bytecode.RobolectricInternals;
import org.robolectric.internal.bytecode.ShadowedObject;

public class AudioAttributesEx
implements android.os.Parcelable, ShadowedObject
{
    static {
        // Class initialization is reported to RobolectricInternals here, while CREATOR is assigned
        // only inside __staticInitializer__, not in this block.
        RobolectricInternals.classInitializing(AudioAttributesEx.class);
    }
    static void __staticInitializer__() {
        // AudioAttributesExCreator's constructor is package-private, so it is reachable from here
        // because both classes share the android.media package.
        CREATOR = new android.media.AudioAttributesExCreator();
    }
    /**
     * The public constructor does not call this method; invokeConstructor reaches the body by name
     * through constructorHandle.
     */
    private void __constructor__() {
        $$robo$$android_media_AudioAttributesEx$__constructor__();
    }
    public AudioAttributesEx() {
        // Runs before the constructor body, so the Robolectric data object exists before any field
        // is touched.
        $$robo$init();
        invokeConstructor(this);
    }
    /**
     * Filled once by $$robo$init from the initializing call site and handed out unchanged by
     * $$robo$getData.
     */
    public Object __robo_data__;
    /**
     * May be null; writeToParcel marks its presence with a 1 or 0 int before any nested data.
     */
    public android.media.AudioAttributesInternal attributes;
    public int streamType;
    public int groupId;
    private void $$robo$$android_media_AudioAttributesEx$__constructor__() {
        // Only groupId is set explicitly; streamType keeps the int default 0 and attributes stays
        // null.
        groupId = 0;
    }
    public static android.os.Parcelable.Creator<android.media.AudioAttributesEx> CREATOR;
    @Override
    public void writeToParcel(android.os.Parcel _aidl_parcel, int _aidl_flag) {
        invokeWriteToParcel(this, _aidl_parcel, _aidl_flag);
    }
    // Writes a size placeholder first and patches it with the real size once the fields are written.
    private final void $$robo$$android_media_AudioAttributesEx$writeToParcel(android.os.Parcel _aidl_parcel, int _aidl_flag) {
        // The start position is kept so the placeholder written next can be overwritten with the
        // final byte count.
        int _aidl_start_pos = _aidl_parcel.dataPosition();
        _aidl_parcel.writeInt(0);
        if (((attributes!= null))) {
            // A 1 flag is followed by the nested object's own data, and a 0 flag by nothing,
            // matching the test readFromParcel does on the same int.
            _aidl_parcel.writeInt(1);
            attributes.writeToParcel(_aidl_parcel, 0);
        } else {
            _aidl_parcel.writeInt(0);
        }
        // streamType is written before groupId, and readFromParcel reads the two in the same
        // order, so swapping either side misassigns the values.
        _aidl_parcel.writeInt(streamType);
        _aidl_parcel.writeInt(groupId);
        int _aidl_end_pos = _aidl_parcel.dataPosition();
        _aidl_parcel.setDataPosition(_aidl_start_pos);
        // The size counts its own int. With attributes null: 4 for the size, 4 for the flag, 4 for
        // streamType and 4 for groupId gives 16.
        _aidl_parcel.writeInt((_aidl_end_pos-_aidl_start_pos));
        // Moving back to the end puts the next write after this object rather than over its
        // fields.
        _aidl_parcel.setDataPosition(_aidl_end_pos);
    }
    public void readFromParcel(android.os.Parcel _aidl_parcel) {
        invokeReadFromParcel(this, _aidl_parcel);
    }
    private final void $$robo$$android_media_AudioAttributesEx$readFromParcel(android.os.Parcel _aidl_parcel) {
        // The start position serves both for counting consumed bytes and for the final jump past
        // the whole object.
        int _aidl_start_pos = _aidl_parcel.dataPosition();
        int _aidl_parcelable_size = _aidl_parcel.readInt();
        try {
            // A size smaller than its own 4-byte int is refused before any field is read.
            if (_aidl_parcelable_size<4) throw new android.os.BadParcelableException("Parcelable too small");
            // After each field, the bytes consumed so far are checked against the declared size.
            // For size 8: 4 bytes used, so the flag is read; then 8 >= 8 returns, and streamType
            // and groupId keep their earlier values.
            if (((_aidl_parcel.dataPosition()-_aidl_start_pos)>=_aidl_parcelable_size)) return ;
            // A nonzero flag hands the parcel to AudioAttributesInternal.CREATOR, which reads the
            // nested data from the current position.
            attributes = ((0!=_aidl_parcel.readInt())?(android.media.AudioAttributesInternal.CREATOR.createFromParcel(_aidl_parcel)):(null));
            if (((_aidl_parcel.dataPosition()-_aidl_start_pos)>=_aidl_parcelable_size)) return ;
            streamType = _aidl_parcel.readInt();
            if (((_aidl_parcel.dataPosition()-_aidl_start_pos)>=_aidl_parcelable_size)) return ;
            groupId = _aidl_parcel.readInt();
        } finally {
            // Runs in the finally block, so after an early return as well. It refuses a size for
            // which start plus size would exceed Integer.MAX_VALUE.
            if ((_aidl_start_pos> (Integer.MAX_VALUE- _aidl_parcelable_size))) {
                throw new android.os.BadParcelableException(("Overflow in the size of parcelable"));
            }
            // Jumps to start plus size, so extra bytes from a larger writer are skipped. A
            // declared size of 24 with only 16 known bytes skips the last 8.
            _aidl_parcel.setDataPosition((_aidl_start_pos+_aidl_parcelable_size));
        }
    }
    @Override
    public int describeContents() {
        return invokeDescribeContents(this);
    }
    private final int $$robo$$android_media_AudioAttributesEx$describeContents() {
        // The mask takes bits only from attributes, since the two int fields carry none.
        int _mask = 0;
        _mask|=describeContents(attributes);
        return _mask;
    }
    private int describeContents(Object _v) {
        return invokeDescribeContentsWith(this, _v);
    }
    private final int $$robo$$android_media_AudioAttributesEx$describeContents(Object _v) {
        // A null value or a non-Parcelable contributes no bits, so a missing attributes object
        // gives a mask of 0.
        if ((_v== null)) {
            return 0;
        }
        if ((_v instanceof android.os.Parcelable)) {
            return ((android.os.Parcelable)(_v)).describeContents();
        }
        return 0;
    }
    protected void $$robo$init() {
        // The null check makes a second call keep the existing data object instead of fetching a
        // new one.
        if (__robo_data__ == null) {
            __robo_data__ = invokeInitializing(this);
        }
    }

    public Object $$robo$getData() {
        return __robo_data__;
    }

    /**
     * Slot 0 holds the linked constructor call site. The trailing 0 fills the int parameter of
     * bootstrapType. A LinkageError is stored in the slot, so every later construction rethrows
     * that same error without linking again.
     */
    private static void invokeConstructor(AudioAttributesEx target) {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(0);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(0, ThrowableUnwrappingAccessor.linkCallSite(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(0, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch(Throwable throwable) {
            // rethrow hands back the target's throwable unchanged, checked exceptions included,
            // instead of wrapping it.
            throw ThrowableUnwrappingAccessor.rethrow(throwable);
        }
    }

    /**
     * Slot 1 caches the handle to InvokeDynamicSupport.bootstrap. Every link in this class except
     * the initializing one goes through it.
     */
    private static MethodHandle bootstrapHandle() {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(1);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
            }
            catch(ReflectiveOperationException e) {
                linked = ThrowableUnwrappingAccessor.remember(1, null, ThrowableUnwrappingAccessor.toLinkageError(e));
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // The order (Lookup, String, MethodType, MethodHandle, int) matches the arguments each
        // invoke helper passes to linkCallSite.
        Class<?>[] parameters = new Class<?>[5];
        parameters[0] = MethodHandles.Lookup.class;
        parameters[1] = String.class;
        parameters[2] = MethodType.class;
        parameters[3] = MethodHandle.class;
        parameters[4] = Integer.TYPE;
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType constructorType() {
        Class<?>[] parameters = new Class<?>[1];
        // The receiver is a leading parameter here. findSpecial on an instance method adds that
        // same receiver, so the types compare equal in linkCallSite.
        parameters[0] = AudioAttributesEx.class;
        return MethodType.methodType(Void.TYPE, parameters);
    }

    private static MethodHandle constructorHandle() {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(2);
        if (linked == null) {
            try {
                // findSpecial with AudioAttributesEx as the special caller binds the private body
                // of this exact class, with no virtual dispatch.
                linked = ThrowableUnwrappingAccessor.remember(2, MethodHandles.lookup().findSpecial(AudioAttributesEx.class, "$$robo$$android_media_AudioAttributesEx$__constructor__", noArgsVoidType(), AudioAttributesEx.class), null);
            }
            catch(ReflectiveOperationException e) {
                linked = ThrowableUnwrappingAccessor.remember(2, null, ThrowableUnwrappingAccessor.toLinkageError(e));
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(2, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType noArgsVoidType() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Slots 3 and 4 serve writeToParcel; the call-site type places the receiver before the parcel
     * and flags.
     */
    private static void invokeWriteToParcel(AudioAttributesEx target, Parcel parcel, int flags) {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(3);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(3, ThrowableUnwrappingAccessor.linkCallSite(bootstrapHandle(), MethodHandles.lookup(), "writeToParcel", writeToParcelType(), writeToParcelHandle(), 0), null);
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, parcel, flags);
        }
        catch(Throwable throwable) {
            throw ThrowableUnwrappingAccessor.rethrow(throwable);
        }
    }

    private static MethodType writeToParcelType() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = AudioAttributesEx.class;
        parameters[1] = Parcel.class;
        parameters[2] = Integer.TYPE;
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * The body is found by name and by the receiver-less type from parcelFlagsVoidType;
     * findSpecial then prepends the receiver to match writeToParcelType.
     */
    private static MethodHandle writeToParcelHandle() {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(4);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(4, MethodHandles.lookup().findSpecial(AudioAttributesEx.class, "$$robo$$android_media_AudioAttributesEx$writeToParcel", parcelFlagsVoidType(), AudioAttributesEx.class), null);
            }
            catch(ReflectiveOperationException e) {
                linked = ThrowableUnwrappingAccessor.remember(4, null, ThrowableUnwrappingAccessor.toLinkageError(e));
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(4, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType parcelFlagsVoidType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = Parcel.class;
        parameters[1] = Integer.TYPE;
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Slots 5 and 6 serve readFromParcel, with call-site type (AudioAttributesEx, Parcel)void.
     */
    private static void invokeReadFromParcel(AudioAttributesEx target, Parcel parcel) {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(5);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(5, ThrowableUnwrappingAccessor.linkCallSite(bootstrapHandle(), MethodHandles.lookup(), "readFromParcel", readFromParcelType(), readFromParcelHandle(), 0), null);
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(5, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, parcel);
        }
        catch(Throwable throwable) {
            throw ThrowableUnwrappingAccessor.rethrow(throwable);
        }
    }

    private static MethodType readFromParcelType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = AudioAttributesEx.class;
        parameters[1] = Parcel.class;
        return MethodType.methodType(Void.TYPE, parameters);
    }

    private static MethodHandle readFromParcelHandle() {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(6);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(6, MethodHandles.lookup().findSpecial(AudioAttributesEx.class, "$$robo$$android_media_AudioAttributesEx$readFromParcel", parcelVoidType(), AudioAttributesEx.class), null);
            }
            catch(ReflectiveOperationException e) {
                linked = ThrowableUnwrappingAccessor.remember(6, null, ThrowableUnwrappingAccessor.toLinkageError(e));
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType parcelVoidType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Parcel.class;
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Slots 7 and 8 serve the no-argument describeContents.
     */
    private static int invokeDescribeContents(AudioAttributesEx target) {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(7);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(7, ThrowableUnwrappingAccessor.linkCallSite(bootstrapHandle(), MethodHandles.lookup(), "describeContents", describeContentsType(), describeContentsHandle(), 0), null);
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(7, null, error);
            }
        }
        try {
            // The int cast makes the invokeExact return type int, matching describeContentsType.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch(Throwable throwable) {
            throw ThrowableUnwrappingAccessor.rethrow(throwable);
        }
    }

    private static MethodType describeContentsType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = AudioAttributesEx.class;
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    private static MethodHandle describeContentsHandle() {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(8);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(8, MethodHandles.lookup().findSpecial(AudioAttributesEx.class, "$$robo$$android_media_AudioAttributesEx$describeContents", intNoArgsType(), AudioAttributesEx.class), null);
            }
            catch(ReflectiveOperationException e) {
                linked = ThrowableUnwrappingAccessor.remember(8, null, ThrowableUnwrappingAccessor.toLinkageError(e));
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(8, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType intNoArgsType() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    /**
     * Slots 9 and 10 link the same name describeContents again; the (AudioAttributesEx, Object)int
     * type keeps this overload apart from slot 7.
     */
    private static int invokeDescribeContentsWith(AudioAttributesEx target, Object value) {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(9);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(9, ThrowableUnwrappingAccessor.linkCallSite(bootstrapHandle(), MethodHandles.lookup(), "describeContents", describeContentsValueType(), describeContentsValueHandle(), 0), null);
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(9, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(target, value);
        }
        catch(Throwable throwable) {
            throw ThrowableUnwrappingAccessor.rethrow(throwable);
        }
    }

    private static MethodType describeContentsValueType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = AudioAttributesEx.class;
        parameters[1] = Object.class;
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    private static MethodHandle describeContentsValueHandle() {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(10);
        if (linked == null) {
            try {
                // The (Object)int type picks the overload that takes a value, not the no-argument
                // body bound in slot 8.
                linked = ThrowableUnwrappingAccessor.remember(10, MethodHandles.lookup().findSpecial(AudioAttributesEx.class, "$$robo$$android_media_AudioAttributesEx$describeContents", objectToIntType(), AudioAttributesEx.class), null);
            }
            catch(ReflectiveOperationException e) {
                linked = ThrowableUnwrappingAccessor.remember(10, null, ThrowableUnwrappingAccessor.toLinkageError(e));
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(10, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType objectToIntType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Object.class;
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    /**
     * Slot 11 links through bootstrapInit, which takes no target handle or int, so only the name
     * and type are passed.
     */
    private static Object invokeInitializing(AudioAttributesEx target) {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(11);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(11, ThrowableUnwrappingAccessor.linkCallSite(initializingBootstrapHandle(), MethodHandles.lookup(), "initializing", initializingType()), null);
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(11, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(target);
        }
        catch(Throwable throwable) {
            throw ThrowableUnwrappingAccessor.rethrow(throwable);
        }
    }

    /**
     * Slot 12 caches the bootstrapInit handle used only by invokeInitializing.
     */
    private static MethodHandle initializingBootstrapHandle() {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(12);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(12, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", initBootstrapType()), null);
            }
            catch(ReflectiveOperationException e) {
                linked = ThrowableUnwrappingAccessor.remember(12, null, ThrowableUnwrappingAccessor.toLinkageError(e));
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(12, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType initBootstrapType() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = MethodHandles.Lookup.class;
        parameters[1] = String.class;
        parameters[2] = MethodType.class;
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType initializingType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = AudioAttributesEx.class;
        return MethodType.methodType(Object.class, parameters);
    }

    // Lazily linked call sites and method handles, one cell per index; a link failure is kept and rethrown on every use.
    private static final class ThrowableUnwrappingAccessor {
        /**
         * Each cell holds either a linked value or the LinkageError from linking it, never
         * replaced once set.
         */
        final static AtomicReferenceArray<ThrowableUnwrappingAccessor> cache;
        
        final Object value;
        final LinkageError error;
        
        ThrowableUnwrappingAccessor(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }
        
        // Rethrows the throwable unchanged without the caller having to declare it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
        
        /**
         * compareAndSet stores an entry only into an empty cell. Racing threads each get back
         * whichever entry landed first, so a slot settles on one result.
         */
        static ThrowableUnwrappingAccessor remember(int index, Object value, LinkageError error) {
            cache.compareAndSet(index, null, new ThrowableUnwrappingAccessor(value, error));
            return cache.get(index);
        }
        
        Object get() {
            // A stored link failure is thrown here on every read, so callers never get a null
            // handle or call site.
            if (error != null) {
                throw error;
            }
            return value;
        }
        
        /**
         * A LinkageError cause is returned as is. Otherwise the exception type picks the error:
         * NoSuchMethodException without a cause becomes a NoSuchMethodError with that exception as
         * its cause.
         */
        static LinkageError toLinkageError(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException)
                error = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException)
                error = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException)
                error = new NoSuchFieldError(e.getMessage());
            error.initCause(e.getCause() == null ? e : e.getCause());
            return error;
        }
        
        /**
         * bootstrapArgs[2] is the expected MethodType. A non-CallSite result or a target of
         * another type is rejected, Errors pass through unchanged, and anything else is wrapped in
         * BootstrapMethodError.
         */
        static Object linkCallSite(MethodHandle bootstrap, Object... bootstrapArgs) {
            try {
                Object callSite = bootstrap.invokeWithArguments(bootstrapArgs);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) callSite).getTarget().type().equals(bootstrapArgs[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Accepts a bootstrap with at least two parameters and Lookup first. Its result is passed
         * through identity on the class in bootstrapArgs[2], which checks that the result fits
         * that class.
         */
        static Object constant(MethodHandle bootstrap, Object... bootstrapArgs) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) bootstrapArgs[2]).invoke(bootstrap.invokeWithArguments(bootstrapArgs));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static {
            // Thirteen cells cover slots 0 to 12 used by the helpers above.
            cache = new AtomicReferenceArray<>(13);
        }
    }
}
