/*
 * Holds an audio volume group (id, name, attribute list, stream ids) that can be written to and
 * read from a Parcel. Each field block is preceded by a 4-byte size, so a reader can stop early on
 * shorter data and always skips to the record's end. The constructor, the parcel methods and both
 * describeContents overloads forward through static link methods to private $$robo$$-prefixed
 * bodies. Those link methods resolve call sites with Robolectric's InvokeDynamicSupport and cache
 * them by slot in Linkage.cells, using slots 0 through 12 of its 13. CREATOR is assigned only when
 * __staticInitializer__ runs, so it stays null until then.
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
import org.robolectric.internal.bytecode.RobolectricInternals;
import org.robolectric.internal.bytecode.ShadowedObject;

public class AudioVolumeGroup implements Parcelable, ShadowedObject {
  /**
   * Per-instance data from the "initializing" call site, set by $$robo$init before the constructor
   * body is dispatched.
   */
  public Object __robo_data__;

  public int groupId;

  public String name;

  /**
   * Written with writeTypedArray and read back with AudioAttributesInternal.CREATOR; it may be
   * null.
   */
  public AudioAttributesInternal[] audioAttributes;

  public int[] streams;

  /**
   * Null until __staticInitializer__ assigns a new AudioVolumeGroup$1.
   */
  public static Creator<AudioVolumeGroup> CREATOR;

  // Robolectric runs __staticInitializer__ from here.
  static {
    RobolectricInternals.classInitializing(AudioVolumeGroup.class);
  }

  /**
   * Only groupId gets a value here; name, audioAttributes and streams stay null.
   */
  private void $$robo$$android_media_AudioVolumeGroup$__constructor__() {
    groupId = 0;
  }

  /**
   * Writes a 0 placeholder, then the fields, then goes back and overwrites the placeholder with
   * the byte length measured from the start. For example, starting at position 100 and ending at
   * 144, it writes 44 at 100 and leaves the position at 144, ready for the next write. The field
   * order must match readFromParcel.
   */
  private final void $$robo$$android_media_AudioVolumeGroup$writeToParcel(Parcel p, int flags) {
    int _aidl_start_pos = p.dataPosition();
    p.writeInt(0);
    p.writeInt(groupId);
    p.writeString(name);
    p.writeTypedArray(audioAttributes, 0);
    p.writeIntArray(streams);
    int _aidl_end_pos = p.dataPosition();
    p.setDataPosition(_aidl_start_pos);
    p.writeInt(_aidl_end_pos - _aidl_start_pos);
    p.setDataPosition(_aidl_end_pos);
  }

  /**
   * Reads the size header, then reads fields in writing order until the bytes consumed reach that
   * size. For example, with a header of 8, groupId is read (bytes 4 to 8) and the method returns;
   * name, audioAttributes and streams keep their earlier values.
   */
  private final void $$robo$$android_media_AudioVolumeGroup$readFromParcel(Parcel p) {
    int _aidl_start_pos = p.dataPosition();
    int _aidl_parcelable_size = p.readInt();
    try {
      // A size smaller than its own 4-byte header is refused.
      if (_aidl_parcelable_size < 4) throw new android.os.BadParcelableException("Parcelable too small");
      // Each check is measured from the record start, so shorter records fill only their leading
      // fields and leave the rest as they were.
      if (p.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      groupId = p.readInt();
      if (p.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      name = p.readString();
      if (p.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      audioAttributes = p.createTypedArray(AudioAttributesInternal.CREATOR);
      if (p.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) return;
      streams = p.createIntArray();
    } finally {
      // Guards the addition below; for example, a start of 100 with a size of Integer.MAX_VALUE -
      // 50 would overflow, since 100 > 50, so it throws instead.
      if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
        throw new android.os.BadParcelableException("Overflow in the size of parcelable");
      }
      // Always moves the read position to the end of the record, skipping any trailing bytes this
      // version does not read, even after an early return.
      p.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
    }
  }

  /**
   * Only audioAttributes can carry special contents, so the mask is the OR of what its elements
   * report; a null array gives 0.
   */
  private final int $$robo$$android_media_AudioVolumeGroup$describeContents() {
    int _mask = 0;
    _mask |= describeContents(audioAttributes);
    return _mask;
  }

  /**
   * Null gives 0. Arrays of objects, typed ones included, are walked element by element. Any
   * other value counts only if it is itself Parcelable, otherwise it gives 0.
   */
  private final int $$robo$$android_media_AudioVolumeGroup$describeContents(Object _v) {
    if (_v == null) return 0;
    Class<?> _clazz = _v.getClass();
    // Primitive arrays are left out because they cannot be cast to Object[]; they, like any value
    // that is not Parcelable, give 0.
    if (_clazz.isArray() && !_clazz.getComponentType().isPrimitive()) {
      int _mask = 0;
      for (Object o : (Object[]) _v) {
        // Recurses through the describeContents(Object) wrapper, and so through call site slot 9,
        // which is how nested arrays are also walked.
        _mask |= describeContents(o);
      }
      return _mask;
    }
    if (_v instanceof Parcelable) {
      return ((Parcelable) _v).describeContents();
    }
    return 0;
  }

  /**
   * Runs from classInitializing in the static block, not from regular class initialization; until
   * it runs, CREATOR is null.
   */
  static void __staticInitializer__() {
    CREATOR = new AudioVolumeGroup$1();
  }

  private void __constructor__() {
    $$robo$$android_media_AudioVolumeGroup$__constructor__();
  }

  /**
   * Sets __robo_data__ before the constructor call site in slot 0 dispatches the body that zeroes
   * groupId.
   */
  public AudioVolumeGroup() {
    $$robo$init();
    linkConstructor(this);
  }

  @Override
  public void writeToParcel(Parcel p, int flags) {
    linkWriteToParcel(this, p, flags);
  }

  public void readFromParcel(Parcel p) {
    linkReadFromParcel(this, p);
  }

  public int describeContents() {
    return linkDescribeContents(this);
  }

  /**
   * Routes through slot 9, which is separate from slot 7 because its type takes an extra Object
   * argument.
   */
  private int describeContents(Object _v) {
    return linkDescribeContentsOf(this, _v);
  }

  protected void $$robo$init() {
    if (__robo_data__ == null) {
      __robo_data__ = linkInitializing(this);
    }
  }

  public Object $$robo$getData() {
    return __robo_data__;
  }

  /**
   * Resolves slot 0 once and caches it, success or error, through keep's compareAndSet.
   * invokeExact then needs the exact type (AudioVolumeGroup)void.
   */
  private static void linkConstructor(AudioVolumeGroup instance) {
    Linkage linkage = Linkage.cells.get(0);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__",
            constructorType(), constructorHandle(), 0), null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(0, null, e);
      }
    }
    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(instance);
    } catch (Throwable e) {
      throw Linkage.pass(e);
    }
  }

  /**
   * Slot 1 is shared by all five body sites here as their bootstrap handle. A lookup failure is
   * cached as a LinkageError, so every dependent site fails the same way.
   */
  private static MethodHandle bootstrapHandle() {
    Linkage linkage = Linkage.cells.get(1);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(1,
            MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException e) {
        linkage = Linkage.keep(1, null, Linkage.failure(e));
      } catch (LinkageError e) {
        linkage = Linkage.keep(1, null, e);
      }
    }
    return (MethodHandle) linkage.get();
  }

  private static MethodType bootstrapType() {
    Class<?>[] pTypes = {
        MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class};
    return MethodType.methodType(CallSite.class, pTypes);
  }

  private static MethodType constructorType() {
    Class<?>[] pTypes = {AudioVolumeGroup.class};
    return MethodType.methodType(void.class, pTypes);
  }

  /**
   * findSpecial gives a non-virtual handle to the private body; the receiver it adds makes the
   * handle's type match constructorType.
   */
  private static MethodHandle constructorHandle() {
    Linkage linkage = Linkage.cells.get(2);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(2, MethodHandles.lookup().findSpecial(AudioVolumeGroup.class,
            "$$robo$$android_media_AudioVolumeGroup$__constructor__", constructorImplType(),
            AudioVolumeGroup.class), null);
      } catch (ReflectiveOperationException e) {
        linkage = Linkage.keep(2, null, Linkage.failure(e));
      } catch (LinkageError e) {
        linkage = Linkage.keep(2, null, e);
      }
    }
    return (MethodHandle) linkage.get();
  }

  private static MethodType constructorImplType() {
    Class<?>[] pTypes = {};
    return MethodType.methodType(void.class, pTypes);
  }

  /**
   * Slot 3 holds the writeToParcel site; the receiver, Parcel and int flags must match
   * writeToParcelType exactly.
   */
  private static void linkWriteToParcel(AudioVolumeGroup instance, Parcel p, int flags) {
    Linkage linkage = Linkage.cells.get(3);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "writeToParcel",
            writeToParcelType(), writeToParcelImplHandle(), 0), null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(3, null, e);
      }
    }
    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(instance, p, flags);
    } catch (Throwable e) {
      throw Linkage.pass(e);
    }
  }

  private static MethodType writeToParcelType() {
    Class<?>[] pTypes = {AudioVolumeGroup.class, Parcel.class, int.class};
    return MethodType.methodType(void.class, pTypes);
  }

  /**
   * Slot 4 caches the handle to the private writeToParcel body.
   */
  private static MethodHandle writeToParcelImplHandle() {
    Linkage linkage = Linkage.cells.get(4);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(4, MethodHandles.lookup().findSpecial(AudioVolumeGroup.class,
            "$$robo$$android_media_AudioVolumeGroup$writeToParcel", writeToParcelImplType(),
            AudioVolumeGroup.class), null);
      } catch (ReflectiveOperationException e) {
        linkage = Linkage.keep(4, null, Linkage.failure(e));
      } catch (LinkageError e) {
        linkage = Linkage.keep(4, null, e);
      }
    }
    return (MethodHandle) linkage.get();
  }

  private static MethodType writeToParcelImplType() {
    Class<?>[] pTypes = {Parcel.class, int.class};
    return MethodType.methodType(void.class, pTypes);
  }

  /**
   * Slot 5 holds the readFromParcel site, which AudioVolumeGroup$1 reaches through the public
   * readFromParcel.
   */
  private static void linkReadFromParcel(AudioVolumeGroup instance, Parcel p) {
    Linkage linkage = Linkage.cells.get(5);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "readFromParcel",
            readFromParcelType(), readFromParcelImplHandle(), 0), null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(5, null, e);
      }
    }
    try {
      ((CallSite) linkage.get()).getTarget().invokeExact(instance, p);
    } catch (Throwable e) {
      throw Linkage.pass(e);
    }
  }

  private static MethodType readFromParcelType() {
    Class<?>[] pTypes = {AudioVolumeGroup.class, Parcel.class};
    return MethodType.methodType(void.class, pTypes);
  }

  /**
   * Slot 6 caches the handle to the private readFromParcel body.
   */
  private static MethodHandle readFromParcelImplHandle() {
    Linkage linkage = Linkage.cells.get(6);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(6, MethodHandles.lookup().findSpecial(AudioVolumeGroup.class,
            "$$robo$$android_media_AudioVolumeGroup$readFromParcel", readFromParcelImplType(),
            AudioVolumeGroup.class), null);
      } catch (ReflectiveOperationException e) {
        linkage = Linkage.keep(6, null, Linkage.failure(e));
      } catch (LinkageError e) {
        linkage = Linkage.keep(6, null, e);
      }
    }
    return (MethodHandle) linkage.get();
  }

  private static MethodType readFromParcelImplType() {
    Class<?>[] pTypes = {Parcel.class};
    return MethodType.methodType(void.class, pTypes);
  }

  /**
   * Slot 7 holds the no-argument describeContents site; the cast to int gives invokeExact the
   * exact return type.
   */
  private static int linkDescribeContents(AudioVolumeGroup instance) {
    Linkage linkage = Linkage.cells.get(7);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "describeContents",
            describeContentsType(), describeContentsImplHandle(), 0), null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(7, null, e);
      }
    }
    try {
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(instance);
    } catch (Throwable e) {
      throw Linkage.pass(e);
    }
  }

  private static MethodType describeContentsType() {
    Class<?>[] pTypes = {AudioVolumeGroup.class};
    return MethodType.methodType(int.class, pTypes);
  }

  /**
   * Slot 8 finds the overload taking no arguments; the empty impl type is what tells it apart from
   * the Object overload.
   */
  private static MethodHandle describeContentsImplHandle() {
    Linkage linkage = Linkage.cells.get(8);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(8, MethodHandles.lookup().findSpecial(AudioVolumeGroup.class,
            "$$robo$$android_media_AudioVolumeGroup$describeContents", describeContentsImplType(),
            AudioVolumeGroup.class), null);
      } catch (ReflectiveOperationException e) {
        linkage = Linkage.keep(8, null, Linkage.failure(e));
      } catch (LinkageError e) {
        linkage = Linkage.keep(8, null, e);
      }
    }
    return (MethodHandle) linkage.get();
  }

  private static MethodType describeContentsImplType() {
    Class<?>[] pTypes = {};
    return MethodType.methodType(int.class, pTypes);
  }

  /**
   * Both overloads share the name "describeContents", so slots 9 and 10 are kept apart from 7 and
   * 8 by their types alone.
   */
  private static int linkDescribeContentsOf(AudioVolumeGroup instance, Object value) {
    Linkage linkage = Linkage.cells.get(9);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "describeContents",
            describeContentsOfType(), describeContentsOfImplHandle(), 0), null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(9, null, e);
      }
    }
    try {
      return (int) ((CallSite) linkage.get()).getTarget().invokeExact(instance, value);
    } catch (Throwable e) {
      throw Linkage.pass(e);
    }
  }

  private static MethodType describeContentsOfType() {
    Class<?>[] pTypes = {AudioVolumeGroup.class, Object.class};
    return MethodType.methodType(int.class, pTypes);
  }

  /**
   * Slot 10 selects the describeContents overload that takes Object through
   * describeContentsOfImplType.
   */
  private static MethodHandle describeContentsOfImplHandle() {
    Linkage linkage = Linkage.cells.get(10);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(10, MethodHandles.lookup().findSpecial(AudioVolumeGroup.class,
            "$$robo$$android_media_AudioVolumeGroup$describeContents", describeContentsOfImplType(),
            AudioVolumeGroup.class), null);
      } catch (ReflectiveOperationException e) {
        linkage = Linkage.keep(10, null, Linkage.failure(e));
      } catch (LinkageError e) {
        linkage = Linkage.keep(10, null, e);
      }
    }
    return (MethodHandle) linkage.get();
  }

  private static MethodType describeContentsOfImplType() {
    Class<?>[] pTypes = {Object.class};
    return MethodType.methodType(int.class, pTypes);
  }

  /**
   * Slot 11 holds the "initializing" site, whose bootstrap gets no body handle and no flag.
   */
  private static Object linkInitializing(AudioVolumeGroup instance) {
    Linkage linkage = Linkage.cells.get(11);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(11, Linkage.site(initializingBootstrapHandle(), MethodHandles.lookup(),
            "initializing", initializingType()), null);
      } catch (LinkageError e) {
        linkage = Linkage.keep(11, null, e);
      }
    }
    try {
      return ((CallSite) linkage.get()).getTarget().invokeExact(instance);
    } catch (Throwable e) {
      throw Linkage.pass(e);
    }
  }

  /**
   * Slot 12, the last of the 13 cells, caches bootstrapInit.
   */
  private static MethodHandle initializingBootstrapHandle() {
    Linkage linkage = Linkage.cells.get(12);
    if (linkage == null) {
      try {
        linkage = Linkage.keep(12, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class,
            "bootstrapInit", initializingBootstrapType()), null);
      } catch (ReflectiveOperationException e) {
        linkage = Linkage.keep(12, null, Linkage.failure(e));
      } catch (LinkageError e) {
        linkage = Linkage.keep(12, null, e);
      }
    }
    return (MethodHandle) linkage.get();
  }

  private static MethodType initializingBootstrapType() {
    Class<?>[] pTypes = {MethodHandles.Lookup.class, String.class, MethodType.class};
    return MethodType.methodType(CallSite.class, pTypes);
  }

  private static MethodType initializingType() {
    Class<?>[] pTypes = {AudioVolumeGroup.class};
    return MethodType.methodType(Object.class, pTypes);
  }

  // Caches each resolved call site or handle, or the linkage error it failed with.
  private static final class Linkage {
    /**
     * Thirteen slots, numbered 0 to 12; a new linked method needs a new slot and a larger array.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(13);
    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * The first entry written to a slot wins; racing threads all return that same entry, and a
     * stored failure is never retried.
     */
    static Linkage keep(int n, Object value, LinkageError error) {
      cells.compareAndSet(n, null, new Linkage(value, error));
      return cells.get(n);
    }

    Object get() {
      if (error != null) {
        throw error;
      }
      return value;
    }

    /**
     * Checks the bootstrap result against args[2], the expected type. Errors are rethrown as they
     * are, and other Throwables are wrapped in BootstrapMethodError.
     */
    static Object site(MethodHandle bootstrap, Object... args) {
      try {
        Object site = bootstrap.invokeWithArguments(args);
        if (!(site instanceof CallSite)) {
          throw new ClassCastException();
        }
        if (!((CallSite) site).getTarget().type().equals(args[2])) {
          throw new WrongMethodTypeException();
        }
        return site;
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    /**
     * Refuses a bootstrap without Lookup as its first parameter; the identity handle converts the
     * result to the class in args[2].
     */
    static Object constant(MethodHandle bootstrap, Object... args) {
      try {
        if (bootstrap.type().parameterCount() < 2
            || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
      } catch (Error e) {
        throw e;
      } catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }

    /**
     * A LinkageError cause is returned directly. For example, an IllegalAccessException with no
     * cause becomes an IllegalAccessError with that exception as its cause. Unmatched types become
     * IncompatibleClassChangeError.
     */
    static LinkageError failure(ReflectiveOperationException e) {
      if (e.getCause() instanceof LinkageError) {
        return (LinkageError) e.getCause();
      }
      LinkageError result = new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException) {
        result = new IllegalAccessError(e.getMessage());
      }
      if (e instanceof NoSuchMethodException) {
        result = new NoSuchMethodError(e.getMessage());
      }
      if (e instanceof NoSuchFieldException) {
        result = new NoSuchFieldError(e.getMessage());
      }
      result.initCause(e.getCause() == null ? e : e.getCause());
      return result;
    }

    /**
     * Erasure makes the cast a no-op, so any Throwable, checked ones included, propagates
     * unchanged; callers throw the return value only to satisfy the compiler.
     */
    static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
      throw (T) e;
    }
  }
}
