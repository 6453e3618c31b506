/*
 * Creates TaskTransitionSpec objects from a Parcel and allocates typed arrays of them, acting as
 * the Parcelable.Creator that TaskTransitionSpec stores in CREATOR. The constructor,
 * createFromParcel and newArray each forward to a static call* helper. That helper links a
 * CallSite through Robolectric's InvokeDynamicSupport bootstrap, passing a handle to the matching
 * private $$robo$$ body as the default target, and then invokes it exactly. The nested Linkage
 * class caches each bootstrap handle, call site and body handle in its own fixed slot, so each is
 * linked once and later calls reuse it.
 */
package android.view;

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

public class TaskTransitionSpec$1 implements Parcelable.Creator<TaskTransitionSpec>, ShadowedObject {
    /**
     * Per-object data produced by the initializing call site. It stays null until $$robo$init
     * runs, and $$robo$getData exposes it.
     */
    public Object __robo_data__;

    private void $$robo$$android_view_TaskTransitionSpec_1$__constructor__() {
    }

    /**
     * Reads the fields through TaskTransitionSpec's Parcel constructor, so the read order is
     * whatever that constructor uses.
     */
    private final TaskTransitionSpec $$robo$$android_view_TaskTransitionSpec_1$createFromParcel(Parcel source) {
        return new TaskTransitionSpec(source);
    }

    /**
     * Returns an array of size null slots; a negative size throws NegativeArraySizeException.
     */
    private final TaskTransitionSpec[] $$robo$$android_view_TaskTransitionSpec_1$newArray(int size) {
        return new TaskTransitionSpec[size];
    }

    /**
     * The default target that callConstructor hands to the bootstrap is the $$robo$$ body, not
     * this method.
     */
    private void __constructor__() {
        $$robo$$android_view_TaskTransitionSpec_1$__constructor__();
    }

    TaskTransitionSpec$1() {
        // __robo_data__ is set before callConstructor dispatches to any constructor body.
        $$robo$init();
        callConstructor(this);
    }

    @Override
    public TaskTransitionSpec createFromParcel(Parcel source) {
        // Dispatches through the site linked in slot 3. With the default target this builds a new
        // TaskTransitionSpec from source.
        return callCreateFromParcel(this, source);
    }

    @Override
    public TaskTransitionSpec[] newArray(int size) {
        // Dispatches through the site linked in slot 5. With the default target this returns a new
        // array of the given size.
        return callNewArray(this, size);
    }

    /**
     * Runs the initializing site only when no data is stored yet, so a repeated call keeps the
     * first value.
     */
    protected void $$robo$init() {
        if (this.__robo_data__ == null) {
            this.__robo_data__ = callInitializing(this);
        }
    }

    public Object $$robo$getData() {
        return this.__robo_data__;
    }

