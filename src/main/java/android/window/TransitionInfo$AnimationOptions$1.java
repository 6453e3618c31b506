/*
 * A Parcelable.Creator for TransitionInfo.AnimationOptions whose constructor, createFromParcel and
 * newArray do not run their bodies directly but call through call sites built by Robolectric's
 * InvokeDynamicSupport bootstrap methods. Each call site or method handle is linked on first use
 * and cached in its own slot of Linkage.cells, and a failed link is cached too and rethrown on
 * later calls. The private $$robo$$ methods hold the default behaviour that the linked handles
 * point at. Construction first fills the per-instance data through the "initializing" call site
 * and only then runs the constructor call site.
 */
package android.window;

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
 * Implementing ShadowedObject exposes the per-instance data field through $$robo$getData.
 */
@SuppressWarnings({"UnusedDeclaration"})
public class TransitionInfo$AnimationOptions$1 implements Parcelable.Creator<TransitionInfo.AnimationOptions>, ShadowedObject {
    // $$robo$init fills __robo_data__ only while it is null, so a repeated call keeps the first
    // value instead of asking the initializing call site again.
    public Object __robo_data__; protected void $$robo$init() {
        if (__robo_data__ == null) {
            __robo_data__ = callInitializing(this);
        }
    }
    public Object $$robo$getData() {
        return __robo_data__;
    }

    // Data is set up before the constructor call site runs, so whatever the bootstrap links for
    // the constructor already sees the instance data.
    TransitionInfo$AnimationOptions$1() {
        $$robo$init();
        callConstructor(this);
    }

    // The empty default constructor body; constructorHandle points the constructor call site at
    // this method.
    private void $$robo$$android_window_TransitionInfo_AnimationOptions_1$__constructor__() {
    }

    // Builds the result by calling the AnimationOptions constructor that takes one Parcel, through
    // ReflectionHelpers, with the given parcel as the argument.
    private final TransitionInfo.AnimationOptions $$robo$$android_window_TransitionInfo_AnimationOptions_1$createFromParcel(Parcel in) {
        return org.robolectric.util.ReflectionHelpers.callConstructor(TransitionInfo.AnimationOptions.class, org.robolectric.util.ReflectionHelpers.ClassParameter.from(Parcel.class, in));
    }

    // A size of zero gives an empty array; a negative size throws NegativeArraySizeException.
    private final TransitionInfo.AnimationOptions[] $$robo$$android_window_TransitionInfo_AnimationOptions_1$newArray(int size) {
        return new TransitionInfo.AnimationOptions[size];
    }

    // Runs the default constructor body directly, without going through any call site.
    private void __constructor__() {
        $$robo$$android_window_TransitionInfo_AnimationOptions_1$__constructor__();
    }

    @Override
    public TransitionInfo.AnimationOptions createFromParcel(android.os.Parcel source) {
        // The object returned is whatever the linked call-site target produces, which is not
        // necessarily the default $$robo$$ body.
        return callCreateFromParcel(this, source);
    }

    @Override
    public TransitionInfo.AnimationOptions[] newArray(int size) {
        return callNewArray(this, size);
    }

