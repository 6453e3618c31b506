/*
 * Holds a single int session value and stores it in an android.os.Parcel as a size-prefixed
 * record, whose leading int gives the record's byte length including itself. writeToParcel writes
 * a placeholder length and the value, then goes back to fill in the real length. readFromParcel
 * checks that length, reads the field only if the record is long enough, and leaves the parcel
 * position at the record's end. CREATOR, assigned in __staticInitializer__, is an
 * AudioPortConfigSessionCreator, which rebuilds instances by calling readFromParcel. The
 * constructor and public methods run their private bodies through call sites cached in the nested
 * Linkage array.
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

public class AudioPortConfigSessionExt implements Parcelable, ShadowedObject {
// Lazily resolved call sites and method handles, one cell per linkage point.
private static final class Linkage {
/**
 * Eleven slots: 0 constructor site, 1 bootstrap handle, 2 constructor body, 3 and 4 writeToParcel
 * site and body, 5 and 6 readFromParcel, 7 and 8 describeContents, 9 initializing site, 10 its
 * bootstrap handle. Indices must stay in step with the invokers below.
 */
private static final java.util.concurrent.atomic.AtomicReferenceArray<Linkage> cells;
private final Object value;
private final LinkageError error;
private Linkage (Object value, LinkageError error) {
this.value = value;
this.error = error;
}
@SuppressWarnings("ReturnValueIgnored")
private static Linkage keep (int index, Object value, LinkageError error) {
// Only the first cell stored in a slot survives. A thread that loses the race gets the winner's
// cell back, so every caller uses the same handle or the same cached error.
cells.compareAndSet(index, null, new Linkage(value, error));
return cells.get(index);
}
private Object get () {
// A stored error is thrown again on every use, so a failed resolution is never retried.
if (error != null) {
throw error;
} else {
return value;
}
}
private static Object site (MethodHandle boot, Object... args) {
try {
Object callSite = boot.invokeWithArguments(args);
if (!(callSite instanceof CallSite)) {
throw new ClassCastException();
}
// Callers use invokeExact, so the site's target must have exactly the requested type passed as
// args[2].
if (!((CallSite)callSite).getTarget().type().equals(args[2])) {
throw new WrongMethodTypeException();
}
return callSite;
} catch (Error e) {
  throw e;
} catch (Throwable t) {
  throw new BootstrapMethodError(t);
}
}
private static Object constant (MethodHandle boot, Object... args) {
try {
if (boot.type().parameterCount() < 2 || boot.type().parameterType(0) != MethodHandles.Lookup.class) {
throw new BootstrapMethodError();
}
return MethodHandles.identity((Class)args[2]).invoke(boot.invokeWithArguments(args));
} catch (Error e) {
  throw e;
} catch (Throwable t) {
  throw new BootstrapMethodError(t);
}
}
private static LinkageError failure (ReflectiveOperationException cause) {
// Turns a reflective failure into a LinkageError, reusing a wrapped LinkageError when present.
// IllegalAccessException, NoSuchMethodException and NoSuchFieldException map to their matching
// errors, anything else to IncompatibleClassChangeError. The cause is the wrapped cause, or the
// exception itself.
if (cause.getCause() instanceof LinkageError) {
return (LinkageError)cause.getCause();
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
error.initCause(cause.getCause() != null ? cause.getCause() : cause);
return error;
}
/**
 * Rethrows any throwable without declaring it; T is inferred as RuntimeException at each call
 * site, so checked exceptions pass unchecked.
 */
static @SuppressWarnings("unchecked") <T extends Throwable> RuntimeException pass (Throwable t) throws T {
throw (T)t;
}
static {
cells = new java.util.concurrent.atomic.AtomicReferenceArray<Linkage>(11);
}
}
@SuppressWarnings("unused")
    public int session ;
    /**
     * Assigned only by __staticInitializer__; the static block below does not set it itself, so it
     * stays null until that method runs.
     */
    public static Parcelable.Creator<AudioPortConfigSessionExt> CREATOR;
/**
 * Filled once by $$robo$init from the initializing call site and returned by $$robo$getData.
 */
