/*
 * Carries the outcome of a user creation as a status code, a user and an error message, and treats
 * the creation as successful only when the status equals CommonResults.STATUS_SUCCESSFUL. The
 * constructor stores its three arguments as given, and the getters and isSuccess only read them,
 * so an instance does not change after construction. Each public method reaches its private body
 * through a CallSite that InvokeDynamicSupport.bootstrap links on first use. Linked sites, body
 * handles and linking errors are stored in thirteen Linkage.cells slots, which all instances
 * share.
 */
package android.car.user;

import android.content.pm.UserInfo;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.robolectric.internal.bytecode.InvokeDynamicSupport;
import org.robolectric.internal.bytecode.ShadowedObject;

/**
 * The outcome of a user creation: a status, the user that was created and an error message.
 */
public class UserCreationResult implements ShadowedObject {

/**
 * Status code that isSuccess compares against CommonResults.STATUS_SUCCESSFUL; any int is
 * accepted.
 */
private int mStatus;
/**
 * Created user as given to the constructor; it may be null, and nothing ties it to the status.
 */
private UserInfo mUser;
/**
 * Error message as given; it may be null, and it is kept even when the status is successful.
 */
private String mErrorMessage;

/**
 * $$robo$init runs first, so __robo_data__ is filled before the fields are assigned through the
 * constructor site.
 */
public UserCreationResult(int status, UserInfo user, String errorMessage) { $$robo$init(); siteConstructor(this, status, user, errorMessage); }

private void __constructor__(int status, UserInfo user, String errorMessage) { $$robo$$android_car_user_UserCreationResult$__constructor__(status, user, errorMessage); }

/**
 * No validation: a successful status with a null user, or a failure status with no message, is
 * stored as it is.
 */
private void $$robo$$android_car_user_UserCreationResult$__constructor__(int status, UserInfo user, String errorMessage) { mStatus = status; mUser = user; mErrorMessage = errorMessage; }

/**
 * Goes through siteGetStatus, whose slot 3 site is linked on first use.
 */
public int getStatus() { return siteGetStatus(this); }

/**
 * Returns the stored status unchanged.
 */
private final int $$robo$$android_car_user_UserCreationResult$getStatus() { return mStatus; }

/**
 * Goes through siteGetUser and returns the same UserInfo reference that was passed in, not a copy.
 */
public UserInfo getUser() { return siteGetUser(this); }

/**
 * Returns the stored reference, which may be null.
 */
private final UserInfo $$robo$$android_car_user_UserCreationResult$getUser() { return mUser; }

/**
 * Goes through siteGetErrorMessage, whose slot 7 site is linked on first use.
 */
public String getErrorMessage() { return siteGetErrorMessage(this); }

private final String $$robo$$android_car_user_UserCreationResult$getErrorMessage() { return mErrorMessage; }

/**
 * Goes through siteIsSuccess; slot 9 holds the site and slot 10 holds the body handle.
 */
public boolean isSuccess() { return siteIsSuccess(this); }

/**
 * True only when mStatus equals CommonResults.STATUS_SUCCESSFUL. Any other value, unknown ones
 * included, reads as failure, whatever mUser and mErrorMessage hold.
 */
private final boolean $$robo$$android_car_user_UserCreationResult$isSuccess() { return mStatus == CommonResults.STATUS_SUCCESSFUL; }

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
 * linking is stored, and each later construction rethrows it.
 */
private static void siteConstructor(UserCreationResult self, int status, UserInfo user, String errorMessage) { Linkage linked = Linkage.cells.get(0);
  if (linked == null) {
    try {
      linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", constructorType(), constructorHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(0, null, error); }
  }
  // invokeExact needs the exact type (UserCreationResult, int, UserInfo, String)void, matching
  // constructorType; any throwable is rethrown unchanged through pass.
  try { ((CallSite) linked.get()).getTarget().invokeExact(self, status, user, errorMessage); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

/**
 * Slot 1 holds the InvokeDynamicSupport.bootstrap handle shared by each bootstrap site in this
 * class. A failed lookup becomes a stored LinkageError.
 */
private static MethodHandle bootstrapHandle() { Linkage linked = Linkage.cells.get(1);
  if (linked == null) { try { linked = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null); }
    catch (ReflectiveOperationException error) { linked = Linkage.keep(1, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(1, null, error); } }
  return (MethodHandle) linked.get(); }

private static MethodType bootstrapType() { return MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class});
  }

private static MethodType constructorType() {
  return MethodType.methodType(void.class, new Class<?>[]{UserCreationResult.class, int.class, UserInfo.class, String.class});
}

/**
 * findSpecial with UserCreationResult as the special caller binds the private constructor body,
 * and the receiver becomes the first parameter.
 */
private static MethodHandle constructorHandle() { Linkage linked = Linkage.cells.get(2);
  if (linked == null) {
    try { linked = Linkage.keep(2, MethodHandles.lookup().findSpecial(UserCreationResult.class, "$$robo$$android_car_user_UserCreationResult$__constructor__", MethodType.methodType(void.class, new Class<?>[]{int.class, UserInfo.class, String.class}), UserCreationResult.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(2, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(2, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Slot 3 holds the getStatus site and slot 4 holds its body handle; the (int) cast gives
 * invokeExact the exact return type.
 */
private static int siteGetStatus(UserCreationResult self) { Linkage linked = Linkage.cells.get(3);
  if (linked == null) {
    try {
      linked = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getStatus", getStatusType(), getStatusHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(3, null, error); }
  }
  try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType getStatusType() {
  return MethodType.methodType(int.class, new Class<?>[]{UserCreationResult.class});
}

/**
 * Binds the private getStatus body, whose type is (UserCreationResult)int once the receiver is
 * added.
 */
private static MethodHandle getStatusHandle() { Linkage linked = Linkage.cells.get(4);
  if (linked == null) {
    try { linked = Linkage.keep(4, MethodHandles.lookup().findSpecial(UserCreationResult.class, "$$robo$$android_car_user_UserCreationResult$getStatus", MethodType.methodType(int.class, new Class<?>[]{}), UserCreationResult.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(4, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(4, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Slot 5 holds the getUser site and slot 6 holds its body handle.
 */
private static UserInfo siteGetUser(UserCreationResult self) { Linkage linked = Linkage.cells.get(5);
  if (linked == null) {
    try {
      linked = Linkage.keep(5, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getUser", getUserType(), getUserHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(5, null, error); }
  }
  try { return (UserInfo) ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType getUserType() {
  return MethodType.methodType(UserInfo.class, new Class<?>[]{UserCreationResult.class});
}

/**
 * Binds the private getUser body, whose type is (UserCreationResult)UserInfo.
 */
private static MethodHandle getUserHandle() { Linkage linked = Linkage.cells.get(6);
  if (linked == null) {
    try { linked = Linkage.keep(6, MethodHandles.lookup().findSpecial(UserCreationResult.class, "$$robo$$android_car_user_UserCreationResult$getUser", MethodType.methodType(UserInfo.class, new Class<?>[]{}), UserCreationResult.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(6, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(6, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Slot 7 holds the getErrorMessage site and slot 8 holds its body handle.
 */
private static String siteGetErrorMessage(UserCreationResult self) { Linkage linked = Linkage.cells.get(7);
  if (linked == null) {
    try {
      linked = Linkage.keep(7, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getErrorMessage", getErrorMessageType(), getErrorMessageHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(7, null, error); }
  }
  try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType getErrorMessageType() {
  return MethodType.methodType(String.class, new Class<?>[]{UserCreationResult.class});
}

/**
 * Binds the private getErrorMessage body, whose type is (UserCreationResult)String.
 */
private static MethodHandle getErrorMessageHandle() { Linkage linked = Linkage.cells.get(8);
  if (linked == null) {
    try { linked = Linkage.keep(8, MethodHandles.lookup().findSpecial(UserCreationResult.class, "$$robo$$android_car_user_UserCreationResult$getErrorMessage", MethodType.methodType(String.class, new Class<?>[]{}), UserCreationResult.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(8, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(8, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Slot 9 holds the isSuccess site. Linking it also links slot 10 through isSuccessHandle, and slot
 * 1 if that is still empty.
 */
private static boolean siteIsSuccess(UserCreationResult self) { Linkage linked = Linkage.cells.get(9);
  if (linked == null) {
    try {
      linked = Linkage.keep(9, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "isSuccess", isSuccessType(), isSuccessHandle(), 0), null);
    } catch (LinkageError error) { linked = Linkage.keep(9, null, error); }
  }
  // The (boolean) cast makes the call's static type match isSuccessType exactly, as invokeExact
  // requires.
  try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

private static MethodType isSuccessType() {
  return MethodType.methodType(boolean.class, new Class<?>[]{UserCreationResult.class});
}

/**
 * Binds the private isSuccess body, whose type is (UserCreationResult)boolean.
 */
private static MethodHandle isSuccessHandle() { Linkage linked = Linkage.cells.get(10);
  if (linked == null) {
    try { linked = Linkage.keep(10, MethodHandles.lookup().findSpecial(UserCreationResult.class, "$$robo$$android_car_user_UserCreationResult$isSuccess", MethodType.methodType(boolean.class, new Class<?>[]{}), UserCreationResult.class), null);
    } catch (ReflectiveOperationException error) { linked = Linkage.keep(10, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(10, null, error); } }
  return (MethodHandle) linked.get(); }

/**
 * Slot 11 links through bootstrapInit with type (UserCreationResult)Object and no body handle; the
 * target's result becomes __robo_data__.
 */
private static Object siteInit(UserCreationResult self) { Linkage linked = Linkage.cells.get(11);
  if (linked == null) {
    try {
      linked = Linkage.keep(11, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", MethodType.methodType(Object.class, new Class<?>[]{UserCreationResult.class})), null);
    } catch (LinkageError error) { linked = Linkage.keep(11, null, error); }
  }
  try { return ((CallSite) linked.get()).getTarget().invokeExact(self); }
  catch (Throwable error) {throw Linkage.pass(error);}
}

/**
 * Slot 12 holds the bootstrapInit handle, the last of the thirteen slots.
 */
private static MethodHandle bootstrapInitHandle() { Linkage linked = Linkage.cells.get(12);
  if (linked == null) { try { linked = Linkage.keep(12, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", MethodType.methodType(CallSite.class, new Class<?>[]{MethodHandles.Lookup.class, String.class, MethodType.class})), null); }
    catch (ReflectiveOperationException error) { linked = Linkage.keep(12, null, Linkage.failure(error)); } catch (LinkageError error) { linked = Linkage.keep(12, null, error); } }
  return (MethodHandle) linked.get(); }

// Caches each lazily linked call site or handle, or the error that linking raised, in its own slot.
private static final class Linkage {
  final Object value; final LinkageError error;
  Linkage(Object value, LinkageError error) { this.value = value; this.error = error; }
  /**
   * compareAndSet from null keeps the first stored result when threads race, and every caller gets
   * that stored Linkage back.
   */
  static Linkage keep(int cell, Object value, LinkageError error) { cells.compareAndSet(cell, null, new Linkage(value, error)); return cells.get(cell); }
  /**
   * A stored error is thrown again on each use, so a slot that failed once never links.
   */
  Object get() { if (error != null) {throw error;} return value; }
  /**
   * One slot per index 0 to 12 used above.
   */
  static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(13);
  /**
   * Invokes the bootstrap with the arguments in order, and refuses the result unless it is a
   * CallSite whose target type equals arguments[2]. Errors other than these pass through
   * unchanged, and other throwables are wrapped in BootstrapMethodError.
   */
  static Object site(MethodHandle bootstrap, Object... arguments) { try { Object made = bootstrap.invokeWithArguments(arguments);
    if (!(made instanceof CallSite)) {throw new ClassCastException();} if (!((CallSite) made).getTarget().type().equals(arguments[2])) {throw new WrongMethodTypeException();} return made;
    } catch (Error error) {throw error;} catch (Throwable error) {throw new BootstrapMethodError(error);} }
  /**
   * Returns a LinkageError cause as it is. Otherwise it maps the reflective exception by type to
   * the matching Error, defaulting to IncompatibleClassChangeError, with the original cause, or
   * the exception itself, as the new cause.
   */
  static LinkageError failure(ReflectiveOperationException error) { if (error.getCause() instanceof LinkageError) {return (LinkageError) error.getCause();}
    LinkageError out = new IncompatibleClassChangeError(error.getMessage());
    if (error instanceof IllegalAccessException) {out = new IllegalAccessError(error.getMessage());}
    if (error instanceof NoSuchMethodException) {out = new NoSuchMethodError(error.getMessage());}
    if (error instanceof NoSuchFieldException) {out = new NoSuchFieldError(error.getMessage());}
    out.initCause(error.getCause() == null ? error : error.getCause()); return out; }
  /**
   * Rethrows any Throwable unwrapped, checked ones too, by way of an unchecked cast to T.
   */
  @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable error) throws T {throw (T) error;}
}
}
