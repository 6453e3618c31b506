/*
 * Builds TextLinks.Request objects from a Parcel and allocates Request arrays, but each public
 * method reaches its body through a lazily linked CallSite instead of calling the body directly.
 * Construction first fills __robo_data__ from the "initializing" site and then runs the
 * constructor site. createFromParcel and newArray each use their own site, which
 * InvokeDynamicSupport.bootstrap builds from a handle to a private $$robo$$ body method. The nine
 * static Linkage cells are shared by every instance of this class. They cache each bootstrap
 * handle, body handle and call site, or the LinkageError raised while linking, so a stored failure
 * is thrown again on every later call.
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

public class TextLinks$Request$1 implements Parcelable.Creator<TextLinks.Request>, ShadowedObject {
    TextLinks$Request$1() {
        // Init runs before the constructor site, so __robo_data__ is already set when the
        // constructor call site is invoked.
        $$robo$init();
        invokeConstructor(this);
    }


    /**
     * What runs here is the target that the bootstrap method chose for the "createFromParcel"
     * site; the private body is only handed to it as a handle.
     */
    public TextLinks.Request createFromParcel(Parcel in) {
        return
                invokeCreateFromParcel(this, in);
    }

    public TextLinks.Request[] newArray(int size) {
        return
                invokeNewArray(this, size);
    }


    /**
     * Per-instance value returned by the "initializing" call site; it stays null until $$robo$init
     * runs, and $$robo$getData returns it as is.
     */
    public Object __robo_data__;

    protected void $$robo$init()
    {
        // The null check means a second init keeps the first value; if the site returned null, the
        // next init calls the site again.
        if (__robo_data__ == null) {
            __robo_data__ = invokeInitializing(this);
        }
    }

    public Object $$robo$getData()
    {
        return __robo_data__;
    }


    private void __constructor__() {
        $$robo$$android_view_textclassifier_TextLinks_Request_1$__constructor__();
    }
  
    private void $$robo$$android_view_textclassifier_TextLinks_Request_1$__constructor__() {
    }
  
    private final TextLinks.Request $$robo$$android_view_textclassifier_TextLinks_Request_1$createFromParcel(Parcel in) {
        // Passes the parcel to Request's static readFromParcel(Parcel) through Robolectric's
        // ReflectionHelpers, so Request's own code does the parsing.
        return org.robolectric.util.ReflectionHelpers.callStaticMethod(TextLinks.Request.class, "readFromParcel", org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.Parcel.class, in));
    }

    private final TextLinks.Request[] $$robo$$android_view_textclassifier_TextLinks_Request_1$newArray(int size) {
        // A size of 0 gives an empty array; a negative size throws NegativeArraySizeException.
        return new TextLinks.Request[size];
    }


    /**
     * On first use this links cell 0 by calling bootstrap with the lookup, the name
     * "__constructor__", the type (TextLinks$Request$1)void, the body handle and the int 0. A
     * LinkageError is stored, so later calls throw it instead of retrying; any other Error is not
     * caught, so the next call links again.
     */
    private static void invokeConstructor(TextLinks$Request$1 obj)
    {
      Linkage cell = Linkage.cells.get(0);
      if (cell == null) {
        try {
          cell = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", MethodType.methodType(void.class, TextLinks$Request$1.class), constructorHandle(), 0), null);
        } catch (LinkageError e) {
          cell = Linkage.keep(0, null, e);
        }
      }
      try {
        ((CallSite) cell.get()).getTarget().invokeExact(obj);
      } catch (Throwable t) {
        // pass never returns normally; the throw statement only tells the compiler that control
        // stops here.
        throw Linkage.pass(t);
      }
    }

    /**
     * Cell 1 caches the handle to InvokeDynamicSupport.bootstrap(Lookup, String, MethodType,
     * MethodHandle, int), which cells 0, 3 and 5 all share.
     */
    private static MethodHandle bootstrapHandle() {
      Linkage cell = Linkage.cells.get(1);
      if (cell == null) {
        try {
          cell = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class)), null);
        } catch (ReflectiveOperationException e) {
          // failure turns the reflective exception into the matching LinkageError, so get() throws
          // it the way a failed invokedynamic link would.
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
          // findSpecial with this class as the special caller binds exactly the private body
          // without virtual dispatch, and the handle gains the receiver as its first parameter:
          // (TextLinks$Request$1)void.
          cell = Linkage.keep(2, MethodHandles.lookup().findSpecial(TextLinks$Request$1.class, "$$robo$$android_view_textclassifier_TextLinks_Request_1$__constructor__", MethodType.methodType(void.class), TextLinks$Request$1.class), null);
        } catch (ReflectiveOperationException e) {
          cell = Linkage.keep(2, null, Linkage.failure(e));
        } catch (LinkageError e) {
          cell = Linkage.keep(2, null, e);
        }
      }
      return (MethodHandle) cell.get();
    }


    private static TextLinks.Request invokeCreateFromParcel(TextLinks$Request$1 obj, Parcel in)
    {
      Linkage cell = Linkage.cells.get(3);
      if (cell == null) {
        try {
          // The expected type (TextLinks$Request$1,Parcel)TextLinks.Request has to equal the
          // target type of the returned site, or site throws WrongMethodTypeException.
          cell = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", MethodType.methodType(TextLinks.Request.class, TextLinks$Request$1.class, Parcel.class), createFromParcelHandle(), 0), null);
        } catch (LinkageError e) {
          cell = Linkage.keep(3, null, e);
        }
      }
      try {
        return (TextLinks.Request) ((CallSite) cell.get()).getTarget().invokeExact(obj, in);
      } catch (Throwable t) {
        throw Linkage.pass(t);
      }
    }

    private static MethodHandle createFromParcelHandle() {
      Linkage cell = Linkage.cells.get(4);
      if (cell == null) {
        try {
          cell = Linkage.keep(4, MethodHandles.lookup().findSpecial(TextLinks$Request$1.class, "$$robo$$android_view_textclassifier_TextLinks_Request_1$createFromParcel", MethodType.methodType(TextLinks.Request.class, Parcel.class), TextLinks$Request$1.class), null);
        } catch (ReflectiveOperationException e) {
          cell = Linkage.keep(4, null, Linkage.failure(e));
        } catch (LinkageError e) {
          cell = Linkage.keep(4, null, e);
        }
      }
      return (MethodHandle) cell.get();
    }


    private static TextLinks.Request[] invokeNewArray(TextLinks$Request$1 obj, int size)
    {
      Linkage cell = Linkage.cells.get(5);
      if (cell == null) {
        try {
          // Links cell 5 with the type (TextLinks$Request$1,int)TextLinks.Request[], and uses cell
          // 6 for the body handle.
          cell = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", MethodType.methodType(TextLinks.Request[].class, TextLinks$Request$1.class, int.class), newArrayHandle(), 0), null);
        } catch (LinkageError e) {
          cell = Linkage.keep(5, null, e);
        }
      }
      try {
        return (TextLinks.Request[]) ((CallSite) cell.get()).getTarget().invokeExact(obj, size);
      } catch (Throwable t) {
        throw Linkage.pass(t);
      }
    }

    private static MethodHandle newArrayHandle() {
      Linkage cell = Linkage.cells.get(6);
      if (cell == null) {
        try {
          cell = Linkage.keep(6, MethodHandles.lookup().findSpecial(TextLinks$Request$1.class, "$$robo$$android_view_textclassifier_TextLinks_Request_1$newArray", MethodType.methodType(TextLinks.Request[].class, int.class), TextLinks$Request$1.class), null);
        } catch (ReflectiveOperationException e) {
          cell = Linkage.keep(6, null, Linkage.failure(e));
        } catch (LinkageError e) {
          cell = Linkage.keep(6, null, e);
        }
      }
      return (MethodHandle) cell.get();
    }


    private static Object invokeInitializing(TextLinks$Request$1 obj)
    {
      Linkage cell = Linkage.cells.get(7);
      if (cell == null) {
        try {
          // Unlike the other sites, this one uses bootstrapInit and gets only the lookup, the name
          // "initializing" and the type (TextLinks$Request$1)Object, with no body handle.
          cell = Linkage.keep(7, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", MethodType.methodType(Object.class, TextLinks$Request$1.class)), null);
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
       * Slots 0, 3, 5 and 7 hold call sites, and 1, 2, 4, 6 and 8 hold handles; a null slot means
       * that slot is not linked yet.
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
        // It returns cells.get rather than the new object, so a thread that loses the race uses
        // the winner's entry, and every caller shares one site or one error.
        cells.compareAndSet(cell, null, new Linkage(value, error));
        return cells.get(cell);
      }

      Object get() {
        if (error != null) {
          // The same stored error instance is thrown on every call.
          throw error;
        }
        return value;
      }

      static Object site(MethodHandle bootstrap, Object... arguments) {
        try {
          // arguments[2] is the expected MethodType: for newArray,
          // (TextLinks$Request$1,int)TextLinks.Request[]. Errors pass through unchanged, and any
          // other throwable is wrapped in BootstrapMethodError, a LinkageError that callers store.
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

      /**
       * Maps IllegalAccessException to IllegalAccessError, NoSuchMethodException to
       * NoSuchMethodError, NoSuchFieldException to NoSuchFieldError, and anything else to
       * IncompatibleClassChangeError. A cause that is already a LinkageError is returned
       * unwrapped.
       */
      static LinkageError failure(ReflectiveOperationException e) {
        if (e.getCause() instanceof LinkageError) {
          return (LinkageError) e.getCause();
        }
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
        // The new error's cause is the exception's own cause when it has one, and otherwise the
        // exception itself.
        error.initCause(e.getCause() == null ? e : e.getCause());
        return error;
      }

      // Rethrows any throwable unchanged, checked or not.
      @SuppressWarnings("unchecked")
      static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
        // The cast to T is erased, so no check happens at runtime, and checked exceptions escape
        // without being declared.
        throw (T) t;
      }
    }

}
