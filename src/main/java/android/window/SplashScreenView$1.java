/*
 * Reports the splash screen's animated-icon animation to InteractionJankMonitor: its start begins
 * tracking against the owning SplashScreenView, and its end or cancel closes it. Each public
 * callback and the constructor do not run their body directly; they call a static site method that
 * links a CallSite through Robolectric's InvokeDynamicSupport once and then invokes its target.
 * That target starts as a handle to the matching private $$robo$$ method, so the jank calls run
 * unless the linked site gives another target. The nested Linkage class keeps each linked site,
 * handle or linkage error in one shared cell per index.
 */
package android.window;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.android.internal.jank.Cuj;
import com.android.internal.jank.InteractionJankMonitor;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.robolectric.internal.bytecode.InvokeDynamicSupport;
import org.robolectric.internal.bytecode.ShadowedObject;

/**
 * Listens to the animation progress and reports it to the jank monitor.
 */
public class SplashScreenView$1 extends AnimatorListenerAdapter implements ShadowedObject {
    /**
     * Per-instance value from the initializing call site, set once by $$robo$init and handed out
     * by $$robo$getData.
     */
    public Object __robo_data__;
    /**
     * Owning view, passed to the jank monitor when the animation starts; only the one-argument
     * constructor sets it.
     */
    SplashScreenView this$0;

    /**
     * Empty body that the constructor call site reaches through constructorHandle, so construction
     * adds no work of its own unless the site is relinked.
     */
    private void $$robo$$android_window_SplashScreenView_1$__constructor__(SplashScreenView view) {
    }

    /**
     * Cancel and end both close the same CUJ that onAnimationStart opened, so only one of them
     * should follow a start.
     */
    private final void $$robo$$android_window_SplashScreenView_1$onAnimationCancel(Animator animation) {
        InteractionJankMonitor.getInstance().cancel(Cuj.CUJ_SPLASHSCREEN_AVD);
    }

    private final void $$robo$$android_window_SplashScreenView_1$onAnimationEnd(Animator animation) {
        InteractionJankMonitor.getInstance().end(Cuj.CUJ_SPLASHSCREEN_AVD);
    }

    private final void $$robo$$android_window_SplashScreenView_1$onAnimationStart(Animator animation) {
        // Begin ties the measurement to the owning view, so this$0 must be set before the
        // animation starts.
        InteractionJankMonitor.getInstance().begin(this$0, Cuj.CUJ_SPLASHSCREEN_AVD);
    }

    private void __constructor__(SplashScreenView view) {
        $$robo$$android_window_SplashScreenView_1$__constructor__(view);
    }

