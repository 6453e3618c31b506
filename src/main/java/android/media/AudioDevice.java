/*
 * Holds an audio device's integer type and string address and writes them to and reads them from
 * an Android Parcel as a size-prefixed record, so a reader can skip bytes it does not read and
 * stop early when the record ends before a field. Each public method only forwards to a static
 * site method. On first use that method links a call site through Robolectric's
 * InvokeDynamicSupport bootstrap and then invokes its target, offering the private $$robo$$ body
 * as a method handle. The nested Linkage table caches each linked site, handle or linking error
 * per slot, and keeps the first stored entry. Construction sets up per-instance data first, then
 * runs the constructor body through the same kind of site.
 */
package android.media;

import android.os.BadParcelableException;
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

public class AudioDevice implements android.os.Parcelable, ShadowedObject {

/**
 * Assigns CREATOR. The static block below does not call this method; it passes the class to
 * RobolectricInternals.classInitializing, so CREATOR stays null until something runs this method.
 */
static void __staticInitializer__() { CREATOR = new AudioDeviceCreator(); }


public static Parcelable.Creator<AudioDevice> CREATOR;
/**
 * Set to 0 by the constructor body; readFromParcel overwrites it only when the record's declared
 * size covers it.
 */
public int type;
/**
 * Starts as null because the constructor body sets only type. It is written with writeString and
 * read back with readString.
 */
public String address;

private void __constructor__() { $$robo$$android_media_AudioDevice$__constructor__(); }

/**
 * Forwards to siteWriteToParcel; the flags value reaches the body but does not change what is
 * written.
 */
public void writeToParcel(Parcel parcel, int i) { siteWriteToParcel(this, parcel, i); }

// Writes a size prefix first, then patches it with the real length once the fields are written.
private final void $$robo$$android_media_AudioDevice$writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
  // For example, starting at position 40 with an address that takes 12 bytes: the placeholder
  // fills 40-43, type fills 44-47 and address fills 48-59. The end is 60, so the prefix is patched
  // to 20, the record length including the 4-byte prefix itself.
  int _aidl_start_pos = _aidl_parcel.dataPosition();
  _aidl_parcel.writeInt(0);
  _aidl_parcel.writeInt(type);
  _aidl_parcel.writeString(address);
  int _aidl_end_pos = _aidl_parcel.dataPosition();
  _aidl_parcel.setDataPosition(_aidl_start_pos);
  _aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
  // Returns the position to the record's end so later writes append after it instead of
  // overwriting the fields.
  _aidl_parcel.setDataPosition(_aidl_end_pos);
}

public void readFromParcel(Parcel parcel) { siteReadFromParcel(this, parcel); }

private final void $$robo$$android_media_AudioDevice$readFromParcel(Parcel _aidl_parcel) {
  int _aidl_start_pos = _aidl_parcel.dataPosition();
  // The size counts its own 4 bytes, which is why any value under 4 is rejected as too small.
  int _aidl_parcelable_size = _aidl_parcel.readInt();
  try {
    if (_aidl_parcelable_size < 4) {throw new BadParcelableException("Parcelable too small");}
    // Each field is read only while the bytes consumed so far are below the declared size, and
    // fields the record does not cover keep their current values. For example, with start 100 and
    // size 8: after the size, 4 bytes are consumed, so type is read; then 8 are consumed, so
    // reading stops and address is left untouched.
    if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {return;}

    type = _aidl_parcel.readInt();

    if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {return;}
    address = _aidl_parcel.readString();

  } finally {
    // Rejects a start position plus size that would pass Integer.MAX_VALUE, e.g. start 100 with
    // size MAX_VALUE - 50. Any negative size also fails here, because MAX_VALUE minus a negative
    // number wraps below zero. So for a negative size this exception replaces the one thrown
    // above.
    if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {throw new BadParcelableException("Overflow in the size of parcelable");}
    // Jumps to the declared end even when fewer bytes were read, so bytes the record declares but
    // this method does not read are skipped and the next record starts in the right place. This
    // also runs when an exception leaves the try block.
    _aidl_parcel.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
  }
}

public int describeContents() { return siteDescribeContents(this); }

/**
 * The mask stays 0, so no special contents are reported for this object.
 */
private final int $$robo$$android_media_AudioDevice$describeContents() { int _mask = 0; return _mask; }

/**
 * Runs siteInit only while __robo_data__ is null, so repeated calls keep the first result. The
 * constructor calls this before siteConstructor.
 */
protected void $$robo$init() { if (__robo_data__ == null) {__robo_data__ = siteInit(this);} }
public Object __robo_data__;
public Object $$robo$getData() { return __robo_data__; }


/**
 * Constructor body reached through siteConstructor. It sets only type, so address stays null.
 */
private void $$robo$$android_media_AudioDevice$__constructor__() { this.type = 0;
  }




/**
 * Per-instance data is set up before the constructor body runs through its call site.
 */
