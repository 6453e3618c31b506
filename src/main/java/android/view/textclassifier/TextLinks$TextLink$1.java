/*
 * Creates TextLinks.TextLink values from a Parcel and allocates TextLink arrays, with each public
 * method dispatching through its own lazily linked CallSite. The constructor sets __robo_data__
 * through the "initializing" site and then invokes the "__constructor__" site. Sites for the
 * constructor, createFromParcel and newArray come from InvokeDynamicSupport.bootstrap, which
 * receives a handle to the matching private $$robo$$ body. A static array of nine Linkage cells
 * holds each resolved handle or site, or the LinkageError from linking it, and every instance of
 * this class shares that array.
 */
package android.view.textclassifier;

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

public class TextLinks$TextLink$1 implements Parcelable.Creator<TextLinks.TextLink>, ShadowedObject {
    TextLinks$TextLink$1() {
        // __robo_data__ is filled before the constructor call site is invoked.
        $$robo$init();
        invokeConstructor(this);
    }


    /**
     * The result comes from the target linked for the "createFromParcel" site in cell 3, not from
     * a direct call to the private body.
     */
    public TextLinks.TextLink createFromParcel(Parcel in) {
        return
                invokeCreateFromParcel(this, in);
    }

    public TextLinks.TextLink[] newArray(int size) {
        return
                invokeNewArray(this, size);
    }


    /**
     * Holds what the "initializing" site returned for this instance; it is null before
     * $$robo$init.
     */
    public Object __robo_data__;

    protected void $$robo$init()
    {
        // Only a null field triggers the site, so repeated init calls keep a non-null value.
        if (__robo_data__ == null) {
            __robo_data__ = invokeInitializing(this);
        }
    }

    public Object $$robo$getData()
    {
        return __robo_data__;
    }


    private void __constructor__() {
        $$robo$$android_view_textclassifier_TextLinks_TextLink_1$__constructor__();
    }
  
    private void $$robo$$android_view_textclassifier_TextLinks_TextLink_1$__constructor__() {
    }
  
