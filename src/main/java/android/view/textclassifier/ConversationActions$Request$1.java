/*
 * Implements a Parcelable.Creator for ConversationActions.Request whose public methods never run
 * their bodies directly: each call goes through a call site linked by Robolectric's
 * InvokeDynamicSupport bootstrap methods. The constructor first fetches per-instance data through
 * the "initializing" site and stores it in __robo_data__, then runs the constructor site;
 * createFromParcel and newArray each link their own site on first use. Each site's target handle
 * points at the matching private $$robo$$ method, which holds the real body. Linked sites, handles
 * and link errors live in the nine shared Linkage cells, so the first stored result of each cell
 * is reused by every later call.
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

public class ConversationActions$Request$1 implements Parcelable.Creator<ConversationActions.Request>, ShadowedObject {
    /**
     * Holds whatever the "initializing" call site returned for this instance; written once by
     * $$robo$init and read back through $$robo$getData.
     */
    public Object __robo_data__;
    private void $$robo$$android_view_textclassifier_ConversationActions_Request_1$__constructor__() {}
    /**
     * Real body behind the createFromParcel site: it reads the Request by reflectively calling the
     * static readFromParcel on ConversationActions.Request with the given parcel.
     */
    private final ConversationActions.Request $$robo$$android_view_textclassifier_ConversationActions_Request_1$createFromParcel(android.os.Parcel in) { return org.robolectric.util.ReflectionHelpers.callStaticMethod(android.view.textclassifier.ConversationActions.Request.class, "readFromParcel", org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.Parcel.class, in)); }
    /**
     * Real body behind the newArray site: returns a new array of nulls of the given length, so a
     * negative size throws NegativeArraySizeException.
     */
    private final ConversationActions.Request[] $$robo$$android_view_textclassifier_ConversationActions_Request_1$newArray(int size) { return new android.view.textclassifier.ConversationActions.Request[size]; }

    private void __constructor__() {
      $$robo$$android_view_textclassifier_ConversationActions_Request_1$__constructor__();
    }

    /**
     * Instance data must exist before the constructor site runs, so $$robo$init comes first.
     */
    ConversationActions$Request$1() {
        $$robo$init();
        linkConstructor(this);
    }
    @Override
    public ConversationActions.Request createFromParcel(android.os.Parcel parcel) {
        // The result is whatever the linked site's target returns, not necessarily the private
        // body's result.
        return linkCreateFromParcel(this, parcel);
    }
    @Override
    public ConversationActions.Request[] newArray(int size) {
        return linkNewArray(this, size);
    }

    protected void $$robo$init() {
        // The null check keeps an already stored data object from being replaced if $$robo$init
        // runs again.
        if (__robo_data__ == null) {
            __robo_data__ = linkInit(this);
        }
    }

    public Object $$robo$getData() {
        return __robo_data__;
    }

/**
 * Cell 0 caches the constructor site. The bootstrap receives the lookup, the name, the site type
 * (this class)void, the handle to the private no-arg body, and 0 as its int argument. A
 * LinkageError during linking is cached, so every later construction rethrows that same error
 * instead of linking again.
 */
