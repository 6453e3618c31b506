/*
 * Creates AudioAttributesInternal objects for Parcel readers: createFromParcel builds one and lets
 * it read itself from the parcel, and newArray allocates a typed array. The constructor,
 * createFromParcel and newArray each hand off to a static call* helper. On first use that helper
 * links a CallSite through Robolectric's InvokeDynamicSupport, passing a findSpecial handle to the
 * matching private body, and then calls the site's target with invokeExact. Lookups, sites and
 * link failures are cached per index in the nested Linkage class, which all instances share.
 * Construction sets __robo_data__ through a separate init site before the linked constructor runs.
 */
package android.media;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;

import org.robolectric.internal.bytecode.ShadowedObject;

/**
 * Parcelable.Creator for AudioAttributesInternal. Calls route through linked call sites the same
 * way as in that class.
 */
public  class AudioAttributesInternalCreator
    implements Parcelable.Creator<AudioAttributesInternal>, ShadowedObject
{

  /**
   * Empty body reached by the findSpecial handle in cell 2; what the constructor site in cell 0
   * actually runs is decided by InvokeDynamicSupport.bootstrap, which receives that handle.
   */
  private void $$robo$$android_media_AudioAttributesInternal_1$__constructor__(){
  }
  
  /**
   * Builds a fresh instance and lets readFromParcel consume the size-prefixed record. The parcel
   * ends positioned just past that record.
   */
  private final AudioAttributesInternal $$robo$$android_media_AudioAttributesInternal_1$createFromParcel(Parcel source) {
    AudioAttributesInternal _aidl_out = new AudioAttributesInternal();
    _aidl_out.readFromParcel(source);
    return _aidl_out;
  }
  
  /**
   * Array slots start null. A negative size throws NegativeArraySizeException.
   */
  private final AudioAttributesInternal[] $$robo$$android_media_AudioAttributesInternal_1$newArray(int _aidl_size) {
    return new AudioAttributesInternal[_aidl_size];
  }
  
      /**
       * Package-private, so instances come from within android.media. $$robo$init runs before the
       * linked constructor body.
       */
      private void __constructor__() { $$robo$$android_media_AudioAttributesInternal_1$__constructor__();} AudioAttributesInternalCreator(){ $$robo$init(); callConstructor(this);}
  
    /**
     * The return cast in callCreateFromParcel must match the site type exactly for invokeExact.
     */
    public AudioAttributesInternal createFromParcel(Parcel source){ return callCreateFromParcel(this, source);}

  /**
   * Delegates to the static callNewArray with this as receiver, so the receiver becomes the first
   * argument of the (AudioAttributesInternalCreator,int) site type.
   */
  public AudioAttributesInternal[] newArray(int size){ return callNewArray(this, size);}
   /**
    * Null until $$robo$init stores whatever the init site in cell 7 returns; $$robo$getData hands
    * it out unchanged.
    */
   public Object __robo_data__;
  /**
   * Once initRoboData returns a non-null value, later calls keep it; a null result leaves the
   * field null and the next call invokes the init site again. The constructor calls this before
   * callConstructor, so the data is set while the linked constructor body runs.
   */
  protected void $$robo$init(){ if (__robo_data__ == null) {   __robo_data__ = initRoboData(this); } }
  public Object $$robo$getData(){  return __robo_data__; }
  // Caches the linked call sites and method handles, one cell per site.
  private static final class Linkage {
        /**
         * Raw array holding a Linkage or null per slot; because keep only swaps from null, a slot
         * changes at most once and then stays fixed.
         */
        static final java.util.concurrent.atomic.AtomicReferenceArray cells;

        static {
            // One cell per linked site, indexes 0 to 8. A new site needs its own index and a
            // larger array.
            cells = new java.util.concurrent.atomic.AtomicReferenceArray(9);
        }

        private final Object value;
        private final LinkageError error;

        /**
         * Callers pass either a resolved value with a null error or a null value with the error,
         * so get either returns or throws.
         */
        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * First stored value wins through compareAndSet. Every racing thread gets the same cached
         * Linkage back.
         */
        static final Linkage keep(int cell, Object value, LinkageError error) {
            // A thread that loses the race discards its own Linkage, so a lookup or bootstrap may
            // run more than once for a cell while only one result is used; for example, two
            // threads that both see cell 3 empty each build a CallSite, and both then invoke the
            // one stored first.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return (Linkage) cells.get(cell);
        }

        /**
         * Cached errors are rethrown on every call and never retried.
         */
        Object get() {
            if (error != null) {
                // Throwing the same error object each time means every caller sees the stack trace
                // captured at the first failed link, not at its own call.
                throw error;
            }
            return value;
        }

        /**
         * A LinkageError cause is returned as is. Otherwise the reflective exception type picks
         * the error class, defaulting to IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            // Example: a NoSuchMethodException whose own cause is a NoClassDefFoundError yields
            // that NoClassDefFoundError itself, with none of the wrapping below.
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }
            // The three exception types checked below are unrelated subclasses, so at most one of
            // the ifs replaces this default; anything else, such as ClassNotFoundException, stays
            // an IncompatibleClassChangeError.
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
            // Example: an IllegalAccessException with no cause becomes an IllegalAccessError with
            // the same message whose cause is that exception; with a cause that is not a
            // LinkageError, the new error's cause is that inner throwable instead.
            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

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
         * args[2] is the expected MethodType. The returned CallSite's target must equal it, since
         * callers use invokeExact.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                // args is the bootstrap's own argument list: Lookup, name, site type, then, for
                // the call* sites, the implementation handle and an int.
                Object result = bootstrap.invokeWithArguments(args);
                // A non-CallSite result and a target of the wrong type are both thrown here and
                // then wrapped in BootstrapMethodError by the catch below.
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
                // Every other throwable, checked or not, becomes a BootstrapMethodError, which is
                // a LinkageError, so the callers' catch caches it in the cell like any other link
                // failure.
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Sneaky rethrow: the throwable passes through unwrapped even when checked.
         */
        static <T extends Throwable> RuntimeException pass(Throwable e) throws T {
            // The RuntimeException return type only lets callers write throw Linkage.pass(e) so
            // the compiler treats the branch as ending; the method itself never returns.
            throw (T) e;
        }
    }

  
    /**
     * Cell 0. Target type (AudioAttributesInternalCreator)void must match the invokeExact call.
     */
    private static void callConstructor(AudioAttributesInternalCreator receiver) {
        // Links the constructor site lazily; once the cell is filled, later calls go straight to
        // invoking the target or to rethrowing the cached error.
        Linkage linkage = (Linkage) Linkage.cells.get(0);
        if (linkage == null) {
            try {
                // Argument order follows bootstrapType: lookup, name, site type, implementation
                // handle, and 0 for the int parameter. If bootstrapHandle or constructorHandle
                // throws, that error is cached in its own cell and, through the catch below, in
                // cell 0 as well.
                linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(0, null, e);
            }
        }
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable e) {
            // Anything the target throws, checked exceptions included, reaches the caller as
            // thrown.
            throw Linkage.pass(e);
        }
        return;
    }
  /**
   * Cell 1 holds the one bootstrap handle shared by the constructor, createFromParcel and newArray
   * sites, so a failure to find it fails all three.
   */
  static private MethodHandle bootstrapHandle(){
    Linkage linkage = (Linkage) Linkage.cells.get(1);
    if (linkage == null) {
        try {
            // findStatic resolves InvokeDynamicSupport.bootstrap with exactly bootstrapType; a
            // different signature there ends in NoSuchMethodError through Linkage.failure.
            linkage = Linkage.keep(1, java.lang.invoke.MethodHandles.lookup().findStatic(org.robolectric.internal.bytecode.InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
        } catch (ReflectiveOperationException e) {
            linkage = Linkage.keep(1, null, Linkage.failure(e));
        } catch (LinkageError e2) {
            // Errors thrown during resolution, for example while loading a class, are stored as
            // they are rather than mapped.
            linkage = Linkage.keep(1, null, e2);
        }
    }
    return (MethodHandle) linkage.get();
  }
  
  static private MethodType bootstrapType(){
      // Parameter order must match the arguments passed in the call* methods: Lookup, String,
      // MethodType, MethodHandle, int, returning CallSite.
      Class<?>[] array = {java.lang.invoke.MethodHandles.Lookup.class, java.lang.String.class, java.lang.invoke.MethodType.class, java.lang.invoke.MethodHandle.class, Integer.TYPE};
      return java.lang.invoke.MethodType.methodType(java.lang.invoke.CallSite.class, array);
  }
  
  /**
   * The receiver is the only parameter: the site's target takes the instance being built and
   * returns nothing.
   */
  static private MethodType constructorType(){
      Class<?>[] array = {AudioAttributesInternalCreator.class};
      return java.lang.invoke.MethodType.methodType(Void.TYPE, array);
  }
  
  /**
   * findSpecial with this class as caller reaches the private body directly.
   */
  static private MethodHandle constructorHandle(){
    // findSpecial prepends the receiver, so the implementation type ()void becomes
    // (AudioAttributesInternalCreator)void, which equals constructorType; Linkage.site checks only
    // the CallSite target's type, not this handle's.
    Linkage linkage = (Linkage) Linkage.cells.get(2);
    if (linkage == null) {
        try {
            linkage = Linkage.keep(2, java.lang.invoke.MethodHandles.lookup().findSpecial(AudioAttributesInternalCreator.class, "$$robo$$android_media_AudioAttributesInternal_1$__constructor__", voidNoArgsType(), AudioAttributesInternalCreator.class), null);
        } catch (ReflectiveOperationException e) {
            linkage = Linkage.keep(2, null, Linkage.failure(e));
        } catch (LinkageError e2) {
            linkage = Linkage.keep(2, null, e2);
        }
    }
    return (MethodHandle) linkage.get();
  }
  
  /**
   * Type of the private constructor body without its receiver.
   */
  static private MethodType voidNoArgsType(){return java.lang.invoke.MethodType.methodType(Void.TYPE, new Class[0]);}
  
   /**
    * Cells 3 and 4: the call site and the handle to the private createFromParcel body.
    */
   private static AudioAttributesInternal callCreateFromParcel(AudioAttributesInternalCreator receiver, Parcel source) {
        // Same lazy link as callConstructor; the site is named createFromParcel and the bootstrap
        // gets the handle from cell 4.
        Linkage linkage = (Linkage) Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "createFromParcel", createFromParcelType(), createFromParcelHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(3, null, e);
            }
        }
        try {
            // The cast fixes the return type so invokeExact matches (AudioAttributesInternalCreator,
            // Parcel)AudioAttributesInternal.
            return (AudioAttributesInternal) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, source);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
  
  /**
   * Site type with the receiver first; Linkage.site rejects a CallSite whose target type differs
   * from it.
   */
  static private MethodType createFromParcelType(){
      Class<?>[] array = {AudioAttributesInternalCreator.class, Parcel.class};
      return java.lang.invoke.MethodType.methodType(AudioAttributesInternal.class, array);
  }
  
  static private MethodHandle createFromParcelHandle(){
    Linkage linkage = (Linkage) Linkage.cells.get(4);
    if (linkage == null) {
        try {
            // As with the constructor, findSpecial turns (Parcel)AudioAttributesInternal into
            // (AudioAttributesInternalCreator,Parcel)AudioAttributesInternal.
            linkage = Linkage.keep(4, java.lang.invoke.MethodHandles.lookup().findSpecial(AudioAttributesInternalCreator.class, "$$robo$$android_media_AudioAttributesInternal_1$createFromParcel", createFromParcelImplType(), AudioAttributesInternalCreator.class), null);
        } catch (ReflectiveOperationException e) {
            linkage = Linkage.keep(4, null, Linkage.failure(e));
        } catch (LinkageError e2) {
            linkage = Linkage.keep(4, null, e2);
        }
    }
    return (MethodHandle) linkage.get();
  }
  
  /**
   * Private body type without the receiver; changing the body's signature means changing this and
   * createFromParcelType together.
   */
  static private MethodType createFromParcelImplType(){
      Class<?>[] array = {Parcel.class};
      return java.lang.invoke.MethodType.methodType(AudioAttributesInternal.class, array);
  }
  
   /**
    * Cells 5 and 6. size is passed as a primitive int to match the site type exactly.
    */
   private static AudioAttributesInternal[] callNewArray(AudioAttributesInternalCreator receiver, int size) {
        // Same lazy link as the other call* methods, for the newArray site.
        Linkage linkage = (Linkage) Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "newArray", newArrayType(), newArrayHandle(), 0), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(5, null, e);
            }
        }
        try {
            // The cast to AudioAttributesInternal[] is required for the exact type match.
            return (AudioAttributesInternal[]) ((CallSite) linkage.get()).getTarget().invokeExact(receiver, size);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
  
  /**
   * The size is a primitive int, so the type uses Integer.TYPE rather than Integer.class; a boxed
   * type here would fail the exact match.
   */
  static private MethodType newArrayType(){
      Class<?>[] array = {AudioAttributesInternalCreator.class, Integer.TYPE};
      return java.lang.invoke.MethodType.methodType(AudioAttributesInternal[].class, array);
  }
  
  static private MethodHandle newArrayHandle(){
    Linkage linkage = (Linkage) Linkage.cells.get(6);
    if (linkage == null) {
        try {
            // findSpecial yields (AudioAttributesInternalCreator,int)AudioAttributesInternal[]
            // from the implementation type below.
            linkage = Linkage.keep(6, java.lang.invoke.MethodHandles.lookup().findSpecial(AudioAttributesInternalCreator.class, "$$robo$$android_media_AudioAttributesInternal_1$newArray", newArrayImplType(), AudioAttributesInternalCreator.class), null);
        } catch (ReflectiveOperationException e) {
            linkage = Linkage.keep(6, null, Linkage.failure(e));
        } catch (LinkageError e2) {
            linkage = Linkage.keep(6, null, e2);
        }
    }
    return (MethodHandle) linkage.get();
  }
  
  static private MethodType newArrayImplType(){
      Class<?>[] array = {Integer.TYPE};
      return java.lang.invoke.MethodType.methodType(AudioAttributesInternal[].class, array);
  }
  
  /**
   * Cells 7 and 8 use bootstrapInit with only Lookup, name and type.
   */
  private static Object initRoboData(AudioAttributesInternalCreator receiver) {
        // Unlike the other call* methods, this site gets no implementation handle: it is
        // bootstrapped from the lookup, the name initializing and initType alone, and its result
        // becomes __robo_data__.
        Linkage linkage = (Linkage) Linkage.cells.get(7);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(7, Linkage.site(initBootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "initializing", initType()), null);
            } catch (LinkageError e) {
                linkage = Linkage.keep(7, null, e);
            }
        }
        try {
            // No cast is needed because invokeExact's Object result already matches initType's
            // return type.
            return ((CallSite) linkage.get()).getTarget().invokeExact(receiver);
        } catch (Throwable e) {
            throw Linkage.pass(e);
        }
    }
  /**
   * Cell 8 holds bootstrapInit apart from the bootstrap in cell 1, so either can fail without the
   * other.
   */
  static private MethodHandle initBootstrapHandle(){
    Linkage linkage = (Linkage) Linkage.cells.get(8);
    if (linkage == null) {
        try {
            linkage = Linkage.keep(8, java.lang.invoke.MethodHandles.lookup().findStatic(org.robolectric.internal.bytecode.InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
        } catch (ReflectiveOperationException e) {
            linkage = Linkage.keep(8, null, Linkage.failure(e));
        } catch (LinkageError e2) {
            linkage = Linkage.keep(8, null, e2);
        }
    }
    return (MethodHandle) linkage.get();
  }
  
  /**
   * Three parameters, matching the three arguments initRoboData passes after the handle.
   */
  static private MethodType bootstrapInitType(){
      Class<?>[] array = {java.lang.invoke.MethodHandles.Lookup.class, java.lang.String.class, java.lang.invoke.MethodType.class};
      return java.lang.invoke.MethodType.methodType(java.lang.invoke.CallSite.class, array);
  }
  
  /**
   * (AudioAttributesInternalCreator)Object: the target takes the instance and returns its data.
   */
  static private MethodType initType(){
      Class<?>[] array = {AudioAttributesInternalCreator.class};
      return java.lang.invoke.MethodType.methodType(Object.class, array);
  }
  
  
}
