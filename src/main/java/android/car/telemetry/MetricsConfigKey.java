/*
 * Holds a metrics config name and version and writes them to a Parcel, and MetricsConfigKeyCreator
 * reads them back in the same order. Each public method, the constructor included, hands its
 * arguments to a static site helper. On first use that helper links a CallSite through
 * InvokeDynamicSupport.bootstrap, giving it a findSpecial handle to the matching private body, and
 * then invokes the site's target. Linked sites, handles and linking errors are kept in the
 * thirteen Linkage.cells slots. The first call per slot does the lookup, and every later call
 * reuses the stored result or error.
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
import org.robolectric.internal.bytecode.RobolectricInternals;
import org.robolectric.internal.bytecode.ShadowedObject;

/**
 * Identifies one metrics configuration by its name and version, so that results and errors that
 * the telemetry service reports can be told apart.
 */
public class MetricsConfigKey implements Parcelable, ShadowedObject {

/**
 * Sets CREATOR to a new MetricsConfigKeyCreator, whose createFromParcel reads back a String and
 * then an int, the pair that writeToParcel writes.
 */
static void __staticInitializer__() { CREATOR = new MetricsConfigKeyCreator(); }

/**
 * CREATOR stays null until __staticInitializer__ runs.
 */
public static Parcelable.Creator<MetricsConfigKey> CREATOR;
/**
 * Config name, written first to a Parcel; it holds whatever the constructor was given, null
 * included, and Parcel.writeString accepts null.
 */
private String mName;
/**
 * Config version, written after the name; any int is kept, with no range check.
 */
private int mVersion;

/**
 * $$robo$init runs before siteConstructor, so __robo_data__ is filled before mName and mVersion
 * are assigned; both steps run on every construction.
 */
public MetricsConfigKey(String name, int version) { $$robo$init(); siteConstructor(this, name, version); }

private void __constructor__(String name, int version) { $$robo$$android_car_telemetry_MetricsConfigKey$__constructor__(name, version); }

/**
 * Stores the arguments as given, with no null or range check; for example ("trip", 2) leaves mName
 * "trip" and mVersion 2.
 */
private void $$robo$$android_car_telemetry_MetricsConfigKey$__constructor__(String name, int version) { mName = name; mVersion = version; }

/**
 * Goes through siteGetName; its call site is linked on first use with a handle to the private body
 * that returns mName.
 */
public String getName() { return siteGetName(this); }

private final String $$robo$$android_car_telemetry_MetricsConfigKey$getName() { return mName; }

public int getVersion() { return siteGetVersion(this); }

private final int $$robo$$android_car_telemetry_MetricsConfigKey$getVersion() { return mVersion; }

/**
 * Goes through siteWriteToParcel; flags is passed along, but the body writes the same data
 * whatever its value.
 */
public void writeToParcel(Parcel parcel, int flags) { siteWriteToParcel(this, parcel, flags); }

// The name, then the version, with no size prefix: MetricsConfigKeyCreator reads them back in
// this order, and whatever the caller writes next follows at once.
private final void $$robo$$android_car_telemetry_MetricsConfigKey$writeToParcel(Parcel parcel, int flags) {
  parcel.writeString(mName);
  parcel.writeInt(mVersion);
}

/**
 * The body returns 0, the Parcelable value for contents that carry no file descriptors.
 */
public int describeContents() { return siteDescribeContents(this); }

private final int $$robo$$android_car_telemetry_MetricsConfigKey$describeContents() { return 0; }

/**
 * Only the first call per instance fills __robo_data__. Later calls keep it unless siteInit
 * returned null.
 */
protected void $$robo$init() { if (__robo_data__ == null) {__robo_data__ = siteInit(this);} }
/**
 * Per-instance value that siteInit returns; $$robo$getData reads it back, and it stays null until
 * $$robo$init stores a non-null result.
 */
public Object __robo_data__;
public Object $$robo$getData() { return __robo_data__; }

/**
 * Slot 0 holds the constructor's call site, and the first caller links it. A LinkageError raised
 * while linking is stored, so each later construction rethrows that same error and the link is not
 * tried again.
 */
private static void siteConstructor(MetricsConfigKey self, String name, int version) { Linkage linked = Linkage.cells.get(0);
  if (linked == null) {
    try {
      linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(0, null, error); }
  }
  // invokeExact needs the exact static type (MetricsConfigKey, String, int)void, the same as
  // constructorType, which site already matched against the target. Any throwable, a stored
  // linking error included, is rethrown unchanged through pass.
  try { ((CallSite) linked.get()).getTarget().invokeExact(self, name, version); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

/**
 * Slot 1 holds the InvokeDynamicSupport.bootstrap handle that all of this class's bootstrap sites
 * share; a failed lookup is turned into a LinkageError by failure and stored.
 */
private static MethodHandle bootstrapHandle() { Linkage linked = Linkage.cells.get(1);
  if (linked == null) { try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null); }
    catch (ReflectiveOperationException error) { linked = Linkage.keep(1, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(1, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Matches bootstrap's parameters in order: lookup, method name, site type, body handle and an int.
 * Each bootstrap site here passes 0 for that int.
 */
private static MethodType bootstrapType() { return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class});
  }

private static MethodType constructorType() {
  return MethodType.methodType(void.class, new Class<?>[]{MetricsConfigKey.class, String.class, int.class});
}

/**
 * findSpecial binds the private body with MetricsConfigKey as the special caller, so the call is
 * not dispatched virtually. The receiver becomes the handle's first parameter, which gives
 * (MetricsConfigKey, String, int)void.
 */
private static MethodHandle constructorHandle() { Linkage linked = Linkage.cells.get(2);
  if (linked == null) {
    try { linked = Linkage.keep(2, MethodHandles.lookup().findSpecial(MetricsConfigKey.class, "$$robo$$android_car_telemetry_MetricsConfigKey$__constructor__", MethodType.methodType(void.class, new Class<?>[]{String.class, int.class}), MetricsConfigKey.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(2, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(2, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Same pattern as siteConstructor: slot 3 holds the site and slot 4 holds the body handle.
 */
private static String siteGetName(MetricsConfigKey self) { Linkage linked = Linkage.cells.get(3);
  if (linked == null) {
    try {
      linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getName", getNameType(), getNameHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(3, null, error); }
  }
  try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType getNameType() {
  return MethodType.methodType(String.class, new Class<?>[]{MetricsConfigKey.class});
}

private static MethodHandle getNameHandle() { Linkage linked = Linkage.cells.get(4);
  if (linked == null) {
    try { linked = Linkage.keep(4, MethodHandles.lookup().findSpecial(MetricsConfigKey.class, "$$robo$$android_car_telemetry_MetricsConfigKey$getName", MethodType.methodType(String.class, new Class<?>[]{}), MetricsConfigKey.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(4, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(4, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Slot 5 holds the site and slot 6 holds the body handle; the (int) cast lets invokeExact see the
 * exact return type.
 */
private static int siteGetVersion(MetricsConfigKey self) { Linkage linked = Linkage.cells.get(5);
  if (linked == null) {
    try {
      linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getVersion", getVersionType(), getVersionHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(5, null, error); }
  }
  try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType getVersionType() {
  return MethodType.methodType(int.class, new Class<?>[]{MetricsConfigKey.class});
}

private static MethodHandle getVersionHandle() { Linkage linked = Linkage.cells.get(6);
  if (linked == null) {
    try { linked = Linkage.keep(6, MethodHandles.lookup().findSpecial(MetricsConfigKey.class, "$$robo$$android_car_telemetry_MetricsConfigKey$getVersion", MethodType.methodType(int.class, new Class<?>[]{}), MetricsConfigKey.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(6, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(6, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Slot 7 holds the site and slot 8 holds the body handle; parcel and flags go to the body as
 * given.
 */
private static void siteWriteToParcel(MetricsConfigKey self, Parcel parcel, int flags) { Linkage linked = Linkage.cells.get(7);
  if (linked == null) {
    try {
      linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "writeToParcel", writeToParcelType(), writeToParcelHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(7, null, error); }
  }
  try { ((CallSite) linked.get()).getTarget().invokeExact(self, parcel, flags); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType writeToParcelType() {
  return MethodType.methodType(void.class, new Class<?>[]{MetricsConfigKey.class, Parcel.class, int.class});
}

private static MethodHandle writeToParcelHandle() { Linkage linked = Linkage.cells.get(8);
  if (linked == null) {
    try { linked = Linkage.keep(8, MethodHandles.lookup().findSpecial(MetricsConfigKey.class, "$$robo$$android_car_telemetry_MetricsConfigKey$writeToParcel", MethodType.methodType(void.class, new Class<?>[]{Parcel.class, int.class}), MetricsConfigKey.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(8, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(8, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Slot 9 holds the site and slot 10 holds the body handle.
 */
private static int siteDescribeContents(MetricsConfigKey self) { Linkage linked = Linkage.cells.get(9);
  if (linked == null) {
    try {
      linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "describeContents", describeContentsType(), describeContentsHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(9, null, error); }
  }
  try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType describeContentsType() {
  return MethodType.methodType(int.class, new Class<?>[]{MetricsConfigKey.class});
}

private static MethodHandle describeContentsHandle() { Linkage linked = Linkage.cells.get(10);
  if (linked == null) {
    try { linked = Linkage.keep(10, MethodHandles.lookup().findSpecial(MetricsConfigKey.class, "$$robo$$android_car_telemetry_MetricsConfigKey$describeContents", MethodType.methodType(int.class, new Class<?>[]{}), MetricsConfigKey.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(10, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(10, null, error); } }
  return (MethodHandle) linked.get(); }

static
{
// Class setup goes through Robolectric, which runs __staticInitializer__.
RobolectricInternals.classInitializing(MetricsConfigKey.class);
}

/**
 * Links through bootstrapInit instead of bootstrap and passes no body handle. The site type is
 * (MetricsConfigKey)Object, and its target's result becomes __robo_data__.
 */
private static Object siteInit(MetricsConfigKey self) { Linkage linked = Linkage.cells.get(11);
  if (linked == null) {
    try {
      linked = Linkage.keep(11, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", MethodType.methodType(Object.class, new Class<?>[]{MetricsConfigKey.class})), null);
    } catch (LinkageError error) { linked = Linkage.keep(11, null, error); }
  }
  try { return ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodHandle bootstrapInitHandle() { Linkage linked = Linkage.cells.get(12);
  if (linked == null) { try { linked = Linkage.keep(12, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class})), null); }
    catch (ReflectiveOperationException error) { linked = Linkage.keep(12, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(12, null, error); } }
  return (MethodHandle) linked.get(); }

// Caches each lazily linked call site or handle, or the error that linking raised, in its own slot.
private static final class Linkage {
  /**
   * value holds a CallSite or MethodHandle when error is null; each failing path passes a null
   * value together with the error.
   */
  final Object value; final LinkageError error;
  Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
  /**
   * compareAndSet from null means the first stored result wins when threads race. A thread that
   * loses gets the winner's Linkage back, so all callers see one outcome per slot.
   */
  static Linkage keep(int cell, Object value, LinkageError error) { cells.compareAndSet(cell, null, new Linkage(value, error)); return cells.get(cell); }
  /**
   * A stored failure is thrown again on each use, so a slot that failed once never links.
   */
  Object get() { if (error != null) {throw error;} return value; }
  /**
   * One slot per index 0 to 12 used above.
   */
  static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(13);
  /**
   * Invokes the bootstrap with the arguments in order. arguments[2] is the expected MethodType,
   * and the result is refused unless it is a CallSite whose target type equals that type exactly.
   */
  static Object site(MethodHandle bootstrap, Object... arguments) { try { Object made = bootstrap.invokeWithArguments(arguments);
    if (!(made instanceof CallSite)) {throw new ClassCastException();} if (!((CallSite) made).getTarget().type().equals(arguments[2])) {throw new WrongMethodTypeException();} return made;
    } catch (Error error) {throw error;} catch (Throwable error) {throw new BootstrapMethodError(error);} }
  /**
   * Reuses a LinkageError cause as it is. Otherwise it maps IllegalAccessException,
   * NoSuchMethodException and NoSuchFieldException to the matching Error, and any other reflective
   * failure to IncompatibleClassChangeError.
   */
  static LinkageError failure(ReflectiveOperationException error) { if (error.getCause() instanceof LinkageError) {return (LinkageError) error.getCause();}
    LinkageError out = new IncompatibleClassChangeError(error.getMessage());
    if (error instanceof IllegalAccessException) {out = new IllegalAccessError(error.getMessage());}
    if (error instanceof NoSuchMethodException) {out = new NoSuchMethodError(error.getMessage());}
    if (error instanceof NoSuchFieldException) {out = new NoSuchFieldError(error.getMessage());}
    // The new error's cause is the original exception's cause when it has one, and otherwise the
    // exception itself.
    out.initCause(error.getCause() == null ? error : error.getCause()); return out; }
  /**
   * Rethrows any Throwable, checked ones too, without wrapping. The cast to T is unchecked, and
   * callers write throw pass(...) so the statement counts as ending the method.
   */
  @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable error) throws T {throw (T) error;}
}
}
