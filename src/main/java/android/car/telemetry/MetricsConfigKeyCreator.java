/*
 * Rebuilds MetricsConfigKey objects from a Parcel and makes typed arrays of them, serving as the
 * Parcelable.Creator that MetricsConfigKey.CREATOR holds. createFromParcel reads a String and then
 * an int, the order in which MetricsConfigKey.writeToParcel writes them, and passes them to the
 * public MetricsConfigKey constructor. Each public method reaches its private body through a
 * CallSite that InvokeDynamicSupport.bootstrap links on first use. That site is stored, together
 * with any linking error, in one of the nine Linkage.cells slots.
 */
package android.car.telemetry;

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
 * Holds no fields of its own beyond __robo_data__, so one instance can serve any number of reads.
 */
public class MetricsConfigKeyCreator implements Parcelable.Creator<MetricsConfigKey>, ShadowedObject {

/**
 * Package-private, so only code in android.car.telemetry, such as
 * MetricsConfigKey.__staticInitializer__, can construct it; $$robo$init runs before the
 * constructor site.
 */
MetricsConfigKeyCreator() { $$robo$init(); siteConstructor(this); }

private void __constructor__() { $$robo$$android_car_telemetry_MetricsConfigKeyCreator$__constructor__(); }

/**
 * Empty body: construction only fills __robo_data__ and runs the linked constructor site.
 */
private void $$robo$$android_car_telemetry_MetricsConfigKeyCreator$__constructor__() {}

/**
 * Goes through siteCreateFromParcel. Because the body uses the public MetricsConfigKey
 * constructor, the new key also gets its own $$robo$init and constructor site.
 */
public MetricsConfigKey createFromParcel(Parcel parcel) { return siteCreateFromParcel(this, parcel); }

// Arguments are evaluated left to right: the name is read before the version.
private final MetricsConfigKey $$robo$$android_car_telemetry_MetricsConfigKeyCreator$createFromParcel(Parcel parcel) { return new MetricsConfigKey(parcel.readString(), parcel.readInt()); }

/**
 * A negative size makes the body's array creation throw NegativeArraySizeException, and 0 gives an
 * empty array.
 */
public MetricsConfigKey[] newArray(int size) { return siteNewArray(this, size); }

/**
 * Elements start as null.
 */
private final MetricsConfigKey[] $$robo$$android_car_telemetry_MetricsConfigKeyCreator$newArray(int size) { return new MetricsConfigKey[size]; }

/**
 * Only the first call per instance fills __robo_data__. Later calls keep it unless siteInit
 * returned null.
 */
protected void $$robo$init() { if (__robo_data__ == null) {__robo_data__ = siteInit(this);} }
/**
 * Per-instance value from siteInit, null until $$robo$init stores a non-null result;
 * $$robo$getData returns it.
 */
public Object __robo_data__;
public Object $$robo$getData() { return __robo_data__; }

/**
 * Slot 0 holds the constructor site, linked by the first construction. A LinkageError raised while
 * linking is stored and rethrown on each later construction.
 */
private static void siteConstructor(MetricsConfigKeyCreator self) { Linkage linked = Linkage.cells.get(0);
  if (linked == null) {
    try {
      linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(0, null, error); }
  }
  // invokeExact needs the exact type (MetricsConfigKeyCreator)void, which site already matched
  // against the target's type.
  try { ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

/**
 * Slot 1 holds the shared bootstrap handle. A failed lookup becomes a LinkageError through failure
 * and is stored for later calls.
 */
private static MethodHandle bootstrapHandle() { Linkage linked = Linkage.cells.get(1);
  if (linked == null) { try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null); }
    catch (ReflectiveOperationException error) { linked = Linkage.keep(1, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(1, null, error); } }
  return (MethodHandle) linked.get(); }

private static MethodType bootstrapType() { return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class});
  }

private static MethodType constructorType() {
  return MethodType.methodType(void.class, new Class<?>[]{MetricsConfigKeyCreator.class});
}

/**
 * findSpecial with this class as the special caller reaches the private empty body directly, and
 * the receiver becomes the first parameter.
 */
