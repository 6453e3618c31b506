/*
 * Parcelable creator for IoStatsEntry.Metrics that sends both public creator methods through
 * cached call sites instead of calling its private bodies directly. On first use each path asks
 * Robolectric's InvokeDynamicSupport.bootstrap for a call site whose target is a findSpecial
 * handle to the private body, checks the target's type, and stores the site in the static
 * Linkage.cells array; a LinkageError met on the way is stored instead and rethrown on each later
 * use. Construction has a fixed order: $$robo$init fills __robo_data__ through the bootstrapInit
 * site first, then invokeConstructor runs the empty constructor body through its own site.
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
 * Offers __robo_data__ through ShadowedObject's $$robo$getData; each instance sets the field at
 * most once, in $$robo$init.
 */
public class IoStatsEntry$Metrics$1 implements Parcelable.Creator<IoStatsEntry.Metrics>, ShadowedObject {
    /**
     * Reached only from the slot-3 call site; the Metrics(Parcel) constructor does the reading.
     */
    private final IoStatsEntry.Metrics $$robo$$android_car_storagemonitoring_IoStatsEntry_Metrics_1$createFromParcel(Parcel in) {
        return new IoStatsEntry.Metrics(in);
    }

    /**
     * Empty array for a size of 0; a negative size raises NegativeArraySizeException out through
     * the call site.
     */
    private final IoStatsEntry.Metrics[] $$robo$$android_car_storagemonitoring_IoStatsEntry_Metrics_1$newArray(int size) {
        return new IoStatsEntry.Metrics[size];
    }

    IoStatsEntry$Metrics$1() {
        super();
        // Init data is set up before the constructor body site is linked, so that site already
        // sees a filled __robo_data__.
        this.$$robo$init();
        invokeConstructor(this);
    }

    @Override
    public IoStatsEntry.Metrics createFromParcel(Parcel that) {
        // The first call links slot 3 from the bootstrap in slot 1 and the handle in slot 4; later
        // calls go straight to the cached site.
        IoStatsEntry.Metrics result = createFromParcelSite(this, that);
        return result;
    }

    @Override
    public IoStatsEntry.Metrics[] newArray(int that) {
        // Same route through slots 1, 6 and 5; the size reaches the private body unchanged.
        IoStatsEntry.Metrics[] result = newArraySite(this, that);
        return result;
    }

    /**
     * Calling this again leaves __robo_data__ as it is, since the init site runs only while the
     * field is null.
     */
    protected void $$robo$init() {
        if (__robo_data__ == null) {
            __robo_data__ = initSite(this);
        }
    }

    private void __constructor__() {
        $$robo$$android_car_storagemonitoring_IoStatsEntry_Metrics_1$__constructor__();
    }

    private void $$robo$$android_car_storagemonitoring_IoStatsEntry_Metrics_1$__constructor__() {
    }

    /**
     * Filled from the init call site's result; null before $$robo$init.
     */
    public Object __robo_data__;

    public Object $$robo$getData() {
        return __robo_data__;
    }

