/*
 * Stores the description of an audio effect (two optional AudioUuid values, four ints and two
 * strings) and copies it to and from a Parcel as one record with a size prefix. The writer
 * reserves an int, writes the fields in a fixed order, then goes back and fills in the record's
 * byte length. The reader trusts that length: it stops once the length is used up and then jumps
 * to the record's end, so shorter and longer records both work. The public methods do not run the
 * logic directly. Each goes through a static helper that links a call site once via Robolectric's
 * InvokeDynamicSupport, caches it in a Linkage slot, and calls the matching private $$robo$$
 * method through it.
 */
package android.media;

import android.media.audio.common.AudioUuid;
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

/**
 * The fields are public and are read and written directly by the serialization methods.
 * Per-instance Robolectric state lives in __robo_data__, which is filled before the constructor
 * body runs.
 */
public class EffectDescriptor implements Parcelable, ShadowedObject {

  /**
   * type and uuid are optional. Each is written behind a 1/0 presence int, so a null value comes
   * back as null after a round trip.
   */
  public AudioUuid type;
  public AudioUuid uuid;
  /**
   * These four ints are set to 0 by the constructor body and are always written, in this order,
   * after the two UUIDs.
   */
  public int apiVersion;
  public int flags;
  public int cpuLoad;
  public int memoryUsage;
  /**
   * name and implementor go through writeString/readString, so they are the last two values of the
   * record.
   */
  public String name;
  public String implementor;
  /**
   * CREATOR is assigned only in __staticInitializer__; the static block below does not set it.
   */
  public static Parcelable.Creator<EffectDescriptor> CREATOR;

  static {
    // The only work of this block is to tell RobolectricInternals that the class is being
    // initialized.
    RobolectricInternals.classInitializing(EffectDescriptor.class);
  }

  /**
   * Constructor body, reached from the public constructor through the call site in slot 0 after
   * $$robo$init has run.
   */
  private void $$robo$$android_media_EffectDescriptor$__constructor__() {
    apiVersion = 0;
    flags = 0;
    cpuLoad = 0;
    memoryUsage = 0;
  }

  /**
   * Record layout: size int, then a presence flag plus data for type and for uuid, then
   * apiVersion, flags, cpuLoad, memoryUsage, name, implementor. The reader depends on this order.
   */
  private final void $$robo$$android_media_EffectDescriptor$writeToParcel(
      Parcel _aidl_parcel, int _aidl_flag) {
    // The 0 written next is a placeholder for the record length, which is patched in at the end.
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    _aidl_parcel.writeInt(0);
    // A 1 flag followed by the nested AudioUuid, or a lone 0 for null, lets the reader tell the
    // two cases apart.
    if ((type != null)) {
      _aidl_parcel.writeInt(1);
      type.writeToParcel(_aidl_parcel, 0);
    } else {
      _aidl_parcel.writeInt(0);
    }
    if ((uuid != null)) {
      _aidl_parcel.writeInt(1);
      uuid.writeToParcel(_aidl_parcel, 0);
    } else {
      _aidl_parcel.writeInt(0);
    }
    _aidl_parcel.writeInt(apiVersion);
    _aidl_parcel.writeInt(flags);
    _aidl_parcel.writeInt(cpuLoad);
    _aidl_parcel.writeInt(memoryUsage);
    _aidl_parcel.writeString(name);
    _aidl_parcel.writeString(implementor);
    // The patched length counts the header itself. For example, with both UUIDs null, the header,
    // the two flags and the four ints come to 28 bytes, and the two strings add their own encoded
    // length on top.
    int _aidl_end_pos = _aidl_parcel.dataPosition();
    _aidl_parcel.setDataPosition(_aidl_start_pos);
    _aidl_parcel.writeInt((_aidl_end_pos - _aidl_start_pos));
    // The position goes back to the end, so anything written afterwards follows the record instead
    // of overwriting it.
    _aidl_parcel.setDataPosition(_aidl_end_pos);
  }

