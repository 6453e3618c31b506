/*
 * Builds AudioAttributesEx objects from a Parcel and allocates typed arrays of them for the
 * Parcelable.Creator contract. createFromParcel makes a fresh instance and lets its readFromParcel
 * fill it, so all field layout and size checks stay in AudioAttributesEx. The constructor and both
 * interface methods forward through static invoke helpers that link, on first use, a CallSite
 * through InvokeDynamicSupport aimed at the private $$robo$$ body. Those links are kept in a
 * 9-cell array of this class's own accessor, separate from the one in AudioAttributesEx. The
 * constructor runs $$robo$init before the empty constructor body.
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
import org.robolectric.internal.bytecode.ShadowedObject;

public class AudioAttributesExCreator
implements android.os.Parcelable.Creator<android.media.AudioAttributesEx>, ShadowedObject
{
    /**
     * The package-private constructor does not call this method; invokeConstructor reaches the
     * empty body by name through constructorHandle.
     */
    private void __constructor__() {
        $$robo$$android_media_AudioAttributesEx_1$__constructor__();
    }
    AudioAttributesExCreator() {
        // Initialization comes first so __robo_data__ is set before the constructor call site
        // runs.
        $$robo$init();
        invokeConstructor(this);
    }
    /**
     * Set once by $$robo$init and returned by $$robo$getData.
     */
    public Object __robo_data__;
    private void $$robo$$android_media_AudioAttributesEx_1$__constructor__() {
    }
    @Override
    public android.media.AudioAttributesEx createFromParcel(android.os.Parcel _aidl_source) {
        // The instance comes back from the call site's current target, not from the private body
        // called directly.
        return invokeCreateFromParcel(this, _aidl_source);
    }
    private final android.media.AudioAttributesEx $$robo$$android_media_AudioAttributesEx_1$createFromParcel(android.os.Parcel _aidl_source) {
        // A new instance starts with attributes null and both ints 0, so any field a short parcel
        // omits keeps these defaults after readFromParcel.
        android.media.AudioAttributesEx _aidl_out = new android.media.AudioAttributesEx();
        // The parcel must be positioned at the size int that writeToParcel put first. On return it
        // sits just past the declared size.
        _aidl_out.readFromParcel(_aidl_source);
        return _aidl_out;
    }
    @Override
    public android.media.AudioAttributesEx[] newArray(int _aidl_size) {
        return invokeNewArray(this, _aidl_size);
    }
    private final android.media.AudioAttributesEx[] $$robo$$android_media_AudioAttributesEx_1$newArray(int _aidl_size) {
        // A negative size throws NegativeArraySizeException, and a size of 0 gives an empty array.
        return new android.media.AudioAttributesEx[_aidl_size];
    }
    protected void $$robo$init() {
        // The null check keeps an existing data object on repeated calls.
        if (__robo_data__ == null) {
            __robo_data__ = invokeInitializing(this);
        }
    }

    public Object $$robo$getData() {
        return __robo_data__;
    }

    /**
     * Slot 0 holds the constructor call site. A LinkageError is stored there too, so later
     * constructions rethrow it without trying to link again.
     */
    private static void invokeConstructor(AudioAttributesExCreator target) {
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
            // rethrow passes the throwable through unchanged, checked exceptions included.
            throw ThrowableUnwrappingAccessor.rethrow(throwable);
        }
    }

    /**
     * Slot 1 caches the InvokeDynamicSupport.bootstrap handle, which is shared by all links here
     * except the initializing one.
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
        // The parameter order matches what each invoke helper passes to linkCallSite, ending with
        // the int 0.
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
        // The receiver leads here because findSpecial adds it to the handle's receiver-less type,
        // and linkCallSite requires the two types to be equal.
        parameters[0] = AudioAttributesExCreator.class;
        return MethodType.methodType(Void.TYPE, parameters);
    }

    private static MethodHandle constructorHandle() {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(2);
        if (linked == null) {
            try {
                // findSpecial with this class as the special caller binds the private empty body
                // exactly.
                linked = ThrowableUnwrappingAccessor.remember(2, MethodHandles.lookup().findSpecial(AudioAttributesExCreator.class, "$$robo$$android_media_AudioAttributesEx_1$__constructor__", noArgsVoidType(), AudioAttributesExCreator.class), null);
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
     * Slots 3 and 4 serve createFromParcel; the cast sets the invokeExact return type to
     * AudioAttributesEx, as createFromParcelType expects.
     */
    private static android.media.AudioAttributesEx invokeCreateFromParcel(AudioAttributesExCreator target, Parcel parcel) {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(3);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(3, ThrowableUnwrappingAccessor.linkCallSite(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelType(), createFromParcelHandle(), 0), null);
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(3, null, error);
            }
        }
        try {
            return (AudioAttributesEx) ((CallSite) linked.get()).getTarget().invokeExact(target, parcel);
        }
        catch(Throwable throwable) {
            throw ThrowableUnwrappingAccessor.rethrow(throwable);
        }
    }

    private static MethodType createFromParcelType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = AudioAttributesExCreator.class;
        parameters[1] = Parcel.class;
        return MethodType.methodType(AudioAttributesEx.class, parameters);
    }

    private static MethodHandle createFromParcelHandle() {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(4);
        if (linked == null) {
            try {
                // The body is looked up with the receiver-less type (Parcel)AudioAttributesEx; the
                // receiver added by findSpecial makes it match createFromParcelType.
                linked = ThrowableUnwrappingAccessor.remember(4, MethodHandles.lookup().findSpecial(AudioAttributesExCreator.class, "$$robo$$android_media_AudioAttributesEx_1$createFromParcel", parcelToCreatorType(), AudioAttributesExCreator.class), null);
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

    private static MethodType parcelToCreatorType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Parcel.class;
        return MethodType.methodType(AudioAttributesEx.class, parameters);
    }

    /**
     * Slots 5 and 6 serve newArray. The int size is passed unboxed, matching the int parameter in
     * newArrayType.
     */
    private static android.media.AudioAttributesEx[] invokeNewArray(AudioAttributesExCreator target, int size) {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(5);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(5, ThrowableUnwrappingAccessor.linkCallSite(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArrayType(), newArrayHandle(), 0), null);
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(5, null, error);
            }
        }
        try {
            // The array cast makes the invokeExact return type AudioAttributesEx[], as the
            // call-site type requires.
            return (AudioAttributesEx[]) ((CallSite) linked.get()).getTarget().invokeExact(target, size);
        }
        catch(Throwable throwable) {
            throw ThrowableUnwrappingAccessor.rethrow(throwable);
        }
    }

    private static MethodType newArrayType() {
        Class<?>[] parameters = new Class<?>[2];
        parameters[0] = AudioAttributesExCreator.class;
        parameters[1] = Integer.TYPE;
        return MethodType.methodType(AudioAttributesEx[].class, parameters);
    }

    private static MethodHandle newArrayHandle() {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(6);
        if (linked == null) {
            try {
                // The (int)AudioAttributesEx[] type selects the private newArray body.
                linked = ThrowableUnwrappingAccessor.remember(6, MethodHandles.lookup().findSpecial(AudioAttributesExCreator.class, "$$robo$$android_media_AudioAttributesEx_1$newArray", intArrayType(), AudioAttributesExCreator.class), null);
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

    private static MethodType intArrayType() {
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = Integer.TYPE;
        return MethodType.methodType(AudioAttributesEx[].class, parameters);
    }

    /**
     * Slot 7 links through bootstrapInit, which gets only the name and type, with no target handle
     * or int.
     */
    private static Object invokeInitializing(AudioAttributesExCreator target) {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(7);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(7, ThrowableUnwrappingAccessor.linkCallSite(initializingBootstrapHandle(), MethodHandles.lookup(), "initializing", initializingType()), null);
            }
            catch(LinkageError error) {
                linked = ThrowableUnwrappingAccessor.remember(7, null, error);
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
     * Slot 8 caches the bootstrapInit handle used only by invokeInitializing.
     */
    private static MethodHandle initializingBootstrapHandle() {
        ThrowableUnwrappingAccessor linked = ThrowableUnwrappingAccessor.cache.get(8);
        if (linked == null) {
            try {
                linked = ThrowableUnwrappingAccessor.remember(8, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", initBootstrapType()), null);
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

    private static MethodType initBootstrapType() {
        Class<?>[] parameters = new Class<?>[3];
        parameters[0] = MethodHandles.Lookup.class;
        parameters[1] = String.class;
        parameters[2] = MethodType.class;
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType initializingType() {
        // The call site takes the creator and returns Object, the type stored in __robo_data__.
        Class<?>[] parameters = new Class<?>[1];
        parameters[0] = AudioAttributesExCreator.class;
        return MethodType.methodType(Object.class, parameters);
    }

    // Lazily linked call sites and method handles, one cell per index; a link failure is kept and rethrown on every use.
    private static final class ThrowableUnwrappingAccessor {
        /**
         * Each cell keeps either a linked value or its LinkageError and is never replaced once
         * filled.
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
        
        static ThrowableUnwrappingAccessor remember(int index, Object value, LinkageError error) {
            // Only an empty cell is filled; a thread that loses the race gets back the entry
            // already stored.
            cache.compareAndSet(index, null, new ThrowableUnwrappingAccessor(value, error));
            return cache.get(index);
        }
        
        Object get() {
            // A stored link failure is thrown on every read instead of handing back a null value.
            if (error != null) {
                throw error;
            }
            return value;
        }
        
        /**
         * A LinkageError cause is returned directly; otherwise the exception type picks the
         * matching error, and its cause is set to the original cause or to the exception itself.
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
         * bootstrapArgs[2] is the expected MethodType. A non-CallSite result or a mismatched
         * target type is rejected, Errors pass unchanged, and other throwables become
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
         * Requires at least two bootstrap parameters with Lookup first. The result then goes
         * through identity on the class in bootstrapArgs[2], which checks its type.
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
            // Nine cells cover slots 0 to 8 used by the helpers above.
            cache = new AtomicReferenceArray<>(9);
        }
    }
}