    /**
     * The private constructor body takes no parameters, so constructorType lists only the receiver. That
     * matches constructorBodyType, which is empty, once findSpecial adds the receiver.
     */
    private static void callConstructor(TaskTransitionSpec$1 self) {
        // Slot 0 holds the linked call site; a null slot means no thread has linked it yet.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // If two threads link at once, keep stores only the first result, and both threads
                // continue with that stored Linkage.
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0),
                        null);
            } catch (LinkageError error) {
                // A linking failure is cached too, so each later call rethrows the same error from
                // get() without retrying.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(self);
        } catch (Throwable thrown) {
            // pass rethrows checked throwables unchanged and never returns normally; the throw
            // keyword only satisfies the compiler's flow analysis.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Looks up InvokeDynamicSupport.bootstrap once and caches it in slot 1. Reflective exceptions
     * are turned into the matching LinkageError by Linkage.failure before they are cached.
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
     * The five parameters are lookup, name, call type, target handle and an int, in the order
     * Linkage.site forwards them; each site in this class passes 0 for the int.
     */
    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class,
                int.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * The call type (TaskTransitionSpec$1)void holds only the receiver, matching the single self
     * argument given to invokeExact.
     */
    private static MethodType constructorType() {
        Class<?>[] parameters = {TaskTransitionSpec$1.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cached in slot 2. findSpecial with this class as caller reaches the private body without
     * virtual dispatch.
     */
    private static MethodHandle constructorHandle() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        MethodHandles.lookup()
                        .findSpecial(TaskTransitionSpec$1.class,
                        "$$robo$$android_view_TaskTransitionSpec_1$__constructor__", constructorBodyType(),
                        TaskTransitionSpec$1.class), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(2, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType constructorBodyType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slot 3 holds the createFromParcel site. The first link also fills slot 1 through
     * bootstrapHandle and slot 4 through createFromParcelHandle.
     */
    private static TaskTransitionSpec callCreateFromParcel(TaskTransitionSpec$1 self, Parcel source) {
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
            // The cast fixes the return type that invokeExact checks against createFromParcelType. Dropping it
            // makes the call fail.
            return (TaskTransitionSpec) ((CallSite) linked.get()).getTarget().invokeExact(self, source);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * (TaskTransitionSpec$1, Parcel)TaskTransitionSpec: Linkage.site rejects any site whose target
     * type differs from this.
     */
    private static MethodType createFromParcelType() {
        Class<?>[] parameters = {TaskTransitionSpec$1.class, Parcel.class};
        return MethodType.methodType(TaskTransitionSpec.class, parameters);
    }

    private static MethodHandle createFromParcelHandle() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                // Binds the private body without virtual dispatch. The added receiver turns createFromParcelBodyType
                // (Parcel)TaskTransitionSpec into createFromParcelType.
                linked = Linkage.keep(4,
                        MethodHandles.lookup()
                        .findSpecial(TaskTransitionSpec$1.class,
                        "$$robo$$android_view_TaskTransitionSpec_1$createFromParcel", createFromParcelBodyType(),
                        TaskTransitionSpec$1.class), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(4, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType createFromParcelBodyType() {
        Class<?>[] parameters = {Parcel.class};
        return MethodType.methodType(TaskTransitionSpec.class, parameters);
    }

    /**
     * Same pattern, with slot 5 for the site and slot 6 for the body handle. size passes through
     * unchanged, so with the default target a negative value throws from the array allocation.
     */
    private static TaskTransitionSpec[] callNewArray(TaskTransitionSpec$1 self, int size) {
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
            // As in callCreateFromParcel, the array cast is part of the exact call type and must match newArrayType.
            return (TaskTransitionSpec[]) ((CallSite) linked.get()).getTarget().invokeExact(self, size);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType newArrayType() {
        Class<?>[] parameters = {TaskTransitionSpec$1.class, int.class};
        return MethodType.methodType(TaskTransitionSpec[].class, parameters);
    }

    private static MethodHandle newArrayHandle() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        MethodHandles.lookup()
                        .findSpecial(TaskTransitionSpec$1.class, "$$robo$$android_view_TaskTransitionSpec_1$newArray",
                        newArrayBodyType(), TaskTransitionSpec$1.class), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Adding the receiver in findSpecial turns (int)TaskTransitionSpec[] into newArrayType.
     */
    private static MethodType newArrayBodyType() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(TaskTransitionSpec[].class, parameters);
    }

    /**
     * Slot 7 holds the initializing site. Its Object return type matches initializingType, so
     * invokeExact's result needs no cast here.
     */
    private static Object callInitializing(TaskTransitionSpec$1 self) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                // bootstrapInit takes three parameters, matching bootstrapInitType, with no target handle.
                linked = Linkage.keep(7, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", initializingType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(self);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 8 caches InvokeDynamicSupport.bootstrapInit, which is found with the three-parameter
     * bootstrapInitType.
     */
    private static MethodHandle bootstrapInitHandle() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapInitType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType initializingType() {
        Class<?>[] parameters = {TaskTransitionSpec$1.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /** Lazily links and caches the call sites and method handles used above, one cell each. */
    private static final class Linkage {
        /**
         * Nine slots, 0 to 8, each owned by one helper above. Reusing an index would hand one
         * helper another helper's cached object and make its cast fail.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
        /**
         * The linked object, meaningful only when error is null.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet from null means the first stored Linkage wins and is never replaced.
            // The re-read returns that winner, which may differ from the one just built.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Turns a cached failure back into a throw on every use of the slot.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments[2] is the call type, since the order is lookup, name, type and then any
         * extras. A target of another type would make invokeExact fail later, so it is rejected at
         * link time. Errors pass through, and other throwables become BootstrapMethodError.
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
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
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
         * A LinkageError cause is returned as is. Otherwise the error follows the exception kind,
         * with later checks replacing the IncompatibleClassChangeError default. For example, a
         * NoSuchMethodException with no cause becomes a NoSuchMethodError whose cause is that
         * exception.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        // Rethrows any throwable without wrapping it.
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            // Because T is erased, the cast is unchecked and the original throwable leaves
            // unchanged. The RuntimeException return type lets callers write throw pass(...).
            throw (T) thrown;
        }
    }
}
