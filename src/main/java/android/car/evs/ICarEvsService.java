/*
 * Declares a binder interface of ten remote calls, together with three implementations: Default,
 * whose bodies do nothing; Stub, which decodes incoming Parcel transactions and calls the matching
 * method on a subclass; and Proxy, which encodes each call into a Parcel and sends it to a remote
 * IBinder. Stub.asInterface picks between the local object and a new Proxy. Every public method,
 * constructor and object initialization goes through a java.lang.invoke CallSite linked by a
 * Robolectric InvokeDynamicSupport bootstrap, which is handed a method handle to the matching
 * private $$robo$$ body. Call sites, bootstrap handles and body handles are linked on first use
 * and cached, together with any linkage error, in the shared Linkage.cells array. Proxy and Stub
 * must agree on DESCRIPTOR, the transaction codes and the order of every Parcel read and write.
 */
package android.car.evs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.robolectric.internal.bytecode.InstrumentedInterface;
import org.robolectric.internal.bytecode.InvokeDynamicSupport;
import org.robolectric.internal.bytecode.ShadowedObject;

public interface ICarEvsService extends IInterface, InstrumentedInterface {
  /**
   * Proxy writes this string first into every request, and Stub checks it with enforceInterface.
   * attachInterface registers the Stub under it and queryLocalInterface looks it up, so both ends
   * must use this exact string.
   */
  public static final String DESCRIPTOR = "android.car.evs.ICarEvsService";

  /**
   * Proxy sends the listener as its binder, or a null binder when the listener is null. Stub wraps
   * that binder back into an ICarEvsStatusListener before it calls the method.
   */
  public void registerStatusListener(ICarEvsStatusListener callback) throws RemoteException;

  public void unregisterStatusListener(ICarEvsStatusListener callback) throws RemoteException;

  /**
   * The arguments go into the Parcel in declaration order: serviceType as an int, the token as a
   * raw binder, then the callback's binder. The int reply is returned unchanged, and Default
   * returns 0.
   */
  public int startVideoStream(int serviceType, IBinder token, ICarEvsStreamCallback callback)
      throws RemoteException;

  public void stopVideoStream(ICarEvsStreamCallback callback) throws RemoteException;

  /**
   * Only the int id crosses the binder. Apart from the exception check, nothing is read from the
   * reply.
   */
  public void returnFrameBuffer(int bufferId) throws RemoteException;

  /**
   * The result may be null. Stub writes a 0 marker for a null status, and Proxy then returns null
   * without reading a parcelable.
   */
  public CarEvsStatus getCurrentStatus() throws RemoteException;

  /**
   * The binder travels through writeStrongBinder and readStrongBinder, so the caller receives a
   * binder object rather than parcelled data. Default returns null.
   */
  public IBinder generateSessionToken() throws RemoteException;

  public int startActivity(int type) throws RemoteException;

  public void stopActivity() throws RemoteException;

  /**
   * Stub encodes the result as 1 or 0, and Proxy treats any nonzero int as true.
   */
  public boolean isSupported(int serviceType) throws RemoteException;