    private final TextLinks.TextLink $$robo$$android_view_textclassifier_TextLinks_TextLink_1$createFromParcel(Parcel in) {
        // The parcel goes through ReflectionHelpers to TextLink's static readFromParcel(Parcel),
        // which does the reading.
        return org.robolectric.util.ReflectionHelpers.callStaticMethod(TextLinks.TextLink.class, "readFromParcel", org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.Parcel.class, in));
    }

    private final TextLinks.TextLink[] $$robo$$android_view_textclassifier_TextLinks_TextLink_1$newArray(int size) {
        // newArray(0) yields an empty array, and a negative size throws
        // NegativeArraySizeException.
        return new TextLinks.TextLink[size];
    }


    /**
     * The first call resolves cell 0 using the shared bootstrap handle, the constructor body
     * handle and the extra int argument 0. A LinkageError, including a BootstrapMethodError from
     * site, is cached, so every later construction throws it too.
     */
    private static void invokeConstructor(TextLinks$TextLink$1 obj)
    {
      Linkage cell = Linkage.cells.get(0);
      if (cell == null) {
        try {
          cell = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", MethodType.methodType(void.class, TextLinks$TextLink$1.class), constructorHandle(), 0), null);
        } catch (LinkageError e) {
          cell = Linkage.keep(0, null, e);
        }
      }
      try {
        ((CallSite) cell.get()).getTarget().invokeExact(obj);
      } catch (Throwable t) {
        // Throwables from the target reach the caller unchanged, including checked ones.
        throw Linkage.pass(t);
      }
    }

    /**
     * The bootstrap handle in cell 1 is looked up once and then reused by the constructor,
     * createFromParcel and newArray sites.
     */
    private static MethodHandle bootstrapHandle() {
      Linkage cell = Linkage.cells.get(1);
      if (cell == null) {
        try {
          cell = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class)), null);
        } catch (ReflectiveOperationException e) {
          // A NoSuchMethodException here is cached as a NoSuchMethodError.
          cell = Linkage.keep(1, null, Linkage.failure(e));
        } catch (LinkageError e) {
          cell = Linkage.keep(1, null, e);
        }
      }
      return (MethodHandle) cell.get();
    }

    private static MethodHandle constructorHandle() {
      Linkage cell = Linkage.cells.get(2);
      if (cell == null) {
        try {
          // The handle's type is (TextLinks$TextLink$1)void, because findSpecial adds the receiver
          // in front of the looked-up ()void.
          cell = Linkage.keep(2, MethodHandles.lookup().findSpecial(TextLinks$TextLink$1.class, "$$robo$$android_view_textclassifier_TextLinks_TextLink_1$__constructor__", MethodType.methodType(void.class), TextLinks$TextLink$1.class), null);
        } catch (ReflectiveOperationException e) {
          cell = Linkage.keep(2, null, Linkage.failure(e));
        } catch (LinkageError e) {
          cell = Linkage.keep(2, null, e);
        }
      }
      return (MethodHandle) cell.get();
    }


    private static TextLinks.TextLink invokeCreateFromParcel(TextLinks$TextLink$1 obj, Parcel in)
    {
      Linkage cell = Linkage.cells.get(3);
      if (cell == null) {
        try {
          // The site's target type must be exactly
          // (TextLinks$TextLink$1,Parcel)TextLinks.TextLink, the third bootstrap argument.
          cell = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", MethodType.methodType(TextLinks.TextLink.class, TextLinks$TextLink$1.class, Parcel.class), createFromParcelHandle(), 0), null);
        } catch (LinkageError e) {
          cell = Linkage.keep(3, null, e);
        }
      }
      try {
        return (TextLinks.TextLink) ((CallSite) cell.get()).getTarget().invokeExact(obj, in);
      } catch (Throwable t) {
        throw Linkage.pass(t);
      }
    }

    private static MethodHandle createFromParcelHandle() {
      Linkage cell = Linkage.cells.get(4);
      if (cell == null) {
        try {
          // Binds the private createFromParcel body directly; its handle type is
          // (TextLinks$TextLink$1,Parcel)TextLinks.TextLink.
          cell = Linkage.keep(4, MethodHandles.lookup().findSpecial(TextLinks$TextLink$1.class, "$$robo$$android_view_textclassifier_TextLinks_TextLink_1$createFromParcel", MethodType.methodType(TextLinks.TextLink.class, Parcel.class), TextLinks$TextLink$1.class), null);
        } catch (ReflectiveOperationException e) {
          cell = Linkage.keep(4, null, Linkage.failure(e));
        } catch (LinkageError e) {
          cell = Linkage.keep(4, null, e);
        }
      }
      return (MethodHandle) cell.get();
    }


    private static TextLinks.TextLink[] invokeNewArray(TextLinks$TextLink$1 obj, int size)
    {
      Linkage cell = Linkage.cells.get(5);
      if (cell == null) {
        try {
          // newArray uses cells 5 and 6, and the site type
          // (TextLinks$TextLink$1,int)TextLinks.TextLink[] is checked by site.
          cell = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", MethodType.methodType(TextLinks.TextLink[].class, TextLinks$TextLink$1.class, int.class), newArrayHandle(), 0), null);
        } catch (LinkageError e) {
          cell = Linkage.keep(5, null, e);
        }
      }
      try {
        return (TextLinks.TextLink[]) ((CallSite) cell.get()).getTarget().invokeExact(obj, size);
      } catch (Throwable t) {
        throw Linkage.pass(t);
      }
    }

    private static MethodHandle newArrayHandle() {
      Linkage cell = Linkage.cells.get(6);
      if (cell == null) {
        try {
          cell = Linkage.keep(6, MethodHandles.lookup().findSpecial(TextLinks$TextLink$1.class, "$$robo$$android_view_textclassifier_TextLinks_TextLink_1$newArray", MethodType.methodType(TextLinks.TextLink[].class, int.class), TextLinks$TextLink$1.class), null);
        } catch (ReflectiveOperationException e) {
          cell = Linkage.keep(6, null, Linkage.failure(e));
        } catch (LinkageError e) {
          cell = Linkage.keep(6, null, e);
        }
      }
      return (MethodHandle) cell.get();
    }


    private static Object invokeInitializing(TextLinks$TextLink$1 obj)
    {
      Linkage cell = Linkage.cells.get(7);
      if (cell == null) {
        try {
          // Cell 7 is linked through bootstrapInit, which takes only the lookup, the name and the
          // type (TextLinks$TextLink$1)Object.
          cell = Linkage.keep(7, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", MethodType.methodType(Object.class, TextLinks$TextLink$1.class)), null);
        } catch (LinkageError e) {
          cell = Linkage.keep(7, null, e);
        }
      }
      try {
        return ((CallSite) cell.get()).getTarget().invokeExact(obj);
      } catch (Throwable t) {
        throw Linkage.pass(t);
      }
    }

    private static MethodHandle bootstrapInitHandle() {
      Linkage cell = Linkage.cells.get(8);
      if (cell == null) {
        try {
          // Cell 8 holds InvokeDynamicSupport.bootstrapInit(Lookup, String, MethodType), which
          // only the "initializing" site uses.
          cell = Linkage.keep(8, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class)), null);
        } catch (ReflectiveOperationException e) {
          cell = Linkage.keep(8, null, Linkage.failure(e));
        } catch (LinkageError e) {
          cell = Linkage.keep(8, null, e);
        }
      }
      return (MethodHandle) cell.get();
    }

    // Holds, per cell, the linked call site or handle, or the error that linking raised.
    private static final class Linkage {
      /**
       * Nine slots, indexed 0 to 8, each written at most once through keep.
       */
      static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);
      final Object value;
      final LinkageError error;

      Linkage(Object value, LinkageError error) {
        this.value = value;
        this.error = error;
      }

      // The first result stored for a cell wins.
      static Linkage keep(int cell, Object value, LinkageError error) {
        // If compareAndSet fails, the entry another thread stored is returned, so all threads
        // agree on one result per slot.
        cells.compareAndSet(cell, null, new Linkage(value, error));
        return cells.get(cell);
      }

      Object get() {
        // A cell that failed to link throws its error from every get, so the failure is not
        // retried.
        if (error != null) {
          throw error;
        }
        return value;
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
        try {
          // When the bootstrap returns something other than a CallSite, a ClassCastException is
          // thrown, which the catch below wraps in BootstrapMethodError.
          Object made = bootstrap.invokeWithArguments(arguments);
          if (!(made instanceof CallSite)) {
            throw new ClassCastException();
          }
          if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
            throw new WrongMethodTypeException();
          }
          return made;
        } catch (Error e) {
          throw e;
        } catch (Throwable t) {
          throw new BootstrapMethodError(t);
        }
      }

      static Object constant(MethodHandle bootstrap, Object... arguments) {
        try {
          if (bootstrap.type().parameterCount() < 2
                  || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
            throw new BootstrapMethodError();
          }
          return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
        } catch (Error e) {
          throw e;
        } catch (Throwable t) {
          throw new BootstrapMethodError(t);
        }
      }

      static LinkageError failure(ReflectiveOperationException e) {
        // When the reflective exception already carries a LinkageError as its cause, that cause is
        // used directly.
        if (e.getCause() instanceof LinkageError) {
          return (LinkageError) e.getCause();
        }
        // IncompatibleClassChangeError is the default; the checks below replace it for access,
        // method and field lookup failures.
        LinkageError error = new IncompatibleClassChangeError(e.getMessage());
        if (e instanceof IllegalAccessException) {
          error = new IllegalAccessError(e.getMessage());
        }
        if (e instanceof NoSuchMethodException) {
          error = new NoSuchMethodError(e.getMessage());
        }
        if (e instanceof NoSuchFieldException) {
          error = new NoSuchFieldError(e.getMessage());
        }
        error.initCause(e.getCause() == null ? e : e.getCause());
        return error;
      }

      // Rethrows any throwable unchanged, checked or not.
      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
        // Erasure makes the cast unchecked, so the original throwable is rethrown without
        // wrapping.
        throw (T) t;
      }
    }

}
