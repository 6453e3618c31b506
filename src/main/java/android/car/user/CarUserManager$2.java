/*
 * An AndroidFuture for a user-creation request. On completion with a result, it records the caller
 * uid, status and message in the event log and hands a successfully created guest to the manager's
 * onGuestCreated. With no result, it warns with the requested type and flags. The constructor and
 * onCompleted are routed through CallSites that are linked lazily by InvokeDynamicSupport, each
 * bootstrap receiving a findSpecial handle to the private method that carries the body. A static
 * seven-slot array shared across instances caches each site, handle or linking error, and the
 * first entry stored in a slot is the one used from then on.
 */
package android.car.user;

import android.content.pm.UserInfo;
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
 * Callback used when creating a user; logs the result and notifies the manager when a guest
 * user was created.
 */
public class CarUserManager$2 extends AndroidFuture<UserCreationResult> implements ShadowedObject {
    /**
     * Set once by initSite; later $$robo$init calls see it non-null and leave it alone.
     */
    public Object __robo_data__;
    /**
     * Requested creation flags, used only in the warning through UserInfo.flagsToString.
     */
    int flags;
    /**
     * Caller uid, the first value of the create-user response event.
     */
    int uid;
    /**
     * Requested user type, used only in the warning text.
     */
    String userType;
    /**
     * Receives onGuestCreated, which is called only from the success branch of the completion
     * body.
     */
    CarUserManager this$0;

    /**
     * All four fields are stored before $$robo$init and the constructor site run, so the linked
     * target sees them set. Init precedes the site so per-instance data exists first.
     */
    CarUserManager$2(CarUserManager manager, int uid, String userType, int flags) {
        this.this$0 = manager;
        this.uid = uid;
        this.userType = userType;
        this.flags = flags;
        $$robo$init();
        constructorSite(this, manager, uid, userType, flags);
    }

    @Override
    protected void onCompleted(UserCreationResult result, Throwable err) {
        // The logging and guest notification run in the private body reached through the handle
        // given to the bootstrap of the site in slot 3.
        onCompletedSite(this, result, err);
    }

    /**
     * Called through the handle in slot 2. It does no work because the constructor has already
     * stored every field.
     */
    private void $$robo$$android_car_user_CarUserManager_2$__constructor__(CarUserManager manager, int uid, String userType, int flags) {
    }

    private final void $$robo$$android_car_user_CarUserManager_2$onCompleted(UserCreationResult result, Throwable err) {
        if (result != null) {
            // CAR_USER_MGR_CREATE_USER_RESP records uid, status and error message whenever a result exists, whether
            // it succeeded or not. err is not looked at on this branch.
            EventLog.writeEvent(EventLogTags.CAR_USER_MGR_CREATE_USER_RESP, this.uid, result.getStatus(), result.getErrorMessage());
            // getUser is read only after the event is written, so a result with no user is still
            // logged.
            UserInfo user = result.getUser();
            // All three conditions must hold. A successful result with a non-guest user is only
            // logged, and so is a failed result that carries a guest user; neither calls
            // onGuestCreated.
            if (result.isSuccess() && user != null && user.isGuest()) {
                this.this$0.onGuestCreated(user);
            }
        } else {
            // If err is also null, string concatenation prints "null" at the end of the message.
            Log.w(CarUserManager.TAG, "createUser(" + this.userType + "," + UserInfo.flagsToString(this.flags) + ") failed: " + err);
        }
        // Runs on every path and after the manager has been notified of a guest, so onGuestCreated
        // happens before the future's own completion handling.
        super.onCompleted(result, err);
    }

    /**
     * Leaves uid and flags at 0 and userType and this$0 null; only __robo_data__ is set up.
     */
    public CarUserManager$2() {
        $$robo$init();
    }

    /**
     * The null check makes this idempotent, so calling it from both constructors causes no
     * relinking.
     */
    protected void $$robo$init() {
        if (this.__robo_data__ == null) {
            this.__robo_data__ = initSite(this);
        }
    }

    @Override
    public Object $$robo$getData() {
        return this.__robo_data__;
    }

    private void __constructor__(CarUserManager manager, int uid, String userType, int flags) {
        $$robo$$android_car_user_CarUserManager_2$__constructor__(manager, uid, userType, flags);
    }

