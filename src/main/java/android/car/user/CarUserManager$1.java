/*
 * An AndroidFuture for a user-switch request. When it completes, it either writes an event-log
 * entry with the caller uid and the result's status and message, or logs a warning naming the
 * target user if no result arrived. Neither the constructor nor onCompleted runs its body
 * directly. Each goes through a CallSite that is linked on first use by InvokeDynamicSupport's
 * bootstrap, and that bootstrap is given a findSpecial handle to the private method holding the
 * body. Call sites, handles and linking errors are cached in a static seven-slot array shared by
 * all instances, so a failed link is rethrown on every later call instead of being retried.
 * Per-instance data returned by the init site lives in __robo_data__.
 */
package android.car.user;

import android.car.builtin.util.EventLogTags;
import android.util.EventLog;
import android.util.Log;

import com.android.internal.infra.AndroidFuture;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.robolectric.internal.bytecode.InvokeDynamicSupport;
import org.robolectric.internal.bytecode.ShadowedObject;

/**
 * Callback used when switching the user, to log the result for diagnosis.
 */
public class CarUserManager$1 extends AndroidFuture<UserSwitchResult> implements ShadowedObject {
    /**
     * Filled by initSite only while null, so repeated $$robo$init calls keep the first object.
     */
    public Object __robo_data__;
    /**
     * Target user id, read only when building the warning text for a missing result.
     */
    int targetUserId;
    /**
     * Caller uid, written as the first value of the switch-response event.
     */
    int uid;
    CarUserManager this$0;

    /**
     * Fields are assigned before $$robo$init and the constructor site run, so whatever target the
     * site links to already sees uid and targetUserId. Init comes first so __robo_data__ exists
     * before that site is invoked.
     */
    CarUserManager$1(CarUserManager manager, int uid, int targetUserId) {
        this.this$0 = manager;
        this.uid = uid;
        this.targetUserId = targetUserId;
        $$robo$init();
        constructorSite(this, manager, uid, targetUserId);
    }

    @Override
    protected void onCompleted(UserSwitchResult result, Throwable err) {
        // The body in $$robo$$android_car_user_CarUserManager_1$onCompleted is reached through the
        // handle passed to the bootstrap of the site in slot 3.
        onCompletedSite(this, result, err);
    }

    /**
     * Reached through the handle cached in slot 2. It has nothing to do because the constructor
     * has already stored every field.
     */
    private void $$robo$$android_car_user_CarUserManager_1$__constructor__(CarUserManager manager, int uid, int targetUserId) {
    }

    private final void $$robo$$android_car_user_CarUserManager_1$onCompleted(UserSwitchResult result, Throwable err) {
        // A non-null result is logged under CAR_USER_MGR_SWITCH_USER_RESP and err is not looked at. Only a null
        // result takes the warning branch.
        if (result != null) {
            EventLog.writeEvent(EventLogTags.CAR_USER_MGR_SWITCH_USER_RESP, this.uid, result.getStatus(), result.getErrorMessage());
        } else {
            Log.w(CarUserManager.TAG, "switchUser(" + this.targetUserId + ") failed: " + err);
        }
        // Called on both branches and only after logging, so the future's own completion handling
        // follows the log entry.
        super.onCompleted(result, err);
    }

    /**
     * Leaves uid and targetUserId at 0 and this$0 null; it only sets up __robo_data__.
     */
    public CarUserManager$1() {
        $$robo$init();
    }

    protected void $$robo$init() {
        if (this.__robo_data__ == null) {
            this.__robo_data__ = initSite(this);
        }
    }

    @Override
    public Object $$robo$getData() {
        return this.__robo_data__;
    }

    private void __constructor__(CarUserManager manager, int uid, int targetUserId) {
        $$robo$$android_car_user_CarUserManager_1$__constructor__(manager, uid, targetUserId);
    }

