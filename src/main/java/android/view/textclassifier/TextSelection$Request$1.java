/*
 * Creates TextSelection.Request objects from a Parcel and sizes arrays of them, as a
 * Parcelable.Creator whose public methods never run their bodies directly. The constructor,
 * createFromParcel and newArray each invoke a CallSite built by Robolectric's
 * InvokeDynamicSupport.bootstrap, which receives a method handle to the matching private $$robo$$
 * body. The constructor first fills __robo_data__ through a second call site built by
 * bootstrapInit. The nested Linkage class builds every call site and handle lazily and stores it
 * in one of nine shared atomic cells. A failed link is stored too, so each later call throws the
 * same error.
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

public class TextSelection$Request$1
  implements Parcelable.Creator<TextSelection.Request>, ShadowedObject

{
  /**
   * Holds the object returned by the init call site; it is set only while still null and is
   * exposed through $$robo$getData.
   */
  public Object __robo_data__;

  private void $$robo$$android_view_textclassifier_TextSelection_Request_1$__constructor__()
  {
  }

  private final TextSelection.Request $$robo$$android_view_textclassifier_TextSelection_Request_1$createFromParcel(Parcel parcel)
  {
    // Reaches Request.readFromParcel by name through reflection, passing the argument typed as
    // Parcel so the lookup matches a (Parcel) parameter list; a rename or signature change fails
    // only at run time.
    return org.robolectric.util.ReflectionHelpers.callStaticMethod(TextSelection.Request.class, "readFromParcel", org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.os.Parcel.class, parcel));
  }

  private final TextSelection.Request[] $$robo$$android_view_textclassifier_TextSelection_Request_1$newArray(int size) {
    // A size of 0 gives an empty array; a negative size throws NegativeArraySizeException.
    return new TextSelection.Request[size];
  }

  private void __constructor__()
  {
    $$robo$$android_view_textclassifier_TextSelection_Request_1$__constructor__();
  }

  TextSelection$Request$1()
  {
    // Init runs first, so __robo_data__ is already filled when the constructor call site is
    // invoked.
    $$robo$init();
    invokeConstructor(this);
  }

  @Override
  public TextSelection.Request createFromParcel(Parcel parcel) {
    // The receiver is passed as an explicit first argument because the call site's type is
    // (creator, Parcel) returning Request, and invokeExact needs that exact type.
    return invokeCreateFromParcel(this, parcel);
  }

  @Override
  public TextSelection.Request[] newArray(int size) {
    return invokeNewArray(this, size);
  }

  protected void $$robo$init()
  {
    // The null check makes repeated calls keep the first result; if the init site returns null,
    // the next call tries again.
    if (__robo_data__ == null)
      __robo_data__ = invokeInit(this);
  }

  public Object $$robo$getData()
  {
    return __robo_data__;
  }

  private static void invokeConstructor(TextSelection$Request$1 creator) {
    // Cell 0 holds the constructor call site; cells 3, 5 and 7 hold the other call sites, and
    // cells 1, 2, 4, 6 and 8 hold the handles and bootstraps they need.
    Linkage linkage = Linkage.cells.get(0);
    if (linkage == null)
      try {
        // The bootstrap gets five arguments (lookup, name, type, target handle, 0), matching
        // bootstrapType, and Linkage.site checks the built site against the type at index 2.
        linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
      } catch (LinkageError linkageError) {
        // Storing the error means every later construction rethrows it from get without retrying
        // the link.
        linkage = Linkage.keep(0, null, linkageError);
      }

    // Only this step runs on each call; the cell lookup above is a single read once the site is
    // stored.
    try
    {
      ((CallSite)linkage.get()).getTarget().invokeExact(creator);
    }
    catch (Throwable thrown) {
      // Checked throwables from invokeExact are rethrown unchanged rather than wrapped.
      throw Linkage.pass(thrown);
    }
  }

  private static MethodHandle bootstrapHandle()
  {
    // The same bootstrap handle in cell 1 serves the constructor, createFromParcel and newArray
    // sites.
    Linkage linkage = Linkage.cells.get(1);
    if (linkage == null)
      try {
        linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException reflectiveError) {
        // A reflective lookup failure becomes a matching LinkageError so it can be stored and
        // rethrown like any other link failure.
        linkage = Linkage.keep(1, null, Linkage.failure(reflectiveError));
      } catch (LinkageError linkageError) {
        linkage = Linkage.keep(1, null, linkageError);
      }

    return (MethodHandle)linkage.get();
  }

  /**
   * Describes (Lookup, String, MethodType, MethodHandle, int) returning CallSite; findStatic fails
   * with NoSuchMethodException if bootstrap's signature differs.
   */
  private static MethodType bootstrapType() {
    Class<?>[] parameters = new Class<?>[5];

    parameters[0] = MethodHandles.Lookup.class;

    parameters[1] = String.class;

    parameters[2] = MethodType.class;

    parameters[3] = MethodHandle.class;
    parameters[4] = Integer.TYPE;

    return MethodType.methodType(CallSite.class, parameters);
  }

  private static MethodType constructorType() {
    Class<?>[] parameters = new Class<?>[1];

    parameters[0] = TextSelection$Request$1.class;

    // The creator appears as a parameter because the call site takes the receiver as its first
    // argument.
    return MethodType.methodType(Void.TYPE, parameters);
  }

  private static MethodHandle constructorHandle() {
    Linkage linkage = Linkage.cells.get(2);
    if (linkage == null)
      try {
        // findSpecial with this class as caller binds the private body without virtual dispatch,
        // and prepends the receiver, so the handle's type becomes (creator)void, the same as
        // constructorType.
        linkage = Linkage.keep(2, MethodHandles.lookup().findSpecial(TextSelection$Request$1.class, "$$robo$$android_view_textclassifier_TextSelection_Request_1$__constructor__", noArgsVoidType(), TextSelection$Request$1.class), null);
      } catch (ReflectiveOperationException reflectiveError) {
        linkage = Linkage.keep(2, null, Linkage.failure(reflectiveError));
      } catch (LinkageError linkageError) {
        linkage = Linkage.keep(2, null, linkageError);
      }

    return (MethodHandle)linkage.get();
  }

  private static MethodType noArgsVoidType() {
    Class<?>[] parameters = new Class<?>[0];

    return MethodType.methodType(Void.TYPE, parameters);
  }

  private static TextSelection.Request invokeCreateFromParcel(TextSelection$Request$1 creator, Parcel parcel)
  {
    Linkage linkage = Linkage.cells.get(3);
    if (linkage == null)
      try {
        linkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelType(), createFromParcelHandle(), 0), null);
      } catch (LinkageError linkageError) {
        linkage = Linkage.keep(3, null, linkageError);
      }

    try
    {
      return (TextSelection.Request)((CallSite)linkage.get()).getTarget().invokeExact(creator, parcel);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown); }
  }

  private static MethodType createFromParcelType()
  {
    Class<?>[] parameters = new Class<?>[2];

    parameters[0] = TextSelection$Request$1.class;

    parameters[1] = Parcel.class;

    return MethodType.methodType(TextSelection.Request.class, parameters);
  }

  private static MethodHandle createFromParcelHandle() {
    Linkage linkage = Linkage.cells.get(4);
    if (linkage == null)
      try {
        // The found handle has type (creator, Parcel) returning Request, matching
        // createFromParcelType once the receiver is prepended.
        linkage = Linkage.keep(4, MethodHandles.lookup().findSpecial(TextSelection$Request$1.class, "$$robo$$android_view_textclassifier_TextSelection_Request_1$createFromParcel", parcelToRequestType(), TextSelection$Request$1.class), null);
      } catch (ReflectiveOperationException reflectiveError) {
        linkage = Linkage.keep(4, null, Linkage.failure(reflectiveError));
      } catch (LinkageError linkageError) {
        linkage = Linkage.keep(4, null, linkageError);
      }

    return (MethodHandle)linkage.get();
  }

  private static MethodType parcelToRequestType() {
    Class<?>[] parameters = new Class<?>[1];

    parameters[0] = Parcel.class;

    return MethodType.methodType(TextSelection.Request.class, parameters);
  }

  private static TextSelection.Request[] invokeNewArray(TextSelection$Request$1 creator, int size)
  {
    Linkage linkage = Linkage.cells.get(5);
    if (linkage == null)
      try {
        // Built like the constructor site, with newArrayType as the site type and newArrayHandle
        // as its target.
        linkage = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArrayType(), newArrayHandle(), 0), null);
      } catch (LinkageError linkageError) {
        linkage = Linkage.keep(5, null, linkageError);
      }

    try
    {
      return (TextSelection.Request[])((CallSite)linkage.get()).getTarget().invokeExact(creator, size);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown); }
  }

  private static MethodType newArrayType()
  {
    Class<?>[] parameters = new Class<?>[2];

    parameters[0] = TextSelection$Request$1.class;

    parameters[1] = Integer.TYPE;

    return MethodType.methodType(TextSelection.Request[].class, parameters);
  }

  private static MethodHandle newArrayHandle() {
    Linkage linkage = Linkage.cells.get(6);
    if (linkage == null)
      try {
        // The found handle has type (creator, int) returning Request[], matching newArrayType once
        // the receiver is prepended.
        linkage = Linkage.keep(6, MethodHandles.lookup().findSpecial(TextSelection$Request$1.class, "$$robo$$android_view_textclassifier_TextSelection_Request_1$newArray", intToArrayType(), TextSelection$Request$1.class), null);
      } catch (ReflectiveOperationException reflectiveError) {
        linkage = Linkage.keep(6, null, Linkage.failure(reflectiveError));
      } catch (LinkageError linkageError) {
        linkage = Linkage.keep(6, null, linkageError);
      }

    return (MethodHandle)linkage.get();
  }

  private static MethodType intToArrayType() {
    Class<?>[] parameters = new Class<?>[1];

    parameters[0] = Integer.TYPE;

    return MethodType.methodType(TextSelection.Request[].class, parameters);
  }

  private static Object invokeInit(TextSelection$Request$1 creator)
  {
    Linkage linkage = Linkage.cells.get(7);
    if (linkage == null)
      try {
        // The init site uses bootstrapInit with only lookup, name and type, so it is given no
        // target handle and no trailing int.
        linkage = Linkage.keep(7, Linkage.site(initBootstrapHandle(), MethodHandles.lookup(), "initializing", initType()), null);
      } catch (LinkageError linkageError) {
        linkage = Linkage.keep(7, null, linkageError);
      }

    try
    {
      return ((CallSite)linkage.get()).getTarget().invokeExact(creator);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown); }
  }

  private static MethodHandle initBootstrapHandle()
  {
    Linkage linkage = Linkage.cells.get(8);
    if (linkage == null)
      try {
        // initBootstrapType declares three parameters, matching the three arguments passed when
        // the init site is built.
        linkage = Linkage.keep(8, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", initBootstrapType()), null);
      } catch (ReflectiveOperationException reflectiveError) {
        linkage = Linkage.keep(8, null, Linkage.failure(reflectiveError));
      } catch (LinkageError linkageError) {
        linkage = Linkage.keep(8, null, linkageError);
      }

    return (MethodHandle)linkage.get();
  }

  private static MethodType initBootstrapType() {
    Class<?>[] parameters = new Class<?>[3];

    parameters[0] = MethodHandles.Lookup.class;

    parameters[1] = String.class;

    parameters[2] = MethodType.class;

    return MethodType.methodType(CallSite.class, parameters);
  }

  private static MethodType initType() {
    Class<?>[] parameters = new Class<?>[1];

    parameters[0] = TextSelection$Request$1.class;

    return MethodType.methodType(Object.class, parameters);
  }

  /** Lazily linked call sites and method handles, one cell each; a link failure is kept and rethrown. */
  private static final class Linkage
  {
    /**
     * Exactly one of value and error is meaningful: keep is called either with a result and null,
     * or with null and an error.
     */
    final Object value;
    final LinkageError error;
    /**
     * Nine cells, indexed 0 to 8, one per call site, bootstrap handle or target handle used above.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    static Linkage keep(int cell, Object value, LinkageError error) {
      // compareAndSet installs only into an empty cell; when two threads race on cell 3, the first
      // store wins, the second object is discarded, and both get back the stored one.
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return cells.get(cell);
    }

    Object get() {
      // A stored failure is thrown on every use, so a broken link cannot pass silently as a null
      // value.
      if (error != null)
        throw error;
      return value;
    }

    static Object site(MethodHandle bootstrap, Object... arguments)
    {
      try {
        // invokeWithArguments spreads the array, so the bootstrap receives lookup, name, type and
        // any extra arguments as separate parameters.
        Object made = bootstrap.invokeWithArguments(arguments);
        if (!(made instanceof CallSite))
          throw new ClassCastException();
        // arguments[2] is the expected MethodType, so a site whose target has another type is
        // rejected here rather than failing later in invokeExact.
        if (!((CallSite)made).getTarget().type().equals(arguments[2]))
          throw new WrongMethodTypeException();
        return made;
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... arguments)
    {
      try {
        if (bootstrap.type().parameterCount() < 2
            || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)
          throw new BootstrapMethodError();
        return MethodHandles.identity((Class<?>)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }

    static LinkageError failure(ReflectiveOperationException thrown) {
      // A cause that is already a LinkageError is returned as it is, without being wrapped again.
      if ((thrown.getCause() instanceof LinkageError)) {
        return (LinkageError)thrown.getCause();
      }
      // The error kind follows the exception kind: a NoSuchMethodException from a wrong method
      // name becomes NoSuchMethodError, and IllegalAccessException becomes IllegalAccessError;
      // other kinds become IncompatibleClassChangeError.
      LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
      if ((thrown instanceof IllegalAccessException))
        error = new IllegalAccessError(thrown.getMessage());
      if ((thrown instanceof NoSuchMethodException))
        error = new NoSuchMethodError(thrown.getMessage());
      if ((thrown instanceof NoSuchFieldException))
        error = new NoSuchFieldError(thrown.getMessage());
      // The cause is the exception's own cause when it has one, otherwise the exception itself.
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T
    {
      // The cast to T is erased, so any throwable, checked or not, leaves unchanged; the
      // RuntimeException return type only lets callers write throw pass(...).
      throw (T) thrown;
    }
  }
}