  /**
   * Reads the fields in write order and checks the consumed length before each one. Fields past
   * the declared size are not touched, so they keep their current values. The finally block always
   * moves the position to start plus size, even after an early return, which skips trailing data
   * this reader does not know.
   */
  private final void $$robo$$android_media_EffectDescriptor$readFromParcel(
      Parcel _aidl_parcel) {
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    int _aidl_parcelable_size = _aidl_parcel.readInt();
    try {
      // A size smaller than the 4-byte header is refused before any field is read. For a negative
      // size the finally block's check throws in its place, because Integer.MAX_VALUE minus a
      // negative size wraps to a negative int, and any start position exceeds that.
      if (_aidl_parcelable_size < 4) {
        throw new BadParcelableException("Parcelable too small");
      }
      // Example: a record whose size is 4 holds only the header. After that read the offset is 4,
      // which is at least 4, so the method returns at once and no field changes.
      if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {
        return;
      }
      // A nonzero flag means an AudioUuid follows. Zero clears the field to null rather than
      // leaving an old value in place.
      int _aidl_have_type = _aidl_parcel.readInt();
      if (0 != _aidl_have_type) {
        type = AudioUuid.CREATOR.createFromParcel(_aidl_parcel);
      } else {
        type = null;
      }
      // The same check repeats after every field, so a record cut off after any field ends the
      // read cleanly at that point.
      if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {
        return;
      }
      int _aidl_have_uuid = _aidl_parcel.readInt();
      if (0 != _aidl_have_uuid) {
        uuid = AudioUuid.CREATOR.createFromParcel(_aidl_parcel);
      } else {
        uuid = null;
      }
      if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {
        return;
      }
      apiVersion = _aidl_parcel.readInt();
      if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {
        return;
      }
      flags = _aidl_parcel.readInt();
      if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {
        return;
      }
      cpuLoad = _aidl_parcel.readInt();
      if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {
        return;
      }
      memoryUsage = _aidl_parcel.readInt();
      if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {
        return;
      }
      name = _aidl_parcel.readString();
      if ((_aidl_parcel.dataPosition() - _aidl_start_pos) >= _aidl_parcelable_size) {
        return;
      }
      implementor = _aidl_parcel.readString();
    } finally {
      // Checks that start plus size fits in an int before seeking. For example, start 100 and size
      // Integer.MAX_VALUE - 50 gives 100 > 50, so it throws. An exception thrown here replaces any
      // exception raised in the try block.
      if ((_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size))) {
        throw new BadParcelableException("Overflow in the size of parcelable");
      }
      // Moves to the end of the record, whether or not every field was read.
      _aidl_parcel.setDataPosition((_aidl_start_pos + _aidl_parcelable_size));
    }
  }

  /**
   * ORs together the content flags of the two nested UUIDs. A null UUID adds 0, so with both null
   * the result is 0.
   */
  private final int $$robo$$android_media_EffectDescriptor$describeContents() {
    int _mask = 0;
    _mask |= describeContents(type);
    _mask |= describeContents(uuid);
    return _mask;
  }

  /**
   * Returns 0 for null or for a value that is not Parcelable; otherwise it returns that object's
   * own describeContents.
   */
  private final int $$robo$$android_media_EffectDescriptor$describeContents(
      Object _v) {
    {
      if (_v == null) {
        return 0;
      }
      if (_v instanceof Parcelable) {
        return ((Parcelable) _v).describeContents();
      }
      return 0;
    }
  }

  /**
   * Creates the shared creator. Nothing in this class calls it; the static block does not.
   */
  static void __staticInitializer__() {
    CREATOR = new EffectDescriptorCreator();
  }

  private void __constructor__() {
    this.$$robo$$android_media_EffectDescriptor$__constructor__();
  }

  /**
   * $$robo$init must run first, so __robo_data__ exists before the constructor body runs through
   * its call site.
   */
  public EffectDescriptor() {
    $$robo$init();
    invokeConstructor(this);
  }

  /**
   * Goes through the linked call site (slots 3 and 4) rather than calling the private body
   * directly.
   */
  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    invokeWriteToParcel(this, parcel, flags);
  }

  /**
   * Goes through the call site in slots 5 and 6. EffectDescriptorCreator relies on this method to
   * fill new instances.
   */
  public void readFromParcel(android.os.Parcel parcel) {
    invokeReadFromParcel(this, parcel);
  }

  @Override
  public int describeContents() {
    return invokeDescribeContents(this);
  }

  /**
   * This overload has its own call site (slots 9 and 10), because its method type differs from the
   * no-argument describeContents.
   */
  private int describeContents(Object value) {
    return invokeDescribeContentsObject(this, value);
  }

  /**
   * Only fills __robo_data__ while it is null, so repeated calls keep the first value returned by
   * the initializing call site.
   */
  protected void $$robo$init() {
    if (__robo_data__ == null) {
      __robo_data__ = invokeInitializing(this);
    }
  }

  /**
   * Holds whatever the "initializing" call site returned for this instance; $$robo$getData exposes
   * it.
   */
  public Object __robo_data__;

  public Object $$robo$getData() {
    return __robo_data__;
  }

  /**
   * On first use, builds a call site by calling the bootstrap handle with the lookup, the name,
   * the site type, the target handle and 0, then stores it in slot 0. A LinkageError is stored in
   * the slot instead, so later calls rethrow that same error without trying to link again.
   */
  private static void invokeConstructor(EffectDescriptor receiver) {
    Linkage linked = Linkage.cells.get(0);
    if (linked == null) {
      try {
        linked = Linkage.keep(0,
                Linkage.site(EffectDescriptor.bootstrapHandle(), MethodHandles.lookup(), "__constructor__",
                        constructorType(), constructorHandle(), 0),
                null
        );
      }
      catch (LinkageError e) {
        linked = Linkage.keep(0, null, e);
      }
    }
    // get() rethrows any cached error. invokeExact needs the exact (EffectDescriptor)void type.
    // Any throwable from the target is rethrown unchanged by pass.
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(receiver);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Looks up the static InvokeDynamicSupport.bootstrap once and keeps it in slot 1. A reflective
   * failure is stored as its LinkageError form.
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
      catch (ReflectiveOperationException e) {
        linked = Linkage.keep(1, null, Linkage.failure(e));
      }
      catch (LinkageError e) {
        linked = Linkage.keep(1, null, e);
      }
    }
    return (MethodHandle) linked.get();
  }

  /**
   * The five parameters match the arguments that site passes to the bootstrap: lookup, name, type,
   * target handle and int.
   */
  private static MethodType bootstrapType() {
    Class[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class,
            MethodHandle.class, int.class};
    return MethodType.methodType(CallSite.class, parameters);
  }

  /**
   * The receiver is an explicit first parameter, because a findSpecial handle takes the instance
   * as its leading argument.
   */
  private static MethodType constructorType() {
    Class[] parameters = {EffectDescriptor.class};
    return MethodType
            .methodType(void.class, parameters);
  }

  /**
   * findSpecial with EffectDescriptor as the caller resolves the private body without virtual
   * dispatch. The resulting handle type (EffectDescriptor)void matches constructorType, which site
   * checks. Cached in slot 2.
   */
  private static MethodHandle constructorHandle() {
    Linkage linked = Linkage.cells.get(2);
    if (linked == null) {
      try {
        linked = Linkage.keep(2,
        MethodHandles.lookup()
                        .findSpecial(EffectDescriptor.class, "$$robo$$android_media_EffectDescriptor$__constructor__",
                                voidNoArgsType(), EffectDescriptor.class
                        ),
                                null
        );
      }
      catch (ReflectiveOperationException e) {
        linked = Linkage.keep(2, null, Linkage.failure(e));
      }
      catch (LinkageError e) {
        linked = Linkage.keep(2, null, e);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType voidNoArgsType() {
    Class[] parameters = {};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * Same link-once pattern as invokeConstructor: slot 3 holds the site, and slot 4 holds the
   * target handle for the private writeToParcel body.
   */
  private static void invokeWriteToParcel(EffectDescriptor receiver, android.os.Parcel
      parcel, int flags) {
    Linkage linked = Linkage.cells.get(3);
    if (linked == null) {
      try {
        linked = Linkage.keep(3,
                Linkage.site(EffectDescriptor.bootstrapHandle(), MethodHandles.lookup(), "writeToParcel",
                        writeToParcelType(), writeToParcelHandle(), 0),
                null
        );
      }
      catch (LinkageError e) {
        linked = Linkage.keep(3, null, e);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(receiver, parcel, flags);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Matches the findSpecial handle for the (Parcel, int) body with the receiver prepended.
   */
  private static MethodType writeToParcelType() {
    Class[] parameters = {EffectDescriptor.class, android.os.Parcel.class, int.class};
    return MethodType
            .methodType(void.class, parameters);
  }

  private static MethodHandle writeToParcelHandle() {
    Linkage linked = Linkage.cells.get(4);
    if (linked == null) {
      try {
        linked = Linkage.keep(4,
        MethodHandles.lookup()
                        .findSpecial(EffectDescriptor.class, "$$robo$$android_media_EffectDescriptor$writeToParcel",
                                writeParcelArgsType(), EffectDescriptor.class
                        ),
                                null
        );
      }
      catch (ReflectiveOperationException e) {
        linked = Linkage.keep(4, null, Linkage.failure(e));
      }
      catch (LinkageError e) {
        linked = Linkage.keep(4, null, e);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType writeParcelArgsType() {
    Class[] parameters = {android.os.Parcel.class, int.class};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * Call site in slot 5, target handle in slot 6; same caching and error rules as the other invoke
   * helpers.
   */
  private static void invokeReadFromParcel(EffectDescriptor receiver, android.os.Parcel
      parcel) {
    Linkage linked = Linkage.cells.get(5);
    if (linked == null) {
      try {
        linked = Linkage.keep(5,
                Linkage.site(EffectDescriptor.bootstrapHandle(), MethodHandles.lookup(), "readFromParcel",
                        readFromParcelType(), readFromParcelHandle(), 0),
                null
        );
      }
      catch (LinkageError e) {
        linked = Linkage.keep(5, null, e);
      }
    }
    try {
      ((CallSite) linked.get()).getTarget().invokeExact(receiver, parcel);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType readFromParcelType() {
    Class[] parameters = {EffectDescriptor.class, android.os.Parcel.class};
    return MethodType
            .methodType(void.class, parameters);
  }

  private static MethodHandle readFromParcelHandle() {
    Linkage linked = Linkage.cells.get(6);
    if (linked == null) {
      try {
        linked = Linkage.keep(6,
        MethodHandles.lookup()
                        .findSpecial(EffectDescriptor.class, "$$robo$$android_media_EffectDescriptor$readFromParcel",
                                readParcelArgType(), EffectDescriptor.class
                        ),
                                null
        );
      }
      catch (ReflectiveOperationException e) {
        linked = Linkage.keep(6, null, Linkage.failure(e));
      }
      catch (LinkageError e) {
        linked = Linkage.keep(6, null, e);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType readParcelArgType() {
    Class[] parameters = {android.os.Parcel.class};
    return MethodType.methodType(void.class, parameters);
  }

  /**
   * Slots 7 and 8. The (int) cast is required so the call site's return type matches exactly for
   * invokeExact.
   */
  private static int invokeDescribeContents(EffectDescriptor receiver) {
    Linkage linked = Linkage.cells.get(7);
    if (linked == null) {
      try {
        linked = Linkage.keep(7,
                Linkage.site(EffectDescriptor.bootstrapHandle(), MethodHandles.lookup(), "describeContents",
                        describeContentsType(), describeContentsHandle(), 0),
                null
        );
      }
      catch (LinkageError e) {
        linked = Linkage.keep(7, null, e);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType describeContentsType() {
    Class[] parameters = {EffectDescriptor.class};
    return MethodType
            .methodType(int.class, parameters);
  }

  private static MethodHandle describeContentsHandle() {
    Linkage linked = Linkage.cells.get(8);
    if (linked == null) {
      try {
        linked = Linkage.keep(8,
        MethodHandles.lookup()
                        .findSpecial(EffectDescriptor.class, "$$robo$$android_media_EffectDescriptor$describeContents",
                                intNoArgsType(), EffectDescriptor.class
                        ),
                                null
        );
      }
      catch (ReflectiveOperationException e) {
        linked = Linkage.keep(8, null, Linkage.failure(e));
      }
      catch (LinkageError e) {
        linked = Linkage.keep(8, null, e);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType intNoArgsType() {
    Class[] parameters = {};
    return MethodType.methodType(int.class, parameters);
  }

  /**
   * Slots 9 and 10. It stays separate from slot 7 because the extra Object parameter gives a
   * different site type.
   */
  private static int invokeDescribeContentsObject(EffectDescriptor receiver, Object value) {
    Linkage linked = Linkage.cells.get(9);
    if (linked == null) {
      try {
        linked = Linkage.keep(9,
                Linkage.site(EffectDescriptor.bootstrapHandle(), MethodHandles.lookup(), "describeContents",
                        describeContentsObjectType(), describeContentsObjectHandle(), 0),
                null
        );
      }
      catch (LinkageError e) {
        linked = Linkage.keep(9, null, e);
      }
    }
    try {
      return (int) ((CallSite) linked.get()).getTarget().invokeExact(receiver, value);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  private static MethodType describeContentsObjectType() {
    Class[] parameters = {EffectDescriptor.class, Object.class};
    return MethodType
            .methodType(int.class, parameters);
  }

  private static MethodHandle describeContentsObjectHandle() {
    Linkage linked = Linkage.cells.get(10);
    if (linked == null) {
      try {
        linked = Linkage.keep(10,
        MethodHandles.lookup()
                        .findSpecial(EffectDescriptor.class, "$$robo$$android_media_EffectDescriptor$describeContents",
                                objectIntArgType(), EffectDescriptor.class
                        ),
                                null
        );
      }
      catch (ReflectiveOperationException e) {
        linked = Linkage.keep(10, null, Linkage.failure(e));
      }
      catch (LinkageError e) {
        linked = Linkage.keep(10, null, e);
      }
    }
    return (MethodHandle) linked.get();
  }

  private static MethodType objectIntArgType() {
    Class[] parameters = {Object.class};
    return MethodType.methodType(int.class, parameters);
  }

  /**
   * Slot 11 is linked through bootstrapInit with only lookup, name and type; no target handle or
   * int is passed.
   */
  private static Object invokeInitializing(EffectDescriptor receiver) {
    Linkage linked = Linkage.cells.get(11);
    if (linked == null) {
      try {
        linked = Linkage.keep(11,
                Linkage.site(EffectDescriptor.initBootstrapHandle(), MethodHandles.lookup(), "initializing",
                        initializingType()),
                null
        );
      }
      catch (LinkageError e) {
        linked = Linkage.keep(11, null, e);
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().invokeExact(receiver);
    } catch (Throwable t) {
      throw Linkage.pass(t);
    }
  }

  /**
   * Finds InvokeDynamicSupport.bootstrapInit once and caches it in slot 12.
   */
  private static MethodHandle initBootstrapHandle() {
    Linkage linked = Linkage.cells.get(12);
    if (linked == null) {
      try {
        linked = Linkage.keep(12,
                MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit",
                        initBootstrapType()),
                null
        );
      }
      catch (ReflectiveOperationException e) {
        linked = Linkage.keep(12, null, Linkage.failure(e));
      }
      catch (LinkageError e) {
        linked = Linkage.keep(12, null, e);
      }
    }
    return (MethodHandle) linked.get();
  }

  /**
   * Three parameters, matching the three arguments invokeInitializing passes through site.
   */
  private static MethodType initBootstrapType() {
    Class[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
    return MethodType.methodType(CallSite.class, parameters);
  }

  private static MethodType initializingType() {
    Class[] parameters = {EffectDescriptor.class};
    return MethodType
            .methodType(Object.class, parameters);
  }

  
  
  /**
   * One link result per slot, either a value or the LinkageError from linking it. Once stored, an
   * entry is never replaced.
   */
  private static final class Linkage {
    /**
     * Slots 0 to 12: constructor site, bootstrap, constructor handle, then site/handle pairs for
     * writeToParcel, readFromParcel and both describeContents, then the initializing site and its
     * bootstrap.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(13);

    final Object value;
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    /**
     * compareAndSet stores only into an empty slot. If another thread filled it first, that entry
     * is returned and this one is dropped, so racing callers all end up with the same result.
     */
    static Linkage keep(int index, Object value, LinkageError error) {
      cells.compareAndSet(index, null, new Linkage(value, error));
      return cells.get(index);
    }

    /**
     * A cached failure is thrown again on every get, so a link error keeps showing up on each call
     * instead of only the first.
     */
    Object get() {
      if (error != null) {
        throw error;
      }
      return value;
    }

    /**
     * The arguments are lookup, name, MethodType and then any extra values. The result must be a
     * CallSite whose target type equals arguments[2]. An Error is rethrown as it is; any other
     * throwable is wrapped in BootstrapMethodError.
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
     * Turns a reflective exception into a LinkageError. For example, NoSuchMethodException becomes
     * NoSuchMethodError with the same message. A type not tested here becomes
     * IncompatibleClassChangeError, and a cause that is already a LinkageError is returned as it
     * is.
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
     * The cast to T is erased, so t is rethrown unchanged, checked or not. The return type lets
     * callers write throw Linkage.pass(t) and end the method there.
     */
    static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      throw (T) t;
    }
  }
}
