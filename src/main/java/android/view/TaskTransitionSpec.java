/*
 * Holds a background color and a set of integer inset types, and moves them through a Parcel as an
 * int color, an int count, then one int per element. Every constructor first runs $$robo$init. The
 * two argument-taking constructors and both Parcelable methods then forward to static call*
 * helpers, which link a CallSite through InvokeDynamicSupport with the private $$robo$$ body as
 * the default target and invoke it exactly. The nested Linkage class caches each bootstrap handle,
 * site and body handle in its own fixed slot. TaskTransitionSpec$1 rebuilds objects through the
 * Parcel constructor, whose reads must follow writeToParcel's write order.
 */
package android.view;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArraySet;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.robolectric.internal.bytecode.InvokeDynamicSupport;
import org.robolectric.internal.bytecode.RobolectricInternals;
import org.robolectric.internal.bytecode.ShadowedObject;

/**
 * Parcelable holding a background color and a set of inset types.
 */
public class TaskTransitionSpec implements Parcelable, ShadowedObject {
    /**
     * Per-object data from the initializing site. Every constructor sets it through $$robo$init
     * before doing anything else.
     */
    public Object __robo_data__;
    /**
     * Written and read as a single int, with no range enforced.
     */
    public int backgroundColor;
    /**
     * Must be non-null and hold no null elements before writeToParcel, which calls size() and
     * unboxes each element. The two-argument constructor stores the caller's set itself, so later
     * changes to that set show here.
     */
    public Set<Integer> animationBoundInsets;
    /**
     * Within this class, CREATOR is assigned only in __staticInitializer__.
     */
    public static Parcelable.Creator<TaskTransitionSpec> CREATOR;

    static {
        // Reports class initialization to RobolectricInternals; CREATOR is not assigned in this
        // block.
        RobolectricInternals.classInitializing(TaskTransitionSpec.class);
    }

    private void $$robo$$android_view_TaskTransitionSpec$__constructor__(int backgroundColor,
            Set<Integer> animationBoundInsets) {
        this.backgroundColor = backgroundColor;
        this.animationBoundInsets = animationBoundInsets;
    }

    private void $$robo$$android_view_TaskTransitionSpec$__constructor__(Parcel source) {
        // Reads in the order writeToParcel writes: color, element count, then the elements.
        // Example: the ints 5, 2, 7, 9 give backgroundColor 5 and the set {7, 9}.
        backgroundColor = source.readInt();

        final int animationBoundInsetsSize = source.readInt();
        // The count is used as the initial capacity. Duplicate values in the parcel collapse, so
        // the set can end up smaller than the count.
        animationBoundInsets = new ArraySet<>(animationBoundInsetsSize);
        for (int i = 0; i < animationBoundInsetsSize; i++) {
            animationBoundInsets.add(source.readInt());
        }
    }

    private final int $$robo$$android_view_TaskTransitionSpec$describeContents() {
        // 0 means no CONTENTS_FILE_DESCRIPTOR or other flag is set; the object writes only ints.
        return 0;
    }

    private final void $$robo$$android_view_TaskTransitionSpec$writeToParcel(Parcel dest, int flags) {
        // flags is not used. The set's iteration order decides the element order, and the reader
        // does not depend on it because it rebuilds a set.
        dest.writeInt(backgroundColor);
        dest.writeInt(animationBoundInsets.size());
        for (int insetType : animationBoundInsets) {
            dest.writeInt(insetType);
        }
    }

    static void __staticInitializer__() {
        CREATOR = new TaskTransitionSpec$1();
    }

    /**
     * The handle linked in callConstructor points at the $$robo$$ body, not at this method.
     */
    private void __constructor__(int backgroundColor, Set<Integer> animationBoundInsets) {
        $$robo$$android_view_TaskTransitionSpec$__constructor__(backgroundColor, animationBoundInsets);
    }

    /**
     * $$robo$init runs before the dispatch so that __robo_data__ is set before any constructor
     * body reached through callConstructor runs.
     */
    public TaskTransitionSpec(int backgroundColor, Set<Integer> animationBoundInsets) {
        $$robo$init();
        callConstructor(this, backgroundColor, animationBoundInsets);
    }

    private void __constructor__(Parcel source) {
        $$robo$$android_view_TaskTransitionSpec$__constructor__(source);
    }

    /**
     * The Parcel constructor used by TaskTransitionSpec$1. It follows the same init-then-dispatch
     * order as the two-argument constructor.
     */
    public TaskTransitionSpec(Parcel source) {
        $$robo$init();
        callParcelConstructor(this, source);
    }