    /** Lazily linked call sites and method handles, one cell per link. */
    private static final class Linkage {
        /**
         * Nine slots: 0 constructor site, 1 bootstrap handle, 2 constructor handle, 3
         * createFromParcel site, 4 its handle, 5 newArray site, 6 its handle, 7 initializing site,
         * 8 bootstrapInit handle.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray<TransitionInfo$AnimationOptions$1.Linkage> cells = new java.util.concurrent.atomic.AtomicReferenceArray<TransitionInfo$AnimationOptions$1.Linkage>(9);
        /**
         * A node holds either a linked value or the error raised while linking; callers store
         * nodes with one of the two set to null.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet installs a node only into an empty slot, so when threads link concurrently
         * the first store wins and every caller reads back and uses that same node, even if its
         * own node was discarded.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A cached error is thrown again on every call, so a failed link is never retried and
         * fails the same way each time.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Turns a reflective lookup exception into a LinkageError. A wrapped LinkageError cause is
         * returned as it is; otherwise a NoSuchMethodException, for example, becomes a
         * NoSuchMethodError with the same message and the exception as its cause, and types with
         * no specific match fall back to IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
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
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        /**
         * args are the lookup, the name, the MethodType and any extra bootstrap arguments, so
         * args[2] is the requested type. The result must be a CallSite whose target has exactly
         * that type. Errors pass through unchanged, and any other throwable is wrapped in
         * BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object linked = bootstrap.invokeWithArguments(args);
                if (!(linked instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) linked).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return linked;
            } catch (java.lang.Error e) {
                throw e;
            } catch (java.lang.Throwable e) {
                throw new java.lang.BootstrapMethodError(e);
            }
        }

        /**
         * Requires a bootstrap with at least two parameters whose first is a Lookup, then passes
         * its result through an identity handle of the class in args[2], which casts it to that
         * class.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != java.lang.invoke.MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles
                    .identity((Class<?>) args[2])
                    .invoke(bootstrap.invokeWithArguments(args));
            } catch (java.lang.Error e) {
                throw e;
            } catch (java.lang.Throwable e) {
                throw new java.lang.BootstrapMethodError(e);
            }
        }

        /**
         * The unchecked cast lets checked throwables escape without being declared; the
         * RuntimeException return type lets callers write throw pass(t), so the compiler sees the
         * path end.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // Links slot 0 with the name "__constructor__", the type (invocant)void, the default body
    // handle and the extra int 0. A LinkageError from linking is cached rather than thrown
    // straight away, and it surfaces from node.get().
    private static void callConstructor(TransitionInfo$AnimationOptions$1 invocant) {
        Linkage node = Linkage.cells.get(0);
        if (node == null) {
            try {
                node = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
            } catch (LinkageError e) {
                node = Linkage.keep(0, null, e);
            }
        }
        // invokeExact needs the exact (TransitionInfo$AnimationOptions$1)void type, which site()
        // has already checked against the target.
        try {
            ((CallSite) node.get()).getTarget().invokeExact(invocant);
        } catch (java.lang.Throwable t) {
            throw Linkage.pass(t);
        }
    }

    // A ReflectiveOperationException from the lookup is converted by Linkage.failure, so callers
    // only ever see LinkageErrors.
    private static MethodHandle bootstrapHandle() {
        Linkage node = Linkage.cells.get(1);
        if (node == null) {
            try {
                node = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                node = Linkage.keep(1, null, Linkage.failure(e));
            } catch (LinkageError e) {
                node = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) node.get();
    }

    private static MethodType bootstrapType() {
        // Matches the arguments the call methods pass to site(): the lookup, the name, the site
        // type, the target handle and the int 0.
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class});
    }

    private static MethodType constructorType() {
        return MethodType.methodType(void.class, new Class<?>[]{TransitionInfo$AnimationOptions$1.class});
    }

    // findSpecial with this class as the special caller calls the private body without virtual
    // dispatch; the handle takes the receiver as its first parameter, so it has the type
    // (invocant)void.
    private static MethodHandle constructorHandle() {
        Linkage node = Linkage.cells.get(2);
        if (node == null) {
            try {
                node = Linkage.keep(2, MethodHandles.lookup().findSpecial(TransitionInfo$AnimationOptions$1.class, "$$robo$$android_window_TransitionInfo_AnimationOptions_1$__constructor__", noArgType(), TransitionInfo$AnimationOptions$1.class), null);
            } catch (ReflectiveOperationException e) {
                node = Linkage.keep(2, null, Linkage.failure(e));
            } catch (LinkageError e) {
                node = Linkage.keep(2, null, e);
            }
        }
        return (MethodHandle) node.get();
    }

    private static MethodType noArgType() {
        return MethodType.methodType(void.class, new Class<?>[]{});
    }

    // Same linking pattern as callConstructor, using slot 3 for the site and slot 4 for the
    // default handle.
    private static TransitionInfo.AnimationOptions callCreateFromParcel(TransitionInfo$AnimationOptions$1 invocant, Parcel parcel) {
        Linkage node = Linkage.cells.get(3);
        if (node == null) {
            try {
                node = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelSiteType(), createFromParcelHandle(), 0), null);
            } catch (LinkageError e) {
                node = Linkage.keep(3, null, e);
            }
        }
        try {
            // The cast fixes the symbolic return type of invokeExact to AnimationOptions, matching
            // createFromParcelSiteType; without it the call would be typed as returning Object and
            // would fail with WrongMethodTypeException.
            return (TransitionInfo.AnimationOptions) ((CallSite) node.get()).getTarget().invokeExact(invocant, parcel);
        } catch (java.lang.Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType createFromParcelSiteType() {
        return MethodType.methodType(TransitionInfo.AnimationOptions.class, new Class<?>[]{TransitionInfo$AnimationOptions$1.class, Parcel.class});
    }

    private static MethodHandle createFromParcelHandle() {
        Linkage node = Linkage.cells.get(4);
        if (node == null) {
            try {
                node = Linkage.keep(4, MethodHandles.lookup().findSpecial(TransitionInfo$AnimationOptions$1.class, "$$robo$$android_window_TransitionInfo_AnimationOptions_1$createFromParcel", createFromParcelType(), TransitionInfo$AnimationOptions$1.class), null);
            } catch (ReflectiveOperationException e) {
                node = Linkage.keep(4, null, Linkage.failure(e));
            } catch (LinkageError e) {
                node = Linkage.keep(4, null, e);
            }
        }
        return (MethodHandle) node.get();
    }

    private static MethodType createFromParcelType() {
        return MethodType.methodType(TransitionInfo.AnimationOptions.class, new Class<?>[]{Parcel.class});
    }

    // Uses slots 5 and 6. size is passed as a primitive int, because invokeExact would reject a
    // boxed Integer against int.class.
    private static TransitionInfo.AnimationOptions[] callNewArray(TransitionInfo$AnimationOptions$1 invocant, int size) {
        Linkage node = Linkage.cells.get(5);
        if (node == null) {
            try {
                node = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArraySiteType(), newArrayHandle(), 0), null);
            } catch (LinkageError e) {
                node = Linkage.keep(5, null, e);
            }
        }
        try {
            return (TransitionInfo.AnimationOptions[]) ((CallSite) node.get()).getTarget().invokeExact(invocant, size);
        } catch (java.lang.Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodType newArraySiteType() {
        return MethodType.methodType(TransitionInfo.AnimationOptions[].class, new Class<?>[]{TransitionInfo$AnimationOptions$1.class, int.class});
    }

    private static MethodHandle newArrayHandle() {
        Linkage node = Linkage.cells.get(6);
        if (node == null) {
            try {
                node = Linkage.keep(6, MethodHandles.lookup().findSpecial(TransitionInfo$AnimationOptions$1.class, "$$robo$$android_window_TransitionInfo_AnimationOptions_1$newArray", newArrayType(), TransitionInfo$AnimationOptions$1.class), null);
            } catch (ReflectiveOperationException e) {
                node = Linkage.keep(6, null, Linkage.failure(e));
            } catch (LinkageError e) {
                node = Linkage.keep(6, null, e);
            }
        }
        return (MethodHandle) node.get();
    }

    private static MethodType newArrayType() {
        return MethodType.methodType(TransitionInfo.AnimationOptions[].class, new Class<?>[]{int.class});
    }

    // Uses bootstrapInit, which takes only the lookup, the name and the type and no target handle
    // or int, and links slot 7 with the type (invocant)Object. The returned object becomes
    // __robo_data__.
    private static Object callInitializing(TransitionInfo$AnimationOptions$1 invocant) {
        Linkage node = Linkage.cells.get(7);
        if (node == null) {
            try {
                node = Linkage.keep(7, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", initType()), null);
            } catch (LinkageError e) {
                node = Linkage.keep(7, null, e);
            }
        }
        try {
            // No cast is needed because initType already returns Object.
            return ((CallSite) node.get()).getTarget().invokeExact(invocant);
        } catch (java.lang.Throwable t) {
            throw Linkage.pass(t);
        }
    }

    // Caches the bootstrapInit handle in slot 8, with the same error handling as bootstrapHandle.
    private static MethodHandle bootstrapInitHandle() {
        Linkage node = Linkage.cells.get(8);
        if (node == null) {
            try {
                node = Linkage.keep(8, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
            } catch (ReflectiveOperationException e) {
                node = Linkage.keep(8, null, Linkage.failure(e));
            } catch (LinkageError e) {
                node = Linkage.keep(8, null, e);
            }
        }
        return (MethodHandle) node.get();
    }

    private static MethodType bootstrapInitType() {
        return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class});
    }

    private static MethodType initType() {
        return MethodType.methodType(Object.class, new Class<?>[]{TransitionInfo$AnimationOptions$1.class});
    }
}
