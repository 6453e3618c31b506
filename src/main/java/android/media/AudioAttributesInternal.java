/*
 * Holds audio attribute values (usage, content type, source, flags, tags) and moves them to and
 * from a Parcel as a size-prefixed record that tolerates shorter or longer payloads. The public
 * constructor, writeToParcel, readFromParcel and describeContents never call their private
 * $$robo$$ bodies directly. Each goes through a call site built by a Robolectric
 * InvokeDynamicSupport bootstrap method, which is handed a method handle to the matching private
 * body. The nested Linkage class caches each resolved handle or call site, or the error from
 * resolving it, in one of eleven slots of a shared atomic array, so later calls reuse the first
 * stored result. The constructor fills __robo_data__ through a separate initializing call site
 * before its own body is dispatched.
 */
package android.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;

import org.robolectric.internal.bytecode.RobolectricInternals;
import org.robolectric.internal.bytecode.ShadowedObject;

public  class AudioAttributesInternal
    implements Parcelable, ShadowedObject
{
    public int usage;
    public int contentType;
    public int source;
    public int flags;
    public String tags;

  /**
   * Constructor body, reached only through the call site in callConstructor; flags starts at zero
   * and the other fields keep Java defaults, so tags is null.
   */
  private void $$robo$$android_media_AudioAttributesInternal$__constructor__(){
    this.flags = 0x0;
  }
  
  /**
   * Writes a length-prefixed record: an int size, then contentType, usage, source, flags and tags
   * in that order, which readFromParcel must read back in the same order. The size counts the
   * four-byte prefix itself, so a body taking 20 bytes after the prefix stores 24.
   */
  private final void $$robo$$android_media_AudioAttributesInternal$writeToParcel(Parcel dest, int flags) {
    int size_pos = dest.dataPosition();
    dest.writeInt(0); // placeholder, will be replaced by total size later
    dest.writeInt(this.contentType);
    dest.writeInt(this.usage);
    dest.writeInt(this.source);
    dest.writeInt(this.flags);
    dest.writeString(this.tags);
    int end_pos = dest.dataPosition();
    // Back-patch the placeholder with the real size, then return to the end so later writes append
    // after this record instead of overwriting it.
    dest.setDataPosition(size_pos);
    dest.writeInt(end_pos - size_pos);
    dest.setDataPosition(end_pos);
  }
  
  /**
   * Reads the record written by writeToParcel field by field, stopping once the bytes consumed
   * reach the stored size, so a shorter record leaves later fields at their current values.
   * Example: a stored size of 8 covers the prefix and contentType only, so usage, source, flags
   * and tags are not read.
   */
  private final void $$robo$$android_media_AudioAttributesInternal$readFromParcel(Parcel source) {
    int start_pos = source.dataPosition();
    int size = source.readInt();
    try {
      // A size below 4 cannot even cover its own prefix.
      if (size < 4) throw new android.os.BadParcelableException("Parcelable too small");
      if ((source.dataPosition() - start_pos) >= size) return;
      this.contentType = source.readInt();
      if ((source.dataPosition() - start_pos) >= size) return;
      this.usage = source.readInt();
      if ((source.dataPosition() - start_pos) >= size) return;
      this.source = source.readInt();
      if ((source.dataPosition() - start_pos) >= size) return;
      this.flags = source.readInt();
      if ((source.dataPosition() - start_pos) >= size) return;
      this.tags = source.readString();
    } finally {
      // The finally block runs after every early return and moves the position to start_pos +
      // size, skipping trailing bytes this reader does not know; the check rejects a sum that
      // would exceed Integer.MAX_VALUE before it wraps around.
      if (start_pos > (Integer.MAX_VALUE - size)) {
        throw new android.os.BadParcelableException("Overflow in the size of parcelable");
      }
      source.setDataPosition(start_pos + size);
    }
  }
  
  /**
   * Returns 0, so no special contents such as file descriptors are flagged for this object.
   */
  private final int $$robo$$android_media_AudioAttributesInternal$describeContents() {
    int _mask = 0; return _mask;
  }
  
  /**
   * Assigns CREATOR; this is the only assignment of that field in this class.
   */
  static void __staticInitializer__(){
    AudioAttributesInternal.CREATOR = new AudioAttributesInternalCreator();
  }
  
      /**
       * $$robo$init runs first, so __robo_data__ is set before the constructor body is dispatched
       * through slot 0.
       */
      private void __constructor__() { $$robo$$android_media_AudioAttributesInternal$__constructor__();} public AudioAttributesInternal(){ $$robo$init(); callConstructor(this);}
  
     /**
      * Each public Parcelable method forwards to a static call helper that dispatches through its
      * cached call site.
      */
     public void writeToParcel(Parcel dest, int flags){ callWriteToParcel(this, dest, flags);}
    public void readFromParcel(Parcel source){ callReadFromParcel(this, source);}
    public int describeContents(){ return callDescribeContents(this);}
   public Object __robo_data__;
  /**
   * Fills __robo_data__ once per instance; later calls keep the existing value.
   */
  protected void $$robo$init(){ if (__robo_data__ == null) {   __robo_data__ = initRoboData(this); } }
  public Object $$robo$getData(){  return __robo_data__; }
  public static Parcelable.Creator<AudioAttributesInternal> CREATOR;
  // Caches the linked call sites and method handles, one cell per site.
  private static final class Linkage {
        /**
         * Slots 0, 3, 5 and 7 hold the call sites for the constructor, write, read and describe
         * paths, and slots 2, 4, 6 and 8 hold their private handles. Slots 1 and 10 hold the two
         * bootstrap handles and slot 9 the initializing call site.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray cells;

        static {
            cells = new java.util.concurrent.atomic.AtomicReferenceArray(11);
        }

        /**
         * A stored Linkage carries either a value or an error; get throws the error when one is
         * present.
         */
        private final Object value;
        private final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty slot; when threads race, each gets back
         * whichever Linkage landed first, so all callers share one result.
         */
        static final Linkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return (Linkage) cells.get(cell);
        }

        /**
         * Rethrows the same cached error on every call, so a failed resolution is not retried.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Turns a reflective lookup failure into a LinkageError. A LinkageError cause is returned
         * as is. Otherwise the default IncompatibleClassChangeError is replaced by
         * IllegalAccessError, NoSuchMethodError or NoSuchFieldError by exception type, keeping the
         * message and chaining the underlying cause.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                error = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(cause.getMessage());
            }
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        /**
         * Requires a bootstrap whose first parameter is Lookup and that takes at least two
         * parameters, invokes it with args, and passes the result through an identity handle of
         * the class in args[2], casting it to that type. Errors propagate unchanged; any other
         * Throwable is wrapped in BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * args are the lookup, the name, the expected MethodType and any extra values. The result
         * is accepted only if it is a CallSite whose target type equals args[2], so the later
         * invokeExact with that exact signature matches.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Rethrows any Throwable, checked or not, without wrapping, through an unchecked generic
         * cast; the RuntimeException return type lets callers write throw Linkage.pass(e) so the
         * method path visibly ends.
         */
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            throw (T) e;
        }
    }

  static{ RobolectricInternals.classInitializing(AudioAttributesInternal.class); }

  
    /**
     * On first use, asks the bootstrap for a call site named __constructor__ of type
     * (AudioAttributesInternal)void, passing the private constructor handle and 0. A LinkageError
     * raised here, including one cached in slot 1 or 2, is itself cached in slot 0.
     */
    private static void callConstructor(android.media.AudioAttributesInternal receiver) {
        Linkage linkage = (Linkage) Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        }
        // Exceptions from the target propagate unchanged through pass.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
        return;
    }
  /**
   * Resolves InvokeDynamicSupport.bootstrap once; the constructor, write, read and describe call
   * sites all share this handle.
   */
  static private MethodHandle bootstrapHandle(){
    Linkage linkage = (Linkage) Linkage.cells.get(1);
    if (linkage == null) {
        try {
            linkage = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(org.robolectric.internal.bytecode.InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
        } catch (ReflectiveOperationException e) {
            linkage = Linkage.keep(1, null, Linkage.failure(e));
        } catch (LinkageError e2) {
            linkage = Linkage.keep(1, null, e2);
        }
    }
    return (MethodHandle) linkage.get();
  }
  
  static private MethodType bootstrapType(){
      // Matches what site passes: Lookup, name, MethodType, implementation handle and int.
      Class<?>[] array = {java.lang.invoke.MethodHandles.Lookup.class, java.lang.String.class, java.lang.invoke.MethodType.class, java.lang.invoke.MethodHandle.class, Integer.TYPE};
      return java.lang.invoke.MethodType.methodType(java.lang.invoke.CallSite.class, array);
  }
  
  static private MethodType constructorType(){
      Class<?>[] array = {android.media.AudioAttributesInternal.class};
      return java.lang.invoke.MethodType.methodType(Void.TYPE, array);
  }
  
  static private MethodHandle constructorHandle(){
    Linkage linkage = (Linkage) Linkage.cells.get(2);
    if (linkage == null) {
        try {
            // findSpecial with this class as caller gives a non-virtual handle that takes the
            // receiver as its first parameter, so its type is (AudioAttributesInternal)void, like
            // constructorType.
            linkage = Linkage.keep(2, java.lang.invoke.MethodHandles.lookup().findSpecial(android.media.AudioAttributesInternal.class, "$$robo$$android_media_AudioAttributesInternal$__constructor__", voidNoArgsType(), android.media.AudioAttributesInternal.class), null);
        } catch (ReflectiveOperationException e) {
            linkage = Linkage.keep(2, null, Linkage.failure(e));
        } catch (LinkageError e2) {
            linkage = Linkage.keep(2, null, e2);
        }
    }
    return (MethodHandle) linkage.get();
  }
  
  static private MethodType voidNoArgsType(){return java.lang.invoke.MethodType.methodType(Void.TYPE, new Class[0]);}
  
   /**
    * Same pattern as callConstructor, using slots 3 and 4 and the signature (receiver, Parcel,
    * int).
    */
   private static void callWriteToParcel(android.media.AudioAttributesInternal receiver, Parcel dest, int flags) {
        Linkage linkage = (Linkage) Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "writeToParcel", writeToParcelType(), writeToParcelHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(3, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, dest, flags);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
        return;
    }
  
  static private MethodType writeToParcelType(){
      Class<?>[] array = {android.media.AudioAttributesInternal.class, Parcel.class, Integer.TYPE};
      return java.lang.invoke.MethodType.methodType(Void.TYPE, array);
  }
  
  static private MethodHandle writeToParcelHandle(){
    Linkage linkage = (Linkage) Linkage.cells.get(4);
    if (linkage == null) {
        try {
            linkage = Linkage.keep(4, java.lang.invoke.MethodHandles.lookup().findSpecial(android.media.AudioAttributesInternal.class, "$$robo$$android_media_AudioAttributesInternal$writeToParcel", writeToParcelImplType(), android.media.AudioAttributesInternal.class), null);
        } catch (ReflectiveOperationException e) {
            linkage = Linkage.keep(4, null, Linkage.failure(e));
        } catch (LinkageError e2) {
            linkage = Linkage.keep(4, null, e2);
        }
    }
    return (MethodHandle) linkage.get();
  }
  
  static private MethodType writeToParcelImplType(){
      Class<?>[] array = {Parcel.class, Integer.TYPE};
      return java.lang.invoke.MethodType.methodType(Void.TYPE, array);
  }
  
   /**
    * Same pattern, using slots 5 and 6 and the signature (receiver, Parcel).
    */
   private static void callReadFromParcel(android.media.AudioAttributesInternal receiver, Parcel source) {
        Linkage linkage = (Linkage) Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "readFromParcel", readFromParcelType(), readFromParcelHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver, source);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
        return;
    }
  
  static private MethodType readFromParcelType(){
      Class<?>[] array = {android.media.AudioAttributesInternal.class, Parcel.class};
      return java.lang.invoke.MethodType.methodType(Void.TYPE, array);
  }
  
  static private MethodHandle readFromParcelHandle(){
    Linkage linkage = (Linkage) Linkage.cells.get(6);
    if (linkage == null) {
        try {
            linkage = Linkage.keep(6, java.lang.invoke.MethodHandles.lookup().findSpecial(android.media.AudioAttributesInternal.class, "$$robo$$android_media_AudioAttributesInternal$readFromParcel", readFromParcelImplType(), android.media.AudioAttributesInternal.class), null);
        } catch (ReflectiveOperationException e) {
            linkage = Linkage.keep(6, null, Linkage.failure(e));
        } catch (LinkageError e2) {
            linkage = Linkage.keep(6, null, e2);
        }
    }
    return (MethodHandle) linkage.get();
  }
  
  static private MethodType readFromParcelImplType(){
      Class<?>[] array = {Parcel.class};
      return java.lang.invoke.MethodType.methodType(Void.TYPE, array);
  }
  
   /**
    * Same pattern, using slots 7 and 8; the target's int result is returned to describeContents.
    */
   private static int callDescribeContents(android.media.AudioAttributesInternal receiver) {
        Linkage linkage = (Linkage) Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "describeContents", describeContentsType(), describeContentsHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(7, null, e);
            }
        }
        try {
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
  
  static private MethodType describeContentsType(){
      Class<?>[] array = {android.media.AudioAttributesInternal.class};
      return java.lang.invoke.MethodType.methodType(Integer.TYPE, array);
  }
  
  static private MethodHandle describeContentsHandle(){
    Linkage linkage = (Linkage) Linkage.cells.get(8);
    if (linkage == null) {
        try {
            linkage = Linkage.keep(8, java.lang.invoke.MethodHandles.lookup().findSpecial(android.media.AudioAttributesInternal.class, "$$robo$$android_media_AudioAttributesInternal$describeContents", describeContentsImplType(), android.media.AudioAttributesInternal.class), null);
        } catch (ReflectiveOperationException e) {
            linkage = Linkage.keep(8, null, Linkage.failure(e));
        } catch (LinkageError e2) {
            linkage = Linkage.keep(8, null, e2);
        }
    }
    return (MethodHandle) linkage.get();
  }
  
  static private MethodType describeContentsImplType(){return java.lang.invoke.MethodType.methodType(Integer.TYPE, new Class[0]);}
  
  /**
   * Uses the separate bootstrapInit with the name initializing and no implementation handle or
   * int, so args[2] is initType and the target maps the receiver to its data object.
   */
  private static Object initRoboData(android.media.AudioAttributesInternal receiver) {
        Linkage linkage = (Linkage) Linkage.cells.get(9);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(9, Linkage.site(initBootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "initializing", initType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(9, null, e);
            }
        }
        try {
            return ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
  static private MethodHandle initBootstrapHandle(){
    Linkage linkage = (Linkage) Linkage.cells.get(10);
    if (linkage == null) {
        try {
            linkage = Linkage.keep(10, java.lang.invoke.MethodHandles.lookup().findStatic(org.robolectric.internal.bytecode.InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
        } catch (ReflectiveOperationException e) {
            linkage = Linkage.keep(10, null, Linkage.failure(e));
        } catch (LinkageError e2) {
            linkage = Linkage.keep(10, null, e2);
        }
    }
    return (MethodHandle) linkage.get();
  }
  
  /**
   * Matches the three values initRoboData passes to site: Lookup, name and MethodType.
   */
  static private MethodType bootstrapInitType(){
      Class<?>[] array = {java.lang.invoke.MethodHandles.Lookup.class, java.lang.String.class, java.lang.invoke.MethodType.class};
      return java.lang.invoke.MethodType.methodType(java.lang.invoke.CallSite.class, array);
  }
  
  static private MethodType initType(){
      Class<?>[] array = {android.media.AudioAttributesInternal.class};
      return java.lang.invoke.MethodType.methodType(Object.class, array);
  }
  
  
}
