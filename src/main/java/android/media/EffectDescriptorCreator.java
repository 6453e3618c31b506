/*
 * Builds EffectDescriptor instances from a Parcel and allocates arrays of them, acting as the
 * Parcelable.Creator that EffectDescriptor.__staticInitializer__ installs. createFromParcel makes
 * a new descriptor and hands the parcel to its readFromParcel, so the record's size and field
 * order rules belong to EffectDescriptor. As there, each public method reaches its private
 * $$robo$$ body through a call site linked once via InvokeDynamicSupport. This class uses its own
 * nine-slot Linkage table, separate from EffectDescriptor's.
 */
package android.media;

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

/**
 * Holds no fields except the Robolectric data. The package-private constructor runs $$robo$init
 * first, then the empty body through slot 0.
 */
public class EffectDescriptorCreator implements Parcelable.Creator<EffectDescriptor>, ShadowedObject {

  /**
   * Empty body, but it is still called through the constructor call site, so that site is linked
   * on first construction.
   */
  private void $$robo$$android_media_EffectDescriptor_1$__constructor__() {
  }

  /**
   * The new descriptor runs its full constructor, so any field the record does not reach keeps its
   * default: 0 for the ints, null for the references. For example, a size-4 record yields all
   * zeros and nulls, and the parcel advances 4 bytes.
   */
  private final EffectDescriptor $$robo$$android_media_EffectDescriptor_1$createFromParcel(
      Parcel _aidl_source) {
    {
      EffectDescriptor _aidl_out = new EffectDescriptor();
      _aidl_out.readFromParcel(_aidl_source);
      return _aidl_out;
    }
  }

  /**
   * Every entry starts as null. A negative size throws NegativeArraySizeException.
   */
  private final EffectDescriptor[] $$robo$$android_media_EffectDescriptor_1$newArray(
      int _aidl_size) {
    return new EffectDescriptor[_aidl_size];
  }

  private void __constructor__() {
    this.$$robo$$android_media_EffectDescriptor_1$__constructor__();
  }

  /**
   * Package-private, so outside code gets instances through EffectDescriptor.CREATOR.
   */
  EffectDescriptorCreator() {
    $$robo$init();
    invokeConstructor(this);
  }

  /**
   * Call site in slot 3, target handle in slot 4.
   */
  @Override
  public EffectDescriptor createFromParcel(android.os.Parcel parcel) {
    return invokeCreateFromParcel(this, parcel);
  }

  /**
   * Call site in slot 5, target handle in slot 6.
   */
  @Override
  public EffectDescriptor[] newArray(int size) {
    return invokeNewArray(this, size);
  }

  /**
   * Fills __robo_data__ only while it is null, through the initializing site in slot 7.
   */
  protected void $$robo$init() {
    if (__robo_data__ == null) {
      __robo_data__ = invokeInitializing(this);
    }
  }

  public Object __robo_data__;

  public Object $$robo$getData() {
    return __robo_data__;
  }