public AudioDevice() { $$robo$init(); siteConstructor(this); }




/**
 * Slot 0 caches the call site. On first use it is built from the bootstrap handle, this class's
 * lookup, the name, the expected call-site type and the body handle. A LinkageError from building
 * is cached, so later calls rethrow it.
 */
private static void siteConstructor(AudioDevice self) { Linkage linked = Linkage.cells.get(0);
  if (linked == null) {
    try {
      linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(0, null, error); }
  }
  // invokeExact needs the static argument types to match constructorType exactly, here a single
  // AudioDevice. Linkage.pass rethrows any failure unchanged, without wrapping it.
  try { ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodHandle bootstrapHandle() { Linkage linked = Linkage.cells.get(1);
  // Looks up InvokeDynamicSupport.bootstrap with bootstrapType. Linkage.failure turns a reflective
  // failure into the matching LinkageError before it is cached in slot 1.
  if (linked == null) { try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null); }
    catch (ReflectiveOperationException error) { linked = Linkage.keep(1, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(1, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Matches the arguments Linkage.site passes: lookup, method name, call-site type, body handle and
 * the trailing int 0.
 */
private static MethodType bootstrapType() { return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class});
  }

private static MethodType constructorType() {
  return MethodType.methodType(void.class, new Class<?>[]{
    AudioDevice.class
  });
}

private static MethodHandle constructorHandle() { Linkage linked = Linkage.cells.get(2);
  if (linked == null) {
    try {
      // findSpecial binds the private body without virtual dispatch and adds the receiver as the
      // first parameter. That turns noArgsVoidType into (AudioDevice)void, the same shape as
      // constructorType.
      linked = Linkage.keep(2, MethodHandles.lookup().findSpecial(AudioDevice.class, "$$robo$$android_media_AudioDevice$__constructor__", noArgsVoidType(), AudioDevice.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(2, null, Linkage.failure(error));
    } catch (LinkageError error) { linked = Linkage.keep(2, null, error); } }
  return (MethodHandle) linked.get(); }

private static MethodType noArgsVoidType() { return MethodType.methodType(void.class, new Class<?>[]{});
  }







/**
 * Follows the pattern of siteConstructor, with slot 3 for the site and slot 4 for the body handle.
 * The call-site type carries the receiver plus the Parcel and the flags.
 */
private static void siteWriteToParcel(AudioDevice self, Parcel parcel, int i) { Linkage linked = Linkage.cells.get(3);
  if (linked == null) {
    try {
      linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "writeToParcel", writeToParcelType(), writeToParcelHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(3, null, error); }
  }
  try { ((CallSite) linked.get()).getTarget().invokeExact(self, parcel, i); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType writeToParcelType() {
  return MethodType.methodType(void.class, new Class<?>[]{
    AudioDevice.class, Parcel.class, int.class
  });
}

private static MethodHandle writeToParcelHandle() { Linkage linked = Linkage.cells.get(4);
  if (linked == null) {
    try { linked = Linkage.keep(4, MethodHandles.lookup().findSpecial(AudioDevice.class, "$$robo$$android_media_AudioDevice$writeToParcel", parcelIntVoidType(), AudioDevice.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(4, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(4, null, error); } }
  return (MethodHandle) linked.get(); }

private static MethodType parcelIntVoidType() { return MethodType.methodType(void.class, new Class<?>[]{Parcel.class, int.class});
  }



/**
 * Uses slots 5 and 6. Exceptions from the body, such as BadParcelableException, reach the caller
 * unchanged through Linkage.pass.
 */
private static void siteReadFromParcel(AudioDevice self, Parcel parcel) { Linkage linked = Linkage.cells.get(5);
  if (linked == null) {
    try {
      linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "readFromParcel", readFromParcelType(), readFromParcelHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(5, null, error); }
  }
  try { ((CallSite) linked.get()).getTarget().invokeExact(self, parcel); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType readFromParcelType() {
  return MethodType.methodType(void.class, new Class<?>[]{
    AudioDevice.class, Parcel.class
  });
}

private static MethodHandle readFromParcelHandle() { Linkage linked = Linkage.cells.get(6);
  if (linked == null) {
    try { linked = Linkage.keep(6, MethodHandles.lookup().findSpecial(AudioDevice.class, "$$robo$$android_media_AudioDevice$readFromParcel", parcelVoidType(), AudioDevice.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(6, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(6, null, error); } }
  return (MethodHandle) linked.get(); }

private static MethodType parcelVoidType() { return MethodType.methodType(void.class, new Class<?>[]{Parcel.class});
  }



/**
 * Uses slots 7 and 8. The (int) cast is required so the invokeExact call's return type matches
 * describeContentsType.
 */
private static int siteDescribeContents(AudioDevice self) { Linkage linked = Linkage.cells.get(7);
  if (linked == null) {
    try {
      linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "describeContents", describeContentsType(), describeContentsHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(7, null, error); }
  }
  try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType describeContentsType() {
  return MethodType.methodType(int.class, new Class<?>[]{
    AudioDevice.class
  });
}

private static MethodHandle describeContentsHandle() { Linkage linked = Linkage.cells.get(8);
  if (linked == null) {
    try { linked = Linkage.keep(8, MethodHandles.lookup().findSpecial(AudioDevice.class, "$$robo$$android_media_AudioDevice$describeContents", noArgsIntType(), AudioDevice.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(8, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(8, null, error); } }
  return (MethodHandle) linked.get(); }

private static MethodType noArgsIntType() { return MethodType.methodType(int.class, new Class<?>[]{});
  }



static
{
// Runs when the JVM initializes the class, handing it to RobolectricInternals before any instance
// exists.
RobolectricInternals.classInitializing(AudioDevice.class);
}


/**
 * Uses the three-argument bootstrapInit, with slot 9 for the site and slot 10 for its handle. No
 * body handle is passed, so the returned object comes entirely from the call site's target.
 */
private static Object siteInit(AudioDevice self) { Linkage linked = Linkage.cells.get(9);
  if (linked == null) {
    try {
      linked = Linkage.keep(9, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", initType()), null);
    } catch (LinkageError error) { linked = Linkage.keep(9, null, error); }
  }
  try { return ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodHandle bootstrapInitHandle() { Linkage linked = Linkage.cells.get(10);
  if (linked == null) { try { linked = Linkage.keep(10, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null); }
    catch (ReflectiveOperationException error) { linked = Linkage.keep(10, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(10, null, error); } }
  return (MethodHandle) linked.get(); }

private static MethodType bootstrapInitType() { return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class});
  }

private static MethodType initType() {
  return MethodType.methodType(Object.class, new Class<?>[]{
    AudioDevice.class
  });
}

// Caches each lazily linked call site or handle, or the error that linking raised, in its own slot.
private static final class Linkage {
  /**
   * Each slot uses only one of the two: keep is called either with a value and a null error, or
   * with a null value and an error.
   */
  final Object value; final LinkageError error;
  Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
  /**
   * compareAndSet stores only into an empty slot, so when two threads link the same slot at once,
   * both return whichever entry was stored first.
   */
  static Linkage keep(int cell, Object value, LinkageError error) { cells.compareAndSet(cell, null, new Linkage(value, error)); return cells.get(cell); }
  /**
   * Throws the cached error on every call, so a slot that failed to link fails the same way each
   * time instead of retrying.
   */
  Object get() { if (error != null) {throw error;} return value; }
  /**
   * Eleven slots, 0 through 10. Each site or handle method in this class owns one fixed index, so
   * adding one needs an unused index and a larger array.
   */
  static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(11);
  static Object site(MethodHandle bootstrap, Object... arguments) { try { Object made = bootstrap.invokeWithArguments(arguments);
    // Rejects a result that is not a CallSite, or whose target type differs from arguments[2], the
    // requested call-site type, so a later invokeExact sees the expected signature. Errors pass
    // through as they are, while other throwables are wrapped in BootstrapMethodError.
    if (!(made instanceof CallSite)) {throw new ClassCastException();} if (!((CallSite) made).getTarget().type().equals(arguments[2])) {throw new WrongMethodTypeException();} return made;
    } catch (Error error) {throw error;} catch (Throwable error) {throw new BootstrapMethodError(error);} }
  static Object constant(MethodHandle bootstrap, Object... arguments) { try { if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {throw new BootstrapMethodError();}
    return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
    } catch (Error error) {throw error;} catch (Throwable error) {throw new BootstrapMethodError(error);} }
  /**
   * A cause that is already a LinkageError is returned as is. Otherwise the exception type picks
   * the error: IllegalAccessException gives IllegalAccessError, NoSuchMethodException gives
   * NoSuchMethodError, NoSuchFieldException gives NoSuchFieldError, and anything else gives
   * IncompatibleClassChangeError.
   */
  static LinkageError failure(ReflectiveOperationException error) { if (error.getCause() instanceof LinkageError) {return (LinkageError) error.getCause();}
    LinkageError out = new IncompatibleClassChangeError(error.getMessage());
    if (error instanceof IllegalAccessException) {out = new IllegalAccessError(error.getMessage());}
    if (error instanceof NoSuchMethodException) {out = new NoSuchMethodError(error.getMessage());}
    if (error instanceof NoSuchFieldException) {out = new NoSuchFieldError(error.getMessage());}
    out.initCause(error.getCause() == null ? error : error.getCause()); return out; }
  /**
   * Throws the given throwable through an unchecked generic cast, so checked exceptions escape
   * without a throws clause. It never returns; the return type only lets callers write throw in
   * front of it.
   */
  @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable error) throws T {throw (T) error;}
}
}
