/*
 * Builds AudioDevice objects from a Parcel and allocates typed AudioDevice arrays, acting as the
 * Parcelable.Creator that AudioDevice stores in CREATOR. createFromParcel makes a default
 * AudioDevice and lets its readFromParcel consume one size-prefixed record, leaving the parcel
 * positioned after that record. As in AudioDevice, the public methods and the constructor forward
 * through static site methods. Each one links a call site lazily via InvokeDynamicSupport and
 * caches it, or its linking error, in this file's own Linkage table, separate from AudioDevice's.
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

public class AudioDeviceCreator implements Parcelable.Creator<AudioDevice>, ShadowedObject {
/**
 * Per-instance object from siteInit, set once by $$robo$init and returned by $$robo$getData.
 */
public Object __robo_data__;

public AudioDevice createFromParcel(Parcel parcel) { return siteCreateFromParcel(this, parcel); }

private final AudioDevice $$robo$$android_media_AudioDevice_1$createFromParcel(Parcel _aidl_source) {
  // Starts with type 0 and a null address; any field the record's size does not cover keeps that
  // value.
  AudioDevice _aidl_out = new AudioDevice();
  // Goes through AudioDevice's public readFromParcel, so it takes the same linked call-site path.
  // It may throw BadParcelableException for a size below 4 or a size that overflows past
  // Integer.MAX_VALUE.
  _aidl_out.readFromParcel(_aidl_source);
  return _aidl_out;
}

public AudioDevice[] newArray(int size) { return siteNewArray(this, size); }

private final AudioDevice[] $$robo$$android_media_AudioDevice_1$newArray(int _aidl_size) {
  // Elements start as null; a negative size throws NegativeArraySizeException.
  return new AudioDevice[_aidl_size];
}

/**
 * Called first in the constructor; the null check means siteInit runs once per instance.
 */
protected void $$robo$init() { if (__robo_data__ == null) {__robo_data__ = siteInit(this);} }
public Object $$robo$getData() { return __robo_data__; }


private void __constructor__() { $$robo$$android_media_AudioDevice_1$__constructor__(); }

/**
 * Empty body; constructing a creator sets no fields here.
 */
private void $$robo$$android_media_AudioDevice_1$__constructor__() {}

/**
 * Package-private; AudioDevice's __staticInitializer__ creates one for CREATOR.
 */
AudioDeviceCreator() { $$robo$init(); siteConstructor(this); }

/**
 * Slot 0 of this class's own table. These indices are independent of AudioDevice's because each
 * nested Linkage has its own static array.
 */
private static void siteConstructor(AudioDeviceCreator self) { Linkage linked = Linkage.cells.get(0);
  if (linked == null) {
    try {
      linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(0, null, error); }
  }
  try { ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

/**
 * Resolves the same InvokeDynamicSupport.bootstrap as AudioDevice, but caches it separately in
 * slot 1.
 */
private static MethodHandle bootstrapHandle() { Linkage linked = Linkage.cells.get(1);
  if (linked == null) { try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null); }
    catch (ReflectiveOperationException error) { linked = Linkage.keep(1, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(1, null, error); } }
  return (MethodHandle) linked.get(); }

private static MethodType bootstrapType() { return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class});
  }

private static MethodType constructorType() {
  return MethodType.methodType(void.class, new Class<?>[]{
    AudioDeviceCreator.class
  });
}