  /**
   * Builds the constructor call site on first use and stores it, or its LinkageError, in slot 0.
   * Later calls reuse that entry or rethrow the same error.
   */
  private static void invokeConstructor(EffectDescriptorCreator receiver) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      try {
        linked = Linkage.keep(0,
                Linkage.site(EffectDescriptorCreator.bootstrapHandle(), MethodHandles.lookup(), "__constructor__",
                        constructorType(), constructorHandle(), 0),
                null
        );
      }
      catch (LinkageError linkageError) {
        linked = Linkage.keep(0, null, linkageError);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(receiver);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * Finds InvokeDynamicSupport.bootstrap once and stores it in slot 1. A reflective failure is
   * converted to a LinkageError and cached.
   */
  private static MethodHandle bootstrapHandle() {
    Linkage linked = Linkage.cells.get(1);
    if (linked == null) {
      try {
        linked = Linkage.keep(1,
                MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap",
                        bootstrapType()),
                null
        );
      }
      catch (ReflectiveOperationException reflectiveOperationException) {
        linked = Linkage.keep(1, null, Linkage.failure(reflectiveOperationException));
      }
      catch (LinkageError linkageError) {
        linked = Linkage.keep(1, null, linkageError);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType bootstrapType() {
    Class[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class,
            MethodHandle.class, int.class};
    return MethodType.methodType(CallSite.class, parameters);
  }

  private static MethodType constructorType() {
    Class[] parameters = {EffectDescriptorCreator.class};
    return MethodType
            .methodType(void.class, parameters);
  }

  /**
   * findSpecial resolves the private body without virtual dispatch, giving the type
   * (EffectDescriptorCreator)void that site checks against constructorType. Cached in slot 2.
   */
  private static MethodHandle constructorHandle() {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
      try {
        linked = Linkage.keep(2,
        MethodHandles.lookup()
                        .findSpecial(EffectDescriptorCreator.class, "$$robo$$android_media_EffectDescriptor_1$__constructor__",
                                voidNoArgsType(), EffectDescriptorCreator.class
                        ),
                                null
        );
      }
      catch (ReflectiveOperationException reflectiveOperationException) {
        linked = Linkage.keep(2, null, Linkage.failure(reflectiveOperationException));
      }
      catch (LinkageError linkageError) {
        linked = Linkage.keep(2, null, linkageError);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType voidNoArgsType() {
    Class[] parameters = {};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * Links once through the bootstrap with the handle from slot 4. The cast to EffectDescriptor
   * keeps the exact return type invokeExact needs.
   */
  private static EffectDescriptor invokeCreateFromParcel(
      EffectDescriptorCreator receiver, android.os.Parcel parcel) {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
      try {
        linked = Linkage.keep(3,
                Linkage.site(EffectDescriptorCreator.bootstrapHandle(), MethodHandles.lookup(), "createFromParcel",
                        createFromParcelType(), createFromParcelHandle(), 0),
                null
        );
      }
      catch (LinkageError linkageError) {
        linked = Linkage.keep(3, null, linkageError);
      }
    }
    try {
      return (EffectDescriptor) ((CallSite) linked.get()).getTarget().invokeExact(receiver, parcel);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  private static MethodType createFromParcelType() {
    Class[] parameters = {EffectDescriptorCreator.class, android.os.Parcel.class};
    return MethodType
            .methodType(EffectDescriptor.class, parameters);
  }

  /**
   * The resulting handle type is (EffectDescriptorCreator, Parcel)EffectDescriptor, which must
   * equal createFromParcelType or site throws WrongMethodTypeException.
   */
  private static MethodHandle createFromParcelHandle() {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null) {
      try {
        linked = Linkage.keep(4,
        MethodHandles.lookup()
                        .findSpecial(EffectDescriptorCreator.class, "$$robo$$android_media_EffectDescriptor_1$createFromParcel",
                                parcelArgType(), EffectDescriptorCreator.class
                        ),
                                null
        );
      }
      catch (ReflectiveOperationException reflectiveOperationException) {
        linked = Linkage.keep(4, null, Linkage.failure(reflectiveOperationException));
      }
      catch (LinkageError linkageError) {
        linked = Linkage.keep(4, null, linkageError);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType parcelArgType() {
    Class[] parameters = {android.os.Parcel.class};
    return MethodType.methodType(EffectDescriptor.class, parameters);
  }

  /**
   * The int size passes through unboxed. The (EffectDescriptor[]) cast matches newArrayType for
   * invokeExact.
   */
  private static EffectDescriptor[] invokeNewArray(EffectDescriptorCreator receiver, int size) {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null) {
      try {
        linked = Linkage.keep(5,
                Linkage.site(EffectDescriptorCreator.bootstrapHandle(), MethodHandles.lookup(), "newArray",
                        newArrayType(), newArrayHandle(), 0),
                null
        );
      }
      catch (LinkageError linkageError) {
        linked = Linkage.keep(5, null, linkageError);
      }
    }
    try {
      return (EffectDescriptor[]) ((CallSite) linked.get()).getTarget().invokeExact(receiver, size);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  private static MethodType newArrayType() {
    Class[] parameters = {EffectDescriptorCreator.class, int.class};
    return MethodType
            .methodType(EffectDescriptor[].class, parameters);
  }

  /**
   * Caches the handle to the private newArray body in slot 6. Its type, with the receiver
   * prepended, must equal newArrayType.
   */
  private static MethodHandle newArrayHandle() {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null) {
      try {
        linked = Linkage.keep(6,
        MethodHandles.lookup()
                        .findSpecial(EffectDescriptorCreator.class, "$$robo$$android_media_EffectDescriptor_1$newArray",
                                intArgType(), EffectDescriptorCreator.class
                        ),
                                null
        );
      }
      catch (ReflectiveOperationException reflectiveOperationException) {
        linked = Linkage.keep(6, null, Linkage.failure(reflectiveOperationException));
      }
      catch (LinkageError linkageError) {
        linked = Linkage.keep(6, null, linkageError);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType intArgType() {
    Class[] parameters = {int.class};
    return MethodType.methodType(EffectDescriptor[].class, parameters);
  }

  /**
   * Linked through bootstrapInit with only lookup, name and type; the result becomes
   * __robo_data__.
   */
  private static Object invokeInitializing(EffectDescriptorCreator receiver) {
    Linkage linked = Linkage.cells.get(7);
    if (linked == null) {
      try {
        linked = Linkage.keep(7,
                Linkage.site(EffectDescriptorCreator.initBootstrapHandle(), MethodHandles.lookup(), "initializing",
                        initializingType()),
                null
        );
      }
      catch (LinkageError linkageError) {
        linked = Linkage.keep(7, null, linkageError);
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().invokeExact(receiver);
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }

  /**
   * Finds InvokeDynamicSupport.bootstrapInit once and keeps it in slot 8.
   */
  private static MethodHandle initBootstrapHandle() {
    Linkage linked = Linkage.cells.get(8);
    if (linked == null) {
      try {
        linked = Linkage.keep(8,
                MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit",
                        initBootstrapType()),
                null
        );
      }
      catch (ReflectiveOperationException reflectiveOperationException) {
        linked = Linkage.keep(8, null, Linkage.failure(reflectiveOperationException));
      }
      catch (LinkageError linkageError) {
        linked = Linkage.keep(8, null, linkageError);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType initBootstrapType() {
    Class[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
    return MethodType.methodType(CallSite.class, parameters);
  }

  private static MethodType initializingType() {
    Class[] parameters = {EffectDescriptorCreator.class};
    return MethodType
            .methodType(Object.class, parameters);
  }

  
  
  /**
   * Same caching scheme as EffectDescriptor's Linkage, but with nine slots. Slot numbers here are
   * unrelated to EffectDescriptor's.
   */
  private static final class Linkage {
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(9);

    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * The first stored entry wins; later calls for a filled slot get the existing entry back.
     */
    static Linkage keep(int index, Object value, LinkageError error) {
      cells.compareAndSet(index, null, new Linkage(value, error));
      return cells.get(index);
    }

    Object get() {
      if (error != null) {
        throw error;
      }
      return value;
    }

    /**
     * Checks that the bootstrap returned a CallSite whose target type equals arguments[2]. An
     * Error is rethrown as it is; other throwables are wrapped in BootstrapMethodError.
     */
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object site = bootstrap.invokeWithArguments(arguments);
        if (!(site instanceof CallSite)) {
          throw new ClassCastException();
        }
        if (!((CallSite) site).getTarget().type().equals(arguments[2])) {
          throw new WrongMethodTypeException();
        }
        return site;
      }
      catch (Error e) {
        throw e;
      }
      catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if (bootstrap.type().parameterCount() < 2
                || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        Object value = bootstrap.invokeWithArguments(arguments);
        return MethodHandles.identity((Class) arguments[2]).invoke(value);
      }
      catch (Error e) {
        throw e;
      }
      catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    /**
     * Maps IllegalAccessException, NoSuchMethodException and NoSuchFieldException to the matching
     * Error, and anything else to IncompatibleClassChangeError. The cause is kept.
     */
    static LinkageError failure(ReflectiveOperationException reflective) {
      if (reflective.getCause() instanceof LinkageError) {
        return (LinkageError) reflective.getCause();
      }
      LinkageError converted = new IncompatibleClassChangeError(reflective.getMessage());
      if (reflective instanceof IllegalAccessException) {
        converted = new IllegalAccessError(reflective.getMessage());
      }
      if (reflective instanceof NoSuchMethodException) {
        converted = new NoSuchMethodError(reflective.getMessage());
      }
      if (reflective instanceof NoSuchFieldException) {
        converted = new NoSuchFieldError(reflective.getMessage());
      }
      converted.initCause(reflective.getCause() == null ? reflective : reflective.getCause());
      return converted;
    }

    /**
     * Rethrows t unchanged, checked or not. The RuntimeException return type only lets callers
     * write throw Linkage.pass(t).
     */
    static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      throw (T) t;
    }
  }
}