    /**
     * The order matters: this$0 is assigned and the per-instance data is created before the
     * constructor call site runs, so any target that site reaches already sees both.
     */
    SplashScreenView$1(SplashScreenView view) {
        super();
        this$0 = view;
        $$robo$init();
        siteConstructor(this, view);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Each callback goes through its own cached site (cells 3, 5 and 7), so the first call of
        // each pays the linking cost once for all instances.
        siteOnAnimationCancel(this, animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        siteOnAnimationEnd(this, animation);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        siteOnAnimationStart(this, animation);
    }

    public SplashScreenView$1() {
        $$robo$init();
    }

    /**
     * The null guard makes the initializing site run at most once per object, even if this method
     * is called again.
     */
    protected void $$robo$init() {
        if (__robo_data__ == null) {
            __robo_data__ = siteInitializing(this);
        }
    }

    @Override
    public Object $$robo$getData() {
        return __robo_data__;
    }

    private static void siteConstructor(SplashScreenView$1 listener, SplashScreenView view) {
        // Cell 0 holds the constructor site; a missing cell means nobody has linked it yet, and
        // racing threads may link it concurrently, but keep publishes only one result.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(),
                                constructorHandle(), 0),
                        null);
            } catch (LinkageError e) {
                // A failed link is stored too, so every later construction rethrows the same error
                // instead of retrying.
                linked = Linkage.keep(0, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(listener, view);
        } catch (Throwable t) {
            // pass rethrows the Throwable unchanged, including checked exceptions, without
            // wrapping.
            throw Linkage.pass(t);
        }
    }

    /**
     * Shared by all four linked call sites, so a failure to find InvokeDynamicSupport.bootstrap is
     * cached in cell 1 and surfaces at every site.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException e) {
                // A reflective failure such as NoSuchMethodException is turned into the matching
                // LinkageError, here NoSuchMethodError, before being cached.
                linked = Linkage.keep(1, null, Linkage.error(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(1, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class,
                int.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType constructorType() {
        Class<?>[] parameters = {SplashScreenView$1.class, SplashScreenView.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static MethodHandle constructorHandle() {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                // findSpecial with this class as caller binds the private method without virtual
                // dispatch; the resulting handle takes the receiver first, giving
                // (SplashScreenView$1, SplashScreenView)void.
                linked = Linkage.keep(2,
                        MethodHandles.lookup().findSpecial(SplashScreenView$1.class,
                                "$$robo$$android_window_SplashScreenView_1$__constructor__", constructorImplType(),
                                SplashScreenView$1.class),
                        null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(2, null, Linkage.error(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(2, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Receiver-less type of the private constructor body; findSpecial prepends the receiver, which
     * makes it equal to constructorType.
     */
    private static MethodType constructorImplType() {
        Class<?>[] parameters = {SplashScreenView.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static void siteOnAnimationCancel(SplashScreenView$1 listener, Animator animation) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "onAnimationCancel",
                                animatorCallbackType(), cancelHandle(), 0),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(3, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(listener, animation);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    /**
     * Call-site type shared by the three animator callbacks: receiver plus Animator, returning
     * nothing.
     */
    private static MethodType animatorCallbackType() {
        Class<?>[] parameters = {SplashScreenView$1.class, Animator.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static MethodHandle cancelHandle() {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        MethodHandles.lookup().findSpecial(SplashScreenView$1.class,
                                "$$robo$$android_window_SplashScreenView_1$onAnimationCancel", animatorVoidType(),
                                SplashScreenView$1.class),
                        null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(4, null, Linkage.error(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(4, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Receiver-less shape of the private callback bodies, which findSpecial widens to
     * animatorCallbackType.
     */
    private static MethodType animatorVoidType() {
        Class<?>[] parameters = {Animator.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static void siteOnAnimationEnd(SplashScreenView$1 listener, Animator animation) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "onAnimationEnd",
                                animatorCallbackType(), endHandle(), 0),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(5, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(listener, animation);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle endHandle() {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6,
                        MethodHandles.lookup().findSpecial(SplashScreenView$1.class,
                                "$$robo$$android_window_SplashScreenView_1$onAnimationEnd", animatorVoidType(),
                                SplashScreenView$1.class),
                        null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(6, null, Linkage.error(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(6, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static void siteOnAnimationStart(SplashScreenView$1 listener, Animator animation) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "onAnimationStart",
                                animatorCallbackType(), startHandle(), 0),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(7, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(listener, animation);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle startHandle() {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        MethodHandles.lookup().findSpecial(SplashScreenView$1.class,
                                "$$robo$$android_window_SplashScreenView_1$onAnimationStart", animatorVoidType(),
                                SplashScreenView$1.class),
                        null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(8, null, Linkage.error(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(8, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Unlike the callback sites, this one returns a value and is linked through bootstrapInit,
     * which takes only lookup, name and type, with no target handle.
     */
    private static Object siteInitializing(SplashScreenView$1 listener) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", initType()),
                        null);
            } catch (LinkageError e) {
                linked = Linkage.keep(9, null, e);
            }
        }
        try {
            // The Object result becomes __robo_data__; invokeExact works here because the target
            // type is (SplashScreenView$1)Object.
            return ((CallSite) linked.get()).getTarget().invokeExact(listener);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }

    private static MethodHandle bootstrapInitHandle() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit",
                                bootstrapInitType()),
                        null);
            } catch (ReflectiveOperationException e) {
                linked = Linkage.keep(10, null, Linkage.error(e));
            } catch (LinkageError e) {
                linked = Linkage.keep(10, null, e);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapInitType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType initType() {
        Class<?>[] parameters = {SplashScreenView$1.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Lazily links call sites and method handles and caches them, or the linkage error, per cell.
     */
    private static final class Linkage {
        /**
         * Eleven cells, one per linked item: 0 constructor site, 1 bootstrap handle, 2 constructor
         * handle, 3 to 8 the cancel, end and start sites and handles, 9 the initializing site, 10
         * the bootstrapInit handle.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(11);

        /**
         * Linked CallSite or MethodHandle; meaningful only when error is null.
         */
        final Object value;

        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet lets only the first result stored in a cell stay; a thread that loses the
         * race drops its own result and returns the winner, so every caller sees the same site or
         * error.
         */
        static Linkage keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        /**
         * A cached error is rethrown on every access, so a link failure keeps failing instead of
         * returning null.
         */
        Object get() {
            if (error != null) {
                throw error;
            } else {
                return value;
            }
        }

        /**
         * arguments[2] is the requested MethodType, since the lookup and name come first.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object site = bootstrap.invokeWithArguments(arguments);
                // Checking the bootstrap result here reports a wrong return value as a linkage
                // failure at link time rather than at the first call.
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The target must have exactly the requested type, because callers invoke it with
                // invokeExact; for the cancel site that is (SplashScreenView$1, Animator)void.
                if (!((CallSite) site).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() >= 2
                        && bootstrap.type().parameterType(0).equals(MethodHandles.Lookup.class)) {
                    return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
                }
                throw new BootstrapMethodError();
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as is; otherwise
         * IncompatibleClassChangeError is the default, replaced by a more specific error for
         * access, method or field lookups.
         */
        static LinkageError error(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError linkageError = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(e.getMessage());
            }
            // The new error's cause is the reflective exception's own cause when there is one,
            // otherwise the exception itself, so the original failure stays visible.
            linkageError.initCause(e.getCause() != null ? e.getCause() : e);
            return linkageError;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
}
