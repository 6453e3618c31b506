/*
 * Implements a Parcelable.Creator for TextClassification.Request in which each public method, and
 * the constructor, is dispatched through a call site linked by Robolectric's InvokeDynamicSupport
 * bootstrap methods. Construction runs the "initializing" site to obtain per-instance data kept in
 * __robo_data__, then the constructor site; createFromParcel and newArray link their sites lazily
 * on first call. Every site targets a handle to a private $$robo$$ method that holds the actual
 * body, and parcel reading ends in Request's static readFromParcel. All sites, handles and linkage
 * failures are cached in the nine shared Linkage cells, and later calls reuse the first result
 * stored in each.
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

public class TextClassification$Request$1 implements Parcelable.Creator<TextClassification.Request>, ShadowedObject {
    /**
     * Object produced by the "initializing" site for this instance; set by $$robo$init and
     * returned unchanged by $$robo$getData.
     */
    public Object __robo_data__;
    private void $$robo$$android_view_textclassifier_TextClassification_Request_1$__constructor__() {}
    /**
     * Body reached through the createFromParcel site; calls TextClassification.Request's static
     * readFromParcel reflectively, passing the parcel as a Parcel-typed argument.
     */
    private final TextClassification.Request $$robo$$android_view_textclassifier_TextClassification_Request_1$createFromParcel(android.os.Parcel in) { return org.robolectric.util.ReflectionHelpers.callStaticMethod(android.view.textclassifier.TextClassification.Request.class, "readFromParcel", org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.Parcel.class, in)); }
    /**
     * Body reached through the newArray site; the new array holds only nulls, and a negative size
     * throws NegativeArraySizeException.
     */
    private final TextClassification.Request[] $$robo$$android_view_textclassifier_TextClassification_Request_1$newArray(int size) { return new android.view.textclassifier.TextClassification.Request[size]; }

    private void __constructor__() {
      $$robo$$android_view_textclassifier_TextClassification_Request_1$__constructor__();
    }

    /**
     * Data setup precedes the constructor site so the instance's data already exists when the
     * constructor target runs.
     */
    TextClassification$Request$1() {
        $$robo$init();
        linkConstructor(this);
    }
    @Override
    public TextClassification.Request createFromParcel(android.os.Parcel parcel) {
        // Returns whatever the linked site's target produces, which need not be the private body's
        // result.
        return linkCreateFromParcel(this, parcel);
    }
    @Override
    public TextClassification.Request[] newArray(int size) {
        return linkNewArray(this, size);
    }

    protected void $$robo$init() {
        // Leaves existing data in place when $$robo$init is called on an instance that already has
        // it.
        if (__robo_data__ == null) {
            __robo_data__ = linkInit(this);
        }
    }

    public Object $$robo$getData() {
        return __robo_data__;
    }

/**
 * Cell 0 holds the constructor site. Bootstrap arguments are lookup, name, site type (this
 * class)void, the target handle and the int 0. A LinkageError here is cached, so later
 * constructions rethrow it rather than retrying.
 */