  /**
   * Every method of this implementation does nothing and returns 0, false or null, and asBinder
   * also returns null. Each public method passes this and its arguments to a static site method,
   * which invokes the matching private $$robo$$ body through a CallSite kept in Linkage cells 45
   * to 71.
   */
  class Default implements ICarEvsService, ShadowedObject {
    /**
     * Holds the value returned by the initializing call site. $$robo$init fills it while it is
     * still null, which happens before the constructor body runs, and $$robo$getData returns it.
     */
    public Object __robo_data__;
    /**
     * This constructor body is empty. It is reached only through constructorSite, which hands a
     * handle to it to the bootstrap.
     */
    private void $$robo$$android_car_evs_ICarEvsService_Default$__constructor__() {
    }
    @Override()
    public void registerStatusListener(ICarEvsStatusListener callback) throws RemoteException {
      // The receiver is passed first because the site type, (Default, ICarEvsStatusListener)void,
      // places it ahead of the listener.
      registerStatusListenerSite(this, callback);
    }
    /**
     * The bootstrap receives this body through registerStatusListenerBodyHandle. It ignores the
     * listener.
     */
    private final void $$robo$$android_car_evs_ICarEvsService_Default$registerStatusListener(ICarEvsStatusListener callback)
        throws RemoteException {
    }
    @Override()
    public void unregisterStatusListener(ICarEvsStatusListener callback) throws RemoteException {
      unregisterStatusListenerSite(this, callback);
    }
    private final void $$robo$$android_car_evs_ICarEvsService_Default$unregisterStatusListener(ICarEvsStatusListener callback)
        throws RemoteException {
    }
    @Override()
    public int startVideoStream(int serviceType, IBinder token, ICarEvsStreamCallback callback)
        throws RemoteException {
      return startVideoStreamSite(this, serviceType, token, callback);
    }
    private final int $$robo$$android_car_evs_ICarEvsService_Default$startVideoStream(int serviceType, IBinder token,
        ICarEvsStreamCallback callback) throws RemoteException {
      return 0;
    }
    @Override()
    public void stopVideoStream(ICarEvsStreamCallback callback) throws RemoteException {
      stopVideoStreamSite(this, callback);
    }
    private final void $$robo$$android_car_evs_ICarEvsService_Default$stopVideoStream(ICarEvsStreamCallback callback) throws RemoteException {
    }
    @Override()
    public void returnFrameBuffer(int bufferId) throws RemoteException {
      returnFrameBufferSite(this, bufferId);
    }
    private final void $$robo$$android_car_evs_ICarEvsService_Default$returnFrameBuffer(int bufferId) throws RemoteException {
    }
    @Override()
    public CarEvsStatus getCurrentStatus() throws RemoteException {
      return getCurrentStatusSite(this);
    }
    private final CarEvsStatus $$robo$$android_car_evs_ICarEvsService_Default$getCurrentStatus() throws RemoteException {
      return null;
    }
    @Override()
    public IBinder generateSessionToken() throws RemoteException {
      return generateSessionTokenSite(this);
    }
    private final IBinder $$robo$$android_car_evs_ICarEvsService_Default$generateSessionToken() throws RemoteException {
      return null;
    }
    @Override()
    public int startActivity(int type) throws RemoteException {
      return startActivitySite(this, type);
    }
    private final int $$robo$$android_car_evs_ICarEvsService_Default$startActivity(int type) throws RemoteException {
      return 0;
    }
    @Override()
    public void stopActivity() throws RemoteException {
      stopActivitySite(this);
    }
    private final void $$robo$$android_car_evs_ICarEvsService_Default$stopActivity() throws RemoteException {
    }
    @Override()
    public boolean isSupported(int serviceType) throws RemoteException {
      return isSupportedSite(this, serviceType);
    }
    private final boolean $$robo$$android_car_evs_ICarEvsService_Default$isSupported(int serviceType) throws RemoteException {
      return false;
    }
    @Override()
    public IBinder asBinder() {
      // The Default body behind this site returns null, so a Default has no binder to hand out.
      return asBinderSite(this);
    }
    private final IBinder $$robo$$android_car_evs_ICarEvsService_Default$asBinder() {
      return null;
    }
    /**
     * Runs ahead of constructorSite in Default(). Because of the null check, a non-null value is
     * computed at most once per object; a null result is computed again on the next call.
     */
    protected void $$robo$init() {
      if (__robo_data__ == null) {
        __robo_data__ = initializingSite(this);
      }
    }
    public Object $$robo$getData() {
      return __robo_data__;
    }
    private void __constructor__() {
      $$robo$$android_car_evs_ICarEvsService_Default$__constructor__();
    }
    /**
     * The order matters: $$robo$init fills __robo_data__ first, and only then does constructorSite
     * run the constructor body through its call site.
     */
    public Default() {
      $$robo$init();
      constructorSite(this);
    }
    /**
     * This method shows the pattern every site method in this file follows. It reads cell 45, and
     * if the cell is empty it links a CallSite by calling the bootstrap with this class's lookup,
     * the name "__constructor__", the site type, the body handle from cell 47 and 0. It keeps the
     * result, or the LinkageError, through Linkage.keep. Finally it invokes the site's current
     * target with invokeExact.
     */
    private static void constructorSite(ICarEvsService.Default self) {
      Linkage linked = Linkage.cells.get(45);
      // Only callers that find the cell empty do the linking. When several threads race,
      // Linkage.keep keeps whichever result lands first and every thread uses that one.
      if (linked == null) {
        try {
          linked = Linkage.keep(45, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", selfVoidType(), constructorBodyHandle(), 0), null);
        } catch (LinkageError error) {
          // A failed link is cached as well. Every later construction then rethrows this same
          // error from linked.get() without linking again.
          linked = Linkage.keep(45, null, error);
        }
      }
      // invokeExact requires the call to match the site type exactly: one Default argument and a
      // void result, which is selfVoidType's (Default)void.
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self);
      } catch (Throwable thrown) {
        // pass rethrows the original throwable unchanged, whether checked or not. The
        // <RuntimeException> type argument only lets this throw statement compile.
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    /**
     * Looks up the static method InvokeDynamicSupport.bootstrap with the five-parameter type from
     * bootstrapType and caches the handle in cell 46. Every instance site in Default links through
     * this handle.
     */
    private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(46);
      if (linked == null) {
        try {
          linked = Linkage.keep(46, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
        } catch (ReflectiveOperationException error) {
          // Linkage.failure turns a reflective failure into the matching LinkageError, so that the
          // site methods' catch of LinkageError also covers a failed lookup. For example, a
          // NoSuchMethodException becomes a NoSuchMethodError.
          linked = Linkage.keep(46, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(46, null, error);
        }
      }
      // If the lookup failed, this rethrows the cached error. The site method that asked for the
      // handle catches it and stores the same error in its own cell.
      return (MethodHandle) linked.get();
    }
    private static MethodType bootstrapType() {
      // Five parameters in the order Linkage.site passes them: lookup, method name, site type,
      // body handle and an int, which is always 0 here.
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class};
      // Linkage.site checks the bootstrap's result against this CallSite return type.
      return MethodType.methodType(CallSite.class, parameters);
    }
    /**
     * The constructor's site type is the receiver alone with a void result. stopActivitySite
     * reuses it because that body also takes no arguments.
     */
    private static MethodType selfVoidType() {
      Class<?>[] parameters = {ICarEvsService.Default.class};
      return MethodType.methodType(void.class, parameters);
    }
    /**
     * findSpecial, with Default as the special caller, binds directly to this class's private body
     * without virtual dispatch. The handle it returns takes the receiver first, so voidType's
     * ()void becomes (Default)void, which equals selfVoidType. The handle is cached in cell 47.
     */
    private static MethodHandle constructorBodyHandle() {
      Linkage linked = Linkage.cells.get(47);
      if (linked == null) {
        try {
          linked = Linkage.keep(47, MethodHandles.lookup().findSpecial(ICarEvsService.Default.class, "$$robo$$android_car_evs_ICarEvsService_Default$__constructor__", voidType(), ICarEvsService.Default.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(47, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(47, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * The constructor and stopActivity body lookups both use this empty void type.
     */
    private static MethodType voidType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(void.class, parameters);
    }
    /**
     * The site is linked under the name "registerStatusListener" and kept in cell 48; its body
     * handle is in cell 49. The listener reaches the target unchanged, null included.
     */
    private static void registerStatusListenerSite(ICarEvsService.Default self,
        ICarEvsStatusListener listener) {
      Linkage linked = Linkage.cells.get(48);
      if (linked == null) {
        try {
          linked = Linkage.keep(48, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "registerStatusListener", selfListenerVoidType(), registerStatusListenerBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(48, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self, listener);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    /**
     * unregisterStatusListenerSite uses this type as well, since both bodies take one listener and
     * return void.
     */
    private static MethodType selfListenerVoidType() {
      Class<?>[] parameters = {ICarEvsService.Default.class, ICarEvsStatusListener.class};
      return MethodType.methodType(void.class, parameters);
    }
    private static MethodHandle registerStatusListenerBodyHandle() {
      Linkage linked = Linkage.cells.get(49);
      if (linked == null) {
        try {
          linked = Linkage.keep(49, MethodHandles.lookup().findSpecial(ICarEvsService.Default.class, "$$robo$$android_car_evs_ICarEvsService_Default$registerStatusListener", listenerVoidType(), ICarEvsService.Default.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(49, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(49, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * This is the body type without the receiver. findSpecial adds Default as the first parameter,
     * which turns it into selfListenerVoidType.
     */
    private static MethodType listenerVoidType() {
      Class<?>[] parameters = {ICarEvsStatusListener.class};
      return MethodType.methodType(void.class, parameters);
    }
    /**
     * Has the same shape as registerStatusListenerSite but is linked under its own name, with the
     * site in cell 50 and the body handle in cell 51.
     */
    private static void unregisterStatusListenerSite(ICarEvsService.Default self,
        ICarEvsStatusListener listener) {
      Linkage linked = Linkage.cells.get(50);
      if (linked == null) {
        try {
          linked = Linkage.keep(50, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "unregisterStatusListener", selfListenerVoidType(), unregisterStatusListenerBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(50, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self, listener);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodHandle unregisterStatusListenerBodyHandle() {
      Linkage linked = Linkage.cells.get(51);
      if (linked == null) {
        try {
          linked = Linkage.keep(51, MethodHandles.lookup().findSpecial(ICarEvsService.Default.class, "$$robo$$android_car_evs_ICarEvsService_Default$unregisterStatusListener", listenerVoidType(), ICarEvsService.Default.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(51, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(51, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * The (int) cast in front of invokeExact declares the call's return type. It must match the
     * int result of startVideoStreamSiteType, or invokeExact throws WrongMethodTypeException,
     * which pass then rethrows. The site is in cell 52 and the body handle in cell 53.
     */
    private static int startVideoStreamSite(ICarEvsService.Default self, int serviceType, IBinder token,
        ICarEvsStreamCallback callback) {
      Linkage linked = Linkage.cells.get(52);
      if (linked == null) {
        try {
          linked = Linkage.keep(52, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "startVideoStream", startVideoStreamSiteType(), startVideoStreamBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(52, null, error);
        }
      }
      try {
        return (int) ((CallSite) linked.get()).getTarget().invokeExact(self, serviceType, token, callback);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    /**
     * There are four parameters: the receiver, then the three body arguments in declaration order.
     */
    private static MethodType startVideoStreamSiteType() {
      Class<?>[] parameters = {ICarEvsService.Default.class, int.class, IBinder.class, ICarEvsStreamCallback.class};
      return MethodType.methodType(int.class, parameters);
    }
    private static MethodHandle startVideoStreamBodyHandle() {
      Linkage linked = Linkage.cells.get(53);
      if (linked == null) {
        try {
          linked = Linkage.keep(53, MethodHandles.lookup().findSpecial(ICarEvsService.Default.class, "$$robo$$android_car_evs_ICarEvsService_Default$startVideoStream", startVideoStreamBodyType(), ICarEvsService.Default.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(53, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(53, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType startVideoStreamBodyType() {
      Class<?>[] parameters = {int.class, IBinder.class, ICarEvsStreamCallback.class};
      return MethodType.methodType(int.class, parameters);
    }
    /**
     * The site is in cell 54 and the body handle in cell 55. The callback is passed through even
     * when it is null.
     */
    private static void stopVideoStreamSite(ICarEvsService.Default self,
        ICarEvsStreamCallback callback) {
      Linkage linked = Linkage.cells.get(54);
      if (linked == null) {
        try {
          linked = Linkage.keep(54, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "stopVideoStream", stopVideoStreamSiteType(), stopVideoStreamBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(54, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self, callback);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodType stopVideoStreamSiteType() {
      Class<?>[] parameters = {ICarEvsService.Default.class, ICarEvsStreamCallback.class};
      return MethodType.methodType(void.class, parameters);
    }
    private static MethodHandle stopVideoStreamBodyHandle() {
      Linkage linked = Linkage.cells.get(55);
      if (linked == null) {
        try {
          linked = Linkage.keep(55, MethodHandles.lookup().findSpecial(ICarEvsService.Default.class, "$$robo$$android_car_evs_ICarEvsService_Default$stopVideoStream", stopVideoStreamBodyType(), ICarEvsService.Default.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(55, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(55, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType stopVideoStreamBodyType() {
      Class<?>[] parameters = {ICarEvsStreamCallback.class};
      return MethodType.methodType(void.class, parameters);
    }
    /**
     * bufferId stays a primitive int in the site type (Default,int)void. A boxed Integer here
     * would not match exactly and invokeExact would reject it. The site is in cell 56 and the body
     * handle in cell 57.
     */
    private static void returnFrameBufferSite(ICarEvsService.Default self, int bufferId) {
      Linkage linked = Linkage.cells.get(56);
      if (linked == null) {
        try {
          linked = Linkage.keep(56, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "returnFrameBuffer", returnFrameBufferSiteType(), returnFrameBufferBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(56, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self, bufferId);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodType returnFrameBufferSiteType() {
      Class<?>[] parameters = {ICarEvsService.Default.class, int.class};
      return MethodType.methodType(void.class, parameters);
    }
    private static MethodHandle returnFrameBufferBodyHandle() {
      Linkage linked = Linkage.cells.get(57);
      if (linked == null) {
        try {
          linked = Linkage.keep(57, MethodHandles.lookup().findSpecial(ICarEvsService.Default.class, "$$robo$$android_car_evs_ICarEvsService_Default$returnFrameBuffer", returnFrameBufferBodyType(), ICarEvsService.Default.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(57, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(57, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType returnFrameBufferBodyType() {
      Class<?>[] parameters = {int.class};
      return MethodType.methodType(void.class, parameters);
    }
    /**
     * The CarEvsStatus cast declares the return type for invokeExact. The Default body behind it
     * returns null. The site is in cell 58 and the body handle in cell 59.
     */
    private static CarEvsStatus getCurrentStatusSite(ICarEvsService.Default self) {
      Linkage linked = Linkage.cells.get(58);
      if (linked == null) {
        try {
          linked = Linkage.keep(58, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getCurrentStatus", getCurrentStatusSiteType(), getCurrentStatusBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(58, null, error);
        }
      }
      try {
        return (CarEvsStatus) ((CallSite) linked.get()).getTarget().invokeExact(self);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodType getCurrentStatusSiteType() {
      Class<?>[] parameters = {ICarEvsService.Default.class};
      return MethodType.methodType(CarEvsStatus.class, parameters);
    }
    private static MethodHandle getCurrentStatusBodyHandle() {
      Linkage linked = Linkage.cells.get(59);
      if (linked == null) {
        try {
          linked = Linkage.keep(59, MethodHandles.lookup().findSpecial(ICarEvsService.Default.class, "$$robo$$android_car_evs_ICarEvsService_Default$getCurrentStatus", getCurrentStatusBodyType(), ICarEvsService.Default.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(59, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(59, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType getCurrentStatusBodyType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(CarEvsStatus.class, parameters);
    }
    /**
     * This site reuses selfBinderType, the same (Default)IBinder type that asBinderSite uses,
     * because both bodies take no arguments and return a binder. Only the name and the body handle
     * differ. The site is in cell 60 and the body handle in cell 61.
     */
    private static IBinder generateSessionTokenSite(ICarEvsService.Default self) {
      Linkage linked = Linkage.cells.get(60);
      if (linked == null) {
        try {
          linked = Linkage.keep(60, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "generateSessionToken", selfBinderType(), generateSessionTokenBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(60, null, error);
        }
      }
      try {
        return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(self);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodType selfBinderType() {
      Class<?>[] parameters = {ICarEvsService.Default.class};
      return MethodType.methodType(IBinder.class, parameters);
    }
    private static MethodHandle generateSessionTokenBodyHandle() {
      Linkage linked = Linkage.cells.get(61);
      if (linked == null) {
        try {
          linked = Linkage.keep(61, MethodHandles.lookup().findSpecial(ICarEvsService.Default.class, "$$robo$$android_car_evs_ICarEvsService_Default$generateSessionToken", binderType(), ICarEvsService.Default.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(61, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(61, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * The generateSessionToken and asBinder body lookups both use this type; findSpecial adds the
     * receiver to it.
     */
    private static MethodType binderType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(IBinder.class, parameters);
    }
    /**
     * The site is in cell 62 and the body handle in cell 63. The int result comes back through the
     * (int) cast, which must match startActivitySiteType.
     */
    private static int startActivitySite(ICarEvsService.Default self, int type) {
      Linkage linked = Linkage.cells.get(62);
      if (linked == null) {
        try {
          linked = Linkage.keep(62, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "startActivity", startActivitySiteType(), startActivityBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(62, null, error);
        }
      }
      try {
        return (int) ((CallSite) linked.get()).getTarget().invokeExact(self, type);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodType startActivitySiteType() {
      Class<?>[] parameters = {ICarEvsService.Default.class, int.class};
      return MethodType.methodType(int.class, parameters);
    }
    private static MethodHandle startActivityBodyHandle() {
      Linkage linked = Linkage.cells.get(63);
      if (linked == null) {
        try {
          linked = Linkage.keep(63, MethodHandles.lookup().findSpecial(ICarEvsService.Default.class, "$$robo$$android_car_evs_ICarEvsService_Default$startActivity", startActivityBodyType(), ICarEvsService.Default.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(63, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(63, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType startActivityBodyType() {
      Class<?>[] parameters = {int.class};
      return MethodType.methodType(int.class, parameters);
    }
    /**
     * The site is in cell 64 and the body handle in cell 65. It shares selfVoidType with the
     * constructor site.
     */
    private static void stopActivitySite(ICarEvsService.Default self) {
      Linkage linked = Linkage.cells.get(64);
      if (linked == null) {
        try {
          linked = Linkage.keep(64, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "stopActivity", selfVoidType(), stopActivityBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(64, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodHandle stopActivityBodyHandle() {
      Linkage linked = Linkage.cells.get(65);
      if (linked == null) {
        try {
          linked = Linkage.keep(65, MethodHandles.lookup().findSpecial(ICarEvsService.Default.class, "$$robo$$android_car_evs_ICarEvsService_Default$stopActivity", voidType(), ICarEvsService.Default.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(65, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(65, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * The (boolean) cast matches the boolean result of isSupportedSiteType. The site is in cell 66
     * and the body handle in cell 67.
     */
    private static boolean isSupportedSite(ICarEvsService.Default self, int serviceType) {
      Linkage linked = Linkage.cells.get(66);
      if (linked == null) {
        try {
          linked = Linkage.keep(66, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "isSupported", isSupportedSiteType(), isSupportedBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(66, null, error);
        }
      }
      try {
        return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(self, serviceType);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodType isSupportedSiteType() {
      Class<?>[] parameters = {ICarEvsService.Default.class, int.class};
      return MethodType.methodType(boolean.class, parameters);
    }
    private static MethodHandle isSupportedBodyHandle() {
      Linkage linked = Linkage.cells.get(67);
      if (linked == null) {
        try {
          linked = Linkage.keep(67, MethodHandles.lookup().findSpecial(ICarEvsService.Default.class, "$$robo$$android_car_evs_ICarEvsService_Default$isSupported", isSupportedBodyType(), ICarEvsService.Default.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(67, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(67, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType isSupportedBodyType() {
      Class<?>[] parameters = {int.class};
      return MethodType.methodType(boolean.class, parameters);
    }
    /**
     * The site is in cell 68 and the body handle in cell 69. Its target ends in a body that
     * returns null.
     */
    private static IBinder asBinderSite(ICarEvsService.Default self) {
      Linkage linked = Linkage.cells.get(68);
      if (linked == null) {
        try {
          linked = Linkage.keep(68, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "asBinder", selfBinderType(), asBinderBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(68, null, error);
        }
      }
      try {
        return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(self);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodHandle asBinderBodyHandle() {
      Linkage linked = Linkage.cells.get(69);
      if (linked == null) {
        try {
          linked = Linkage.keep(69, MethodHandles.lookup().findSpecial(ICarEvsService.Default.class, "$$robo$$android_car_evs_ICarEvsService_Default$asBinder", binderType(), ICarEvsService.Default.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(69, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(69, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * Links through bootstrapInit instead of bootstrap, passing the name "initializing" and the
     * type (Default)Object. The Object the target returns becomes __robo_data__. The site is kept
     * in cell 70.
     */
    private static Object initializingSite(ICarEvsService.Default self) {
      Linkage linked = Linkage.cells.get(70);
      if (linked == null) {
        try {
          // Without a body handle or trailing int, Linkage.site still gets the site type at
          // parameter[2] and checks it.
          linked = Linkage.keep(70, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", initializingType()), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(70, null, error);
        }
      }
      try {
        // No cast is needed here because invokeExact's declared result is Object, which matches
        // initializingType.
        return ((CallSite) linked.get()).getTarget().invokeExact(self);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    /**
     * The three-parameter bootstrapInitType (lookup, name, type) matches the three arguments that
     * initializingSite passes after the handle. The handle is cached in cell 71.
     */
    private static MethodHandle bootstrapInitHandle() {
      Linkage linked = Linkage.cells.get(71);
      if (linked == null) {
        try {
          linked = Linkage.keep(71, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(71, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(71, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType bootstrapInitType() {
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
      return MethodType.methodType(CallSite.class, parameters);
    }
    private static MethodType initializingType() {
      Class<?>[] parameters = {ICarEvsService.Default.class};
      return MethodType.methodType(Object.class, parameters);
    }
  }
  /**
   * Subclasses provide the ten methods, and onTransact decodes each request Parcel, calls the
   * matching method on this object and writes the reply. The constructor body attaches this object
   * under DESCRIPTOR, so callers in the same process get it back from asInterface directly. Stub's
   * own sites and handles use Linkage cells 0 to 15, and Proxy's use cells 16 to 44.
   */
  abstract class Stub extends Binder implements ICarEvsService, ShadowedObject {
    /**
     * Filled by $$robo$init from the initializing site in cell 14 while it is still null.
     */
    public Object __robo_data__;
    /**
     * Codes 1 to 10, sent by Proxy and matched by onTransact. Both ends must use the same
     * numbering.
     */
    static final int TRANSACTION_registerStatusListener = 1;
    static final int TRANSACTION_unregisterStatusListener = 2;
    static final int TRANSACTION_startVideoStream = 3;
    static final int TRANSACTION_stopVideoStream = 4;
    static final int TRANSACTION_returnFrameBuffer = 5;
    static final int TRANSACTION_getCurrentStatus = 6;
    static final int TRANSACTION_generateSessionToken = 7;
    static final int TRANSACTION_startActivity = 8;
    static final int TRANSACTION_stopActivity = 9;
    /**
     * This is the highest code. Any code not listed here reaches the default branch of onTransact
     * and goes to super.onTransact.
     */
    static final int TRANSACTION_isSupported = 10;
    private void $$robo$$android_car_evs_ICarEvsService_Stub$__constructor__() {
      // Registers this object under DESCRIPTOR. As a result, queryLocalInterface(DESCRIPTOR) on
      // this binder returns this object, and asInterface then skips the Proxy.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Every branch follows the same steps. It checks the interface token, reads the arguments in
     * exactly the order Proxy wrote them, calls the method on this object, and writes
     * writeNoException before any result, because Proxy calls readException before it reads the
     * result.
     */
    private final boolean $$robo$$android_car_evs_ICarEvsService_Stub$onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      String descriptor = DESCRIPTOR;
      switch (code) {
        // A descriptor query is answered with DESCRIPTOR without calling enforceInterface first.
        case IBinder.INTERFACE_TRANSACTION:{
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_registerStatusListener:{
          // A request whose leading token is not DESCRIPTOR is rejected here, before any argument
          // is read.
          data.enforceInterface(descriptor);
          ICarEvsStatusListener _arg0;
          // The binder written by Proxy, which is null when the caller passed a null listener, is
          // wrapped as an ICarEvsStatusListener before dispatch.
          _arg0 = ICarEvsStatusListener.Stub.asInterface(data.readStrongBinder());
          this.registerStatusListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterStatusListener:{
          data.enforceInterface(descriptor);
          ICarEvsStatusListener _arg0;
          _arg0 = ICarEvsStatusListener.Stub.asInterface(data.readStrongBinder());
          this.unregisterStatusListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_startVideoStream:{
          data.enforceInterface(descriptor);
          int _arg0;
          // The reads follow the order in which Proxy's startVideoStream body writes: int, token
          // binder, then callback binder. Swapping any two reads would misread the Parcel.
          _arg0 = data.readInt();
          IBinder _arg1;
          // The token is kept as a raw IBinder; only the callback is wrapped into an interface.
          _arg1 = data.readStrongBinder();
          ICarEvsStreamCallback _arg2;
          _arg2 = ICarEvsStreamCallback.Stub.asInterface(data.readStrongBinder());
          int _result = this.startVideoStream(_arg0, _arg1, _arg2);
          reply.writeNoException();
          // The int result follows the no-exception header, and the Proxy side reads it in that
          // same order.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_stopVideoStream:{
          data.enforceInterface(descriptor);
          ICarEvsStreamCallback _arg0;
          _arg0 = ICarEvsStreamCallback.Stub.asInterface(data.readStrongBinder());
          this.stopVideoStream(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_returnFrameBuffer:{
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.returnFrameBuffer(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getCurrentStatus:{
          data.enforceInterface(descriptor);
          CarEvsStatus _result = this.getCurrentStatus();
          reply.writeNoException();
          // Writes a presence marker first. A null status writes only 0. A non-null status writes
          // 1 and then its fields, and Proxy reads the marker before deciding whether to call
          // CREATOR.
          if ((_result!=null)) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE is passed because the object is written as a method
            // result rather than as an argument.
            _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_generateSessionToken:{
          data.enforceInterface(descriptor);
          IBinder _result = this.generateSessionToken();
          reply.writeNoException();
          // writeStrongBinder accepts a null result, and Proxy reads it back with
          // readStrongBinder.
          reply.writeStrongBinder(_result);
          return true;
        }
        case TRANSACTION_startActivity:{
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          int _result = this.startActivity(_arg0);
          reply.writeNoException();
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_stopActivity:{
          data.enforceInterface(descriptor);
          this.stopActivity();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isSupported:{
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          boolean _result = this.isSupported(_arg0);
          reply.writeNoException();
          // The boolean crosses as an int: true is written as 1 and false as 0.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        default:{
          // An unknown code goes to Binder's own handling. Proxy's fallback to the default
          // implementation depends on transact returning false.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Fills __robo_data__ first, then runs the constructor body, which attaches the interface,
     * through the site in cell 0.
     */
    public Stub() {
      $$robo$init();
      constructorSite(this);
    }
    /**
     * The site for the Stub constructor is kept in cell 0; its body handle is in cell 2 and the
     * bootstrap handle in cell 1.
     */
    private static void constructorSite(ICarEvsService.Stub self) {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
        try {
          linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", selfVoidType(), constructorBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(0, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    /**
     * Stub's instance sites link through the bootstrap method whose handle is cached here in cell
     * 1.
     */
    private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
        try {
          linked = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(1, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(1, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType bootstrapType() {
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class};
      return MethodType.methodType(CallSite.class, parameters);
    }
    private static MethodType selfVoidType() {
      Class<?>[] parameters = {ICarEvsService.Stub.class};
      return MethodType.methodType(void.class, parameters);
    }
    private static MethodHandle constructorBodyHandle() {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
        try {
          linked = Linkage.keep(2, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.class, "$$robo$$android_car_evs_ICarEvsService_Stub$__constructor__", voidType(), ICarEvsService.Stub.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(2, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(2, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType voidType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(void.class, parameters);
    }
    /**
     * The static entry point for callers. It goes through a site linked with bootstrapStatic
     * rather than the instance bootstrap.
     */
    public static ICarEvsService asInterface(IBinder obj) {
      return asInterfaceSite(obj);
    }
    private static ICarEvsService asInterfaceSite(IBinder obj) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
        try {
          // A static site has no receiver, so asInterfaceType serves both as the site type and as
          // the type of the body lookup. The site is kept in cell 3.
          linked = Linkage.keep(3, Linkage.site(bootstrapStaticHandle(), MethodHandles.lookup(), "asInterface", asInterfaceType(), asInterfaceBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(3, null, error);
        }
      }
      try {
        return (ICarEvsService) ((CallSite) linked.get()).getTarget().invokeExact(obj);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    /**
     * Uses the same five-parameter type as bootstrap but a separate static method,
     * bootstrapStatic. The asInterface, setDefaultImpl and getDefaultImpl sites use it, and the
     * handle is cached in cell 4.
     */
    private static MethodHandle bootstrapStaticHandle() {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
        try {
          linked = Linkage.keep(4, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapStatic", bootstrapType()), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(4, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(4, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType asInterfaceType() {
      Class<?>[] parameters = {IBinder.class};
      return MethodType.methodType(ICarEvsService.class, parameters);
    }
    private static MethodHandle asInterfaceBodyHandle() {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
        try {
          // findStatic is used here instead of findSpecial because the body is static, so no
          // receiver parameter is added. The handle is cached in cell 5.
          linked = Linkage.keep(5, MethodHandles.lookup().findStatic(ICarEvsService.Stub.class, "$$robo$$android_car_evs_ICarEvsService_Stub$asInterface", asInterfaceType()), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(5, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(5, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * There are three outcomes. A null binder gives null. A binder that holds a local
     * ICarEvsService under DESCRIPTOR gives that same object. Any other binder is wrapped in a new
     * Proxy.
     */
    private static final ICarEvsService $$robo$$android_car_evs_ICarEvsService_Stub$asInterface(IBinder obj) {
      if ((obj==null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // queryLocalInterface finds the object that Stub's constructor attached when obj is a Stub
      // in this process. The instanceof check rejects an object of another type registered under
      // the same descriptor.
      if (((iin!=null)&&(iin instanceof ICarEvsService))) {
        return ((ICarEvsService)iin);
      }
      // A new Proxy is created on every call for a remote binder; nothing here caches it.
      return new ICarEvsService.Stub.Proxy(obj);
    }
    @Override()
    public IBinder asBinder() {
      return asBinderSite(this);
    }
    private static IBinder asBinderSite(ICarEvsService.Stub self) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
        try {
          linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "asBinder", selfBinderType(), asBinderBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(6, null, error);
        }
      }
      try {
        return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(self);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodType selfBinderType() {
      Class<?>[] parameters = {ICarEvsService.Stub.class};
      return MethodType.methodType(IBinder.class, parameters);
    }
    private static MethodHandle asBinderBodyHandle() {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
        try {
          linked = Linkage.keep(7, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.class, "$$robo$$android_car_evs_ICarEvsService_Stub$asBinder", binderType(), ICarEvsService.Stub.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(7, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(7, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType binderType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(IBinder.class, parameters);
    }
    /**
     * A Stub is itself a Binder, so it returns itself. Proxy's asBinder returns the remote binder
     * instead.
     */
    private final IBinder $$robo$$android_car_evs_ICarEvsService_Stub$asBinder() {
      return this;
    }
    @Override()
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
        throws RemoteException {
      return onTransactSite(this, code, data, reply, flags);
    }
    /**
     * The site type is (Stub,int,Parcel,Parcel,int)boolean, with the site in cell 8 and the body
     * handle in cell 9. A RemoteException thrown by the body reaches the caller unchanged through
     * pass, even though this method declares none.
     */
    private static boolean onTransactSite(ICarEvsService.Stub self, int code, Parcel data, Parcel reply,
        int flags) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
        try {
          linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "onTransact", onTransactSiteType(), onTransactBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(8, null, error);
        }
      }
      try {
        return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(self, code, data, reply, flags);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodType onTransactSiteType() {
      Class<?>[] parameters = {ICarEvsService.Stub.class, int.class, Parcel.class, Parcel.class, int.class};
      return MethodType.methodType(boolean.class, parameters);
    }
    private static MethodHandle onTransactBodyHandle() {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
        try {
          linked = Linkage.keep(9, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.class, "$$robo$$android_car_evs_ICarEvsService_Stub$onTransact", onTransactBodyType(), ICarEvsService.Stub.class), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(9, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(9, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType onTransactBodyType() {
      Class<?>[] parameters = {int.class, Parcel.class, Parcel.class, int.class};
      return MethodType.methodType(boolean.class, parameters);
    }
    /**
     * Sets the fallback that Proxy uses when transact returns false. Its site uses bootstrapStatic
     * and is kept in cell 10.
     */
    public static boolean setDefaultImpl(ICarEvsService impl) {
      return setDefaultImplSite(impl);
    }
    private static boolean setDefaultImplSite(ICarEvsService impl) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
        try {
          linked = Linkage.keep(10, Linkage.site(bootstrapStaticHandle(), MethodHandles.lookup(), "setDefaultImpl", setDefaultImplType(), setDefaultImplBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(10, null, error);
        }
      }
      try {
        return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(impl);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodType setDefaultImplType() {
      Class<?>[] parameters = {ICarEvsService.class};
      return MethodType.methodType(boolean.class, parameters);
    }
    private static MethodHandle setDefaultImplBodyHandle() {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
        try {
          linked = Linkage.keep(11, MethodHandles.lookup().findStatic(ICarEvsService.Stub.class, "$$robo$$android_car_evs_ICarEvsService_Stub$setDefaultImpl", setDefaultImplType()), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(11, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(11, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * For example: setDefaultImpl(null) returns false and leaves the slot empty; setDefaultImpl(a)
     * then returns true; a later setDefaultImpl(b) throws IllegalStateException. Once the slot is
     * filled, any further call throws, even one with a null argument.
     */
    private static final boolean $$robo$$android_car_evs_ICarEvsService_Stub$setDefaultImpl(ICarEvsService impl) {
      if ((Proxy.sDefaultImpl!=null)) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if ((impl!=null)) {
        // Stored as a static field on Proxy, so one value is shared by every Proxy. It is
        // consulted only when transact returns false.
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static ICarEvsService getDefaultImpl() {
      return getDefaultImplSite();
    }
    private static ICarEvsService getDefaultImplSite() {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
        try {
          linked = Linkage.keep(12, Linkage.site(bootstrapStaticHandle(), MethodHandles.lookup(), "getDefaultImpl", getDefaultImplType(), getDefaultImplBodyHandle(), 0), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(12, null, error);
        }
      }
      try {
        return (ICarEvsService) ((CallSite) linked.get()).getTarget().invokeExact();
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    private static MethodType getDefaultImplType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(ICarEvsService.class, parameters);
    }
    private static MethodHandle getDefaultImplBodyHandle() {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
        try {
          linked = Linkage.keep(13, MethodHandles.lookup().findStatic(ICarEvsService.Stub.class, "$$robo$$android_car_evs_ICarEvsService_Stub$getDefaultImpl", getDefaultImplType()), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(13, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(13, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * Returns whatever setDefaultImpl stored, or null before a successful call. Proxy bodies reach
     * it through the getDefaultImpl site in cell 12.
     */
    private static final ICarEvsService $$robo$$android_car_evs_ICarEvsService_Stub$getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
    /**
     * Runs before the Stub constructor body and fills __robo_data__ through the site in cell 14
     * while it is still null.
     */
    protected void $$robo$init() {
      if (__robo_data__ == null) {
        __robo_data__ = initializingSite(this);
      }
    }
    public Object $$robo$getData() {
      return __robo_data__;
    }
    private void __constructor__() {
      $$robo$$android_car_evs_ICarEvsService_Stub$__constructor__();
    }
    /**
     * Sends each call to mRemote as a Parcel transaction. It writes DESCRIPTOR, then the
     * arguments, then reads the exception header and the result from the reply. When transact
     * returns false and a default implementation is set, the call goes to that implementation
     * instead. It uses Linkage cells 16 to 44.
     */
    private static class Proxy implements ICarEvsService, ShadowedObject {
      public Object __robo_data__;
      /**
       * Set only by the constructor body. Every transaction is sent through it, and asBinder
       * returns it.
       */
      private IBinder mRemote;
      /**
       * Written only by Stub's setDefaultImpl body and read through getDefaultImpl, which makes it
       * one process-wide fallback for all proxies.
       */
      public static ICarEvsService sDefaultImpl;
      /**
       * Fills __robo_data__ first, then stores the remote binder by running the constructor body
       * through the site in cell 16.
       */
      Proxy(IBinder remote) {
        $$robo$init();
        constructorSite(this, remote);
      }
      /**
       * Runs only the data initialization. mRemote stays null.
       */
      public Proxy() {
        $$robo$init();
      }
      /**
       * The site type (Proxy,IBinder)void puts the receiver before the binder. The site is in cell
       * 16 and the body handle in cell 18.
       */
      private static void constructorSite(ICarEvsService.Stub.Proxy self, IBinder remote) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
          try {
            linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__", selfBinderVoidType(), constructorBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, remote);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      /**
       * Looks up InvokeDynamicSupport.bootstrap through Proxy's own lookup and caches the handle
       * in cell 17, separate from Stub's cell 1.
       */
      private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
          try {
            linked = Linkage.keep(17, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(17, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class};
        return MethodType.methodType(CallSite.class, parameters);
      }
      private static MethodType selfBinderVoidType() {
        Class<?>[] parameters = {ICarEvsService.Stub.Proxy.class, IBinder.class};
        return MethodType.methodType(void.class, parameters);
      }
      private static MethodHandle constructorBodyHandle() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
          try {
            // findSpecial with Proxy as the special caller prepends the receiver, so
            // binderVoidType's (IBinder)void becomes (Proxy,IBinder)void, which equals
            // selfBinderVoidType.
            linked = Linkage.keep(18, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$__constructor__", binderVoidType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(18, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType binderVoidType() {
        Class<?>[] parameters = {IBinder.class};
        return MethodType.methodType(void.class, parameters);
      }
      @Override()
      public IBinder asBinder() {
        return asBinderSite(this);
      }
      /**
       * The site is in cell 19 and the body handle in cell 20. The target ends in a body that
       * returns mRemote.
       */
      private static IBinder asBinderSite(ICarEvsService.Stub.Proxy self) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
          try {
            linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "asBinder", selfBinderType(), asBinderBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
          }
        }
        try {
          return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(self);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      private static MethodType selfBinderType() {
        Class<?>[] parameters = {ICarEvsService.Stub.Proxy.class};
        return MethodType.methodType(IBinder.class, parameters);
      }
      private static MethodHandle asBinderBodyHandle() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
          try {
            linked = Linkage.keep(20, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$asBinder", binderType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(20, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType binderType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(IBinder.class, parameters);
      }
      /**
       * Returns the binder given to the constructor. For a Proxy built with no argument, this is
       * null.
       */
      private final IBinder $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$asBinder() {
        return this.mRemote;
      }
      public String getInterfaceDescriptor() {
        return getInterfaceDescriptorSite(this);
      }
      /**
       * The site is linked under "getInterfaceDescriptor" in cell 21; its body handle is in cell
       * 22.
       */
      private static String getInterfaceDescriptorSite(ICarEvsService.Stub.Proxy self) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
          try {
            linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getInterfaceDescriptor", selfStringType(), getInterfaceDescriptorBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
          }
        }
        try {
          return (String) ((CallSite) linked.get()).getTarget().invokeExact(self);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      private static MethodType selfStringType() {
        Class<?>[] parameters = {ICarEvsService.Stub.Proxy.class};
        return MethodType.methodType(String.class, parameters);
      }
      private static MethodHandle getInterfaceDescriptorBodyHandle() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
          try {
            linked = Linkage.keep(22, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$getInterfaceDescriptor", stringType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(22, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType stringType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(String.class, parameters);
      }
      /**
       * Always returns the same DESCRIPTOR that each request starts with.
       */
      private final String $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      @Override()
      public void registerStatusListener(ICarEvsStatusListener callback) throws RemoteException {
        registerStatusListenerSite(this, callback);
      }
      /**
       * The site is in cell 23 and the body handle in cell 24. The listener is passed through even
       * when it is null.
       */
      private static void registerStatusListenerSite(ICarEvsService.Stub.Proxy self,
          ICarEvsStatusListener listener) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
          try {
            linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "registerStatusListener", selfListenerVoidType(), registerStatusListenerBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, listener);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      private static MethodType selfListenerVoidType() {
        Class<?>[] parameters = {ICarEvsService.Stub.Proxy.class, ICarEvsStatusListener.class};
        return MethodType.methodType(void.class, parameters);
      }
      private static MethodHandle registerStatusListenerBodyHandle() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
          try {
            linked = Linkage.keep(24, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$registerStatusListener", listenerVoidType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(24, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType listenerVoidType() {
        Class<?>[] parameters = {ICarEvsStatusListener.class};
        return MethodType.methodType(void.class, parameters);
      }
      /**
       * This is the body every Proxy method follows. It writes the token and then the arguments,
       * sends the request with code 1, and either hands the call to the default implementation or
       * checks the reply for an exception.
       */
      private final void $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$registerStatusListener(ICarEvsStatusListener callback)
          throws RemoteException {
        // Both Parcels come from the pool and are recycled in finally on every path, including the
        // early return to the default implementation and any exception from transact or
        // readException.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null listener is written as a null binder rather than calling asBinder on null.
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          // A flag value of 0 makes this a two-way call that waits for the reply. The returned
          // boolean tells whether the remote side handled the code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerStatusListener, _data, _reply, 0);
          // Only when transact returns false and a fallback is set does the call go to
          // getDefaultImpl. Otherwise the reply is read as usual.
          if (!_status&&getDefaultImpl()!=null) {
            getDefaultImpl().registerStatusListener(callback);
            return ;
          }
          // Rethrows an exception that the remote side wrote into the reply. After
          // writeNoException it returns normally.
          _reply.readException();
        }
        finally {
          // The reply is recycled before the request; both are always recycled, even when
          // readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override()
      public void unregisterStatusListener(ICarEvsStatusListener callback) throws RemoteException {
        unregisterStatusListenerSite(this, callback);
      }
      /**
       * The site is in cell 25 and the body handle in cell 26.
       */
      private static void unregisterStatusListenerSite(ICarEvsService.Stub.Proxy self,
          ICarEvsStatusListener listener) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
          try {
            linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "unregisterStatusListener", selfListenerVoidType(), unregisterStatusListenerBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, listener);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      private static MethodHandle unregisterStatusListenerBodyHandle() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
          try {
            linked = Linkage.keep(26, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$unregisterStatusListener", listenerVoidType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(26, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      /**
       * Same steps as registering, but with transaction code 2. Stub's matching branch reads the
       * listener binder the same way.
       */
      private final void $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$unregisterStatusListener(ICarEvsStatusListener callback)
          throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterStatusListener, _data, _reply, 0);
          if (!_status&&getDefaultImpl()!=null) {
            getDefaultImpl().unregisterStatusListener(callback);
            return ;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override()
      public int startVideoStream(int serviceType, IBinder token, ICarEvsStreamCallback callback)
          throws RemoteException {
        return startVideoStreamSite(this, serviceType, token, callback);
      }
      /**
       * The site is in cell 27 and the body handle in cell 28. The (int) cast must match the int
       * result of startVideoStreamSiteType for invokeExact.
       */
      private static int startVideoStreamSite(ICarEvsService.Stub.Proxy self, int serviceType, IBinder token,
          ICarEvsStreamCallback callback) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
          try {
            linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "startVideoStream", startVideoStreamSiteType(), startVideoStreamBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
          }
        }
        try {
          return (int) ((CallSite) linked.get()).getTarget().invokeExact(self, serviceType, token, callback);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      private static MethodType startVideoStreamSiteType() {
        Class<?>[] parameters = {ICarEvsService.Stub.Proxy.class, int.class, IBinder.class, ICarEvsStreamCallback.class};
        return MethodType.methodType(int.class, parameters);
      }
      private static MethodHandle startVideoStreamBodyHandle() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
          try {
            linked = Linkage.keep(28, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$startVideoStream", startVideoStreamBodyType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(28, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(28, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType startVideoStreamBodyType() {
        Class<?>[] parameters = {int.class, IBinder.class, ICarEvsStreamCallback.class};
        return MethodType.methodType(int.class, parameters);
      }
      /**
       * The write order (int serviceType, token binder, callback binder) must match the read order
       * in Stub's code 3 branch.
       */
      private final int $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$startVideoStream(int serviceType, IBinder token,
          ICarEvsStreamCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(serviceType);
          // The token is written as given, including null, and is not converted.
          _data.writeStrongBinder(token);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_startVideoStream, _data, _reply, 0);
          if (!_status&&getDefaultImpl()!=null) {
            // The value is returned from inside try, and finally still recycles both Parcels
            // before it leaves.
            return getDefaultImpl().startVideoStream(serviceType, token, callback);
          }
          _reply.readException();
          // The int result is read only after readException, because Stub writes it after the
          // no-exception header.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        // Reached only when the try block completes, at which point _result has been read from the
        // reply.
        return _result;
      }
      @Override()
      public void stopVideoStream(ICarEvsStreamCallback callback) throws RemoteException {
        stopVideoStreamSite(this, callback);
      }
      /**
       * The site is in cell 29 and the body handle in cell 30.
       */
      private static void stopVideoStreamSite(ICarEvsService.Stub.Proxy self,
          ICarEvsStreamCallback callback) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
          try {
            linked = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "stopVideoStream", stopVideoStreamSiteType(), stopVideoStreamBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(29, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, callback);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      private static MethodType stopVideoStreamSiteType() {
        Class<?>[] parameters = {ICarEvsService.Stub.Proxy.class, ICarEvsStreamCallback.class};
        return MethodType.methodType(void.class, parameters);
      }
      private static MethodHandle stopVideoStreamBodyHandle() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
          try {
            linked = Linkage.keep(30, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$stopVideoStream", stopVideoStreamBodyType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(30, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(30, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType stopVideoStreamBodyType() {
        Class<?>[] parameters = {ICarEvsStreamCallback.class};
        return MethodType.methodType(void.class, parameters);
      }
      /**
       * Sends code 4 with the callback's binder, or a null binder; no result is read from the
       * reply.
       */
      private final void $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$stopVideoStream(ICarEvsStreamCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((callback!=null))?(callback.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopVideoStream, _data, _reply, 0);
          if (!_status&&getDefaultImpl()!=null) {
            getDefaultImpl().stopVideoStream(callback);
            return ;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override()
      public void returnFrameBuffer(int bufferId) throws RemoteException {
        returnFrameBufferSite(this, bufferId);
      }
      /**
       * The site is in cell 31 and the body handle in cell 32. bufferId stays a primitive int to
       * match the site type exactly.
       */
      private static void returnFrameBufferSite(ICarEvsService.Stub.Proxy self, int bufferId) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
          try {
            linked = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "returnFrameBuffer", returnFrameBufferSiteType(), returnFrameBufferBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(31, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, bufferId);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      private static MethodType returnFrameBufferSiteType() {
        Class<?>[] parameters = {ICarEvsService.Stub.Proxy.class, int.class};
        return MethodType.methodType(void.class, parameters);
      }
      private static MethodHandle returnFrameBufferBodyHandle() {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
          try {
            linked = Linkage.keep(32, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$returnFrameBuffer", returnFrameBufferBodyType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(32, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(32, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType returnFrameBufferBodyType() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(void.class, parameters);
      }
      /**
       * Sends code 5 with the int id. The reply carries only the exception header.
       */
      private final void $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$returnFrameBuffer(int bufferId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(bufferId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_returnFrameBuffer, _data, _reply, 0);
          if (!_status&&getDefaultImpl()!=null) {
            getDefaultImpl().returnFrameBuffer(bufferId);
            return ;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override()
      public CarEvsStatus getCurrentStatus() throws RemoteException {
        return getCurrentStatusSite(this);
      }
      /**
       * The site is in cell 33 and the body handle in cell 34.
       */
      private static CarEvsStatus getCurrentStatusSite(ICarEvsService.Stub.Proxy self) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
          try {
            linked = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "getCurrentStatus", getCurrentStatusSiteType(), getCurrentStatusBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(33, null, error);
          }
        }
        try {
          return (CarEvsStatus) ((CallSite) linked.get()).getTarget().invokeExact(self);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      private static MethodType getCurrentStatusSiteType() {
        Class<?>[] parameters = {ICarEvsService.Stub.Proxy.class};
        return MethodType.methodType(CarEvsStatus.class, parameters);
      }
      private static MethodHandle getCurrentStatusBodyHandle() {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
          try {
            linked = Linkage.keep(34, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$getCurrentStatus", getCurrentStatusBodyType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(34, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(34, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType getCurrentStatusBodyType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(CarEvsStatus.class, parameters);
      }
      /**
       * Sends code 6 with no arguments and reads an optional parcelable result.
       */
      private final CarEvsStatus $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$getCurrentStatus() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        CarEvsStatus _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getCurrentStatus, _data, _reply, 0);
          if (!_status&&getDefaultImpl()!=null) {
            return getDefaultImpl().getCurrentStatus();
          }
          _reply.readException();
          // Reads the presence marker that Stub wrote. For example, 0 gives null and 1 leads to
          // CREATOR reading the fields that follow.
          if ((0!=_reply.readInt())) {
            // CREATOR reads the fields that Stub's writeToParcel put into the reply after the
            // marker.
            _result = CarEvsStatus.CREATOR.createFromParcel(_reply);
          }
          else {
            _result = null;
          }
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override()
      public IBinder generateSessionToken() throws RemoteException {
        return generateSessionTokenSite(this);
      }
      /**
       * The site is in cell 35 and the body handle in cell 36. It shares selfBinderType with
       * asBinderSite.
       */
      private static IBinder generateSessionTokenSite(ICarEvsService.Stub.Proxy self) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
          try {
            linked = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "generateSessionToken", selfBinderType(), generateSessionTokenBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(35, null, error);
          }
        }
        try {
          return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(self);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      private static MethodHandle generateSessionTokenBodyHandle() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
          try {
            linked = Linkage.keep(36, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$generateSessionToken", binderType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(36, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(36, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      /**
       * Sends code 7 and returns the binder that Stub wrote with writeStrongBinder, which may be
       * null.
       */
      private final IBinder $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$generateSessionToken() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        IBinder _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_generateSessionToken, _data, _reply, 0);
          if (!_status&&getDefaultImpl()!=null) {
            return getDefaultImpl().generateSessionToken();
          }
          _reply.readException();
          _result = _reply.readStrongBinder();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override()
      public int startActivity(int type) throws RemoteException {
        return startActivitySite(this, type);
      }
      /**
       * The site is in cell 37 and the body handle in cell 38.
       */
      private static int startActivitySite(ICarEvsService.Stub.Proxy self, int type) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
          try {
            linked = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "startActivity", startActivitySiteType(), startActivityBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(37, null, error);
          }
        }
        try {
          return (int) ((CallSite) linked.get()).getTarget().invokeExact(self, type);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      private static MethodType startActivitySiteType() {
        Class<?>[] parameters = {ICarEvsService.Stub.Proxy.class, int.class};
        return MethodType.methodType(int.class, parameters);
      }
      private static MethodHandle startActivityBodyHandle() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
          try {
            linked = Linkage.keep(38, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$startActivity", startActivityBodyType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(38, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(38, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType startActivityBodyType() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(int.class, parameters);
      }
      /**
       * Sends code 8 with the int type and returns the int that Stub writes after the exception
       * header.
       */
      private final int $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$startActivity(int type) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_startActivity, _data, _reply, 0);
          if (!_status&&getDefaultImpl()!=null) {
            return getDefaultImpl().startActivity(type);
          }
          _reply.readException();
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override()
      public void stopActivity() throws RemoteException {
        stopActivitySite(this);
      }
      /**
       * The site is in cell 39 and the body handle in cell 40.
       */
      private static void stopActivitySite(ICarEvsService.Stub.Proxy self) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
          try {
            linked = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "stopActivity", stopActivitySiteType(), stopActivityBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(39, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      private static MethodType stopActivitySiteType() {
        Class<?>[] parameters = {ICarEvsService.Stub.Proxy.class};
        return MethodType.methodType(void.class, parameters);
      }
      private static MethodHandle stopActivityBodyHandle() {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
          try {
            linked = Linkage.keep(40, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$stopActivity", stopActivityBodyType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(40, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(40, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType stopActivityBodyType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(void.class, parameters);
      }
      /**
       * Sends code 9 with no arguments; the reply carries only the exception header.
       */
      private final void $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$stopActivity() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_stopActivity, _data, _reply, 0);
          if (!_status&&getDefaultImpl()!=null) {
            getDefaultImpl().stopActivity();
            return ;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override()
      public boolean isSupported(int serviceType) throws RemoteException {
        return isSupportedSite(this, serviceType);
      }
      /**
       * The site is in cell 41 and the body handle in cell 42.
       */
      private static boolean isSupportedSite(ICarEvsService.Stub.Proxy self, int serviceType) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
          try {
            linked = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "isSupported", isSupportedSiteType(), isSupportedBodyHandle(), 0), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(41, null, error);
          }
        }
        try {
          return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(self, serviceType);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      private static MethodType isSupportedSiteType() {
        Class<?>[] parameters = {ICarEvsService.Stub.Proxy.class, int.class};
        return MethodType.methodType(boolean.class, parameters);
      }
      private static MethodHandle isSupportedBodyHandle() {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
          try {
            linked = Linkage.keep(42, MethodHandles.lookup().findSpecial(ICarEvsService.Stub.Proxy.class, "$$robo$$android_car_evs_ICarEvsService_Stub_Proxy$isSupported", isSupportedBodyType(), ICarEvsService.Stub.Proxy.class), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(42, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(42, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType isSupportedBodyType() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(boolean.class, parameters);
      }
      /**
       * Sends code 10 with the int serviceType and decodes the boolean from an int in the reply.
       */
      private final boolean $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$isSupported(int serviceType) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(serviceType);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isSupported, _data, _reply, 0);
          if (!_status&&getDefaultImpl()!=null) {
            return getDefaultImpl().isSupported(serviceType);
          }
          _reply.readException();
          // Any nonzero int counts as true. For example, 1 gives true, 0 gives false, and a stray
          // 2 would also give true.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Runs first in both Proxy constructors and fills __robo_data__ through the site in cell 43
       * while it is still null.
       */
      protected void $$robo$init() {
        if (__robo_data__ == null) {
          __robo_data__ = initializingSite(this);
        }
      }
      public Object $$robo$getData() {
        return __robo_data__;
      }
      private void __constructor__(IBinder binder) {
        $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$__constructor__(binder);
      }
      /**
       * The only place in the Proxy code that assigns mRemote.
       */
      private void $$robo$$android_car_evs_ICarEvsService_Stub_Proxy$__constructor__(IBinder remote) {
        this.mRemote = remote;
      }
      /**
       * The site is linked with bootstrapInit under "initializing" with type (Proxy)Object and
       * kept in cell 43.
       */
      private static Object initializingSite(ICarEvsService.Stub.Proxy self) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
          try {
            linked = Linkage.keep(43, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", initializingType()), null);
          } catch (LinkageError error) {
            linked = Linkage.keep(43, null, error);
          }
        }
        try {
          return ((CallSite) linked.get()).getTarget().invokeExact(self);
        } catch (Throwable thrown) {
          throw Linkage.<RuntimeException>pass(thrown);
        }
      }
      /**
       * The bootstrapInit handle for Proxy is cached in cell 44.
       */
      private static MethodHandle bootstrapInitHandle() {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
          try {
            linked = Linkage.keep(44, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
          } catch (ReflectiveOperationException error) {
            linked = Linkage.keep(44, null, Linkage.failure(error));
          } catch (LinkageError error) {
            linked = Linkage.keep(44, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType bootstrapInitType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
      }
      private static MethodType initializingType() {
        Class<?>[] parameters = {ICarEvsService.Stub.Proxy.class};
        return MethodType.methodType(Object.class, parameters);
      }
    }
    /**
     * The site is linked with bootstrapInit under "initializing" with type (Stub)Object and kept
     * in cell 14. The Object it returns becomes Stub's __robo_data__.
     */
    private static Object initializingSite(ICarEvsService.Stub self) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
        try {
          linked = Linkage.keep(14, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing", initializingType()), null);
        } catch (LinkageError error) {
          linked = Linkage.keep(14, null, error);
        }
      }
      try {
        return ((CallSite) linked.get()).getTarget().invokeExact(self);
      } catch (Throwable thrown) {
        throw Linkage.<RuntimeException>pass(thrown);
      }
    }
    /**
     * The bootstrapInit handle for Stub is cached in cell 15.
     */
    private static MethodHandle bootstrapInitHandle() {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
        try {
          linked = Linkage.keep(15, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
        } catch (ReflectiveOperationException error) {
          linked = Linkage.keep(15, null, Linkage.failure(error));
        } catch (LinkageError error) {
          linked = Linkage.keep(15, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType bootstrapInitType() {
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
      return MethodType.methodType(CallSite.class, parameters);
    }
    private static MethodType initializingType() {
      Class<?>[] parameters = {ICarEvsService.Stub.class};
      return MethodType.methodType(Object.class, parameters);
    }
  }

  // Caches linked call sites and method handles, or the linkage error that occurred, per cell.
  final class Linkage {
    /**
     * There are 72 cells, and the site and handle methods in this file use each index from 0 to 71
     * exactly once. A cell stays null until its first link attempt, and after that holds a Linkage
     * that is never replaced.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(72);
    /**
     * The linked CallSite or MethodHandle. The methods here leave it null whenever error is set.
     */
    final Object value;
    /**
     * The linkage error, when there is one. get() checks it before value.
     */
    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }
    /**
     * compareAndSet only fills an empty cell, so the first Linkage stored wins. The method returns
     * the cell's content rather than the new object, which gives racing callers the same result; a
     * losing thread's own result is discarded.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return cells.get(cell);
    }
    /**
     * Rethrows the stored error on every call, so a failed link fails in the same way each time
     * instead of being retried.
     */
    Object get() {
      if (error != null) {
        throw error;
      } else {
        return value;
      }
    }
    /**
     * Invokes the bootstrap with the given arguments, expecting the lookup, name, site type and
     * any extras, and checks the result. A result that is not a CallSite, or whose target type
     * differs from the site type, is rejected. Errors pass through, and any other throwable is
     * wrapped in BootstrapMethodError, which is a LinkageError that the callers then cache.
     */
    static Object site(MethodHandle bootstrap, Object... parameter) {
      try {
        Object site = bootstrap.invokeWithArguments(parameter);
        if (!(site instanceof CallSite)) {
          throw new ClassCastException();
        } else if (!((CallSite) site).getTarget().type().equals(parameter[2])) {
          throw new WrongMethodTypeException();
        }
        return site;
      } catch(Error error) {
        throw error;
      } catch(Throwable throwable) {
        // Wrapping makes non-Error failures, including the ClassCastException and
        // WrongMethodTypeException thrown just above, arrive at callers as a LinkageError.
        throw new BootstrapMethodError(throwable);
      }
    }
    /**
     * Requires a bootstrap with at least two parameters whose first is a Lookup. It then invokes
     * the bootstrap and passes the result through an identity handle of the type in parameter[2],
     * which casts the value to that class.
     */
    static Object constant(MethodHandle bootstrap, Object... parameter) {
      try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        // identity((Class<?>) parameter[2]).invoke converts the bootstrap result to the class
        // given at index 2 and throws if it is not an instance of it.
        return MethodHandles.identity((Class<?>) parameter[2]).invoke(bootstrap.invokeWithArguments(parameter));
      } catch(Error error) {
        throw error;
      } catch(Throwable throwable) {
        throw new BootstrapMethodError(throwable);
      }
    }
    /**
     * Maps a reflective failure onto a LinkageError. For example, a NoSuchMethodException from
     * findSpecial becomes a NoSuchMethodError with the same message, and an IllegalAccessException
     * becomes an IllegalAccessError. Any other type becomes an IncompatibleClassChangeError.
     */
    static LinkageError failure(ReflectiveOperationException cause) {
      // A LinkageError that is already the cause is returned as it is, without being wrapped
      // again.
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
      // The cause chain keeps the underlying reason: the inner cause when there is one, otherwise
      // the reflective exception itself.
      error.initCause(cause.getCause() == null ? cause : cause.getCause());
      return error;
    }
    /**
     * The cast to T is unchecked and erased, so the throwable is thrown as it is even when it is
     * checked, such as a RemoteException. The declared RuntimeException return type only lets
     * callers write "throw Linkage.pass(...)".
     */
    static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
      throw (T) throwable;
    }
  }
}
