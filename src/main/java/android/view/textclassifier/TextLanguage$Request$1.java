/*
 * Provides the Parcelable.Creator for TextLanguage.Request in a Robolectric environment. The
 * constructor, createFromParcel and newArray each call a CallSite through invokeExact. The site is
 * linked on first use from InvokeDynamicSupport's bootstrap methods and the matching private
 * $$robo$$ body handle. Linked sites and handles live in one static AtomicReferenceArray with a
 * fixed slot per purpose, and a link failure is kept there and rethrown on every later use.
 * Construction runs the init site first to fill __robo_data__, then the constructor site.
 */
package android.view.textclassifier;

import android.os.Parcelable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class TextLanguage$Request$1 implements Parcelable.Creator<TextLanguage.Request>, org.robolectric.internal.bytecode.ShadowedObject {

    private void $$robo$$android_view_textclassifier_TextLanguage_Request_1$__constructor__() {
        return;
    }

    /**
     * Produces a Request by reflectively invoking the static readFromParcel(Parcel) declared on
     * TextLanguage.Request. Anything it throws propagates out of invokeCreateFromParcel via
     * Linkage.pass as it is.
     */
    private final android.view.textclassifier.TextLanguage.Request $$robo$$android_view_textclassifier_TextLanguage_Request_1$createFromParcel(android.os.Parcel in) {
        return org.robolectric.util.ReflectionHelpers.callStaticMethod(android.view.textclassifier.TextLanguage.Request.class, "readFromParcel", org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.Parcel.class, in));
    }

    /**
     * Linked into slot 6. For example, size 3 gives an array of three nulls and size 0 an empty
     * array, while a negative size throws NegativeArraySizeException.
     */
    private final android.view.textclassifier.TextLanguage.Request[] $$robo$$android_view_textclassifier_TextLanguage_Request_1$newArray(int size) {
        return new android.view.textclassifier.TextLanguage.Request[size];
    }

    private void __constructor__() {
        $$robo$$android_view_textclassifier_TextLanguage_Request_1$__constructor__();
    }

    /**
     * $$robo$init must come first so the per-instance data exists before the slot 0 constructor
     * site runs. The body that site is linked with simply returns.
     */
    TextLanguage$Request$1() {
        $$robo$init();
        invokeConstructor(this);
    }

    /**
     * Forwards to the slot 3 call site. The slot is static, so linking happens once for the class,
     * not per instance.
     */
    @Override
    public android.view.textclassifier.TextLanguage.Request createFromParcel(android.os.Parcel parcel) {
        return invokeCreateFromParcel(this, parcel);
    }

    /**
     * Forwards to the slot 5 call site, with the same once-per-class linking as createFromParcel.
     */
    @Override
    public android.view.textclassifier.TextLanguage.Request[] newArray(int size) {
        return invokeNewArray(this, size);
    }

    /**
     * Guards against refetching: the init site in slot 7 runs only while __robo_data__ is still
     * null.
     */
    protected void $$robo$init() {
        if (__robo_data__ == null) {
            __robo_data__ = invokeInit(this);
        }
    }

    public Object $$robo$getData() {
        return __robo_data__;
    }

    /**
     * Holds whatever the init call site returned for this instance. It stays null until
     * $$robo$init runs and is read through $$robo$getData.
     */
    public Object __robo_data__;

    /**
     * On first use, site() runs the bootstrap with the lookup, the name, the type
     * (TextLanguage$Request$1)void, the slot 2 body handle and the int 0. A LinkageError from
     * that, or rethrown by bootstrapHandle or constructorHandle, is stored in slot 0, so later
     * constructions fail identically.
     */
    private static void invokeConstructor(TextLanguage$Request$1 instance) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        // The void statement form of invokeExact matches constructorType, and a throwable from the
        // target is rethrown unwrapped by pass.
        try {
             ((CallSite)linked.get()).getTarget().invokeExact(instance);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Finds InvokeDynamicSupport.bootstrap once and stores it in slot 1. A
     * ReflectiveOperationException is turned into a LinkageError by Linkage.failure and kept, so
     * each later get() throws it again.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage h = Linkage.cells.get(1);
        if (h == null) {
            try {
                h = Linkage.keep(1, MethodHandles.lookup()
                    .findStatic(org.robolectric.internal.bytecode.InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
            } catch(ReflectiveOperationException exception) {
                h = Linkage.keep(1, null, Linkage.failure(exception));
            } catch(LinkageError error) {
                h = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) h.get();
    }

    /**
     * Describes the five bootstrap parameters in the order site() supplies them: lookup, name,
     * expected type, target handle, int.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(CallSite.class, new Class<?>[] {
            MethodHandles.Lookup.class , 
            String.class , 
            MethodType.class , 
            MethodHandle.class , 
            int.class 
        });
    }

    private static MethodType constructorType() {
        return MethodType.methodType(void.class, new Class<?>[] {
            TextLanguage$Request$1.class 
        });
    }

    /**
     * findSpecial, with this class as its own special caller, binds the private body without
     * virtual dispatch and prepends the receiver. The resulting type (TextLanguage$Request$1)void
     * equals constructorType.
     */
    private static MethodHandle constructorHandle() {
        Linkage h = Linkage.cells.get(2);
        if (h == null) {
            try {
                h = Linkage.keep(2, MethodHandles.lookup()
                    .findSpecial(TextLanguage$Request$1.class, "$$robo$$android_view_textclassifier_TextLanguage_Request_1$__constructor__", noArgsType(), TextLanguage$Request$1.class), null);
            } catch(ReflectiveOperationException exception) {
                h = Linkage.keep(2, null, Linkage.failure(exception));
            } catch(LinkageError error) {
                h = Linkage.keep(2, null, error);
            }
        }
        return (MethodHandle) h.get();
    }

    private static MethodType noArgsType() {
        return MethodType.methodType(void.class, new Class<?>[] {});
    }

    /**
     * Slot 3, linked like slot 0. The cast to Request is what makes the exact call's descriptor
     * (TextLanguage$Request$1, Parcel)Request. Without it, the return would be Object, the types
     * would differ, and invokeExact would throw WrongMethodTypeException.
     */
    private static android.view.textclassifier.TextLanguage.Request invokeCreateFromParcel(TextLanguage$Request$1 instance, android.os.Parcel parcel) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelSiteType(), createFromParcelHandle(), 0), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (android.view.textclassifier.TextLanguage.Request) ((CallSite)linked.get()).getTarget().invokeExact(instance, parcel);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType createFromParcelSiteType() {
        return MethodType.methodType(android.view.textclassifier.TextLanguage.Request.class, new Class<?>[] {
            TextLanguage$Request$1.class , 
            android.os.Parcel.class 
        });
    }

    /**
     * Slot 4 caches the readFromParcel body as (TextLanguage$Request$1, Parcel)Request, which is
     * the type site() checks against createFromParcelSiteType.
     */
    private static MethodHandle createFromParcelHandle() {
        Linkage h = Linkage.cells.get(4);
        if (h == null) {
            try {
                h = Linkage.keep(4, MethodHandles.lookup()
                    .findSpecial(TextLanguage$Request$1.class, "$$robo$$android_view_textclassifier_TextLanguage_Request_1$createFromParcel", createFromParcelType(), TextLanguage$Request$1.class), null);
            } catch(ReflectiveOperationException exception) {
                h = Linkage.keep(4, null, Linkage.failure(exception));
            } catch(LinkageError error) {
                h = Linkage.keep(4, null, error);
            }
        }
        return (MethodHandle) h.get();
    }

    private static MethodType createFromParcelType() {
        return MethodType.methodType(android.view.textclassifier.TextLanguage.Request.class, new Class<?>[] {
            android.os.Parcel.class 
        });
    }

    /**
     * Slot 5. Passing the int unboxed and casting to Request[] keeps the call's type at
     * (TextLanguage$Request$1, int)Request[], as the exact invocation requires.
     */
    private static android.view.textclassifier.TextLanguage.Request[] invokeNewArray(TextLanguage$Request$1 instance, int size) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArraySiteType(), newArrayHandle(), 0), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (android.view.textclassifier.TextLanguage.Request[]) ((CallSite)linked.get()).getTarget().invokeExact(instance, size);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType newArraySiteType() {
        return MethodType.methodType(android.view.textclassifier.TextLanguage.Request[].class, new Class<?>[] {
            TextLanguage$Request$1.class , 
            int.class 
        });
    }

    private static MethodHandle newArrayHandle() {
        Linkage h = Linkage.cells.get(6);
        if (h == null) {
            try {
                h = Linkage.keep(6, MethodHandles.lookup()
                    .findSpecial(TextLanguage$Request$1.class, "$$robo$$android_view_textclassifier_TextLanguage_Request_1$newArray", newArrayType(), TextLanguage$Request$1.class), null);
            } catch(ReflectiveOperationException exception) {
                h = Linkage.keep(6, null, Linkage.failure(exception));
            } catch(LinkageError error) {
                h = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) h.get();
    }

    private static MethodType newArrayType() {
        return MethodType.methodType(android.view.textclassifier.TextLanguage.Request[].class, new Class<?>[] {
            int.class 
        });
    }

    /**
     * Slot 7 uses bootstrapInit, whose three-parameter type takes no body handle. The returned
     * target turns the instance into the Object assigned to __robo_data__.
     */
    private static Object invokeInit(TextLanguage$Request$1 instance) {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", initType()), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        try {
            return ((CallSite)linked.get()).getTarget().invokeExact(instance);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Slot 8 caches the bootstrapInit handle, with failures converted and kept as in slot 1.
     */
    private static MethodHandle bootstrapInitHandle() {
        Linkage h = Linkage.cells.get(8);
        if (h == null) {
            try {
                h = Linkage.keep(8, MethodHandles.lookup()
                    .findStatic(org.robolectric.internal.bytecode.InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
            } catch(ReflectiveOperationException exception) {
                h = Linkage.keep(8, null, Linkage.failure(exception));
            } catch(LinkageError error) {
                h = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle) h.get();
    }

    private static MethodType bootstrapInitType() {
        return MethodType.methodType(CallSite.class, new Class<?>[] {
            MethodHandles.Lookup.class , 
            String.class , 
            MethodType.class 
        });
    }

    private static MethodType initType() {
        return MethodType.methodType(Object.class, new Class<?>[] {
            TextLanguage$Request$1.class 
        });
    }

    // Lazily linked call sites and handles, one slot each; a failed link is kept and rethrown on every use.
    private static final class Linkage {
        /**
         * Fixed size 9, one index per site or handle (0 to 8), static and shared across instances.
         * A null entry means it is not linked yet.
         */
        final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(9);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet only fills an empty slot, so when threads race, the first Linkage stays.
         * Every racer returns cells.get(i), so each caller gets the same outcome for that slot.
         */
        static Linkage keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        /**
         * Either rethrows the kept error, the same instance every time, or returns the value. The
         * keep calls shown never store both.
         */
        Object get() {
            if (error != null)     throw error;
            return value;
        }

        /**
         * Index 2 of arguments is the call-site type, after the lookup and the name. A wrong
         * result class or a target type mismatch throws a RuntimeException, which is wrapped in
         * BootstrapMethodError. That is a LinkageError, so the invoke methods store it, and Errors
         * are rethrown unchanged.
         */
        static Object site(MethodHandle h, Object... arguments) {
            try             {
                Object callSite = h.invokeWithArguments(arguments);
                if (!(callSite instanceof CallSite))             throw new ClassCastException();
                if (!((CallSite)callSite).getTarget().type().equals(arguments[2]))             throw new WrongMethodTypeException();
                return callSite;
            } catch(Error error) {
                throw error;
            } catch(Throwable exception) {
                throw new BootstrapMethodError(exception);
            }
        }

        static Object constant(MethodHandle h, Object... arguments) {
            try             {
                if (h.type().parameterCount() < 2 || h.type().parameterType(0) != MethodHandles.Lookup.class)             throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(h.invokeWithArguments(arguments));
            } catch(Error error) {
                throw error;
            } catch(Throwable exception) {
                throw new BootstrapMethodError(exception);
            }
        }

        /**
         * Reuses a LinkageError cause if one is present. Otherwise it picks IllegalAccessError,
         * NoSuchMethodError or NoSuchFieldError by exception type, falls back to
         * IncompatibleClassChangeError, copies the message and chains the cause, or the exception
         * itself when the cause is null.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError)     return (LinkageError)exception.getCause();
            LinkageError e = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException)         e = new IllegalAccessError(exception.getMessage());
            if (exception instanceof NoSuchMethodException)         e = new NoSuchMethodError(exception.getMessage());
            if (exception instanceof NoSuchFieldException)         e = new NoSuchFieldError(exception.getMessage());
            e.initCause(exception.getCause() == null ? exception : exception.getCause());
            return e;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable exception)         throws T
        {
            throw (T)exception;
        }
    }

}