public Object __robo_data__;

    static {
        RobolectricInternals.classInitializing(AudioPortConfigSessionExt.class);
    }

@SuppressWarnings("ConstantConditions")
private void $$robo$$android_media_AudioPortConfigSessionExt$__constructor__() {
    this.session = 0;
}

private final void $$robo$$android_media_AudioPortConfigSessionExt$writeToParcel(Parcel _aidl_parcel, int _aidl_flag) {
    // Remembers where the record starts so its length can be patched in later; the 0 written next
    // only reserves space for that length.
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    _aidl_parcel.writeInt(0);
    _aidl_parcel.writeInt(session);
    // Example: starting at position 16, the placeholder fills 16 to 19 and session 20 to 23. End
    // is 24, so the length 8 is written at 16.
    int _aidl_end_pos = _aidl_parcel.dataPosition();
    _aidl_parcel.setDataPosition(_aidl_start_pos);
    _aidl_parcel.writeInt(_aidl_end_pos - _aidl_start_pos);
    // Going back to the end matters. After patching, the position sits at 20, and the next write
    // would overwrite session.
    _aidl_parcel.setDataPosition(_aidl_end_pos);
}

private final void $$robo$$android_media_AudioPortConfigSessionExt$readFromParcel(Parcel _aidl_parcel) {
    int _aidl_start_pos = _aidl_parcel.dataPosition();
    // The first int is the record's total length in bytes, counting this int itself.
    int _aidl_parcelable_size = _aidl_parcel.readInt();
    try {
      // A length below 4 cannot even cover its own int, so the record is rejected.
      if (_aidl_parcelable_size < 4) {
          throw new BadParcelableException("Parcelable too small");
      }
      // A record holding only the length field, e.g. length 4, leaves session unchanged. The
      // finally block still moves to start + 4.
      if (_aidl_parcel.dataPosition() - _aidl_start_pos >= _aidl_parcelable_size) {
          return;
      }
      // Reads exactly one int however large the record claims to be. Extra bytes, e.g. 8 more in a
      // record of length 16, are skipped by the finally block.
      session = _aidl_parcel.readInt();
    } finally {
      // The finally block runs on every exit, including the early return and the too-small
      // exception, and jumps to start + length so the next reader begins after this record. This
      // check rejects lengths where that sum would exceed Integer.MAX_VALUE.
      if (_aidl_start_pos > (Integer.MAX_VALUE - _aidl_parcelable_size)) {
          throw new BadParcelableException("Overflow in the size of parcelable");
      }
      _aidl_parcel.setDataPosition(_aidl_start_pos + _aidl_parcelable_size);
    }
}

private final int $$robo$$android_media_AudioPortConfigSessionExt$describeContents() {
    // Returns 0, the Parcelable content mask meaning the record carries no special objects such as
    // file descriptors.
    int _mask = 0;
    return _mask;
}

static void __staticInitializer__()  {
    // Creates the creator whose createFromParcel makes an instance and calls readFromParcel on it.
    AudioPortConfigSessionExt.CREATOR = new android.media.AudioPortConfigSessionCreator();
}

private void __constructor__() {
    $$robo$$android_media_AudioPortConfigSessionExt$__constructor__();
}

public AudioPortConfigSessionExt()  {
    // Per-instance data is set up first; the constructor body then sets session to 0 through its
    // call site.
    $$robo$init();

    android.media.AudioPortConfigSessionExt.invokeConstructor(this);
}

/**
 * The public methods forward to static invokers that run the private bodies through their call
 * sites with this as the first argument.
 */
@Override
public void writeToParcel(Parcel dest, int flags) {android.media.AudioPortConfigSessionExt.invokeWriteToParcel(this, dest, flags);}
/**
 * Not part of Parcelable; AudioPortConfigSessionCreator calls it on a freshly made instance to
 * fill it from the parcel.
 */