    /**
     * The site is built from the lookup, the name "__constructor__", the type
     * (IoStatsEntry$Metrics$1)void, the slot-2 handle and 0, then invoked with the creator being
     * built.
     */
    private static void invokeConstructor(IoStatsEntry$Metrics$1 creator) {
        Linkage linkage = Linkage.cells.get(0);
        // Only an empty slot triggers linking; a cached error is not retried but rethrown by
        // linkage.get().
        if (linkage == null)
            try {
                linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorSiteType(), constructorHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        // The call must match (IoStatsEntry$Metrics$1)void exactly for invokeExact; Linkage.pass
        // lets checked throwables escape unwrapped.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(creator);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Slot 1 is shared by the constructor, createFromParcel and newArray sites, so the static
     * bootstrap method is looked up once for all three.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null)
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                // Converts the reflective exception into a LinkageError so the failure can sit in
                // the slot like any other link error.
                linkage = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(1, null, e);
            }
        return (MethodHandle) linkage.get();
    }

    /**
     * Lookup, name, site type, target handle and int: findStatic must find exactly this signature
     * on InvokeDynamicSupport.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[] {
                    MethodHandles.Lookup.class, String.class, MethodType.class, java.lang.invoke.MethodHandle.class, int.class
                });
    }

    /**
     * The creator appears as the leading parameter because findSpecial handles take the receiver
     * first; this is the type Linkage.site checks the target against.
     */
    private static MethodType constructorSiteType() {
        return MethodType.methodType(void.class, new Class[] {
                    IoStatsEntry$Metrics$1.class
                });
    }

    /**
     * findSpecial with the class as its own special caller binds the private empty body without
     * virtual dispatch; kept in slot 2.
     */
    private static MethodHandle constructorHandle() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null)
            try {
                linkage = Linkage.keep(2, MethodHandles.lookup().findSpecial(IoStatsEntry$Metrics$1.class, "$$robo$$android_car_storagemonitoring_IoStatsEntry_Metrics_1$__constructor__", constructorType(), IoStatsEntry$Metrics$1.class), null);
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
         * Slots 0 to 8 are all used in this class; each goes from null to a stored entry once and
         * is never reset.
         */
        final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet from null means the first thread to finish resolving wins a race; the
         * loser discards its entry and returns the winner's.
         */
        static Linkage keep(int index, Object site, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(site, error));
            return cells.get(index);
        }

        /**
         * A stored error is thrown again on every call, not just the first.
         */
        Object get() {
            if (this.error != null)
                throw this.error;
            return this.value;
        }

        /**
         * The bootstrap must take at least two parameters, starting with a Lookup; its result is
         * checked against the class in args[2] through an identity handle, and non-Error failures
         * become BootstrapMethodError.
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
         * Passes args to the bootstrap in order; args[2] is the site type, which the returned
         * site's target type must equal exactly.
         */
        static Object site(java.lang.invoke.MethodHandle bootstrap, Object... args) {
            try {
                Object callSite = bootstrap.invokeWithArguments(args);
                // Both the ClassCastException here and the WrongMethodTypeException below are
                // wrapped by the catch into BootstrapMethodError, so callers cache them as
                // LinkageErrors.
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
         * IllegalAccessException maps to IllegalAccessError, NoSuchMethodException to
         * NoSuchMethodError, NoSuchFieldException to NoSuchFieldError, and others to
         * IncompatibleClassChangeError; a cause that is already a LinkageError is returned
         * directly.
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
            // The new error's cause is the original's own cause when it has one, else the original
            // exception itself.
            error.initCause((thrown.getCause() == null) ? thrown : thrown.getCause());
            return error;
        }

        /**
         * Never returns: the unchecked cast lets any throwable, checked or not, leave a method
         * that declares none; callers write throw only to satisfy flow analysis.
         */
        static <T extends java.lang.Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * invokeExact needs the exact shape (IoStatsEntry$Metrics$1, Parcel)IoStatsEntry.Metrics,
     * which is why the result is cast here.
     */
    private static IoStatsEntry.Metrics createFromParcelSite(IoStatsEntry$Metrics$1 creator, Parcel parcel) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null)
            try {
                linkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelSiteType(), createFromParcelHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(3, null, e);
            }
        try {
            return (IoStatsEntry.Metrics) ((CallSite) linkage.get()).getTarget().invokeExact(creator, parcel);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType createFromParcelSiteType() {
        return MethodType.methodType(IoStatsEntry.Metrics.class, new Class[] {
                    IoStatsEntry$Metrics$1.class, Parcel.class
                });
    }

    private static MethodHandle createFromParcelHandle() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null)
            try {
                linkage = Linkage.keep(4, MethodHandles.lookup().findSpecial(IoStatsEntry$Metrics$1.class, "$$robo$$android_car_storagemonitoring_IoStatsEntry_Metrics_1$createFromParcel", createFromParcelType(), IoStatsEntry$Metrics$1.class), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(4, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(4, null, e);
            }
        return (MethodHandle) linkage.get();
    }

    private static MethodType createFromParcelType() {
        return MethodType.methodType(IoStatsEntry.Metrics.class, new Class[] {
                    Parcel.class
                });
    }

    /**
     * The init site has no target handle: bootstrapInit gets only the lookup, the name
     * "initializing" and (IoStatsEntry$Metrics$1)Object; the site is cached in slot 7.
     */
    private static Object initSite(IoStatsEntry$Metrics$1 creator) {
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
     * Slot 8 holds the bootstrapInit handle, used only by the init site.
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
                    IoStatsEntry$Metrics$1.class
                });
    }

    /**
     * Slot 5 is linked from the slot-1 bootstrap and the slot-6 handle, then invoked as
     * (IoStatsEntry$Metrics$1, int)IoStatsEntry.Metrics[].
     */
    private static IoStatsEntry.Metrics[] newArraySite(IoStatsEntry$Metrics$1 creator, int size) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null)
            try {
                linkage = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArraySiteType(), newArrayHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        try {
            return (IoStatsEntry.Metrics[]) ((CallSite) linkage.get()).getTarget().invokeExact(creator, size);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType newArraySiteType() {
        return MethodType.methodType(IoStatsEntry.Metrics[].class, new Class[] {
                    IoStatsEntry$Metrics$1.class, int.class
                });
    }

    private static MethodHandle newArrayHandle() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null)
            try {
                linkage = Linkage.keep(6, MethodHandles.lookup().findSpecial(IoStatsEntry$Metrics$1.class, "$$robo$$android_car_storagemonitoring_IoStatsEntry_Metrics_1$newArray", newArrayType(), IoStatsEntry$Metrics$1.class), null);
            } catch (ReflectiveOperationException e) {
                linkage = Linkage.keep(6, null, Linkage.failure(e));
            } catch (LinkageError e) {
                linkage = Linkage.keep(6, null, e);
            }
        return (MethodHandle) linkage.get();
    }

    private static MethodType newArrayType() {
        return MethodType.methodType(IoStatsEntry.Metrics[].class, new Class[] {
                    int.class
                });
    }
}
