/*
 * Defines a binder callback contract for telemetry results, errors and config-add status, with a
 * no-op Default, a receiving Stub and a sending Proxy. Proxy writes the interface token, a 0/1 key
 * marker, the key, and a byte array or int into a Parcel. It sends that one-way under a code that
 * Stub.onTransact switches on to rebuild the arguments and call the matching method. Each public
 * constructor and method goes through a call site made by Robolectric's InvokeDynamicSupport from
 * a handle on the matching private body. Every site and handle is resolved once and cached in a
 * fixed cell of Linkage's shared array, and resolution failures are cached and rethrown the same
 * way.
 */
package android.car.telemetry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.robolectric.internal.bytecode.InvokeDynamicSupport;

/**
 * ICarTelemetryServiceListener is used when an operation on CarTelemetryService is finished, client
 * will be able to know the result through a call back.
 */
public interface ICarTelemetryServiceListener extends android.os.IInterface, org.robolectric.internal.bytecode.InstrumentedInterface
{
  /**
   * Proxy writes this token before any arguments, onTransact checks it with enforceInterface,
   * INTERFACE_TRANSACTION replies with it, and the Stub body attaches itself under it so
   * asInterface can find a local object.
   */
  String DESCRIPTOR = "android.car.telemetry.ICarTelemetryServiceListener";
  /**
   * The three callbacks are sent one-way, so the caller never waits for a reply and the void
   * results carry nothing back.
   */
  void onResult(android.car.telemetry.MetricsConfigKey key, byte[] result) throws android.os.RemoteException;
  void onError(android.car.telemetry.MetricsConfigKey key, byte[] error) throws android.os.RemoteException;
  /**
   * The status code crosses the binder as a plain int with no checking or mapping, so any value
   * the sender passes arrives unchanged.
   */
  void onAddMetricsConfigStatus(android.car.telemetry.MetricsConfigKey key, int statusCode) throws android.os.RemoteException;
  /**
   * Every callback of this implementation does nothing and asBinder gives null, yet each call
   * still goes through its own cached call site (cells 31 to 43) before reaching the empty private
   * body.
   */
  class Default implements android.car.telemetry.ICarTelemetryServiceListener, org.robolectric.internal.bytecode.ShadowedObject
  {
    /**
     * Filled at most once by $$robo$init from initSite and handed out by $$robo$getData; it stays
     * null only until the first constructor line runs.
     */
    public Object __robo_data__;
    private void $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Default$__constructor__() { }
    /**
     * Target of the onResult call site; findSpecial binds this private method directly, so
     * renaming it or changing its parameters breaks the lookup in onResultHandle.
     */
    private final void $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Default$onResult(android.car.telemetry.MetricsConfigKey key, byte[] result) throws android.os.RemoteException
    {
    }
    private final void $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Default$onError(android.car.telemetry.MetricsConfigKey key, byte[] error) throws android.os.RemoteException
    {
    }
    private final void $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Default$onAddMetricsConfigStatus(android.car.telemetry.MetricsConfigKey key, int statusCode) throws android.os.RemoteException
    {
    }
    /**
     * Returns null because no binder stands behind this implementation, so it cannot be handed to
     * another process through asBinder.
     */
    private final android.os.IBinder $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Default$asBinder()
    {
      return null;
    }
    private void __constructor__() { $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Default$__constructor__(); }
    /**
     * $$robo$init runs before constructorSite so that the per-instance data exists before the
     * constructor body is dispatched through its call site.
     */
    public Default() {
      $$robo$init();
      constructorSite(this);
    }
    /**
     * Public overrides only forward to the static site helpers, which pass the receiver as an
     * explicit first argument because the bound handles expect it there.
     */
    @Override
    public void onResult(MetricsConfigKey key, byte[] result) throws RemoteException {
      onResultSite(this, key, result);
    }
    @Override
    public void onError(MetricsConfigKey key, byte[] error) throws RemoteException {
      onErrorSite(this, key, error);
    }
    @Override
    public void onAddMetricsConfigStatus(MetricsConfigKey key, int statusCode) throws RemoteException {
      onAddStatusSite(this, key, statusCode);
    }
    @Override
    public android.os.IBinder asBinder() {
      return asBinderSite(this);
    }
    /**
     * The null check makes repeated calls no-ops, so a constructor chain that reaches this more
     * than once still keeps the first data object.
     */
    protected void $$robo$init() {
      if (__robo_data__ == null) {
        __robo_data__ = initSite(this);
      }
    }
    public Object $$robo$getData() {
      return __robo_data__;
    }
    /**
     * Cell 31 holds the constructor call site. On first use the site is built from the bootstrap
     * handle, a lookup for this class, the name, the site type and the target handle, plus a
     * trailing 0. A LinkageError from that work is cached in the same cell, so every later
     * construction rethrows it without trying again.
     */
    private static void constructorSite(ICarTelemetryServiceListener.Default receiver) {
      Linkage linked = Linkage.cells.get(31);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            31,
            Linkage.site(
              bootstrapHandle(),
              MethodHandles.lookup(),
              "__constructor__",
              constructorType(),
              constructorHandle(),
              0),
            null);
        }
        catch (LinkageError error) {
          // Storing the error instead of leaving the cell empty makes the failure permanent for
          // this cell: keep keeps whatever got into the cell first.
          linked = Linkage.keep(31, null, error);
        }
      }
      // invokeExact demands the exact static type, so the cast to Default makes the call type
      // (Default)void, equal to constructorType(); without it the call would throw
      // WrongMethodTypeException.
      try {
        ((CallSite) linked.get()).getTarget().invokeExact((android.car.telemetry.ICarTelemetryServiceListener.Default) receiver);
      }
      catch (Throwable thrown) {
        // pass rethrows whatever the target threw unchanged, including checked exceptions, and is
        // written as a throw so the method needs no return after it.
        throw Linkage.pass(thrown);
      }
    }
    /**
     * Resolves InvokeDynamicSupport.bootstrap once into cell 32. A ReflectiveOperationException is
     * turned into the matching LinkageError by failure before being cached, so get() later throws
     * an Error, not a checked exception.
     */
    private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(32);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            32,
            MethodHandles.lookup().findStatic(InvokeDynamicSupport.class,
              "bootstrap",
              bootstrapType()),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(32, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(32, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * Type (Lookup, String, MethodType, MethodHandle, int)CallSite, which lines up with the five
     * values each site helper passes after the bootstrap handle: lookup, name, site type, target
     * handle and 0.
     */
    private static MethodType bootstrapType() {
      Class<?>[] param = new Class<?>[5];
      param[0] = MethodHandles.Lookup.class;
      param[1] = String.class;
      param[2] = MethodType.class;
      param[3] = MethodHandle.class;
      param[4] = int.class;
      return MethodType.methodType(CallSite.class, param);
    }
    /**
     * Site type for the constructor: the receiver first, then no other arguments, returning void.
     */
    private static MethodType constructorType() {
      Class<?>[] param = new Class<?>[1];
      param[0] = android.car.telemetry.ICarTelemetryServiceListener.Default.class;
      return MethodType.methodType(void.class, param);
    }
    /**
     * findSpecial with Default as the special caller binds the private body without virtual
     * dispatch. Its handle type puts the receiver in front of noArgsVoidType(), giving
     * (Default)void, which is the type Linkage.site checks the call site target against. Cached in
     * cell 33.
     */
    private static MethodHandle constructorHandle() {
      Linkage linked = Linkage.cells.get(33);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            33,
            MethodHandles.lookup()
              .findSpecial(ICarTelemetryServiceListener.Default.class,
                "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Default$__constructor__",
                noArgsVoidType(),
                ICarTelemetryServiceListener.Default.class),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(33, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(33, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType noArgsVoidType() {
      Class<?>[] param = new Class<?>[0];
      return MethodType.methodType(void.class, param);
    }
    /**
     * Cell 34 caches the onResult site; its target is the handle from cell 35, and the key and
     * bytes are forwarded unchanged, null included.
     */
    private static void onResultSite(ICarTelemetryServiceListener.Default receiver, MetricsConfigKey key, byte[] result) {
      Linkage linked = Linkage.cells.get(34);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            34,
            Linkage.site(
              bootstrapHandle(),
              MethodHandles.lookup(),
              "onResult",
              receiverKeyBytesType(),
              onResultHandle(),
              0),
            null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(34, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(
          (android.car.telemetry.ICarTelemetryServiceListener.Default) receiver,
          key,
          result);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }
    /**
     * Shared by the onResult and onError sites, since both take (Default, MetricsConfigKey,
     * byte[]) and return void.
     */
    private static MethodType receiverKeyBytesType() {
      Class<?>[] param = new Class<?>[3];
      param[0] = android.car.telemetry.ICarTelemetryServiceListener.Default.class;
      param[1] = android.car.telemetry.MetricsConfigKey.class;
      param[2] = byte[].class;
      return MethodType.methodType(void.class, param);
    }
    /**
     * Cell 35; keyBytesVoidType() with the prepended receiver gives exactly
     * receiverKeyBytesType(), so the site type check in Linkage.site passes.
     */
    private static MethodHandle onResultHandle() {
      Linkage linked = Linkage.cells.get(35);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            35,
            MethodHandles.lookup()
              .findSpecial(ICarTelemetryServiceListener.Default.class,
                "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Default$onResult",
                keyBytesVoidType(),
                ICarTelemetryServiceListener.Default.class),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(35, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(35, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * Lookup type without the receiver; findSpecial adds it, so this must list only the declared
     * parameters of the private body.
     */
    private static MethodType keyBytesVoidType() {
      Class<?>[] param = new Class<?>[2];
      param[0] = android.car.telemetry.MetricsConfigKey.class;
      param[1] = byte[].class;
      return MethodType.methodType(void.class, param);
    }
    /**
     * Cell 36; same path as onResultSite but bound to the private onError body through cell 37.
     */
    private static void onErrorSite(ICarTelemetryServiceListener.Default receiver, MetricsConfigKey key, byte[] error) {
      Linkage linked = Linkage.cells.get(36);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            36,
            Linkage.site(
              bootstrapHandle(),
              MethodHandles.lookup(),
              "onError",
              receiverKeyBytesType(),
              onErrorHandle(),
              0),
            null);
        }
        catch (LinkageError linkageError) {
          linked = Linkage.keep(36, null, linkageError);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(
          (android.car.telemetry.ICarTelemetryServiceListener.Default) receiver,
          key,
          error);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }
    /**
     * Cell 37 reuses keyBytesVoidType() because the onError body has the same parameters as
     * onResult.
     */
    private static MethodHandle onErrorHandle() {
      Linkage linked = Linkage.cells.get(37);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            37,
            MethodHandles.lookup()
              .findSpecial(ICarTelemetryServiceListener.Default.class,
                "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Default$onError",
                keyBytesVoidType(),
                ICarTelemetryServiceListener.Default.class),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(37, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(37, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * Cell 38; the int status is passed as a primitive, and the site type ends in int.class, so no
     * boxing takes place.
     */
    private static void onAddStatusSite(ICarTelemetryServiceListener.Default receiver, MetricsConfigKey key, int statusCode) {
      Linkage linked = Linkage.cells.get(38);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            38,
            Linkage.site(
              bootstrapHandle(),
              MethodHandles.lookup(),
              "onAddMetricsConfigStatus",
              receiverKeyIntType(),
              onAddStatusHandle(),
              0),
            null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(38, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(
          (android.car.telemetry.ICarTelemetryServiceListener.Default) receiver,
          key,
          statusCode);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }
    /**
     * Site type (Default, MetricsConfigKey, int)void; changing the callback's parameter to a wider
     * type would need this and keyIntVoidType() changed together.
     */
    private static MethodType receiverKeyIntType() {
      Class<?>[] param = new Class<?>[3];
      param[0] = android.car.telemetry.ICarTelemetryServiceListener.Default.class;
      param[1] = android.car.telemetry.MetricsConfigKey.class;
      param[2] = int.class;
      return MethodType.methodType(void.class, param);
    }
    /**
     * Cell 39 binds the private onAddMetricsConfigStatus body.
     */
    private static MethodHandle onAddStatusHandle() {
      Linkage linked = Linkage.cells.get(39);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            39,
            MethodHandles.lookup()
              .findSpecial(ICarTelemetryServiceListener.Default.class,
                "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Default$onAddMetricsConfigStatus",
                keyIntVoidType(),
                ICarTelemetryServiceListener.Default.class),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(39, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(39, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType keyIntVoidType() {
      Class<?>[] param = new Class<?>[2];
      param[0] = android.car.telemetry.MetricsConfigKey.class;
      param[1] = int.class;
      return MethodType.methodType(void.class, param);
    }
    /**
     * Cell 40 caches the asBinder site; the target type returns IBinder, so the result is cast
     * back to IBinder for invokeExact to match.
     */
    private static IBinder asBinderSite(ICarTelemetryServiceListener.Default receiver) {
      Linkage linked = Linkage.cells.get(40);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            40,
            Linkage.site(
              bootstrapHandle(),
              MethodHandles.lookup(),
              "asBinder",
              asBinderSiteType(),
              asBinderHandle(),
              0),
            null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(40, null, error);
        }
      }
      try {
        // Without the IBinder cast the exact call would have an Object return type and fail the
        // type check at run time.
        return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(
          (android.car.telemetry.ICarTelemetryServiceListener.Default) receiver);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }
    private static MethodType asBinderSiteType() {
      Class<?>[] param = new Class<?>[1];
      param[0] = android.car.telemetry.ICarTelemetryServiceListener.Default.class;
      return MethodType.methodType(IBinder.class, param);
    }
    /**
     * Cell 41; noArgsBinderType() plus the receiver makes (Default)IBinder, equal to
     * asBinderSiteType().
     */
    private static MethodHandle asBinderHandle() {
      Linkage linked = Linkage.cells.get(41);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            41,
            MethodHandles.lookup()
              .findSpecial(ICarTelemetryServiceListener.Default.class,
                "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Default$asBinder",
                noArgsBinderType(),
                ICarTelemetryServiceListener.Default.class),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(41, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(41, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType noArgsBinderType() {
      Class<?>[] param = new Class<?>[0];
      return MethodType.methodType(IBinder.class, param);
    }
    /**
     * Cell 42. Unlike the other sites, it is built with the bootstrapInit handle and only three
     * values: lookup, the name "initializing" and the site type. The type still sits third in the
     * argument list, so Linkage.site can check it.
     */
    private static Object initSite(ICarTelemetryServiceListener.Default receiver) {
      Linkage linked = Linkage.cells.get(42);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            42,
            Linkage.site(
              initHandle(),
              MethodHandles.lookup(),
              "initializing",
              initSiteType()),
            null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(42, null, error);
        }
      }
      try {
        // The site type returns Object, so the result is passed back without a cast and becomes
        // __robo_data__.
        return ((CallSite) linked.get()).getTarget().invokeExact(
          (android.car.telemetry.ICarTelemetryServiceListener.Default) receiver);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }
    /**
     * Cell 43 resolves InvokeDynamicSupport.bootstrapInit, whose three-parameter type comes from
     * bootstrapInitType().
     */
    private static MethodHandle initHandle() {
      Linkage linked = Linkage.cells.get(43);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            43,
            MethodHandles.lookup().findStatic(InvokeDynamicSupport.class,
              "bootstrapInit",
              bootstrapInitType()),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(43, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(43, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * Type (Lookup, String, MethodType)CallSite, matching the three values initSite passes.
     */
    private static MethodType bootstrapInitType() {
      Class<?>[] param = new Class<?>[3];
      param[0] = MethodHandles.Lookup.class;
      param[1] = String.class;
      param[2] = MethodType.class;
      return MethodType.methodType(CallSite.class, param);
    }
    private static MethodType initSiteType() {
      Class<?>[] param = new Class<?>[1];
      param[0] = android.car.telemetry.ICarTelemetryServiceListener.Default.class;
      return MethodType.methodType(Object.class, param);
    }
  }
  /**
   * Receiving side: a Binder that decodes incoming transactions in onTransact and calls the
   * callback methods a subclass implements. Its own sites use cells 0 to 15.
   */
  abstract class Stub extends android.os.Binder implements android.car.telemetry.ICarTelemetryServiceListener, org.robolectric.internal.bytecode.ShadowedObject
  {
    /**
     * Same per-instance data slot as in Default, set once by $$robo$init.
     */
    public Object __robo_data__;
    /**
     * These are codes 1, 2 and 3, since FIRST_CALL_TRANSACTION is 1. onTransact matches these
     * fields and the proxy sends them.
     */
    static final int TRANSACTION_onResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);

    static final int TRANSACTION_onError = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);

    static final int TRANSACTION_onAddMetricsConfigStatus = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);

    /**
     * Attaching this object under DESCRIPTOR is what lets queryLocalInterface, and therefore
     * asInterface, return the Stub itself in the same process.
     */
    private void $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$__constructor__()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Gives null for a null binder, the local object when one is attached under DESCRIPTOR and of
     * the right type, and otherwise a new Proxy that sends calls through the binder.
     */
    private static final android.car.telemetry.ICarTelemetryServiceListener $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$asInterface(android.os.IBinder obj)
    {
      if((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // The instanceof check keeps an object attached under the same descriptor but of another
      // type from being returned, so it falls through to a Proxy instead.
      if (((iin!=null)&&(iin instanceof android.car.telemetry.ICarTelemetryServiceListener))) {
        return ((android.car.telemetry.ICarTelemetryServiceListener)iin);
      }
      return new Proxy(obj);
    }
    /**
     * A Stub is itself the binder, so it returns this.
     */
    private final android.os.IBinder $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$asBinder()
    {
      return this;
    }
    /**
     * Switches on the transaction code and returns true for every code it handles. The reads must
     * mirror the Proxy writes in order: interface token, key marker, key fields when the marker is
     * nonzero, then the payload.
     */
    private final boolean $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      String descriptor = DESCRIPTOR;
      switch (code)
      {
        // Answers a descriptor query by writing DESCRIPTOR into the reply without checking any
        // token.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onResult:
        {
          // Reads and checks the interface token written by writeInterfaceToken; a mismatch ends
          // the call before any argument is read.
          data.enforceInterface(descriptor);
          android.car.telemetry.MetricsConfigKey _arg0;
          // A nonzero marker means key fields follow; 0 means the sender had a null key, and no
          // key fields are read, so the byte array comes next in the parcel.
          if ((0!=data.readInt())) {
            _arg0 = android.car.telemetry.MetricsConfigKey.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          byte[] _arg1;
          // createByteArray reads the length-prefixed array that writeByteArray wrote, giving null
          // when the sender passed null.
          _arg1 = data.createByteArray();
          // No reply is written because the call is one-way; returning true only tells Binder that
          // the code was handled.
          this.onResult(_arg0, _arg1);
          return true;
        }
        case TRANSACTION_onError:
        {
          data.enforceInterface(descriptor);
          android.car.telemetry.MetricsConfigKey _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.car.telemetry.MetricsConfigKey.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          byte[] _arg1;
          _arg1 = data.createByteArray();
          this.onError(_arg0, _arg1);
          return true;
        }
        case TRANSACTION_onAddMetricsConfigStatus:
        {
          data.enforceInterface(descriptor);
          android.car.telemetry.MetricsConfigKey _arg0;
          if ((0!=data.readInt())) {
            _arg0 = android.car.telemetry.MetricsConfigKey.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          int _arg1;
          // The status is read as one int right after the optional key, mirroring
          // writeInt(statusCode) on the sending side.
          _arg1 = data.readInt();
          this.onAddMetricsConfigStatus(_arg0, _arg1);
          return true;
        }
        default:
        {
          // Codes not handled here go to Binder's own onTransact; for example code 4, one past the
          // last TRANSACTION_ value, is not one of these callbacks.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Sets the fallback every Proxy uses when transact reports failure. The check throws on a
     * second call even when the first stored value is the same object.
     */
    private static final boolean $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$setDefaultImpl(android.car.telemetry.ICarTelemetryServiceListener impl)
    {
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      // A null impl is not stored and gives false, so a later call with a real impl is still
      // allowed.
      if ((impl!=null)) {
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Reads the static field on Proxy, so the value is shared by all proxies in the class loader.
     */
    private static final android.car.telemetry.ICarTelemetryServiceListener $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$getDefaultImpl()
    {
      return Proxy.sDefaultImpl;
    }
    private void __constructor__() { $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$__constructor__(); }
    /**
     * As in Default, per-instance data is made before the constructor site runs attachInterface.
     */
    public Stub() {
      $$robo$init();
      constructorSite(this);
    }
    /**
     * Static entry points go through sites built with bootstrapStatic, which take no receiver.
     */
    public static android.car.telemetry.ICarTelemetryServiceListener asInterface(android.os.IBinder obj) {
      return asInterfaceSite(obj);
    }
    @Override
    public android.os.IBinder asBinder() {
      return asBinderSite(this);
    }
    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
      return onTransactSite(this, code, data, reply, flags);
    }
    public static boolean setDefaultImpl(android.car.telemetry.ICarTelemetryServiceListener impl) {
      return setDefaultImplSite(impl);
    }
    public static android.car.telemetry.ICarTelemetryServiceListener getDefaultImpl() {
      return getDefaultImplSite();
    }
    protected void $$robo$init() {
      if (__robo_data__ == null) {
        __robo_data__ = initSite(this);
      }
    }
    @Override
    public Object $$robo$getData() {
      return __robo_data__;
    }
    /**
     * Cell 0 caches the Stub constructor site, built and failure-cached the same way as the
     * Default one.
     */
    private static void constructorSite(ICarTelemetryServiceListener.Stub receiver) {
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            0,
            Linkage.site(
              bootstrapHandle(),
              MethodHandles.lookup(),
              "__constructor__",
              constructorType(),
              constructorHandle(),
              0),
            null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(0, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact((android.car.telemetry.ICarTelemetryServiceListener.Stub) receiver);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }
    /**
     * Each nested class resolves its own copy of the bootstrap handle into its own cell (1 here),
     * so the lookup passed with it always belongs to the class whose private members the handles
     * target.
     */
    private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            1,
            MethodHandles.lookup().findStatic(InvokeDynamicSupport.class,
              "bootstrap",
              bootstrapType()),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(1, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(1, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType bootstrapType() {
      Class<?>[] param = new Class<?>[5];
      param[0] = MethodHandles.Lookup.class;
      param[1] = String.class;
      param[2] = MethodType.class;
      param[3] = MethodHandle.class;
      param[4] = int.class;
      return MethodType.methodType(CallSite.class, param);
    }
    private static MethodType constructorType() {
      Class<?>[] param = new Class<?>[1];
      param[0] = android.car.telemetry.ICarTelemetryServiceListener.Stub.class;
      return MethodType.methodType(void.class, param);
    }
    /**
     * Cell 2; findSpecial on the private constructor body gives (Stub)void, matching
     * constructorType().
     */
    private static MethodHandle constructorHandle() {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            2,
            MethodHandles.lookup()
              .findSpecial(ICarTelemetryServiceListener.Stub.class,
                "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$__constructor__",
                noArgsVoidType(),
                ICarTelemetryServiceListener.Stub.class),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(2, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(2, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType noArgsVoidType() {
      Class<?>[] param = new Class<?>[0];
      return MethodType.methodType(void.class, param);
    }
    /**
     * Cell 3 caches the asInterface site. Its bootstrap is the static variant in cell 4, and the
     * site type and handle type are both (IBinder)ICarTelemetryServiceListener, because findStatic
     * adds no receiver.
     */
    private static ICarTelemetryServiceListener asInterfaceSite(android.os.IBinder obj) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            3,
            Linkage.site(
              bootstrapStaticHandle(),
              MethodHandles.lookup(),
              "asInterface",
              binderInterfaceType(),
              asInterfaceHandle(),
              0),
            null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(3, null, error);
        }
      }
      try {
        // The cast to the interface type gives the exact return type the site was built with, so
        // invokeExact accepts the call.
        return (android.car.telemetry.ICarTelemetryServiceListener) ((CallSite) linked.get()).getTarget().invokeExact(obj); 
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }
    /**
     * Cell 4 resolves InvokeDynamicSupport.bootstrapStatic with the same five-parameter type as
     * the instance bootstrap.
     */
    private static MethodHandle bootstrapStaticHandle() {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            4,
            MethodHandles.lookup().findStatic(InvokeDynamicSupport.class,
              "bootstrapStatic",
              bootstrapType()),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(4, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(4, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType binderInterfaceType() {
      Class<?>[] param = new Class<?>[1];
      param[0] = android.os.IBinder.class;
      return MethodType.methodType(android.car.telemetry.ICarTelemetryServiceListener.class, param);
    }
    /**
     * Cell 5; findStatic on the private static body, so the handle type needs no receiver and
     * equals binderInterfaceType().
     */
    private static MethodHandle asInterfaceHandle() {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            5,
            MethodHandles.lookup()
              .findStatic(ICarTelemetryServiceListener.Stub.class,
                "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$asInterface",
                binderInterfaceType()),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(5, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(5, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * Cell 6 caches the asBinder site, which returns the Stub itself through the private body
     * bound in cell 7.
     */
    private static IBinder asBinderSite(ICarTelemetryServiceListener.Stub receiver) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            6,
            Linkage.site(
              bootstrapHandle(),
              MethodHandles.lookup(),
              "asBinder",
              receiverBinderType(),
              asBinderHandle(),
              0),
            null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(6, null, error);
        }
      }
      try {
        return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(
          (android.car.telemetry.ICarTelemetryServiceListener.Stub) receiver);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }
    private static MethodType receiverBinderType() {
      Class<?>[] param = new Class<?>[1];
      param[0] = android.car.telemetry.ICarTelemetryServiceListener.Stub.class;
      return MethodType.methodType(IBinder.class, param);
    }
    private static MethodHandle asBinderHandle() {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            7,
            MethodHandles.lookup()
              .findSpecial(ICarTelemetryServiceListener.Stub.class,
                "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$asBinder",
                noArgsBinderType(),
                ICarTelemetryServiceListener.Stub.class),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(7, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(7, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType noArgsBinderType() {
      Class<?>[] param = new Class<?>[0];
      return MethodType.methodType(IBinder.class, param);
    }
    /**
     * Cell 8; the receiver, code, both parcels and flags are passed in that order as primitives
     * and Parcels, to match onTransactSiteType() exactly.
     */
    private static boolean onTransactSite(ICarTelemetryServiceListener.Stub receiver, int code, Parcel data, Parcel reply, int flags) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            8,
            Linkage.site(
              bootstrapHandle(),
              MethodHandles.lookup(),
              "onTransact",
              onTransactSiteType(),
              onTransactHandle(),
              0),
            null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(8, null, error);
        }
      }
      try {
        // Casting to the primitive boolean gives the exact return type; casting to Boolean would
        // change the call type and fail at run time.
        return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(
          (android.car.telemetry.ICarTelemetryServiceListener.Stub) receiver,
          code,
          data,
          reply,
          flags);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }
    /**
     * Site type with the Stub receiver first; onTransactMethodType() is the same list without the
     * receiver, which findSpecial adds back.
     */
    private static MethodType onTransactSiteType() {
      Class<?>[] param = new Class<?>[5];
      param[0] = android.car.telemetry.ICarTelemetryServiceListener.Stub.class;
      param[1] = int.class;
      param[2] = Parcel.class;
      param[3] = Parcel.class;
      param[4] = int.class;
      return MethodType.methodType(boolean.class, param);
    }
    private static MethodHandle onTransactHandle() {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            9,
            MethodHandles.lookup()
              .findSpecial(ICarTelemetryServiceListener.Stub.class,
                "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$onTransact",
                onTransactMethodType(),
                ICarTelemetryServiceListener.Stub.class),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(9, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(9, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType onTransactMethodType() {
      Class<?>[] param = new Class<?>[4];
      param[0] = int.class;
      param[1] = Parcel.class;
      param[2] = Parcel.class;
      param[3] = int.class;
      return MethodType.methodType(boolean.class, param);
    }
    /**
     * Cell 10 caches the static setDefaultImpl site. An IllegalStateException from a second call
     * reaches the caller unchanged through pass.
     */
    private static boolean setDefaultImplSite(ICarTelemetryServiceListener impl) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            10,
            Linkage.site(
              bootstrapStaticHandle(),
              MethodHandles.lookup(),
              "setDefaultImpl",
              listenerBooleanType(),
              setDefaultImplHandle(),
              0),
            null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(10, null, error);
        }
      }
      try {
        return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(impl); 
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }
    private static MethodType listenerBooleanType() {
      Class<?>[] param = new Class<?>[1];
      param[0] = android.car.telemetry.ICarTelemetryServiceListener.class;
      return MethodType.methodType(boolean.class, param);
    }
    /**
     * Cell 11; the site type and handle type are both (ICarTelemetryServiceListener)boolean, since
     * the target is static.
     */
    private static MethodHandle setDefaultImplHandle() {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            11,
            MethodHandles.lookup()
              .findStatic(ICarTelemetryServiceListener.Stub.class,
                "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$setDefaultImpl",
                listenerBooleanType()),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(11, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(11, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * Cell 12; the site takes no arguments, so invokeExact is called with none, and the result is
     * cast to the interface type.
     */
    private static ICarTelemetryServiceListener getDefaultImplSite() {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            12,
            Linkage.site(
              bootstrapStaticHandle(),
              MethodHandles.lookup(),
              "getDefaultImpl",
              noArgsInterfaceType(),
              getDefaultImplHandle(),
              0),
            null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(12, null, error);
        }
      }
      try {
        return (android.car.telemetry.ICarTelemetryServiceListener) ((CallSite) linked.get()).getTarget().invokeExact(); 
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }
    private static MethodType noArgsInterfaceType() {
      Class<?>[] param = new Class<?>[0];
      return MethodType.methodType(android.car.telemetry.ICarTelemetryServiceListener.class, param);
    }
    /**
     * Cell 13 binds the private static getDefaultImpl body.
     */
    private static MethodHandle getDefaultImplHandle() {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            13,
            MethodHandles.lookup()
              .findStatic(ICarTelemetryServiceListener.Stub.class,
                "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub$getDefaultImpl",
                noArgsInterfaceType()),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(13, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(13, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    /**
     * Cell 14 caches the Stub init site, built with the bootstrapInit handle from cell 15 and the
     * type (Stub)Object.
     */
    private static Object initSite(ICarTelemetryServiceListener.Stub receiver) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            14,
            Linkage.site(
              initHandle(),
              MethodHandles.lookup(),
              "initializing",
              stubObjectType()),
            null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(14, null, error);
        }
      }
      try {
        return ((CallSite) linked.get()).getTarget().invokeExact(
          (android.car.telemetry.ICarTelemetryServiceListener.Stub) receiver);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }
    private static MethodHandle initHandle() {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
        try {
          linked = Linkage.keep(
            15,
            MethodHandles.lookup().findStatic(InvokeDynamicSupport.class,
              "bootstrapInit",
              bootstrapInitType()),
            null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(15, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(15, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }
    private static MethodType bootstrapInitType() {
      Class<?>[] param = new Class<?>[3];
      param[0] = MethodHandles.Lookup.class;
      param[1] = String.class;
      param[2] = MethodType.class;
      return MethodType.methodType(CallSite.class, param);
    }
    private static MethodType stubObjectType() {
      Class<?>[] param = new Class<?>[1];
      param[0] = android.car.telemetry.ICarTelemetryServiceListener.Stub.class;
      return MethodType.methodType(Object.class, param);
    }

    /**
     * Sending side: wraps a binder and turns each callback into a one-way transaction that
     * Stub.onTransact decodes. Its sites use cells 16 to 30.
     */
    private static class Proxy implements android.car.telemetry.ICarTelemetryServiceListener, org.robolectric.internal.bytecode.ShadowedObject
    {
      public Object __robo_data__;
      /**
       * The binder every callback is sent through, set once from the constructor argument.
       */
      private android.os.IBinder mRemote;
      private void $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$__constructor__(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      /**
       * Returns the wrapped binder, not this, so passing a Proxy on hands over the original remote
       * binder.
       */
      private final android.os.IBinder $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$asBinder()
      {
        return mRemote;
      }
      private final java.lang.String $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      /**
       * Writes the arguments in the order onTransact reads them, sends them, and falls back to the
       * default implementation only when transact returns false.
       */
      private final void $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$onResult(android.car.telemetry.MetricsConfigKey key, byte[] result) throws android.os.RemoteException
      {
        // The Parcel comes from a pool, so the finally block gives it back on every path,
        // including the early return and any exception from writing or sending.
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Writes 1 followed by the key's fields, or a single 0 for a null key, so the receiver
          // knows whether key fields follow.
          if ((key!=null)) {
            _data.writeInt(1);
            key.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeByteArray(result);
          // FLAG_ONEWAY with a null reply parcel means the call does not wait for the receiver and
          // nothing comes back.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onResult, _data, null, android.os.IBinder.FLAG_ONEWAY);
          // getDefaultImpl is called twice, once to test and once to use; both read the same
          // static field, which setDefaultImpl sets at most once.
          if ((!_status&&Stub.getDefaultImpl()!=null)) {
            Stub.getDefaultImpl().onResult(key, result);
            // The return still runs the finally block, so the Parcel is recycled after the
            // fallback call too.
            return;
          }
        }
        finally {
          _data.recycle();
        }
      }
      /**
       * Same layout as onResult with the error bytes as payload and the TRANSACTION_onError code.
       */
      private final void $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$onError(android.car.telemetry.MetricsConfigKey key, byte[] error) throws android.os.RemoteException
      {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((key!=null)) {
            _data.writeInt(1);
            key.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeByteArray(error);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onError, _data, null, android.os.IBinder.FLAG_ONEWAY);
          if ((!_status&&Stub.getDefaultImpl()!=null)) {
            Stub.getDefaultImpl().onError(key, error);
            return;
          }
        }
        finally {
          _data.recycle();
        }
      }
      /**
       * Same layout except that the payload is one int, which onTransact reads back with readInt.
       */
      private final void $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$onAddMetricsConfigStatus(android.car.telemetry.MetricsConfigKey key, int statusCode) throws android.os.RemoteException
      {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          if ((key!=null)) {
            _data.writeInt(1);
            key.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(statusCode);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAddMetricsConfigStatus, _data, null, android.os.IBinder.FLAG_ONEWAY);
          if ((!_status&&Stub.getDefaultImpl()!=null)) {
            Stub.getDefaultImpl().onAddMetricsConfigStatus(key, statusCode);
            return;
          }
        }
        finally {
          _data.recycle();
        }
      }
      private void __constructor__(android.os.IBinder remote) { $$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$__constructor__(remote); }
      /**
       * Runs $$robo$init first, then the constructor site, which stores remote in mRemote through
       * the private body.
       */
      Proxy(android.os.IBinder remote) {
        $$robo$init();
        constructorSite(this, remote);
      }
      @Override
      public android.os.IBinder asBinder() {
        return asBinderSite(this);
      }
      /**
       * Returns DESCRIPTOR through its own site, cells 21 and 22.
       */
      public java.lang.String getInterfaceDescriptor() {
        return getInterfaceDescriptorSite(this);
      }
      @Override
      public void onResult(MetricsConfigKey key, byte[] result) throws RemoteException {
        onResultSite(this, key, result);
      }
      @Override
      public void onError(MetricsConfigKey key, byte[] error) throws RemoteException {
        onErrorSite(this, key, error);
      }
      @Override
      public void onAddMetricsConfigStatus(MetricsConfigKey key, int statusCode) throws RemoteException {
        onAddStatusSite(this, key, statusCode);
      }
      /**
       * Static fallback shared by all proxies; only Stub.setDefaultImpl assigns it, and it is read
       * on every failed transact.
       */
      public static android.car.telemetry.ICarTelemetryServiceListener sDefaultImpl;
      public Proxy() {
        $$robo$init();
      }
      protected void $$robo$init() {
        if (__robo_data__ == null) {
          __robo_data__ = initSite(this);
        }
      }
      public Object $$robo$getData() {
        return __robo_data__;
      }
      /**
       * Cell 16; the site type (Proxy, IBinder)void carries the remote binder as the second
       * argument to the private body.
       */
      private static void constructorSite(ICarTelemetryServiceListener.Stub.Proxy receiver, IBinder remote) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              16,
              Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "__constructor__",
                proxyBinderVoidType(),
                constructorHandle(),
                0),
              null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(16, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(
            (android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy) receiver,
            remote);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }
      /**
       * Cell 17 holds the Proxy copy of the instance bootstrap handle.
       */
      private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              17,
              MethodHandles.lookup().findStatic(InvokeDynamicSupport.class,
                "bootstrap",
                bootstrapType()),
              null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(17, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType bootstrapType() {
        Class<?>[] param = new Class<?>[5];
        param[0] = MethodHandles.Lookup.class;
        param[1] = String.class;
        param[2] = MethodType.class;
        param[3] = MethodHandle.class;
        param[4] = int.class;
        return MethodType.methodType(CallSite.class, param);
      }
      private static MethodType proxyBinderVoidType() {
        Class<?>[] param = new Class<?>[2];
        param[0] = android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy.class;
        param[1] = android.os.IBinder.class;
        return MethodType.methodType(void.class, param);
      }
      /**
       * Cell 18; binderVoidType() with the prepended Proxy receiver gives proxyBinderVoidType(),
       * which the site check requires.
       */
      private static MethodHandle constructorHandle() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              18,
              MethodHandles.lookup()
                .findSpecial(ICarTelemetryServiceListener.Stub.Proxy.class,
                  "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$__constructor__",
                  binderVoidType(),
                  ICarTelemetryServiceListener.Stub.Proxy.class),
              null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(18, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(18, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType binderVoidType() {
        Class<?>[] param = new Class<?>[1];
        param[0] = android.os.IBinder.class;
        return MethodType.methodType(void.class, param);
      }
      /**
       * Cell 19 caches the asBinder site, whose target returns mRemote through the handle in cell
       * 20.
       */
      private static IBinder asBinderSite(ICarTelemetryServiceListener.Stub.Proxy receiver) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              19,
              Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "asBinder",
                proxyBinderType(),
                asBinderHandle(),
                0),
              null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
          }
        }
        try {
          return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(
            (android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy) receiver);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }
      private static MethodType proxyBinderType() {
        Class<?>[] param = new Class<?>[1];
        param[0] = android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy.class;
        return MethodType.methodType(IBinder.class, param);
      }
      private static MethodHandle asBinderHandle() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              20,
              MethodHandles.lookup()
                .findSpecial(ICarTelemetryServiceListener.Stub.Proxy.class,
                  "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$asBinder",
                  noArgsBinderType(),
                  ICarTelemetryServiceListener.Stub.Proxy.class),
              null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(20, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(20, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType noArgsBinderType() {
        Class<?>[] param = new Class<?>[0];
        return MethodType.methodType(IBinder.class, param);
      }
      /**
       * Cell 21; the String result is cast back to String for invokeExact.
       */
      private static String getInterfaceDescriptorSite(ICarTelemetryServiceListener.Stub.Proxy receiver) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              21,
              Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "getInterfaceDescriptor",
                proxyStringType(),
                getInterfaceDescriptorHandle(),
                0),
              null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
          }
        }
        try {
          return (String) ((CallSite) linked.get()).getTarget().invokeExact(
            (android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy) receiver);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }
      private static MethodType proxyStringType() {
        Class<?>[] param = new Class<?>[1];
        param[0] = android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy.class;
        return MethodType.methodType(String.class, param);
      }
      private static MethodHandle getInterfaceDescriptorHandle() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              22,
              MethodHandles.lookup()
                .findSpecial(ICarTelemetryServiceListener.Stub.Proxy.class,
                  "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$getInterfaceDescriptor",
                  noArgsStringType(),
                  ICarTelemetryServiceListener.Stub.Proxy.class),
              null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(22, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(22, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType noArgsStringType() {
        Class<?>[] param = new Class<?>[0];
        return MethodType.methodType(String.class, param);
      }
      /**
       * Cell 23 caches the onResult site, which leads to the private body that builds and sends
       * the Parcel.
       */
      private static void onResultSite(ICarTelemetryServiceListener.Stub.Proxy receiver, MetricsConfigKey key, byte[] result) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              23,
              Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "onResult",
                proxyKeyBytesType(),
                onResultHandle(),
                0),
              null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(
            (android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy) receiver,
            key,
            result);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }
      private static MethodType proxyKeyBytesType() {
        Class<?>[] param = new Class<?>[3];
        param[0] = android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy.class;
        param[1] = android.car.telemetry.MetricsConfigKey.class;
        param[2] = byte[].class;
        return MethodType.methodType(void.class, param);
      }
      private static MethodHandle onResultHandle() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              24,
              MethodHandles.lookup()
                .findSpecial(ICarTelemetryServiceListener.Stub.Proxy.class,
                  "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$onResult",
                  keyBytesVoidType(),
                  ICarTelemetryServiceListener.Stub.Proxy.class),
              null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(24, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(24, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      /**
       * Same lookup type as in Default, but it is used with the Proxy class, so the resulting
       * handle takes a Proxy receiver.
       */
      private static MethodType keyBytesVoidType() {
        Class<?>[] param = new Class<?>[2];
        param[0] = android.car.telemetry.MetricsConfigKey.class;
        param[1] = byte[].class;
        return MethodType.methodType(void.class, param);
      }
      /**
       * Cell 25; same site type as onResult, bound through cell 26 to the private onError body.
       */
      private static void onErrorSite(ICarTelemetryServiceListener.Stub.Proxy receiver, MetricsConfigKey key, byte[] error) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              25,
              Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "onError",
                proxyKeyBytesType(),
                onErrorHandle(),
                0),
              null);
          }
          catch (LinkageError linkageError) {
            linked = Linkage.keep(25, null, linkageError);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(
            (android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy) receiver,
            key,
            error);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }
      private static MethodHandle onErrorHandle() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              26,
              MethodHandles.lookup()
                .findSpecial(ICarTelemetryServiceListener.Stub.Proxy.class,
                  "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$onError",
                  keyBytesVoidType(),
                  ICarTelemetryServiceListener.Stub.Proxy.class),
              null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(26, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(26, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      /**
       * Cell 27; the int status stays a primitive through the site and into writeInt.
       */
      private static void onAddStatusSite(ICarTelemetryServiceListener.Stub.Proxy receiver, MetricsConfigKey key, int statusCode) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              27,
              Linkage.site(
                bootstrapHandle(),
                MethodHandles.lookup(),
                "onAddMetricsConfigStatus",
                proxyKeyIntType(),
                onAddStatusHandle(),
                0),
              null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(
            (android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy) receiver,
            key,
            statusCode);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }
      private static MethodType proxyKeyIntType() {
        Class<?>[] param = new Class<?>[3];
        param[0] = android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy.class;
        param[1] = android.car.telemetry.MetricsConfigKey.class;
        param[2] = int.class;
        return MethodType.methodType(void.class, param);
      }
      private static MethodHandle onAddStatusHandle() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              28,
              MethodHandles.lookup()
                .findSpecial(ICarTelemetryServiceListener.Stub.Proxy.class,
                  "$$robo$$android_car_telemetry_ICarTelemetryServiceListener_Stub_Proxy$onAddMetricsConfigStatus",
                  keyIntVoidType(),
                  ICarTelemetryServiceListener.Stub.Proxy.class),
              null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(28, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(28, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType keyIntVoidType() {
        Class<?>[] param = new Class<?>[2];
        param[0] = android.car.telemetry.MetricsConfigKey.class;
        param[1] = int.class;
        return MethodType.methodType(void.class, param);
      }
      /**
       * Cell 29 caches the Proxy init site; Proxy's two constructors each call it once through
       * $$robo$init.
       */
      private static Object initSite(ICarTelemetryServiceListener.Stub.Proxy receiver) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              29,
              Linkage.site(
                initHandle(),
                MethodHandles.lookup(),
                "initializing",
                proxyObjectType()),
              null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(29, null, error);
          }
        }
        try {
          return ((CallSite) linked.get()).getTarget().invokeExact(
            (android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy) receiver);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }
      private static MethodHandle initHandle() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
          try {
            linked = Linkage.keep(
              30,
              MethodHandles.lookup().findStatic(InvokeDynamicSupport.class,
                "bootstrapInit",
                bootstrapInitType()),
              null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(30, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(30, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }
      private static MethodType bootstrapInitType() {
        Class<?>[] param = new Class<?>[3];
        param[0] = MethodHandles.Lookup.class;
        param[1] = String.class;
        param[2] = MethodType.class;
        return MethodType.methodType(CallSite.class, param);
      }
      private static MethodType proxyObjectType() {
        Class<?>[] param = new Class<?>[1];
        param[0] = android.car.telemetry.ICarTelemetryServiceListener.Stub.Proxy.class;
        return MethodType.methodType(Object.class, param);
      }
    }
  }
  // Caches each resolved call site or method handle (or its linkage error) in a fixed cell.
  final class Linkage {
    /**
     * Forty-four cells: 0 to 15 belong to Stub, 16 to 30 to Proxy and 31 to 43 to Default. Each
     * helper reads and writes one fixed index, so a new site needs an unused index and a larger
     * array. Two helpers sharing an index would hand one of them an object of the wrong kind,
     * which fails its cast.
     */
    final static AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(44);
    /**
     * Holds a CallSite or a MethodHandle for the cell, or null when error is set.
     */
    final Object value;
    /**
     * When non-null, get() throws this instead of returning value.
     */
    final LinkageError error;
    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }
    /**
     * compareAndSet only fills an empty cell, so when two threads race both return the first
     * Linkage stored, whether it holds a value or an error.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new Linkage(value, error));
      // Reads the cell again instead of returning the new object, because the compareAndSet may
      // have lost to another thread.
      return cells.get(cell);
    }
    /**
     * Rethrows a cached resolution failure on every use, so a cell that failed once keeps failing
     * with the same error object.
     */
    Object get() {
      if (error != null) {
        throw error;
      }
      return value;
    }
    /**
     * Calls the bootstrap with the given values spread as arguments, then checks that the result
     * is a CallSite whose target type equals the requested site type.
     */
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object made = bootstrap.invokeWithArguments(arguments);
        if ((!(made instanceof CallSite))) {
          throw new ClassCastException();
        }
        // arguments[2] is the site type because every caller passes lookup, name, then type; for
        // example, for the Default constructor the check is (Default)void against
        // constructorType().
        if ((!((CallSite) made).getTarget().type().equals(arguments[2]))) {
          throw new WrongMethodTypeException();
        }
        return made;
      }
      catch (Error error) {
        throw error;
      }
      catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }
    /**
     * Requires a bootstrap with at least two parameters whose first is a Lookup. It then calls the
     * bootstrap and passes the result through an identity handle of the Class found at
     * arguments[2], which converts the value to that class or fails.
     */
    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if (((bootstrap.type().parameterCount() < 2)||(bootstrap.type().parameterType(0)!=MethodHandles.Lookup.class))) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      }
      catch (Error error) {
        throw error;
      }
      catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }
    /**
     * Maps a reflective lookup failure to the LinkageError a direct call would raise. A
     * LinkageError cause is returned as is; otherwise IllegalAccessException becomes
     * IllegalAccessError, NoSuchMethodException becomes NoSuchMethodError, NoSuchFieldException
     * becomes NoSuchFieldError and anything else IncompatibleClassChangeError.
     */
    static LinkageError failure(ReflectiveOperationException thrown) {
      if ((thrown.getCause() instanceof LinkageError)) {
        return (LinkageError) thrown.getCause();
      }
      // Starts from the general error and replaces it as later checks match, so the last matching
      // type wins. A NoSuchMethodException with no cause, for example, becomes a NoSuchMethodError
      // with the same message.
      LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
      if ((thrown instanceof IllegalAccessException)) {
        error = new IllegalAccessError(thrown.getMessage());
      }
      if ((thrown instanceof NoSuchMethodException)) {
        error = new NoSuchMethodError(thrown.getMessage());
      }
      if ((thrown instanceof NoSuchFieldException)) {
        error = new NoSuchFieldError(thrown.getMessage());
      }
      // The cause chain keeps the original cause when there is one and otherwise the reflective
      // exception itself.
      error.initCause(thrown.getCause()==null ? thrown : thrown.getCause());
      return error;
    }
    /**
     * The unchecked cast to T lets any Throwable, checked or not, be thrown without being
     * declared. The RuntimeException return type exists only so callers can write throw pass(t);
     * the method itself never returns.
     */
    @SuppressWarnings("unchecked") static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