    @Override
    public int describeContents() {
        // The result comes from the site in slot 5; with the default target it is 0.
        return callDescribeContents(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Dispatches through the site in slot 7, passing dest and flags unchanged.
        callWriteToParcel(this, dest, flags);
    }

    /**
     * Leaves backgroundColor 0 and animationBoundInsets null, so writeToParcel throws
     * NullPointerException on such an object until the set is assigned.
     */
    public TaskTransitionSpec() {
        $$robo$init();
    }

    /**
     * Links and runs the initializing site only when no data is stored, keeping the first value.
     */
    protected void $$robo$init() {
        if (__robo_data__ == null) {
            __robo_data__ = callInitializing(this);
        }
    }

    public Object $$robo$getData() {
        return __robo_data__;
    }

    /**
     * Links cell 0 on the first call and reuses it afterwards. The arguments must match constructorType
     * exactly, since invokeExact applies no conversions.
     */
    private static void callConstructor(TaskTransitionSpec self, int backgroundColor, Set animationBoundInsets) {
        // Slot 0 is null until the first call links it.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // Lookup, name, type, target handle and 0 line up with the five parameters of
                // bootstrapType that the bootstrap method declares.
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0),
                        null);
            } catch (LinkageError error) {
                // A failed link is cached, so later calls rethrow the same error instead of
                // retrying.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(self, backgroundColor, animationBoundInsets);
        } catch (Throwable thrown) {
            // pass rethrows checked throwables without wrapping them; the throw keyword is there
            // only for the compiler.
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 1 caches InvokeDynamicSupport.bootstrap. Reflective exceptions are mapped to
     * LinkageErrors by Linkage.failure before they are cached.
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

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class,
                int.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * The receiver comes first. Set is the raw class, so invokeExact needs the argument's static
     * type to be Set, which the raw Set parameter of callConstructor provides.
     */
    private static MethodType constructorType() {
        Class<?>[] parameters = {TaskTransitionSpec.class, int.class, Set.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * findSpecial with this class as caller binds the private body directly. The receiver is added
     * in front, so (int, Set)void becomes (TaskTransitionSpec, int, Set)void, which equals constructorType
     * as Linkage.site requires.
     */
    private static MethodHandle constructorHandle() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        MethodHandles.lookup()
                        .findSpecial(TaskTransitionSpec.class,
                        "$$robo$$android_view_TaskTransitionSpec$__constructor__", constructorBodyType(), TaskTransitionSpec.class),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(2, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType constructorBodyType() {
        Class<?>[] parameters = {int.class, Set.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slots 3 and 4 serve the Parcel constructor. It shares the name __constructor__ with slot 0,
     * and the call types tell the two overloads apart.
     */
    private static void callParcelConstructor(TaskTransitionSpec self, Parcel source) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", parcelConstructorType(), parcelConstructorHandle(), 0),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(self, source);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType parcelConstructorType() {
        Class<?>[] parameters = {TaskTransitionSpec.class, Parcel.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * findSpecial selects the (Parcel)void overload of the private body through
     * parcelConstructorBodyType.
     */
    private static MethodHandle parcelConstructorHandle() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        MethodHandles.lookup()
                        .findSpecial(TaskTransitionSpec.class,
                        "$$robo$$android_view_TaskTransitionSpec$__constructor__", parcelConstructorBodyType(), TaskTransitionSpec.class),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(4, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType parcelConstructorBodyType() {
        Class<?>[] parameters = {Parcel.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Slots 5 and 6. The (int) cast gives invokeExact the int return type that
     * describeContentsType requires.
     */
    private static int callDescribeContents(TaskTransitionSpec self) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "describeContents", describeContentsType(), describeContentsHandle(), 0),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(self);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType describeContentsType() {
        Class<?>[] parameters = {TaskTransitionSpec.class};
        return MethodType.methodType(int.class, parameters);
    }

    private static MethodHandle describeContentsHandle() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        MethodHandles.lookup()
                        .findSpecial(TaskTransitionSpec.class,
                        "$$robo$$android_view_TaskTransitionSpec$describeContents", describeContentsBodyType(), TaskTransitionSpec.class),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType describeContentsBodyType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Slots 7 and 8. The invokeExact call is a plain statement, so its exact type ends in void,
     * matching writeToParcelType.
     */
    private static void callWriteToParcel(TaskTransitionSpec self, Parcel dest, int flags) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "writeToParcel", writeToParcelType(), writeToParcelHandle(), 0),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(self, dest, flags);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType writeToParcelType() {
        Class<?>[] parameters = {TaskTransitionSpec.class, Parcel.class, int.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static MethodHandle writeToParcelHandle() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        MethodHandles.lookup()
                        .findSpecial(TaskTransitionSpec.class, "$$robo$$android_view_TaskTransitionSpec$writeToParcel",
                        writeToParcelBodyType(), TaskTransitionSpec.class), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType writeToParcelBodyType() {
        Class<?>[] parameters = {Parcel.class, int.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses bootstrapInit, whose three parameters in bootstrapInitType take no target handle, unlike the sites
     * above.
     */
    private static Object callInitializing(TaskTransitionSpec self) {
        // Slot 9 holds the site, and slot 10 holds the bootstrapInit handle it is linked with.
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", initializingType()),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return ((CallSite) linked.get()).getTarget().invokeExact(self);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapInitHandle() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(10, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapInitType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType initializingType() {
        Class<?>[] parameters = {TaskTransitionSpec.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /** Lazily links and caches the call sites and method handles used above, one cell each. */
    private static final class Linkage {
        /**
         * Eleven slots, 0 to 10, one per helper. These indices are separate from those in
         * TaskTransitionSpec$1, which has its own Linkage.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // The first Linkage stored in a slot wins and is never replaced. The re-read returns
            // that winner even if this call lost the race.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * Rethrows a cached failure on every use, so a slot that failed to link stays failed.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Checks that the bootstrap result is a CallSite whose target type equals arguments[2],
         * the call type, so that the later invokeExact cannot fail on type. Errors pass through,
         * and other throwables become BootstrapMethodError.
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
         * A LinkageError cause is returned unchanged. Otherwise the last matching check picks the
         * error, and IncompatibleClassChangeError is the fallback. For example, an
         * IllegalAccessException with no cause becomes an IllegalAccessError caused by that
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
            // Because T is erased, the unchecked cast lets any checked throwable escape unchanged.
            // The RuntimeException return type lets callers write throw pass(...).
            throw (T) thrown;
        }
    }
}