private static void linkConstructor(TextClassification$Request$1 self) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      try {
        linked = Linkage.keep(0, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0, null, error);
      }
    }
    // invokeExact only accepts the exact (TextClassification$Request$1)void shape, so site type
    // and target type must match.
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(self);
    } catch (Throwable thrown) {
      // The target's exception propagates unchanged through pass, even when it is checked.
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 1 holds the bootstrap handle used by all three instance sites.
   */
  private static MethodHandle bootstrapHandle() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      try {
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        // Reflective failures are mapped to a LinkageError so they can be cached like any other
        // link error.
        linked = Linkage.keep(1, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType bootstrapType() {
    // Required bootstrap shape: Lookup, String, MethodType, MethodHandle, int returning CallSite;
    // findStatic fails for any other signature.
    Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class};
    return MethodType.methodType(CallSite.class, parameters);
  }

  private static MethodType constructorType() {
    Class<?>[] parameters = {TextClassification$Request$1.class};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * findSpecial from this class reaches the private body without virtual dispatch; the receiver
   * becomes the first parameter, giving (TextClassification$Request$1)void.
   */
  private static MethodHandle constructorHandle() {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
      try {
        linked = Linkage.keep(2, MethodHandles.lookup().findSpecial(TextClassification$Request$1.class, "$$robo$$android_view_textclassifier_TextClassification_Request_1$__constructor__", noArgVoidType(), TextClassification$Request$1.class), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(2, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(2, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType noArgVoidType() {
    Class<?>[] parameters = {};
    return MethodType.methodType(void.class, parameters);
  }

/**
 * Cell 3 holds the createFromParcel site, linked and cached the same way as the constructor site.
 */
private static TextClassification.Request linkCreateFromParcel(TextClassification$Request$1 self, android.os.Parcel parcel) {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
      try {
        linked = Linkage.keep(3, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelSiteType(), createFromParcelHandle(), 0), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(3, null, error);
      }
    }
    try {
      // The cast gives back the static type; invokeExact requires the exact (self, Parcel)Request
      // shape.
      return (TextClassification.Request) ((CallSite) linked.get()).getTarget().invokeExact(self, parcel);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Linkage.link rejects the site unless the target's type equals this MethodType.
   */
  private static MethodType createFromParcelSiteType() {
    Class<?>[] parameters = {TextClassification$Request$1.class, android.os.Parcel.class};
    return MethodType.methodType(TextClassification.Request.class, parameters);
  }

  private static MethodHandle createFromParcelHandle() {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null) {
      try {
        linked = Linkage.keep(4, MethodHandles.lookup().findSpecial(TextClassification$Request$1.class, "$$robo$$android_view_textclassifier_TextClassification_Request_1$createFromParcel", createFromParcelType(), TextClassification$Request$1.class), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(4, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(4, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType createFromParcelType() {
    Class<?>[] parameters = {android.os.Parcel.class};
    return MethodType.methodType(TextClassification.Request.class, parameters);
  }

/**
 * Cell 5 holds the newArray site; size stays a primitive int to fit (self, int)Request[].
 */
private static TextClassification.Request[] linkNewArray(TextClassification$Request$1 self, int size) {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null) {
      try {
        linked = Linkage.keep(5, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArraySiteType(), newArrayHandle(), 0), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(5, null, error);
      }
    }
    try {
      return (TextClassification.Request[]) ((CallSite) linked.get()).getTarget().invokeExact(self, size);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType newArraySiteType() {
    Class<?>[] parameters = {TextClassification$Request$1.class, int.class};
    return MethodType.methodType(TextClassification.Request[].class, parameters);
  }

  private static MethodHandle newArrayHandle() {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null) {
      try {
        linked = Linkage.keep(6, MethodHandles.lookup().findSpecial(TextClassification$Request$1.class, "$$robo$$android_view_textclassifier_TextClassification_Request_1$newArray", newArrayType(), TextClassification$Request$1.class), null);
      } catch (ReflectiveOperationException error) {
        linked = Linkage.keep(6, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(6, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType newArrayType() {
    Class<?>[] parameters = {int.class};
    return MethodType.methodType(TextClassification.Request[].class, parameters);
  }

/**
 * Cell 7 holds the "initializing" site, linked through bootstrapInit with lookup, name and
 * (self)Object only, with no target handle.
 */
private static Object linkInit(TextClassification$Request$1 self) {
    Linkage linked = Linkage.cells.get(7);
    if (linked == null) {
      try {
        linked = Linkage.keep(7, Linkage.link(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", initSiteType()), null);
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

  private static MethodHandle bootstrapInitHandle() {
    Linkage linked = Linkage.cells.get(8);
    if (linked == null) {
      try {
        linked = Linkage.keep(8, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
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

  private static MethodType initSiteType() {
    Class<?>[] parameters = {TextClassification$Request$1.class};
    return MethodType.methodType(Object.class, parameters);
  }

// Caches linked call sites and method handles, or the error raised while linking them.
private static final class Linkage {

    /**
     * Slots 0, 3, 5 and 7 hold sites, 1 and 8 bootstrap handles, 2, 4 and 6 target handles.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);

    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    static Linkage keep(int index, Object value, LinkageError error) {
      // Only an empty slot is filled; a thread that loses the race gets the winner's entry back,
      // so each cell ends with one shared result.
      cells.compareAndSet(index, null, new Linkage(value, error));
      return cells.get(index);
    }

    /**
     * Rethrows the cached error on each call, so a failed cell never retries.
     */
    Object get() { if (error != null) throw error; return value; }

    /**
     * args[2] is the expected site type. A result that is no CallSite, or whose target type
     * differs, leads to an exception wrapped in BootstrapMethodError by the second catch; Errors
     * escape unwrapped.
     */
    static Object link(MethodHandle bootstrap, Object... args) {
      try {
        Object result = bootstrap.invokeWithArguments(args);
        if (!(result instanceof CallSite)) throw new ClassCastException();
        if (!((CallSite) result).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
        return result;
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... args) {
      try {
        if (bootstrap.type().parameterCount() < 2
            || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError();
        return MethodHandles.identity(((Class<?>) args[2])).invoke(bootstrap.invokeWithArguments(args));
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    static LinkageError failure(ReflectiveOperationException exception) {
      // An existing LinkageError cause is reused. Otherwise the error type follows the exception,
      // defaulting to IncompatibleClassChangeError; e.g. an IllegalAccessException with no cause
      // becomes an IllegalAccessError caused by that exception.
      if (exception.getCause() instanceof LinkageError) return (LinkageError) exception.getCause();
      LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
      if (exception instanceof IllegalAccessException) error = new IllegalAccessError(exception.getMessage());
      if (exception instanceof NoSuchMethodException) error = new NoSuchMethodError(exception.getMessage());
      if (exception instanceof NoSuchFieldException) error = new NoSuchFieldError(exception.getMessage());
      error.initCause(exception.getCause() == null ? exception : exception.getCause());
      return error;
    }

    // Rethrows any throwable unchecked.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T { throw (T) thrown; }
  }

}