private static MethodHandle constructorHandle() { Linkage linked = Linkage.cells.get(2);
  if (linked == null) {
    try {
      // The handle type gains the AudioDeviceCreator receiver, giving (AudioDeviceCreator)void to
      // match constructorType.
      linked = Linkage.keep(2, MethodHandles.lookup().findSpecial(AudioDeviceCreator.class, "$$robo$$android_media_AudioDevice_1$__constructor__", noArgsVoidType(), AudioDeviceCreator.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(2, null, Linkage.failure(error));
    } catch (LinkageError error) { linked = Linkage.keep(2, null, error); } }
  return (MethodHandle) linked.get(); }

private static MethodType noArgsVoidType() { return MethodType.methodType(void.class, new Class<?>[]{});
  }



/**
 * Uses slot 3 for the site and slot 4 for the body handle. The cast to AudioDevice is needed so
 * invokeExact matches createFromParcelType's return type.
 */
private static AudioDevice siteCreateFromParcel(AudioDeviceCreator self, Parcel parcel) { Linkage linked = Linkage.cells.get(3);
  if (linked == null) {
    try {
      linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "createFromParcel", createFromParcelType(), createFromParcelHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(3, null, error); }
  }
  try { return (AudioDevice) ((CallSite) linked.get()).getTarget().invokeExact(self, parcel); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType createFromParcelType() {
  return MethodType.methodType(AudioDevice.class, new Class<?>[]{
    AudioDeviceCreator.class, Parcel.class
  });
}

private static MethodHandle createFromParcelHandle() { Linkage linked = Linkage.cells.get(4);
  if (linked == null) {
    // Binds the private body with the receiver added, turning parcelAudioDeviceType into
    // (AudioDeviceCreator, Parcel)AudioDevice.
    try { linked = Linkage.keep(4, MethodHandles.lookup().findSpecial(AudioDeviceCreator.class, "$$robo$$android_media_AudioDevice_1$createFromParcel", parcelAudioDeviceType(), AudioDeviceCreator.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(4, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(4, null, error); } }
  return (MethodHandle) linked.get(); }

private static MethodType parcelAudioDeviceType() { return MethodType.methodType(AudioDevice.class, new Class<?>[]{Parcel.class});
  }



/**
 * Uses slots 5 and 6. The size is passed as a primitive int so the call matches newArrayType
 * exactly.
 */
private static AudioDevice[] siteNewArray(AudioDeviceCreator self, int size) { Linkage linked = Linkage.cells.get(5);
  if (linked == null) {
    try {
      linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "newArray", newArrayType(), newArrayHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(5, null, error); }
  }
  try { return (AudioDevice[]) ((CallSite) linked.get()).getTarget().invokeExact(self, size); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType newArrayType() {
  return MethodType.methodType(AudioDevice[].class, new Class<?>[]{
    AudioDeviceCreator.class, int.class
  });
}

private static MethodHandle newArrayHandle() { Linkage linked = Linkage.cells.get(6);
  if (linked == null) {
    try { linked = Linkage.keep(6, MethodHandles.lookup().findSpecial(AudioDeviceCreator.class, "$$robo$$android_media_AudioDevice_1$newArray", intArrayType(), AudioDeviceCreator.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(6, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(6, null, error); } }
  return (MethodHandle) linked.get(); }

private static MethodType intArrayType() { return MethodType.methodType(AudioDevice[].class, new Class<?>[]{int.class});
  }



/**
 * Uses slot 7 for the site and slot 8 for bootstrapInit; the bootstrap receives only the lookup,
 * the name and the type.
 */
private static Object siteInit(AudioDeviceCreator self) { Linkage linked = Linkage.cells.get(7);
  if (linked == null) {
    try {
      linked = Linkage.keep(7, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", initType()), null);
    } catch (LinkageError error) { linked = Linkage.keep(7, null, error); }
  }
  try { return ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodHandle bootstrapInitHandle() { Linkage linked = Linkage.cells.get(8);
  if (linked == null) { try { linked = Linkage.keep(8, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null); }
    catch (ReflectiveOperationException error) { linked = Linkage.keep(8, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(8, null, error); } }
  return (MethodHandle) linked.get(); }

private static MethodType bootstrapInitType() { return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class});
  }

private static MethodType initType() {
  return MethodType.methodType(Object.class, new Class<?>[]{
    AudioDeviceCreator.class
  });
}

// Caches each lazily linked call site or handle, or the error that linking raised, in its own slot.
private static final class Linkage {
  final Object value; final LinkageError error;
  Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
  /**
   * A thread that loses the race discards its own entry and returns the one already stored.
   */
  static Linkage keep(int cell, Object value, LinkageError error) { cells.compareAndSet(cell, null, new Linkage(value, error)); return cells.get(cell); }
  Object get() { if (error != null) {throw error;} return value; }
  /**
   * Nine slots, 0 through 8, one per site or handle method here; adding such a method means a new
   * index and a larger size.
   */
  static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(9);
  static Object site(MethodHandle bootstrap, Object... arguments) { try { Object made = bootstrap.invokeWithArguments(arguments);
    // Checking against the requested call-site type makes a bootstrap that returns a site of
    // another shape fail at link time with WrongMethodTypeException, rather than later at
    // invokeExact.
    if (!(made instanceof CallSite)) {throw new ClassCastException();} if (!((CallSite) made).getTarget().type().equals(arguments[2])) {throw new WrongMethodTypeException();} return made;
    } catch (Error error) {throw error;} catch (Throwable error) {throw new BootstrapMethodError(error);} }
  static Object constant(MethodHandle bootstrap, Object... arguments) { try { if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {throw new BootstrapMethodError();}
    return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
    } catch (Error error) {throw error;} catch (Throwable error) {throw new BootstrapMethodError(error);} }
  /**
   * Unwraps a LinkageError cause directly. Otherwise it creates an error matching the kind of
   * reflective failure and sets its cause to the original cause, or to the exception itself when
   * there is none.
   */
  static LinkageError failure(ReflectiveOperationException error) { if (error.getCause() instanceof LinkageError) {return (LinkageError) error.getCause();}
    LinkageError out = new IncompatibleClassChangeError(error.getMessage());
    if (error instanceof IllegalAccessException) {out = new IllegalAccessError(error.getMessage());}
    if (error instanceof NoSuchMethodException) {out = new NoSuchMethodError(error.getMessage());}
    if (error instanceof NoSuchFieldException) {out = new NoSuchFieldError(error.getMessage());}
    out.initCause(error.getCause() == null ? error : error.getCause()); return out; }
  /**
   * Rethrows any throwable, checked or not, unwrapped; the declared return value is never
   * produced.
   */
  @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable error) throws T {throw (T) error;}
}
}
