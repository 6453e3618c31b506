/*
 * Parcelable creator for IoStatsEntry whose public methods never build objects themselves:
 * createFromParcel and newArray each call through a call site made by Robolectric's
 * InvokeDynamicSupport.bootstrap, and that site's target is a handle to the matching private
 * method that does the work. Each bootstrap handle, target handle and call site is resolved on
 * first use and kept in its own slot of the static Linkage.cells array, along with any
 * LinkageError that resolving raised. The constructor runs $$robo$init before invokeConstructor,
 * so __robo_data__ is filled by the bootstrapInit site before the constructor-body site is linked
 * and invoked.
 */
package android.car.storagemonitoring;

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

/**
 * Keeps per-instance data in __robo_data__ and hands it out through ShadowedObject's
 * $$robo$getData.
 */
public class IoStatsEntry$1 implements Parcelable.Creator<IoStatsEntry>, ShadowedObject {
    /**
     * Body that createFromParcel reaches only through the slot-3 call site; it reads the entry
     * with the IoStatsEntry(Parcel) constructor.
     */
    private final IoStatsEntry $$robo$$android_car_storagemonitoring_IoStatsEntry_1$createFromParcel(Parcel in) {
        return new IoStatsEntry(in);
    }

    /**
     * Body behind newArray's slot-5 site: a size of 0 gives an empty array, and a negative size
     * throws NegativeArraySizeException.
     */
    private final IoStatsEntry[] $$robo$$android_car_storagemonitoring_IoStatsEntry_1$newArray(int size) {
        return new IoStatsEntry[size];
    }

    IoStatsEntry$1() {
        super();
        // Must come before invokeConstructor so that __robo_data__ exists before the constructor
        // site runs.
        this.$$robo$init();
        invokeConstructor(this);
    }

    @Override
    public IoStatsEntry createFromParcel(Parcel that) {
        // The first call also resolves slot 1 (the bootstrap method) and slot 4 (the target
        // handle), then caches the site in slot 3; later calls reuse it.
        IoStatsEntry result = createFromParcelSite(this, that);
        return result;
    }

    @Override
    public IoStatsEntry[] newArray(int that) {
        // On first use this links slot 5 through slots 1 and 6; the size is passed through
        // unchanged.
        IoStatsEntry[] result = newArraySite(this, that);
        return result;
    }

    /**
     * The null check makes setup one-shot per instance; a second call keeps the data already
     * stored.
     */
    protected void $$robo$init() {
        if (__robo_data__ == null) {
            __robo_data__ = initSite(this);
        }
    }

    private void __constructor__() {
        $$robo$$android_car_storagemonitoring_IoStatsEntry_1$__constructor__();
    }

    private void $$robo$$android_car_storagemonitoring_IoStatsEntry_1$__constructor__() {
    }

    /**
     * Object returned by the bootstrapInit call site for this instance; null until $$robo$init has
     * run.
     */
    public Object __robo_data__;

    public Object $$robo$getData() {
        return __robo_data__;
    }