    /**
     * Slot 0 caches the constructor's CallSite, bootstrapped with the name "__constructor__", the
     * site type, the direct handle and 0. A LinkageError is stored, so each later construction
     * rethrows it without retrying.
     */
    private static void constructorSite(CarUserManager$2 receiver, CarUserManager manager, int uid, String userType, int flags) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
            } catch (LinkageError error) {
                linkage = Linkage.keep(0, null, error);
            }
        }
        // invokeExact needs the exact types (CarUserManager$2, CarUserManager, int, String, int);
        // pass rethrows whatever the target throws as-is.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, manager, uid, userType, flags);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 1 holds the handle to InvokeDynamicSupport.bootstrap, shared by the constructor and
     * onCompleted sites. Reflective failures are converted by failure().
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
     * Lookup, name, site type, implementation handle and an int; both sites here pass 0 for the
     * int.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, Integer.TYPE});
    }

    /**
     * Receiver first, then the four constructor arguments. Linkage.site requires the returned
     * target to have exactly this type.
     */
    private static MethodType constructorType() {
        return MethodType.methodType(Void.TYPE, new Class[]{CarUserManager$2.class, CarUserManager.class, Integer.TYPE, String.class, Integer.TYPE});
    }

    /**
     * findSpecial with this class as caller binds the private body non-virtually and prepends the
     * receiver, which yields constructorType.
     */
    private static MethodHandle constructorHandle() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, MethodHandles.lookup().findSpecial(CarUserManager$2.class, "$$robo$$android_car_user_CarUserManager_2$__constructor__", constructorImplType(), CarUserManager$2.class), null);
            } catch (ReflectiveOperationException exception) {
                linkage = Linkage.keep(2, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linkage = Linkage.keep(2, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType constructorImplType() {
        return MethodType.methodType(Void.TYPE, new Class[]{CarUserManager.class, Integer.TYPE, String.class, Integer.TYPE});
    }

    /**
     * Same scheme as constructorSite, with the site in slot 3 and the handle in slot 4.
     */
    private static void onCompletedSite(CarUserManager$2 receiver, UserCreationResult result, Throwable err) {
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
        return MethodType.methodType(Void.TYPE, new Class[]{CarUserManager$2.class, UserCreationResult.class, Throwable.class});
    }

    private static MethodHandle onCompletedHandle() {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, MethodHandles.lookup().findSpecial(CarUserManager$2.class, "$$robo$$android_car_user_CarUserManager_2$onCompleted", onCompletedImplType(), CarUserManager$2.class), null);
            } catch (ReflectiveOperationException exception) {
                linkage = Linkage.keep(4, null, Linkage.failure(exception));
            } catch (LinkageError error) {
                linkage = Linkage.keep(4, null, error);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * The receiver is absent here because findSpecial adds CarUserManager$2 in front, which
     * matches onCompletedSiteType.
     */
    private static MethodType onCompletedImplType() {
        return MethodType.methodType(Void.TYPE, new Class[]{UserCreationResult.class, Throwable.class});
    }

    /**
     * Slot 5's site comes from bootstrapInit (slot 6) with only the lookup, the name
     * "initializing" and its type. Its target maps the receiver to the data object stored in
     * __robo_data__.
     */
    private static Object initSite(CarUserManager$2 receiver) {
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

    /**
     * Three parameters only, because the init site passes neither a handle nor an int.
     */
    private static MethodType initBootstrapType() {
        return MethodType.methodType(CallSite.class, new Class[]{MethodHandles.Lookup.class, String.class, MethodType.class});
    }

    private static MethodType initSiteType() {
        return MethodType.methodType(Object.class, new Class[]{CarUserManager$2.class});
    }

    /** Lazily resolved call sites and handles, each kept with the error that stopped its linking. */
    private static final class Linkage {
        /**
         * Indexes 0 to 6 match the slot numbers used above. Once set, a slot is never replaced.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(7);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet writes only to an empty slot, so when two threads link at once both return
         * whichever Linkage was stored first.
         */
        static Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        /**
         * A cached failure is rethrown as the identical LinkageError instance on every call.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * The target's type is compared with arguments[2], the site's MethodType. Errors pass
         * through unchanged; any other throwable, including the ClassCastException and
         * WrongMethodTypeException raised here, is wrapped in BootstrapMethodError.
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
         * A LinkageError cause is returned directly. Otherwise, for example, an
         * IllegalAccessException becomes an IllegalAccessError with the same message, and its
         * cause is set to the original cause if present or else to the exception itself.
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
         * The unchecked cast erases to Throwable, letting checked exceptions escape unwrapped. The
         * declared return type only allows callers to write throw pass(...).
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