public void readFromParcel(Parcel source) {android.media.AudioPortConfigSessionExt.invokeReadFromParcel(this, source);}
@Override
public int describeContents() {return android.media.AudioPortConfigSessionExt.invokeDescribeContents(this);}
protected void $$robo$init() {
          // The null check keeps the initializing call site from running a second time for the
          // same object.
          if (__robo_data__ == null) {
            __robo_data__ = android.media.AudioPortConfigSessionExt.invokeInitializing(this);
          }
        }
        public Object $$robo$getData() {
          return __robo_data__;
        }

          private static void invokeConstructor(AudioPortConfigSessionExt instance) {
        // On first use, builds the constructor call site from the bootstrap and body handles. A
        // LinkageError from any step is stored in slot 0 and thrown on every later construction.
        Linkage cell = Linkage.cells.get(0);
        if (cell == null) {
            try {
                cell = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(0, null, error);
            }
        }
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(instance);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
private static MethodHandle bootstrapHandle () {
        Linkage cell = Linkage.cells.get(1);
        if (cell == null) {
            try {
                // The bootstrap is looked up as a static method taking (Lookup, String,
                // MethodType, MethodHandle, int) and returning CallSite. Reflective failures
                // become LinkageErrors through failure.
                cell = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }
    private static MethodType bootstrapType () {
        Class<?>[] types = { MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class };
        MethodType methodType = MethodType.methodType(CallSite.class, types);
        return methodType;
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] constructorTypeArray () {
        return new Class<?>[]{AudioPortConfigSessionExt.class};
    }
    private static MethodType constructorType () {
        MethodType methodType = MethodType.methodType(void.class, constructorTypeArray());
        return methodType;
    }
    private static MethodHandle constructorHandle () {
        Linkage cell = Linkage.cells.get(2);
        if (cell == null) {
            try {
                // findSpecial with this class as caller binds straight to the private body. The
                // handle takes the receiver first, giving (AudioPortConfigSessionExt)void to match
                // constructorType.
                cell = Linkage.keep(2, MethodHandles.lookup().findSpecial(AudioPortConfigSessionExt.class, "$$robo$$android_media_AudioPortConfigSessionExt$__constructor__", noArgVoidType(), AudioPortConfigSessionExt.class), null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(2, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(2, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] noArgVoidTypeArray () {
        return new Class<?>[]{};
    }
    private static MethodType noArgVoidType () {
        MethodType methodType = MethodType.methodType(void.class, noArgVoidTypeArray());
        return methodType;
    }
    private static void invokeWriteToParcel (AudioPortConfigSessionExt instance, Parcel dest, int flags) {
        Linkage cell = Linkage.cells.get(3);
        if (cell == null) {
            try {
                // The site type (AudioPortConfigSessionExt, Parcel, int)void is writeToParcelType
                // with the receiver added in front, as site requires of the target.
                cell = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "writeToParcel", writeToParcelSiteType(), writeToParcelHandle(), 0), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(3, null, error);
            }
        }
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(instance, dest, flags);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] writeToParcelSiteTypeArray () {
        return new Class<?>[]{AudioPortConfigSessionExt.class, Parcel.class, int.class};
    }
    private static MethodType writeToParcelSiteType () {
        MethodType methodType = MethodType.methodType(void.class, writeToParcelSiteTypeArray());
        return methodType;
    }
    private static MethodHandle writeToParcelHandle () {
        Linkage cell = Linkage.cells.get(4);
        if (cell == null) {
            try {
                cell = Linkage.keep(4, MethodHandles.lookup().findSpecial(AudioPortConfigSessionExt.class, "$$robo$$android_media_AudioPortConfigSessionExt$writeToParcel", writeToParcelType(), AudioPortConfigSessionExt.class), null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(4, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(4, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] writeToParcelTypeArray () {
        return new Class<?>[]{Parcel.class, int.class};
    }
    private static MethodType writeToParcelType () {
        MethodType methodType = MethodType.methodType(void.class, writeToParcelTypeArray());
        return methodType;
    }
    private static void invokeReadFromParcel (AudioPortConfigSessionExt instance, Parcel source) {
        Linkage cell = Linkage.cells.get(5);
        if (cell == null) {
            try {
                cell = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "readFromParcel", readFromParcelSiteType(), readFromParcelHandle(), 0), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(5, null, error);
            }
        }
        // BadParcelableException from the body reaches the caller unchanged through pass, not
        // wrapped.
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(instance, source);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] readFromParcelSiteTypeArray () {
        return new Class<?>[]{AudioPortConfigSessionExt.class, Parcel.class};
    }
    private static MethodType readFromParcelSiteType () {
        MethodType methodType = MethodType.methodType(void.class, readFromParcelSiteTypeArray());
        return methodType;
    }
    private static MethodHandle readFromParcelHandle () {
        Linkage cell = Linkage.cells.get(6);
        if (cell == null) {
            try {
                cell = Linkage.keep(6, MethodHandles.lookup().findSpecial(AudioPortConfigSessionExt.class, "$$robo$$android_media_AudioPortConfigSessionExt$readFromParcel", readFromParcelType(), AudioPortConfigSessionExt.class), null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(6, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(6, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] readFromParcelTypeArray () {
        return new Class<?>[]{Parcel.class};
    }
    private static MethodType readFromParcelType () {
        MethodType methodType = MethodType.methodType(void.class, readFromParcelTypeArray());
        return methodType;
    }
    private static int invokeDescribeContents (AudioPortConfigSessionExt instance) {
        Linkage cell = Linkage.cells.get(7);
        if (cell == null) {
            try {
                cell = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "describeContents", describeContentsSiteType(), describeContentsHandle(), 0), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(7, null, error);
            }
        }
        try {
            // The (int) cast makes the exact return type int, as invokeExact requires.
            return (int)((CallSite)cell.get()).getTarget().invokeExact(instance);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] describeContentsSiteTypeArray () {
        return new Class<?>[]{AudioPortConfigSessionExt.class};
    }
    private static MethodType describeContentsSiteType () {
        MethodType methodType = MethodType.methodType(int.class, describeContentsSiteTypeArray());
        return methodType;
    }
    private static MethodHandle describeContentsHandle () {
        Linkage cell = Linkage.cells.get(8);
        if (cell == null) {
            try {
                cell = Linkage.keep(8, MethodHandles.lookup().findSpecial(AudioPortConfigSessionExt.class, "$$robo$$android_media_AudioPortConfigSessionExt$describeContents", intNoArgType(), AudioPortConfigSessionExt.class), null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(8, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(8, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] intNoArgTypeArray () {
        return new Class<?>[]{};
    }
    private static MethodType intNoArgType () {
        MethodType methodType = MethodType.methodType(int.class, intNoArgTypeArray());
        return methodType;
    }
    private static Object invokeInitializing (AudioPortConfigSessionExt instance) {
        Linkage cell = Linkage.cells.get(9);
        if (cell == null) {
            try {
                // The initializing site uses bootstrapInit with three parameters and no body
                // handle, so its target type is just (AudioPortConfigSessionExt)Object.
                cell = Linkage.keep(9, Linkage.site(initBootstrapHandle(), MethodHandles.lookup(), "initializing", initSiteType()), null);
            } catch (LinkageError error) {
                cell = Linkage.keep(9, null, error);
            }
        }
        try {
            // The returned object becomes this instance's __robo_data__.
            return ((CallSite)cell.get()).getTarget().invokeExact(instance);
        } catch (Throwable t) {
            throw Linkage.pass(t);
        }
    }
    private static MethodHandle initBootstrapHandle () {
        Linkage cell = Linkage.cells.get(10);
        if (cell == null) {
            try {
                cell = Linkage.keep(10, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", initBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                cell = Linkage.keep(10, null, Linkage.failure(error));
            } catch (LinkageError error) {
                cell = Linkage.keep(10, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] initBootstrapTypeArray () {
        return new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class};
    }
    private static MethodType initBootstrapType () {
        MethodType methodType = MethodType.methodType(CallSite.class, initBootstrapTypeArray());
        return methodType;
    }
    @SuppressWarnings({ "MutablePublicArray", "AvoidObjectArrays" })
    private static Class<?>[] initSiteTypeArray () {
        return new Class<?>[]{AudioPortConfigSessionExt.class};
    }
    private static MethodType initSiteType () {
        MethodType methodType = MethodType.methodType(Object.class, initSiteTypeArray());
        return methodType;
    }
}