private static void linkConstructor(ConversationActions$Request$1 self) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      try {
        linked = Linkage.keep(0, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(0, null, error);
      }
    }
    // invokeExact demands the exact type (ConversationActions$Request$1)void, which is why
    // constructorType and the site target must agree.
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(self);
    } catch (Throwable thrown) {
      // pass rethrows the throwable as is, checked or not, so callers see the target's own
      // exception unwrapped.
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Cell 1 caches the single bootstrap handle shared by the constructor, createFromParcel and
   * newArray sites.
   */
  private static MethodHandle bootstrapHandle() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      try {
        linked = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        // failure turns the reflective exception into the matching LinkageError so that it can be
        // cached and rethrown by Linkage.get.
        linked = Linkage.keep(1, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linked = Linkage.keep(1, null, error);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType bootstrapType() {
    // Lookup, String, MethodType, MethodHandle, int returning CallSite; findStatic fails if
    // InvokeDynamicSupport.bootstrap has any other shape.
    Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class};
    return MethodType.methodType(CallSite.class, parameters);
  }

  private static MethodType constructorType() {
    Class<?>[] parameters = {ConversationActions$Request$1.class};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * findSpecial with this class as caller binds the private method without virtual dispatch; the
   * handle takes the receiver first, giving (ConversationActions$Request$1)void to match
   * constructorType.
   */
  private static MethodHandle constructorHandle() {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
      try {
        linked = Linkage.keep(2, MethodHandles.lookup().findSpecial(ConversationActions$Request$1.class, "$$robo$$android_view_textclassifier_ConversationActions_Request_1$__constructor__", noArgVoidType(), ConversationActions$Request$1.class), null);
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
 * Cell 3 caches the createFromParcel site; linking and error caching follow the same pattern as
 * linkConstructor.
 */
private static ConversationActions.Request linkCreateFromParcel(ConversationActions$Request$1 self, android.os.Parcel parcel) {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
      try {
        linked = Linkage.keep(3, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelSiteType(), createFromParcelHandle(), 0), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(3, null, error);
      }
    }
    try {
      // The cast restores the static return type; invokeExact needs the (self, Parcel)Request
      // shape exactly.
      return (ConversationActions.Request) ((CallSite) linked.get()).getTarget().invokeExact(self, parcel);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  /**
   * Must equal the target handle's type, because Linkage.link compares the site target's type with
   * this value.
   */
  private static MethodType createFromParcelSiteType() {
    Class<?>[] parameters = {ConversationActions$Request$1.class, android.os.Parcel.class};
    return MethodType.methodType(ConversationActions.Request.class, parameters);
  }

  private static MethodHandle createFromParcelHandle() {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null) {
      try {
        linked = Linkage.keep(4, MethodHandles.lookup().findSpecial(ConversationActions$Request$1.class, "$$robo$$android_view_textclassifier_ConversationActions_Request_1$createFromParcel", createFromParcelType(), ConversationActions$Request$1.class), null);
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
    return MethodType.methodType(ConversationActions.Request.class, parameters);
  }

/**
 * Cell 5 caches the newArray site; the int size is passed unboxed, matching (self, int)Request[].
 */
private static ConversationActions.Request[] linkNewArray(ConversationActions$Request$1 self, int size) {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null) {
      try {
        linked = Linkage.keep(5, Linkage.link(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArraySiteType(), newArrayHandle(), 0), null);
      } catch (LinkageError error) {
        linked = Linkage.keep(5, null, error);
      }
    }
    try {
      return (ConversationActions.Request[]) ((CallSite) linked.get()).getTarget().invokeExact(self, size);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }

  private static MethodType newArraySiteType() {
    Class<?>[] parameters = {ConversationActions$Request$1.class, int.class};
    return MethodType.methodType(ConversationActions.Request[].class, parameters);
  }

  private static MethodHandle newArrayHandle() {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null) {
      try {
        linked = Linkage.keep(6, MethodHandles.lookup().findSpecial(ConversationActions$Request$1.class, "$$robo$$android_view_textclassifier_ConversationActions_Request_1$newArray", newArrayType(), ConversationActions$Request$1.class), null);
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
    return MethodType.methodType(ConversationActions.Request[].class, parameters);
  }

/**
 * Cell 7 caches the "initializing" site, linked with bootstrapInit using only lookup, name and the
 * type (self)Object, with no target handle.
 */
private static Object linkInit(ConversationActions$Request$1 self) {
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
    Class<?>[] parameters = {ConversationActions$Request$1.class};
    return MethodType.methodType(Object.class, parameters);
  }

// Caches linked call sites and method handles, or the error raised while linking them.
private static final class Linkage {

    /**
     * One slot per cached item: 0, 3, 5 and 7 hold call sites, 1 and 8 bootstrap handles, 2, 4 and
     * 6 target handles.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);

    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    static Linkage keep(int index, Object value, LinkageError error) {
      // compareAndSet only fills an empty slot; if another thread stored first, its entry wins and
      // is returned, so all callers agree on one result per cell.
      cells.compareAndSet(index, null, new Linkage(value, error));
      return cells.get(index);
    }

    /**
     * A cached failure is rethrown on every access, so a cell that failed to link keeps failing
     * the same way.
     */
    Object get() { if (error != null) throw error; return value; }

    /**
     * args[2] is the site MethodType. A non-CallSite result or a target whose type differs from it
     * raises an exception that the second catch wraps in BootstrapMethodError; Errors, including
     * ones from the bootstrap, pass through unwrapped.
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
      // A LinkageError cause is returned as is. Otherwise the exception type picks the error, with
      // IncompatibleClassChangeError as default; e.g. a NoSuchMethodException without a cause
      // becomes a NoSuchMethodError whose cause is that exception.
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