    /**
     * Bootstrap gets the lookup, the name "__constructor__", the site type (IoStatsEntry$1)void,
     * the slot-2 handle and 0; the linked site is then invoked with the new instance.
     */
    private static void invokeConstructor(IoStatsEntry$1 creator) {
        Linkage linkage = Linkage.cells.get(0);
        // A LinkageError is stored in slot 0 like a success, so each later construction rethrows
        // that same error instead of retrying.
        if (linkage == null)
            try {
                linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorSiteType(), constructorHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        // invokeExact needs the call to match (IoStatsEntry$1)void exactly; any throwable, checked
        // or not, is rethrown unchanged by Linkage.pass.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(creator);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Looks up the static InvokeDynamicSupport.bootstrap once and keeps it in slot 1, where the
     * constructor, createFromParcel and newArray sites all share it.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null)
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                // Reflective lookup failures are turned into LinkageErrors so they can be cached
                // the same way as other link errors.
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(1, null, e);
            }
        return (MethodHandle) linkage.get();
    }

    /**
     * Must match bootstrap's declared parameters exactly, or findStatic fails with
     * NoSuchMethodException.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[] {
                    MethodHandles.Lookup.class, String.class, MethodType.class, java.lang.invoke.MethodHandle.class, int.class
                });
    }

    /**
     * The receiver is the first parameter because a findSpecial handle takes the instance first;
     * Linkage.site requires the target type to equal this.
     */
    private static MethodType constructorSiteType() {
        return MethodType.methodType(void.class, new Class[] {
                    IoStatsEntry$1.class
                });
    }

    /**
     * With this class as the special caller, findSpecial binds the private body directly, with no
     * virtual dispatch; the handle is cached in slot 2.
     */
    private static MethodHandle constructorHandle() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null)
            try {
                linkage = Linkage.keep(2, MethodHandles.lookup().findSpecial(IoStatsEntry$1.class, "$$robo$$android_car_storagemonitoring_IoStatsEntry_1$__constructor__", constructorType(), IoStatsEntry$1.class), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(2, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(2, null, e);
            }
        return (MethodHandle) linkage.get();
    }

    private static MethodType constructorType() {
        return MethodType.methodType(void.class, new Class[] {
                });
    }

    /** Caches each resolved call site or method handle, or the error that resolving it raised, by slot. */
    private static final class Linkage {
        /**
         * Nine slots, 0 to 8, all used in this class; a slot goes from null to an entry once and
         * is never cleared.
         */
        final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * If two threads resolve one slot at the same time, only the first compareAndSet stores
         * its entry; both return the stored one, so every caller sees the same value or error.
         */
        static Linkage keep(int index, Object site, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(site, error));
            return cells.get(index);
        }

        /**
         * Rethrows a stored error on every access; otherwise returns the value for the caller to
         * cast.
         */
        Object get() {
            if (this.error != null)
                throw this.error;
            return this.value;
        }

        /**
         * Rejects a bootstrap with fewer than two parameters or a first parameter other than
         * Lookup, then invokes it and checks the result against the class in args[2] through an
         * identity handle; Errors pass through and other throwables become BootstrapMethodError.
         */
        static Object constant(java.lang.invoke.MethodHandle bootstrap, Object... args) {
            try {
                if ((bootstrap.type().parameterCount() < 2) || (bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class))
                    throw new java.lang.BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new java.lang.BootstrapMethodError(t);
            }
        }

        /**
         * Arguments go to the bootstrap in order: lookup, name, site type, then extras; args[2] is
         * therefore the site type the returned target must equal.
         */
        static Object site(java.lang.invoke.MethodHandle bootstrap, Object... args) {
            try {
                Object callSite = bootstrap.invokeWithArguments(args);
                // These two exceptions are not Errors, so the catch below wraps them in
                // BootstrapMethodError, a LinkageError that the callers then cache.
                if (!(callSite instanceof java.lang.invoke.CallSite))
                    throw new java.lang.ClassCastException();
                if (!((java.lang.invoke.CallSite) callSite).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return callSite;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new java.lang.BootstrapMethodError(t);
            }
        }

        /**
         * Example: a NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause
         * is that exception; a cause that is already a LinkageError is returned as it is, and
         * unlisted exception types map to IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError)
                return (LinkageError) thrown.getCause();
            LinkageError error = new java.lang.IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException)
                error = new java.lang.IllegalAccessError(thrown.getMessage());
            if (thrown instanceof java.lang.NoSuchMethodException)
                error = new java.lang.NoSuchMethodError(thrown.getMessage());
            if (thrown instanceof NoSuchFieldException)
                error = new java.lang.NoSuchFieldError(thrown.getMessage());
            error.initCause((thrown.getCause() == null) ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Throws its argument under an unchecked type variable so checked throwables escape
         * without wrapping; it never returns, and the return type only lets callers write throw.
         */
        static <T extends java.lang.Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * The cast to IoStatsEntry is part of the exact call shape (IoStatsEntry$1,
     * Parcel)IoStatsEntry that invokeExact checks.
     */
    private static IoStatsEntry createFromParcelSite(IoStatsEntry$1 creator, Parcel parcel) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null)
            try {
                linkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelSiteType(), createFromParcelHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(3, null, e);
            }
        try {
            return (IoStatsEntry) ((CallSite) linkage.get()).getTarget().invokeExact(creator, parcel);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType createFromParcelSiteType() {
        return MethodType.methodType(IoStatsEntry.class, new Class[] {
                    IoStatsEntry$1.class, Parcel.class
                });
    }

    private static MethodHandle createFromParcelHandle() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null)
            try {
                linkage = Linkage.keep(4, MethodHandles.lookup().findSpecial(IoStatsEntry$1.class, "$$robo$$android_car_storagemonitoring_IoStatsEntry_1$createFromParcel", createFromParcelType(), IoStatsEntry$1.class), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(4, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(4, null, e);
            }
        return (MethodHandle) linkage.get();
    }

    private static MethodType createFromParcelType() {
        return MethodType.methodType(IoStatsEntry.class, new Class[] {
                    Parcel.class
                });
    }

    /**
     * The init site is bootstrapped with only the lookup, the name "initializing" and
     * (IoStatsEntry$1)Object, with no target handle; it is cached in slot 7.
     */
    private static Object initSite(IoStatsEntry$1 creator) {
        Linkage linkage = Linkage.cells.get(7);
        if (linkage == null)
            try {
                linkage = Linkage.keep(7, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", initSiteType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(7, null, e);
            }
        try {
            return ((CallSite) linkage.get()).getTarget().invokeExact(creator);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Caches InvokeDynamicSupport.bootstrapInit in slot 8; it is used only by the init site.
     */
    private static MethodHandle bootstrapInitHandle() {
        Linkage linkage = Linkage.cells.get(8);
        if (linkage == null)
            try {
                linkage = Linkage.keep(8, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(8, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(8, null, e);
            }
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapInitType() {
        return MethodType.methodType(CallSite.class, new Class[] {
                    MethodHandles.Lookup.class, String.class, MethodType.class
                });
    }

    private static MethodType initSiteType() {
        return MethodType.methodType(Object.class, new Class[] {
                    IoStatsEntry$1.class
                });
    }

    /**
     * Links the slot-5 site from the slot-1 bootstrap and the slot-6 handle, then calls it with
     * the exact shape (IoStatsEntry$1, int)IoStatsEntry[].
     */
    private static IoStatsEntry[] newArraySite(IoStatsEntry$1 creator, int size) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null)
            try {
                linkage = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArraySiteType(), newArrayHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        try {
            return (IoStatsEntry[]) ((CallSite) linkage.get()).getTarget().invokeExact(creator, size);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType newArraySiteType() {
        return MethodType.methodType(IoStatsEntry[].class, new Class[] {
                    IoStatsEntry$1.class, int.class
                });
    }

    private static MethodHandle newArrayHandle() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null)
            try {
                linkage = Linkage.keep(6, MethodHandles.lookup().findSpecial(IoStatsEntry$1.class, "$$robo$$android_car_storagemonitoring_IoStatsEntry_1$newArray", newArrayType(), IoStatsEntry$1.class), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(6, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(6, null, e);
            }
        return (MethodHandle) linkage.get();
    }

    private static MethodType newArrayType() {
        return MethodType.methodType(IoStatsEntry[].class, new Class[] {
                    int.class
                });
    }
}
