/*
 * Supplies the Parcelable.Creator for TextLanguage under Robolectric. Each public entry point
 * (constructor, createFromParcel, newArray) forwards through a lazily linked CallSite and calls
 * its target with invokeExact, and the private $$robo$$ methods hold the bodies those sites are
 * linked against. Each slot of the shared static Linkage.cells array is linked once, using
 * Robolectric's InvokeDynamicSupport bootstrap methods found by reflection. A failure is stored,
 * so later calls rethrow the same error. The constructor fills __robo_data__ through the init site
 * before it runs the constructor site.
 */
package android.view.textclassifier;

import android.os.Parcelable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class TextLanguage$1 implements Parcelable.Creator<TextLanguage>, org.robolectric.internal.bytecode.ShadowedObject {

    private void $$robo$$android_view_textclassifier_TextLanguage_1$__constructor__() {
        return;
    }

    /**
     * Builds a TextLanguage by reflectively calling the static readFromParcel(Parcel) on
     * TextLanguage. An exception raised here leaves invokeCreateFromParcel through Linkage.pass
     * without being wrapped.
     */
    private final android.view.textclassifier.TextLanguage $$robo$$android_view_textclassifier_TextLanguage_1$createFromParcel(android.os.Parcel in) {
        return org.robolectric.util.ReflectionHelpers.callStaticMethod(android.view.textclassifier.TextLanguage.class, "readFromParcel", org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.Parcel.class, in));
    }

    /**
     * Body bound into slot 6. A size of 0 yields an empty array, and a negative size throws
     * NegativeArraySizeException, which invokeNewArray rethrows as it is.
     */
    private final android.view.textclassifier.TextLanguage[] $$robo$$android_view_textclassifier_TextLanguage_1$newArray(int size) {
        return new android.view.textclassifier.TextLanguage[size];
    }

    private void __constructor__() {
        $$robo$$android_view_textclassifier_TextLanguage_1$__constructor__();
    }

    /**
     * Order matters: $$robo$init sets __robo_data__ before the constructor call site in slot 0
     * fires. The body linked there only returns.
     */
    TextLanguage$1() {
        $$robo$init();
        invokeConstructor(this);
    }

    /**
     * Delegates to the call site in slot 3. Because cells is static, the first call on any
     * instance links it for the whole class.
     */
    @Override
    public android.view.textclassifier.TextLanguage createFromParcel(android.os.Parcel parcel) {
        return invokeCreateFromParcel(this, parcel);
    }

    @Override
    public android.view.textclassifier.TextLanguage[] newArray(int size) {
        return invokeNewArray(this, size);
    }

    /**
     * Only the first call fetches data from the init site in slot 7. Later calls leave the
     * existing object in place.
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
     * Per-instance data returned by the init call site. It is null until $$robo$init runs and is
     * read back through $$robo$getData.
     */
    public Object __robo_data__;

    /**
     * Links slot 0 on first use. site() runs the bootstrap with the lookup, the name, the expected
     * type (TextLanguage$1)void, the body handle from slot 2 and the int 0, then checks the
     * result. A LinkageError here, including one rethrown from slot 1 or 2, is stored in slot 0,
     * so every later construction fails the same way.
     */
    private static void invokeConstructor(TextLanguage$1 instance) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        // As a statement, invokeExact has a void return, which matches constructorType exactly. A
        // throwable from the target leaves through pass unwrapped.
        try {
             ((CallSite)linked.get()).getTarget().invokeExact(instance);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves InvokeDynamicSupport.bootstrap once into slot 1. Linkage.failure converts a
     * reflective failure (for example, NoSuchMethodException becomes NoSuchMethodError), and the
     * result is kept so get() rethrows it on each call.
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
     * Bootstrap signature: lookup, name, call-site type, target handle and an int. site() passes
     * its arguments in this same order.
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
            TextLanguage$1.class 
        });
    }

    /**
     * findSpecial with TextLanguage$1 as both class and special caller binds the private body
     * directly, without virtual dispatch. The receiver is prepended, so the handle type becomes
     * (TextLanguage$1)void, as constructorType requires.
     */
    private static MethodHandle constructorHandle() {
        Linkage h = Linkage.cells.get(2);
        if (h == null) {
            try {
                h = Linkage.keep(2, MethodHandles.lookup()
                    .findSpecial(TextLanguage$1.class, "$$robo$$android_view_textclassifier_TextLanguage_1$__constructor__", noArgsType(), TextLanguage$1.class), null);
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
     * Follows the same pattern as invokeConstructor, for slot 3. The cast on the result is
     * required: invokeExact takes its signature from the call expression, so without the cast the
     * return type would be Object and the call would throw WrongMethodTypeException against
     * (TextLanguage$1, Parcel)TextLanguage.
     */
    private static android.view.textclassifier.TextLanguage invokeCreateFromParcel(TextLanguage$1 instance, android.os.Parcel parcel) {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelSiteType(), createFromParcelHandle(), 0), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (android.view.textclassifier.TextLanguage) ((CallSite)linked.get()).getTarget().invokeExact(instance, parcel);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType createFromParcelSiteType() {
        return MethodType.methodType(android.view.textclassifier.TextLanguage.class, new Class<?>[] {
            TextLanguage$1.class , 
            android.os.Parcel.class 
        });
    }

    /**
     * Slot 4 holds the reflective readFromParcel body, bound as (TextLanguage$1,
     * Parcel)TextLanguage.
     */
    private static MethodHandle createFromParcelHandle() {
        Linkage h = Linkage.cells.get(4);
        if (h == null) {
            try {
                h = Linkage.keep(4, MethodHandles.lookup()
                    .findSpecial(TextLanguage$1.class, "$$robo$$android_view_textclassifier_TextLanguage_1$createFromParcel", createFromParcelType(), TextLanguage$1.class), null);
            } catch(ReflectiveOperationException exception) {
                h = Linkage.keep(4, null, Linkage.failure(exception));
            } catch(LinkageError error) {
                h = Linkage.keep(4, null, error);
            }
        }
        return (MethodHandle) h.get();
    }

    private static MethodType createFromParcelType() {
        return MethodType.methodType(android.view.textclassifier.TextLanguage.class, new Class<?>[] {
            android.os.Parcel.class 
        });
    }

    /**
     * Slot 5 site for newArray. The int argument stays primitive in the exact call, so it matches
     * (TextLanguage$1, int)TextLanguage[] without boxing.
     */
    private static android.view.textclassifier.TextLanguage[] invokeNewArray(TextLanguage$1 instance, int size) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArraySiteType(), newArrayHandle(), 0), null);
            } catch(LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (android.view.textclassifier.TextLanguage[]) ((CallSite)linked.get()).getTarget().invokeExact(instance, size);
        } catch(Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType newArraySiteType() {
        return MethodType.methodType(android.view.textclassifier.TextLanguage[].class, new Class<?>[] {
            TextLanguage$1.class , 
            int.class 
        });
    }

    private static MethodHandle newArrayHandle() {
        Linkage h = Linkage.cells.get(6);
        if (h == null) {
            try {
                h = Linkage.keep(6, MethodHandles.lookup()
                    .findSpecial(TextLanguage$1.class, "$$robo$$android_view_textclassifier_TextLanguage_1$newArray", newArrayType(), TextLanguage$1.class), null);
            } catch(ReflectiveOperationException exception) {
                h = Linkage.keep(6, null, Linkage.failure(exception));
            } catch(LinkageError error) {
                h = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle) h.get();
    }

    private static MethodType newArrayType() {
        return MethodType.methodType(android.view.textclassifier.TextLanguage[].class, new Class<?>[] {
            int.class 
        });
    }

    /**
     * Slot 7 links through bootstrapInit, which takes only a lookup, a name and a type, so no body
     * handle is passed. The target maps the instance to the Object kept in __robo_data__.
     */
    private static Object invokeInit(TextLanguage$1 instance) {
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
     * Slot 8 handle for InvokeDynamicSupport.bootstrapInit, cached and failure-converted like slot
     * 1.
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
            TextLanguage$1.class 
        });
    }

    // Lazily linked call sites and handles, one slot each; a failed link is kept and rethrown on every use.
    private static final class Linkage {
        /**
         * Nine slots, indices 0 to 8, shared by all instances. A null slot means it is not yet
         * linked.
         */
        final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray(9);

        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * The first writer wins. If two threads link slot i at once, compareAndSet keeps only the
         * first Linkage, and both return what cells now holds, so callers see one result per slot,
         * whether success or error.
         */
        static Linkage keep(int i, Object value, LinkageError error) {
            cells.compareAndSet(i, null, new Linkage(value, error));
            return cells.get(i);
        }

        /**
         * Throws the same stored error object on each call instead of returning. In every keep
         * call shown, value is null whenever error is set.
         */
        Object get() {
            if (error != null)     throw error;
            return value;
        }

        /**
         * arguments[2] is the expected MethodType, because arguments[0] is the lookup and
         * arguments[1] the name. A non-CallSite result or a target type mismatch throws a
         * RuntimeException that the Throwable branch wraps in BootstrapMethodError. Errors pass
         * through unchanged, so callers can catch LinkageError and store it.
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
         * Maps a reflective failure to a linkage error, and a cause that is already a LinkageError
         * is reused. Otherwise IllegalAccessException becomes IllegalAccessError, and any
         * unmatched kind falls back to IncompatibleClassChangeError. The message is kept, and the
         * cause is chained, or the exception itself when it has no cause.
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