private static MethodHandle constructorHandle() { Linkage linked = Linkage.cells.get(2);
  if (linked == null) {
    try { linked = Linkage.keep(2, MethodHandles.lookup().findSpecial(MetricsConfigKeyCreator.class, "$$robo$$android_car_telemetry_MetricsConfigKeyCreator$__constructor__", MethodType.methodType(void.class, new Class<?>[]{}), MetricsConfigKeyCreator.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(2, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(2, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Slot 3 holds the createFromParcel site and slot 4 holds its body handle.
 */
private static MetricsConfigKey siteCreateFromParcel(MetricsConfigKeyCreator self, Parcel parcel) { Linkage linked = Linkage.cells.get(3);
  if (linked == null) {
    try {
      linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelType(), createFromParcelHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(3, null, error); }
  }
  // The cast to MetricsConfigKey is needed because invokeExact must see the exact return type
  // (MetricsConfigKeyCreator, Parcel)MetricsConfigKey.
  try { return (MetricsConfigKey) ((CallSite) linked.get()).getTarget().invokeExact(self, parcel); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType createFromParcelType() {
  return MethodType.methodType(MetricsConfigKey.class, new Class<?>[]{MetricsConfigKeyCreator.class, Parcel.class});
}

/**
 * Binds the private createFromParcel body; without this handle the bootstrap has no body to link.
 */
private static MethodHandle createFromParcelHandle() { Linkage linked = Linkage.cells.get(4);
  if (linked == null) {
    try { linked = Linkage.keep(4, MethodHandles.lookup().findSpecial(MetricsConfigKeyCreator.class, "$$robo$$android_car_telemetry_MetricsConfigKeyCreator$createFromParcel", MethodType.methodType(MetricsConfigKey.class, new Class<?>[]{Parcel.class}), MetricsConfigKeyCreator.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(4, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(4, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Slot 5 holds the newArray site and slot 6 holds its body handle; size reaches the body
 * unchanged.
 */
private static MetricsConfigKey[] siteNewArray(MetricsConfigKeyCreator self, int size) { Linkage linked = Linkage.cells.get(5);
  if (linked == null) {
    try {
      linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArrayType(), newArrayHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(5, null, error); }
  }
  // The MetricsConfigKey[] cast makes the call's static type match newArrayType exactly.
  try { return (MetricsConfigKey[]) ((CallSite) linked.get()).getTarget().invokeExact(self, size); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType newArrayType() {
  return MethodType.methodType(MetricsConfigKey[].class, new Class<?>[]{MetricsConfigKeyCreator.class, int.class});
}

private static MethodHandle newArrayHandle() { Linkage linked = Linkage.cells.get(6);
  if (linked == null) {
    try { linked = Linkage.keep(6, MethodHandles.lookup().findSpecial(MetricsConfigKeyCreator.class, "$$robo$$android_car_telemetry_MetricsConfigKeyCreator$newArray", MethodType.methodType(MetricsConfigKey[].class, new Class<?>[]{int.class}), MetricsConfigKeyCreator.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(6, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(6, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Slot 7 links through bootstrapInit with type (MetricsConfigKeyCreator)Object and no body handle;
 * the target's result becomes __robo_data__.
 */
private static Object siteInit(MetricsConfigKeyCreator self) { Linkage linked = Linkage.cells.get(7);
  if (linked == null) {
    try {
      linked = Linkage.keep(7, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", MethodType.methodType(Object.class, new Class<?>[]{MetricsConfigKeyCreator.class})), null);
    } catch (LinkageError error) { linked = Linkage.keep(7, null, error); }
  }
  try { return ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

/**
 * Slot 8 holds the bootstrapInit handle. Its lookup failures are stored the same way as those of
 * bootstrapHandle.
 */
private static MethodHandle bootstrapInitHandle() { Linkage linked = Linkage.cells.get(8);
  if (linked == null) { try { linked = Linkage.keep(8, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class})), null); }
    catch (ReflectiveOperationException error) { linked = Linkage.keep(8, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(8, null, error); } }
  return (MethodHandle) linked.get(); }

// Caches each lazily linked call site or handle, or the error that linking raised, in its own slot.
private static final class Linkage {
  final Object value; final LinkageError error;
  Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
  /**
   * compareAndSet from null keeps the first stored result when threads race, and every caller gets
   * the stored Linkage back.
   */
  static Linkage keep(int cell, Object value, LinkageError error) { cells.compareAndSet(cell, null, new Linkage(value, error)); return cells.get(cell); }
  /**
   * A stored error is rethrown on each use, so a slot that failed once never links.
   */
  Object get() { if (error != null) {throw error;} return value; }
  /**
   * One slot per index 0 to 8 used above.
   */
  static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(9);
  /**
   * Refuses any result that is not a CallSite, or whose target type differs from arguments[2].
   * Errors pass through unchanged, and any other throwable is wrapped in BootstrapMethodError.
   */
  static Object site(MethodHandle bootstrap, Object... arguments) { try { Object made = bootstrap.invokeWithArguments(arguments);
    if (!(made instanceof CallSite)) {throw new ClassCastException();} if (!((CallSite) made).getTarget().type().equals(arguments[2])) {throw new WrongMethodTypeException();} return made;
    } catch (Error error) {throw error;} catch (Throwable error) {throw new BootstrapMethodError(error);} }
  /**
   * A LinkageError cause is returned as it is. Other reflective failures become
   * IllegalAccessError, NoSuchMethodError or NoSuchFieldError by type, and
   * IncompatibleClassChangeError otherwise.
   */
  static LinkageError failure(ReflectiveOperationException error) { if (error.getCause() instanceof LinkageError) {return (LinkageError) error.getCause();}
    LinkageError out = new IncompatibleClassChangeError(error.getMessage());
    if (error instanceof IllegalAccessException) {out = new IllegalAccessError(error.getMessage());}
    if (error instanceof NoSuchMethodException) {out = new NoSuchMethodError(error.getMessage());}
    if (error instanceof NoSuchFieldException) {out = new NoSuchFieldError(error.getMessage());}
    out.initCause(error.getCause() == null ? error : error.getCause()); return out; }
  /**
   * Rethrows any Throwable unwrapped, checked ones too, by way of an unchecked cast.
   */
  @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable error) throws T {throw (T) error;}
}
}