    /**
     * Slot 0 caches the constructor's CallSite. The bootstrap receives the lookup, the name
     * "__constructor__", the site type with the receiver first, the direct handle, and 0. A
     * LinkageError while linking is stored, so every later construction rethrows it.
     */
    private static void constructorSite(CarUserManager$1 receiver, CarUserManager manager, int uid, int targetUserId) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        // invokeExact requires the arguments to match constructorType exactly (CarUserManager$1,
        // CarUserManager, int, int). Anything the target throws is rethrown unchanged by pass.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, manager, uid, targetUserId);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 1 holds the static handle to InvokeDynamicSupport.bootstrap, which the constructor and
     * onCompleted sites share. Reflective lookup failures become the matching LinkageError through
     * failure().
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linkage = Linkage.keep(1, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linkage = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Parameters are lookup, name, site type, implementation handle and an int; both sites in this
     * class pass 0 for the int.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, Integer.TYPE});
    }

    /**
     * The receiver is an explicit first parameter; Linkage.site rejects a target whose type
     * differs from this one.
     */
    private static MethodType constructorType() {
        return MethodType.methodType(Void.TYPE, new Class[]{CarUserManager$1.class, CarUserManager.class, Integer.TYPE, Integer.TYPE});
    }

    /**
     * findSpecial with this class as caller binds the private body without virtual dispatch. The
     * resulting handle gains the receiver as its first parameter, matching constructorType.
     */
    private static MethodHandle constructorHandle() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, MethodHandles.lookup().findSpecial(CarUserManager$1.class, "$$robo$$android_car_user_CarUserManager_1$__constructor__", constructorImplType(), CarUserManager$1.class), null);
            } catch (ReflectiveOperationException exception) {
                linkage = Linkage.keep(2, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType constructorImplType() {
        return MethodType.methodType(Void.TYPE, new Class[]{CarUserManager.class, Integer.TYPE, Integer.TYPE});
    }

    /**
     * Same linking pattern as constructorSite, using slot 3 for the site and slot 4 for the handle
     * to the private onCompleted body.
     */
    private static void onCompletedSite(CarUserManager$1 receiver, UserSwitchResult result, Throwable err) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "onCompleted", onCompletedSiteType(), onCompletedHandle(), 0), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, result, err);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType onCompletedSiteType() {
        return MethodType.methodType(Void.TYPE, new Class[]{CarUserManager$1.class, UserSwitchResult.class, Throwable.class});
    }

    private static MethodHandle onCompletedHandle() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, MethodHandles.lookup().findSpecial(CarUserManager$1.class, "$$robo$$android_car_user_CarUserManager_1$onCompleted", onCompletedImplType(), CarUserManager$1.class), null);
            } catch (ReflectiveOperationException exception) {
                linkage = Linkage.keep(4, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * Has no receiver parameter. findSpecial prepends CarUserManager$1, which gives the shape of
     * onCompletedSiteType.
     */
    private static MethodType onCompletedImplType() {
        return MethodType.methodType(Void.TYPE, new Class[]{UserSwitchResult.class, Throwable.class});
    }

    /**
     * Slot 5 holds the init site, bootstrapped through bootstrapInit (slot 6) with only the
     * lookup, the name "initializing" and its type. Its target takes the receiver and returns the
     * per-instance data object.
     */
    private static Object initSite(CarUserManager$1 receiver) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(initBootstrapHandle(), MethodHandles.lookup(), "initializing", initSiteType()), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(5, null, error);
            }
        }
        try {
            return ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle initBootstrapHandle() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", initBootstrapType()), null);
            } catch (ReflectiveOperationException exception) {
                linkage = Linkage.keep(6, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linkage = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType initBootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class});
    }

    private static MethodType initSiteType() {
        return MethodType.methodType(Object.class, new Class[]{CarUserManager$1.class});
    }

    /** Lazily resolved call sites and handles, each kept with the error that stopped its linking. */
    private static final class Linkage {
        /**
         * Slots 0 to 6, one per cached site or handle. A slot is never overwritten once it is set.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(7);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty slot. When threads race, the first stored
         * Linkage wins and every caller gets that one back, even if its own value was different.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * The same cached LinkageError instance is thrown on each use.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments[2] is the expected MethodType. Errors propagate as-is, while anything else,
         * such as the ClassCastException for a non-CallSite result or the WrongMethodTypeException
         * for a mismatched target, is wrapped in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object callSite = bootstrap.invokeWithArguments(arguments);
                if (!(callSite instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) callSite).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return callSite;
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
         * A LinkageError cause is returned as-is. For example, a NoSuchMethodException with no
         * cause becomes a NoSuchMethodError with the same message and the exception itself as
         * cause; reflective exceptions of other kinds fall back to IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        /**
         * The cast to T erases to Throwable, so checked exceptions are thrown without wrapping or
         * a throws clause. The RuntimeException return type lets callers write throw pass(...)
         * even though it never returns.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
