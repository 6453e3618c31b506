/*
 * Defines a Binder interface to a car watchdog service, together with both ends of its wire
 * format, instrumented for Robolectric. A caller holding an IBinder gets an ICarWatchdogService
 * from Stub.asInterface. That is the local Stub when the binder lives in this process, and
 * otherwise a Proxy that writes each call's arguments into a Parcel, sends it under a transaction
 * code and reads the reply. On the serving side Stub.onTransact reads the same fields in the same
 * order and calls the matching method on the subclass. Constructors and interface methods go
 * through call sites that Robolectric's InvokeDynamicSupport links lazily, and the shared Linkage
 * table caches each linked site, handle or linking error under a fixed cell index.
 */
package android.car.watchdog;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.UserHandle;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.robolectric.internal.bytecode.InstrumentedInterface;
import org.robolectric.internal.bytecode.InvokeDynamicSupport;
import org.robolectric.internal.bytecode.ShadowedObject;

/**
 * Every service method declares RemoteException because the Proxy implementation sends it across a
 * binder and rethrows any exception the service wrote into the reply. Stub, Proxy and Default
 * below are the three implementations, and Linkage holds their shared call-site cache.
 */
public interface ICarWatchdogService extends IInterface, InstrumentedInterface {
  /**
   * Interface token written first into every request Parcel by Proxy and checked by
   * enforceInterface in Stub.onTransact. The Stub constructor registers it through
   * attachInterface, and asInterface uses it as the key for queryLocalInterface, so both ends of a
   * connection must use the same string.
   */
  public static final String DESCRIPTOR = "android.car.watchdog.ICarWatchdogService";
  /**
   * On the wire the request carries the callback as a strong binder followed by timeout as an int,
   * under TRANSACTION_registerClient. The call waits for the reply, which holds only the exception
   * header.
   */
  public void registerClient(ICarWatchdogServiceCallback callback, int timeout)
      throws RemoteException;
  /**
   * The request holds only the callback's binder. A null callback is written as a null binder
   * instead of raising a NullPointerException in the Proxy.
   */
  public void unregisterClient(ICarWatchdogServiceCallback callback) throws RemoteException;
  /**
   * Same layout as registerClient, a callback binder then an int, so the Robolectric helpers of
   * Proxy and Default reuse one call type, callbackIntCallType, for both methods.
   */
  public void tellClientAlive(ICarWatchdogServiceCallback callback, int sessionId)
      throws RemoteException;
  /**
   * The request holds resourceOveruseFlag then maxStatsPeriod. The reply holds a presence int, 1
   * followed by the stats or a lone 0 for a null result.
   */
  public ResourceOveruseStats getResourceOveruseStats(int resourceOveruseFlag, int maxStatsPeriod)
      throws RemoteException;
  /**
   * Three ints travel in the order resourceOveruseFlag, minimumStatsFlag, maxStatsPeriod. The
   * reply is a typed list, so the element order the service returns is kept on the client side.
   */
  public List<ResourceOveruseStats> getAllResourceOveruseStats(int resourceOveruseFlag,
      int minimumStatsFlag, int maxStatsPeriod) throws RemoteException;
  /**
   * The request holds packageName as a string, then a presence int with the UserHandle after it
   * when non-null, then the two ints. The reply uses the same presence encoding as
   * getResourceOveruseStats.
   */
  public ResourceOveruseStats getResourceOveruseStatsForUserPackage(String packageName, UserHandle userHandle,
      int resourceOveruseFlag, int maxStatsPeriod) throws RemoteException;
  /**
   * The flag is written before the listener binder. addResourceOveruseListenerForSystem uses an
   * identical layout under its own transaction code.
   */
  public void addResourceOveruseListener(int resourceOveruseFlag, IResourceOveruseListener listener)
      throws RemoteException;
  /**
   * The only one-way call in the interface: the Proxy passes IBinder.FLAG_ONEWAY and no reply
   * Parcel, so the caller does not wait for the service and receives no reply.
   */
  public void removeResourceOveruseListener(IResourceOveruseListener listener) throws RemoteException;
  /**
   * Wire layout identical to addResourceOveruseListener, but the distinct transaction code lets
   * onTransact dispatch it to a different method.
   */
  public void addResourceOveruseListenerForSystem(int resourceOveruseFlag,
      IResourceOveruseListener listener) throws RemoteException;
  /**
   * Unlike removeResourceOveruseListener this call is two-way: the Proxy waits for the reply and
   * rethrows any exception the service wrote there.
   */
  public void removeResourceOveruseListenerForSystem(IResourceOveruseListener listener) throws RemoteException;
  /**
   * isKillable travels as an int, 1 for true and 0 for false, after the package name and the
   * presence-coded UserHandle.
   */
  public void setKillablePackageAsUser(String packageName, UserHandle userHandle, boolean isKillable) throws RemoteException;
  /**
   * The UserHandle is sent presence-coded, so null is allowed; the reply is a typed list read back
   * through PackageKillableState.CREATOR.
   */
  public List<PackageKillableState> getPackageKillableStatesAsUser(UserHandle userHandle) throws RemoteException;
  /**
   * The list is written with writeTypedList before the flag. The int result is the only value in
   * the reply after the exception header.
   */
  public int setResourceOveruseConfigurations(
      List<ResourceOveruseConfiguration> configurations, int resourceOveruseFlag) throws RemoteException;
  /**
   * Sends just the flag and reads a typed list of configurations back.
   */
  public List<ResourceOveruseConfiguration> getResourceOveruseConfigurations(int resourceOveruseFlag)
      throws RemoteException;
  /**
   * Server-side base class. A subclass supplies the service methods, Binder hands incoming
   * transactions to onTransact, and onTransact decodes them and calls those methods on this
   * object. Stub implements none of the service methods itself, which is why it is abstract.
   */
  abstract class Stub extends Binder implements ICarWatchdogService, ShadowedObject {
    /**
     * Per-instance Robolectric data, filled by $$robo$init through callInitializing. Once it is
     * non-null, later $$robo$init calls on the same object do nothing.
     */
    public Object __robo_data__;
    /**
     * These are the wire codes shared with the peer process, so a change here must be made on the
     * other end too.
     */
    static final int TRANSACTION_registerClient = 1;
    static final int TRANSACTION_unregisterClient = 2;
    static final int TRANSACTION_tellClientAlive = 3;
    static final int TRANSACTION_getResourceOveruseStats = 4;
    static final int TRANSACTION_getAllResourceOveruseStats = 5;
    static final int TRANSACTION_getResourceOveruseStatsForUserPackage = 6;
    static final int TRANSACTION_addResourceOveruseListener = 7;
    static final int TRANSACTION_removeResourceOveruseListener = 8;
    static final int TRANSACTION_addResourceOveruseListenerForSystem = 9;
    static final int TRANSACTION_removeResourceOveruseListenerForSystem = 10;
    static final int TRANSACTION_setKillablePackageAsUser = 11;
    static final int TRANSACTION_getPackageKillableStatesAsUser = 12;
    static final int TRANSACTION_setResourceOveruseConfigurations = 13;
    static final int TRANSACTION_getResourceOveruseConfigurations = 14;
    /**
     * Constructor body, reached through callConstructor. attachInterface records this object under
     * DESCRIPTOR, so that queryLocalInterface on this binder returns it and asInterface in the
     * same process skips the Proxy.
     */
    private void $$robo$$android_car_watchdog_ICarWatchdogService_Stub$__constructor__() {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Three outcomes: null for a null binder, the local object when the binder carries an
     * ICarWatchdogService attached under DESCRIPTOR, and otherwise a new Proxy around the binder.
     * For example, passing a Stub subclass instance returns that same instance.
     */
    private static final ICarWatchdogService $$robo$$android_car_watchdog_ICarWatchdogService_Stub$asInterface(IBinder obj) {
      if (obj == null) {
        return null;
      }
      // queryLocalInterface answers only for a binder that registered this descriptor with
      // attachInterface, as the Stub constructor does; for a binder from another process it yields
      // null.
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // An object attached under this descriptor that is not an ICarWatchdogService falls through
      // to the Proxy instead of failing the cast.
      if (iin != null && iin instanceof ICarWatchdogService) {
        return (ICarWatchdogService) iin;
      }
      // A new Proxy is created on each call here; Proxy instances are not cached or shared.
      return new ICarWatchdogService.Stub.Proxy(obj);
    }
    /**
     * A Stub is its own binder, so asBinder returns this object itself.
     */
    private final IBinder $$robo$$android_car_watchdog_ICarWatchdogService_Stub$asBinder() {
      return this;
    }
    /**
     * Each branch reads the arguments in exactly the order the Proxy wrote them, calls the method
     * on this object, then writes the reply. Returning true tells Binder the code was handled. An
     * exception thrown by a service method leaves this method before writeNoException is reached.
     */
    private final boolean $$robo$$android_car_watchdog_ICarWatchdogService_Stub$onTransact(int code, Parcel data,
        Parcel reply, int flags) throws RemoteException {
      String descriptor = DESCRIPTOR;
      switch (code) {
        // Answers a descriptor query by writing the descriptor string, without calling
        // enforceInterface first.
        case INTERFACE_TRANSACTION: {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_registerClient: {
          // enforceInterface reads the leading interface token and throws if it differs from
          // DESCRIPTOR. Each branch calls it before reading arguments, because the token sits
          // ahead of them in the Parcel.
          data.enforceInterface(descriptor);
          ICarWatchdogServiceCallback _arg0;
          // The callback arrives as a raw binder and is turned back into an interface through the
          // callback type's own Stub.asInterface.
          _arg0 = ICarWatchdogServiceCallback.Stub.asInterface(data.readStrongBinder());

          int _arg1;
          _arg1 = data.readInt();

          this.registerClient(_arg0, _arg1);
          // writeNoException marks a normal return. The Proxy's readException consumes this header
          // before it reads any result, so it must come before the result in every two-way branch.
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterClient: {
          data.enforceInterface(descriptor);
          ICarWatchdogServiceCallback _arg0;
          _arg0 = ICarWatchdogServiceCallback.Stub.asInterface(data.readStrongBinder());

          this.unregisterClient(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_tellClientAlive: {
          data.enforceInterface(descriptor);
          ICarWatchdogServiceCallback _arg0;
          _arg0 = ICarWatchdogServiceCallback.Stub.asInterface(data.readStrongBinder());

          int _arg1;
          _arg1 = data.readInt();

          this.tellClientAlive(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getResourceOveruseStats: {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();

          int _arg1;
          _arg1 = data.readInt();

          // Both ints are read in the order flag, then maxStatsPeriod, matching
          // Proxy.getResourceOveruseStats.
          ResourceOveruseStats _result = this.getResourceOveruseStats(_arg0, _arg1);
          reply.writeNoException();
          // Nullable parcelable result: a 1 then the object, or a lone 0.
          // Proxy.getResourceOveruseStats reads the int first and calls the CREATOR only when it
          // is non-zero.
          if (_result!=null) {
            reply.writeInt(1);
            // PARCELABLE_WRITE_RETURN_VALUE marks the object as a return value while it is written
            // into the reply.
            _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_getAllResourceOveruseStats: {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();

          int _arg1;
          _arg1 = data.readInt();

          int _arg2;
          _arg2 = data.readInt();

          // The three ints are read in the order the Proxy writes them: flag, minimumStatsFlag,
          // maxStatsPeriod.
          List<ResourceOveruseStats> _result = this.getAllResourceOveruseStats(_arg0, _arg1, _arg2);
          reply.writeNoException();
          // writeTypedList encodes a null list and an empty list differently, and
          // createTypedArrayList on the Proxy side restores each as it was.
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_getResourceOveruseStatsForUserPackage: {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();

          UserHandle _arg1;
          // Any non-zero presence int means a UserHandle follows. For 0 nothing more is read for
          // this argument, so the next readInt already returns resourceOveruseFlag.
          if ((0!=data.readInt())) {
            _arg1 = UserHandle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          int _arg2;
          _arg2 = data.readInt();

          int _arg3;
          _arg3 = data.readInt();

          // packageName may be null here if the Proxy wrote a null string; it is passed through
          // unchecked.
          ResourceOveruseStats _result = this.getResourceOveruseStatsForUserPackage(_arg0, _arg1, _arg2, _arg3);
          reply.writeNoException();
          if (_result!=null) {
            reply.writeInt(1);
            // Same presence encoding as in the getResourceOveruseStats branch.
            _result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          }
          else {
            reply.writeInt(0);
          }
          return true;
        }
        case TRANSACTION_addResourceOveruseListener: {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();

          IResourceOveruseListener _arg1;
          // The listener binder comes after the flag, the reverse of the order used for the
          // callback calls above.
          _arg1 = IResourceOveruseListener.Stub.asInterface(data.readStrongBinder());

          this.addResourceOveruseListener(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeResourceOveruseListener: {
          data.enforceInterface(descriptor);
          IResourceOveruseListener _arg0;
          _arg0 = IResourceOveruseListener.Stub.asInterface(data.readStrongBinder());

          // This branch writes nothing to reply, matching the Proxy, which sends this code with
          // FLAG_ONEWAY and passes no reply Parcel.
          this.removeResourceOveruseListener(_arg0);
          return true;
        }
        case TRANSACTION_addResourceOveruseListenerForSystem: {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();

          IResourceOveruseListener _arg1;
          _arg1 = IResourceOveruseListener.Stub.asInterface(data.readStrongBinder());

          // Shares the add branch's decoding and differs only in the method it calls.
          this.addResourceOveruseListenerForSystem(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeResourceOveruseListenerForSystem: {
          data.enforceInterface(descriptor);
          IResourceOveruseListener _arg0;
          _arg0 = IResourceOveruseListener.Stub.asInterface(data.readStrongBinder());

          // Unlike the branch for removeResourceOveruseListener, this one writes a no-exception
          // header because its Proxy waits for a reply.
          this.removeResourceOveruseListenerForSystem(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setKillablePackageAsUser: {
          data.enforceInterface(descriptor);
          String _arg0;
          _arg0 = data.readString();

          UserHandle _arg1;
          // Presence-coded UserHandle, read the same way as in the
          // getResourceOveruseStatsForUserPackage branch.
          if ((0!=data.readInt())) {
            _arg1 = UserHandle.CREATOR.createFromParcel(data);
          }
          else {
            _arg1 = null;
          }
          boolean _arg2;
          // Any non-zero int decodes as true. The Proxy writes 1 or 0, so a call with isKillable
          // true arrives as true.
          _arg2 = (0!=data.readInt());

          this.setKillablePackageAsUser(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getPackageKillableStatesAsUser: {
          data.enforceInterface(descriptor);
          UserHandle _arg0;
          // Here the UserHandle is the first argument, so its presence int directly follows the
          // interface token.
          if ((0!=data.readInt())) {
            _arg0 = UserHandle.CREATOR.createFromParcel(data);
          }
          else {
            _arg0 = null;
          }
          List<PackageKillableState> _result = this.getPackageKillableStatesAsUser(_arg0);
          reply.writeNoException();
          // A null list from the service is sent as the null-list encoding, not as an empty list.
          reply.writeTypedList(_result);
          return true;
        }
        case TRANSACTION_setResourceOveruseConfigurations: {
          data.enforceInterface(descriptor);
          List<ResourceOveruseConfiguration> _arg0;
          // createTypedArrayList reads the element count and builds each element through
          // ResourceOveruseConfiguration.CREATOR, giving the list before the flag is read.
          _arg0 = data.createTypedArrayList(ResourceOveruseConfiguration.CREATOR);

          int _arg1;
          _arg1 = data.readInt();

          int _result = this.setResourceOveruseConfigurations(_arg0, _arg1);
          reply.writeNoException();
          // The int result follows the no-exception header, which is where
          // Proxy.setResourceOveruseConfigurations reads it.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_getResourceOveruseConfigurations: {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();

          List<ResourceOveruseConfiguration> _result = this.getResourceOveruseConfigurations(_arg0);
          reply.writeNoException();
          // Written as a typed list, so Proxy.getResourceOveruseConfigurations can rebuild it with
          // createTypedArrayList.
          reply.writeTypedList(_result);
          return true;
        }
        default: {
          // Codes outside this switch go to Binder.onTransact, and its boolean becomes this
          // method's result.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Client side of the interface. One instance wraps one remote binder in mRemote and forwards
     * each call through it. sDefaultImpl, shared by all instances, is the fallback used when
     * transact reports that the code was not handled.
     */
    private static class Proxy implements ICarWatchdogService, ShadowedObject {
      /**
       * Robolectric data for this Proxy, set once by $$robo$init.
       */
      public Object __robo_data__;
      /**
       * Set by the constructor body. It is the target of every transact and the value asBinder
       * returns.
       */
      private IBinder mRemote;
      /**
       * Constructor body, run through callConstructor after $$robo$init; it only stores the
       * binder.
       */
      private void $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$__constructor__(IBinder remote) {
        mRemote = remote;
      }
      /**
       * Returns the wrapped remote binder, not this Proxy object.
       */
      private final IBinder $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$asBinder() {
        return mRemote;
      }
      /**
       * Returns DESCRIPTOR locally, without contacting the remote side.
       */
      private final String $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$getInterfaceDescriptor() {
        return DESCRIPTOR;
      }
      /**
       * Pattern shared by the two-way calls: obtain request and reply Parcels, write the token and
       * then the arguments, and transact with flags 0 so the call waits. The exception header is
       * read next, and the finally block recycles both Parcels on every path, including the early
       * return to the fallback and a thrown exception.
       */
      private final void $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$registerClient(ICarWatchdogServiceCallback client,
          int timeout) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null client is written as a null binder; otherwise its asBinder result is sent.
          _data.writeStrongBinder((((client!=null))?(client.asBinder()):(null)));
          _data.writeInt(timeout);
          // transact returns false when the receiving side did not handle the code. In that case,
          // if a fallback was set through setDefaultImpl, the call is handed to it and the reply
          // is never read.
          boolean _status = mRemote.transact(Stub.TRANSACTION_registerClient, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            getDefaultImpl().registerClient(client, timeout);
            return;
          }
          // readException rethrows an exception the service wrote into the reply, and returns
          // normally after writeNoException.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      private final void $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$unregisterClient(
          ICarWatchdogServiceCallback client) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Only the binder is sent, so the service identifies the client by that binder alone.
          _data.writeStrongBinder((((client!=null))?(client.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_unregisterClient, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            getDefaultImpl().unregisterClient(client);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      private final void $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$tellClientAlive(
          ICarWatchdogServiceCallback client, int sessionId) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((client!=null))?(client.asBinder()):(null)));
          // sessionId follows the binder, the same position timeout has in registerClient.
          _data.writeInt(sessionId);
          boolean _status = mRemote.transact(Stub.TRANSACTION_tellClientAlive, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            getDefaultImpl().tellClientAlive(client, sessionId);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * _result is assigned on every path that reaches the final return; the fallback branch
       * returns directly from inside the try block, and the finally block still recycles both
       * Parcels.
       */
      private final ResourceOveruseStats $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$getResourceOveruseStats(
          int resourceOveruseFlag, int maxStatsPeriod) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResourceOveruseStats _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(resourceOveruseFlag);
          _data.writeInt(maxStatsPeriod);
          // The flag and maxStatsPeriod go in the order the Stub reads them.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getResourceOveruseStats, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            return getDefaultImpl().getResourceOveruseStats(resourceOveruseFlag, maxStatsPeriod);
          }
          _reply.readException();
          // Mirrors the Stub's presence int: a 0 gives null without touching
          // ResourceOveruseStats.CREATOR.
          if ((0!=_reply.readInt())) {
            _result = ResourceOveruseStats.CREATOR.createFromParcel(_reply);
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
      private final List<ResourceOveruseStats> $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$getAllResourceOveruseStats(
          int resourceOveruseFlag, int minimumStatsFlag, int maxStatsPeriod) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        List<ResourceOveruseStats> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(resourceOveruseFlag);
          _data.writeInt(minimumStatsFlag);
          _data.writeInt(maxStatsPeriod);
          // Same two-way pattern, carrying three ints.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getAllResourceOveruseStats, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            return getDefaultImpl().getAllResourceOveruseStats(resourceOveruseFlag, minimumStatsFlag, maxStatsPeriod);
          }
          _reply.readException();
          // createTypedArrayList returns null when the service replied with a null list, and an
          // empty list when it replied with an empty one.
          _result = _reply.createTypedArrayList(ResourceOveruseStats.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      private final ResourceOveruseStats $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$getResourceOveruseStatsForUserPackage(
          String packageName, UserHandle userHandle, int resourceOveruseFlag, int maxStatsPeriod) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        ResourceOveruseStats _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(packageName);
          // Presence-coded UserHandle: 1 then its parcel form, or just 0 for null. For example, a
          // null handle with flag f and period p is written as string, 0, f, p, and the Stub reads
          // null and then f and p.
          if ((userHandle!=null)) {
            _data.writeInt(1);
            userHandle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          _data.writeInt(resourceOveruseFlag);
          _data.writeInt(maxStatsPeriod);
          // The reply is decoded below exactly as in getResourceOveruseStats.
          boolean _status = mRemote.transact(Stub.TRANSACTION_getResourceOveruseStatsForUserPackage, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            return getDefaultImpl().getResourceOveruseStatsForUserPackage(packageName, userHandle, resourceOveruseFlag, maxStatsPeriod);
          }
          _reply.readException();
          if ((0!=_reply.readInt())) {
            _result = ResourceOveruseStats.CREATOR.createFromParcel(_reply);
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
      private final void $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$addResourceOveruseListener(
          int resourceOveruseFlag, IResourceOveruseListener listener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(resourceOveruseFlag);
          // The listener binder follows the flag, the order in which the Stub reads them.
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_addResourceOveruseListener, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            getDefaultImpl().addResourceOveruseListener(resourceOveruseFlag, listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      private final void $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$removeResourceOveruseListener(
          IResourceOveruseListener listener) throws RemoteException {
        // Only a request Parcel is obtained, because a one-way transact passes a null reply. There
        // is also no readException step, so nothing the service does in this call is reported back
        // to the caller.
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          // FLAG_ONEWAY makes transact return without waiting for the service to run the method.
          boolean _status = mRemote.transact(Stub.TRANSACTION_removeResourceOveruseListener, _data, null, IBinder.FLAG_ONEWAY);
          if (!(_status)&&getDefaultImpl()!=null) {
            getDefaultImpl().removeResourceOveruseListener(listener);
            return;
          }
        }
        finally {
          _data.recycle();
        }
      }
      private final void $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$addResourceOveruseListenerForSystem(
          int resourceOveruseFlag, IResourceOveruseListener listener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(resourceOveruseFlag);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          // Same two-way pattern as addResourceOveruseListener, under the ForSystem code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_addResourceOveruseListenerForSystem, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            getDefaultImpl().addResourceOveruseListenerForSystem(resourceOveruseFlag, listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      private final void $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$removeResourceOveruseListenerForSystem(
          IResourceOveruseListener listener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
          // This removal waits for the reply, unlike removeResourceOveruseListener above.
          boolean _status = mRemote.transact(Stub.TRANSACTION_removeResourceOveruseListenerForSystem, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            getDefaultImpl().removeResourceOveruseListenerForSystem(listener);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      private final void $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$setKillablePackageAsUser(
          String packageName, UserHandle userHandle, boolean isKillable) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The package name string comes before the presence-coded UserHandle.
          _data.writeString(packageName);
          if ((userHandle!=null)) {
            _data.writeInt(1);
            userHandle.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          // true becomes 1 and false becomes 0; the Stub treats any non-zero value as true. For
          // example, setKillablePackageAsUser("p", null, true) writes the token, "p", 0, 1, and
          // the Stub decodes "p", null, true.
          _data.writeInt(((isKillable)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setKillablePackageAsUser, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            getDefaultImpl().setKillablePackageAsUser(packageName, userHandle, isKillable);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      private final List<PackageKillableState> $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$getPackageKillableStatesAsUser(
          UserHandle user) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        List<PackageKillableState> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The UserHandle is the only argument, so its presence int directly follows the token.
          if ((user!=null)) {
            _data.writeInt(1);
            user.writeToParcel(_data, 0);
          }
          else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_getPackageKillableStatesAsUser, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            return getDefaultImpl().getPackageKillableStatesAsUser(user);
          }
          _reply.readException();
          // The list elements are rebuilt through PackageKillableState.CREATOR.
          _result = _reply.createTypedArrayList(PackageKillableState.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      private final int $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$setResourceOveruseConfigurations(
          List<ResourceOveruseConfiguration> configurations, int resourceOveruseFlag) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The configurations go first, then the flag, which is the order the Stub reads them.
          _data.writeTypedList(configurations);
          _data.writeInt(resourceOveruseFlag);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setResourceOveruseConfigurations, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            return getDefaultImpl().setResourceOveruseConfigurations(configurations, resourceOveruseFlag);
          }
          _reply.readException();
          // The int result sits right after the exception header.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      private final List<ResourceOveruseConfiguration> $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$getResourceOveruseConfigurations(
          int resourceOveruseFlag) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        List<ResourceOveruseConfiguration> _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(resourceOveruseFlag);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getResourceOveruseConfigurations, _data, _reply, 0);
          if (!(_status)&&getDefaultImpl()!=null) {
            return getDefaultImpl().getResourceOveruseConfigurations(resourceOveruseFlag);
          }
          _reply.readException();
          // A null reply list comes back as null here, not as an empty list.
          _result = _reply.createTypedArrayList(ResourceOveruseConfiguration.CREATOR);
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      /**
       * Fallback shared by all Proxy instances. It is null until Stub.setDefaultImpl stores a
       * non-null implementation, and the Proxy methods call it only when transact returns false.
       */
      public static ICarWatchdogService sDefaultImpl;

      private void __constructor__(IBinder remote) {
        $$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$__constructor__(remote);
      }

      /**
       * Sets up Robolectric data before anything else, then runs the constructor body through
       * callConstructor, which stores remote in mRemote.
       */
      Proxy(IBinder remote) {
        $$robo$init();
        callConstructor(this, remote);
      }

      @Override
      public IBinder asBinder() {
        return callAsBinder(this);
      }

      public String getInterfaceDescriptor() {
        return callGetInterfaceDescriptor(this);
      }

      @Override
      public void registerClient(ICarWatchdogServiceCallback callback, int timeout) throws RemoteException {
        callRegisterClient(this, callback, timeout);
      }

      @Override
      public void unregisterClient(ICarWatchdogServiceCallback callback) throws RemoteException {
        callUnregisterClient(this, callback);
      }

      @Override
      public void tellClientAlive(ICarWatchdogServiceCallback callback, int sessionId) throws RemoteException {
        callTellClientAlive(this, callback, sessionId);
      }

      @Override
      public ResourceOveruseStats getResourceOveruseStats(int resourceOveruseFlag, int maxStatsPeriod)
          throws RemoteException {
        return callGetResourceOveruseStats(this, resourceOveruseFlag, maxStatsPeriod);
      }

      @Override
      public List<ResourceOveruseStats> getAllResourceOveruseStats(int resourceOveruseFlag, int minimumStatsFlag,
          int maxStatsPeriod) throws RemoteException {
        return callGetAllResourceOveruseStats(this, resourceOveruseFlag, minimumStatsFlag, maxStatsPeriod);
      }

      @Override
      public ResourceOveruseStats getResourceOveruseStatsForUserPackage(String packageName, UserHandle userHandle,
          int resourceOveruseFlag, int maxStatsPeriod) throws RemoteException {
        return callGetResourceOveruseStatsForUserPackage(this, packageName, userHandle, resourceOveruseFlag,
            maxStatsPeriod);
      }

      @Override
      public void addResourceOveruseListener(int resourceOveruseFlag, IResourceOveruseListener listener)
          throws RemoteException {
        callAddResourceOveruseListener(this, resourceOveruseFlag, listener);
      }

      @Override
      public void removeResourceOveruseListener(IResourceOveruseListener listener) throws RemoteException {
        callRemoveResourceOveruseListener(this, listener);
      }

      @Override
      public void addResourceOveruseListenerForSystem(int resourceOveruseFlag, IResourceOveruseListener listener)
          throws RemoteException {
        callAddResourceOveruseListenerForSystem(this, resourceOveruseFlag, listener);
      }

      @Override
      public void removeResourceOveruseListenerForSystem(IResourceOveruseListener listener) throws RemoteException {
        callRemoveResourceOveruseListenerForSystem(this, listener);
      }

      @Override
      public void setKillablePackageAsUser(String packageName, UserHandle userHandle, boolean isKillable)
          throws RemoteException {
        callSetKillablePackageAsUser(this, packageName, userHandle, isKillable);
      }

      @Override
      public List<PackageKillableState> getPackageKillableStatesAsUser(UserHandle userHandle) throws RemoteException {
        return callGetPackageKillableStatesAsUser(this, userHandle);
      }

      @Override
      public int setResourceOveruseConfigurations(List<ResourceOveruseConfiguration> configurations,
          int resourceOveruseFlag) throws RemoteException {
        return callSetResourceOveruseConfigurations(this, configurations, resourceOveruseFlag);
      }

      @Override
      public List<ResourceOveruseConfiguration> getResourceOveruseConfigurations(int resourceOveruseFlag)
          throws RemoteException {
        return callGetResourceOveruseConfigurations(this, resourceOveruseFlag);
      }

      /**
       * Sets up Robolectric data only and never runs the constructor body, so mRemote stays null
       * for an object built this way.
       */
      public Proxy() {
        $$robo$init();
      }

      /**
       * Runs callInitializing only while __robo_data__ is null, so a second call on the same
       * object does nothing.
       */
      protected void $$robo$init() {
        if (__robo_data__ == null) {
          __robo_data__ = callInitializing(this);
        }
      }

      /**
       * Returns the data stored by $$robo$init, or null if it has not run.
       */
      public Object $$robo$getData() {
        return __robo_data__;
      }

      // Each call* helper links its call site through Robolectric once and then invokes its target.
      private static void callConstructor(Proxy self, IBinder remote) {
        // Proxy's helpers use cells 16 to 52 of Linkage.cells. Cell 16 holds the constructor site,
        // named __constructor__, whose call type takes the Proxy and the IBinder.
        Linkage linked = Linkage.cells.get(16);
        // On the first call the cell is empty, so the site is built and stored through keep. Later
        // calls use the stored entry, and a stored error is rethrown by get().
        if (linked == null) {
          try {
            // site() calls InvokeDynamicSupport.bootstrap with the lookup, the name, the call
            // type, a handle to the private body and a final 0, then checks that the returned
            // site's target has the call type.
            linked = Linkage.keep(16, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__",
                constructorCallType(), constructorHandle(), 0), null);
          }
          catch (LinkageError error) {
            // A LinkageError is stored in the cell as well, so a failed link is not retried and
            // each later call throws that same error.
            linked = Linkage.keep(16, null, error);
          }
        }
        // invokeExact needs the argument types to match the call type exactly, here (Proxy,
        // IBinder)void, which is why self is typed as Proxy rather than Object.
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, remote);
        }
        catch (Throwable thrown) {
          // pass rethrows any Throwable unchanged, checked ones such as RemoteException included.
          // The throw keyword only satisfies the compiler, since pass never returns.
          throw Linkage.pass(thrown);
        }
      }

      /**
       * Cell 17 caches a handle to InvokeDynamicSupport.bootstrap, used by every Proxy site except
       * the initializing one. It is a separate cell from Stub's and Default's copies of the same
       * handle.
       */
      private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
          try {
            // findStatic requires the exact bootstrapType signature. A mismatch raises
            // NoSuchMethodException, which failure turns into NoSuchMethodError before it is
            // stored.
            linked = Linkage.keep(17, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap",
                bootstrapType()), null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(17, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(17, null, error);
          }
        }
        // get() runs on every call, so a stored linking error resurfaces each time the handle is
        // requested.
        return (MethodHandle) linked.get();
      }

      /**
       * (Lookup, String, MethodType, MethodHandle, int) returning CallSite, matching the five
       * arguments every site() call with bootstrapHandle passes.
       */
      private static MethodType bootstrapType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class,
            int.class};
        return MethodType.methodType(CallSite.class, parameters);
      }

      /**
       * The receiver comes first because a findSpecial handle takes it as a leading parameter, and
       * site() compares the target type against this call type.
       */
      private static MethodType constructorCallType() {
        Class<?>[] parameters = {Proxy.class, IBinder.class};
        return MethodType.methodType(void.class, parameters);
      }

      /**
       * Cell 18 holds a findSpecial handle to the private constructor body. Naming Proxy as the
       * special caller binds exactly that method, with no virtual dispatch.
       */
      private static MethodHandle constructorHandle() {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
          try {
            linked = Linkage.keep(18, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$__constructor__", constructorType(),
                Proxy.class), null);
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

      /**
       * The body's type without the receiver; findSpecial prepends Proxy, giving the (Proxy,
       * IBinder)void that constructorCallType states.
       */
      private static MethodType constructorType() {
        Class<?>[] parameters = {IBinder.class};
        return MethodType.methodType(void.class, parameters);
      }

      /**
       * Cell 19. The result is cast to IBinder because invokeExact requires the exact return type
       * of the call type.
       */
      private static IBinder callAsBinder(Proxy self) {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
          try {
            linked = Linkage.keep(19, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "asBinder",
                asBinderCallType(), asBinderHandle(), 0), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(19, null, error);
          }
        }
        try {
          return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(self);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      private static MethodType asBinderCallType() {
        Class<?>[] parameters = {Proxy.class};
        return MethodType.methodType(IBinder.class, parameters);
      }

      /**
       * Cell 20 holds the findSpecial handle to the private asBinder body, whose type is ()IBinder
       * before the receiver is added.
       */
      private static MethodHandle asBinderHandle() {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
          try {
            linked = Linkage.keep(20, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$asBinder", asBinderType(),
                Proxy.class), null);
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

      private static MethodType asBinderType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(IBinder.class, parameters);
      }

      /**
       * Cell 21, with its handle in cell 22. The call type (Proxy)String must agree with the
       * handle's type once the receiver is added.
       */
      private static String callGetInterfaceDescriptor(Proxy self) {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
          try {
            linked = Linkage.keep(21, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                "getInterfaceDescriptor", getInterfaceDescriptorCallType(), getInterfaceDescriptorHandle(), 0),
                null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(21, null, error);
          }
        }
        try {
          return (String) ((CallSite) linked.get()).getTarget().invokeExact(self);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      private static MethodType getInterfaceDescriptorCallType() {
        Class<?>[] parameters = {Proxy.class};
        return MethodType.methodType(String.class, parameters);
      }

      private static MethodHandle getInterfaceDescriptorHandle() {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
          try {
            linked = Linkage.keep(22, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$getInterfaceDescriptor",
                getInterfaceDescriptorType(), Proxy.class), null);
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

      private static MethodType getInterfaceDescriptorType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(String.class, parameters);
      }

      /**
       * Cell 23. The int timeout stays primitive through invokeExact, because boxing it would
       * break the exact type match.
       */
      private static void callRegisterClient(Proxy self, ICarWatchdogServiceCallback callback, int timeout) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
          try {
            linked = Linkage.keep(23, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "registerClient",
                callbackIntCallType(), registerClientHandle(), 0), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(23, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, callback, timeout);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      /**
       * Shared by the registerClient and tellClientAlive sites, since both take a callback and an
       * int and return void.
       */
      private static MethodType callbackIntCallType() {
        Class<?>[] parameters = {Proxy.class, ICarWatchdogServiceCallback.class, int.class};
        return MethodType.methodType(void.class, parameters);
      }

      /**
       * Cell 24 holds the handle to the private registerClient body.
       */
      private static MethodHandle registerClientHandle() {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
          try {
            linked = Linkage.keep(24, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$registerClient", callbackIntType(),
                Proxy.class), null);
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
       * Body type shared by the registerClient and tellClientAlive handles; with Proxy prepended
       * it equals callbackIntCallType.
       */
      private static MethodType callbackIntType() {
        Class<?>[] parameters = {ICarWatchdogServiceCallback.class, int.class};
        return MethodType.methodType(void.class, parameters);
      }

      /**
       * Cell 25 links the site and cell 26 holds its handle. The call type is (Proxy,
       * ICarWatchdogServiceCallback)void.
       */
      private static void callUnregisterClient(Proxy self, ICarWatchdogServiceCallback callback) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
          try {
            linked = Linkage.keep(25, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "unregisterClient",
                unregisterClientCallType(), unregisterClientHandle(), 0), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(25, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, callback);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      private static MethodType unregisterClientCallType() {
        Class<?>[] parameters = {Proxy.class, ICarWatchdogServiceCallback.class};
        return MethodType.methodType(void.class, parameters);
      }

      /**
       * Cell 26; findSpecial looks the body up by name and type, so renaming the private method
       * without updating this string breaks linking with NoSuchMethodError.
       */
      private static MethodHandle unregisterClientHandle() {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
          try {
            linked = Linkage.keep(26, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$unregisterClient",
                unregisterClientType(), Proxy.class), null);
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

      private static MethodType unregisterClientType() {
        Class<?>[] parameters = {ICarWatchdogServiceCallback.class};
        return MethodType.methodType(void.class, parameters);
      }

      /**
       * Cell 27, reusing callbackIntCallType because the signature matches registerClient.
       */
      private static void callTellClientAlive(Proxy self, ICarWatchdogServiceCallback callback, int sessionId) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
          try {
            linked = Linkage.keep(27, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "tellClientAlive",
                callbackIntCallType(), tellClientAliveHandle(), 0), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(27, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, callback, sessionId);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      /**
       * Cell 28, reusing callbackIntType for the same reason.
       */
      private static MethodHandle tellClientAliveHandle() {
        Linkage linked = Linkage.cells.get(28);
        if (linked == null) {
          try {
            linked = Linkage.keep(28, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$tellClientAlive", callbackIntType(),
                Proxy.class), null);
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

      /**
       * Cells 29 and 30. The two ints pass through unboxed, and the result is cast to
       * ResourceOveruseStats to match the call type's return.
       */
      private static ResourceOveruseStats callGetResourceOveruseStats(Proxy self, int resourceOveruseFlag,
          int maxStatsPeriod) {
        Linkage linked = Linkage.cells.get(29);
        if (linked == null) {
          try {
            linked = Linkage.keep(29, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                "getResourceOveruseStats", getResourceOveruseStatsCallType(), getResourceOveruseStatsHandle(), 0),
                null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(29, null, error);
          }
        }
        try {
          return (ResourceOveruseStats) ((CallSite) linked.get()).getTarget().invokeExact(self,
              resourceOveruseFlag, maxStatsPeriod);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      private static MethodType getResourceOveruseStatsCallType() {
        Class<?>[] parameters = {Proxy.class, int.class, int.class};
        return MethodType.methodType(ResourceOveruseStats.class, parameters);
      }

      /**
       * Cell 30 holds the handle; the body type is (int, int)ResourceOveruseStats.
       */
      private static MethodHandle getResourceOveruseStatsHandle() {
        Linkage linked = Linkage.cells.get(30);
        if (linked == null) {
          try {
            linked = Linkage.keep(30, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$getResourceOveruseStats",
                getResourceOveruseStatsType(), Proxy.class), null);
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

      private static MethodType getResourceOveruseStatsType() {
        Class<?>[] parameters = {int.class, int.class};
        return MethodType.methodType(ResourceOveruseStats.class, parameters);
      }

      /**
       * Cells 31 and 32. It is declared with a raw List because the call type uses List.class; the
       * public method then returns it as a list of ResourceOveruseStats.
       */
      private static List callGetAllResourceOveruseStats(Proxy self, int resourceOveruseFlag, int minimumStatsFlag,
          int maxStatsPeriod) {
        Linkage linked = Linkage.cells.get(31);
        if (linked == null) {
          try {
            linked = Linkage.keep(31, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                "getAllResourceOveruseStats", getAllResourceOveruseStatsCallType(),
                getAllResourceOveruseStatsHandle(), 0), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(31, null, error);
          }
        }
        try {
          // The cast must be to List exactly, because invokeExact compares the call's static
          // return type with the call type.
          return (List) ((CallSite) linked.get()).getTarget().invokeExact(self, resourceOveruseFlag,
              minimumStatsFlag, maxStatsPeriod);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      private static MethodType getAllResourceOveruseStatsCallType() {
        Class<?>[] parameters = {Proxy.class, int.class, int.class, int.class};
        return MethodType.methodType(List.class, parameters);
      }

      private static MethodHandle getAllResourceOveruseStatsHandle() {
        Linkage linked = Linkage.cells.get(32);
        if (linked == null) {
          try {
            linked = Linkage.keep(32, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$getAllResourceOveruseStats",
                getAllResourceOveruseStatsType(), Proxy.class), null);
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

      private static MethodType getAllResourceOveruseStatsType() {
        Class<?>[] parameters = {int.class, int.class, int.class};
        return MethodType.methodType(List.class, parameters);
      }

      /**
       * Cells 33 and 34, with the call type (Proxy, String, UserHandle, int,
       * int)ResourceOveruseStats.
       */
      private static ResourceOveruseStats callGetResourceOveruseStatsForUserPackage(Proxy self, String packageName,
          UserHandle userHandle, int resourceOveruseFlag, int maxStatsPeriod) {
        Linkage linked = Linkage.cells.get(33);
        if (linked == null) {
          try {
            linked = Linkage.keep(33, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                "getResourceOveruseStatsForUserPackage", getResourceOveruseStatsForUserPackageCallType(),
                getResourceOveruseStatsForUserPackageHandle(), 0), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(33, null, error);
          }
        }
        try {
          return (ResourceOveruseStats) ((CallSite) linked.get()).getTarget().invokeExact(self, packageName,
              userHandle, resourceOveruseFlag, maxStatsPeriod);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      private static MethodType getResourceOveruseStatsForUserPackageCallType() {
        Class<?>[] parameters = {Proxy.class, String.class, UserHandle.class, int.class, int.class};
        return MethodType.methodType(ResourceOveruseStats.class, parameters);
      }

      /**
       * Cell 34; the handle's four parameters plus the receiver give the five of the call type.
       */
      private static MethodHandle getResourceOveruseStatsForUserPackageHandle() {
        Linkage linked = Linkage.cells.get(34);
        if (linked == null) {
          try {
            linked = Linkage.keep(34, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$getResourceOveruseStatsForUserPackage",
                getResourceOveruseStatsForUserPackageType(), Proxy.class), null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(34, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(34, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }

      private static MethodType getResourceOveruseStatsForUserPackageType() {
        Class<?>[] parameters = {String.class, UserHandle.class, int.class, int.class};
        return MethodType.methodType(ResourceOveruseStats.class, parameters);
      }

      /**
       * Cells 35 and 36. flagListenerCallType is shared with the ForSystem variant because the
       * signatures match.
       */
      private static void callAddResourceOveruseListener(Proxy self, int resourceOveruseFlag,
          IResourceOveruseListener listener) {
        Linkage linked = Linkage.cells.get(35);
        if (linked == null) {
          try {
            linked = Linkage.keep(35, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                "addResourceOveruseListener", flagListenerCallType(), addResourceOveruseListenerHandle(), 0), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(35, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, resourceOveruseFlag, listener);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      /**
       * (Proxy, int, IResourceOveruseListener)void, used by both add sites.
       */
      private static MethodType flagListenerCallType() {
        Class<?>[] parameters = {Proxy.class, int.class, IResourceOveruseListener.class};
        return MethodType.methodType(void.class, parameters);
      }

      /**
       * Cell 36 holds the handle to the private addResourceOveruseListener body.
       */
      private static MethodHandle addResourceOveruseListenerHandle() {
        Linkage linked = Linkage.cells.get(36);
        if (linked == null) {
          try {
            linked = Linkage.keep(36, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$addResourceOveruseListener",
                flagListenerType(), Proxy.class), null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(36, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(36, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }

      private static MethodType flagListenerType() {
        Class<?>[] parameters = {int.class, IResourceOveruseListener.class};
        return MethodType.methodType(void.class, parameters);
      }

      /**
       * Cells 37 and 38, sharing listenerCallType with the ForSystem removal.
       */
      private static void callRemoveResourceOveruseListener(Proxy self, IResourceOveruseListener listener) {
        Linkage linked = Linkage.cells.get(37);
        if (linked == null) {
          try {
            linked = Linkage.keep(37, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                "removeResourceOveruseListener", listenerCallType(), removeResourceOveruseListenerHandle(), 0),
                null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(37, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, listener);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      /**
       * (Proxy, IResourceOveruseListener)void, used by both remove sites.
       */
      private static MethodType listenerCallType() {
        Class<?>[] parameters = {Proxy.class, IResourceOveruseListener.class};
        return MethodType.methodType(void.class, parameters);
      }

      /**
       * Cell 38 holds the handle to the one-way removal body.
       */
      private static MethodHandle removeResourceOveruseListenerHandle() {
        Linkage linked = Linkage.cells.get(38);
        if (linked == null) {
          try {
            linked = Linkage.keep(38, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$removeResourceOveruseListener",
                listenerType(), Proxy.class), null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(38, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(38, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }

      private static MethodType listenerType() {
        Class<?>[] parameters = {IResourceOveruseListener.class};
        return MethodType.methodType(void.class, parameters);
      }

      /**
       * Cells 39 and 40, sharing flagListenerCallType and flagListenerType with the plain add.
       */
      private static void callAddResourceOveruseListenerForSystem(Proxy self, int resourceOveruseFlag,
          IResourceOveruseListener listener) {
        Linkage linked = Linkage.cells.get(39);
        if (linked == null) {
          try {
            linked = Linkage.keep(39, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                "addResourceOveruseListenerForSystem", flagListenerCallType(),
                addResourceOveruseListenerForSystemHandle(), 0), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(39, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, resourceOveruseFlag, listener);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      private static MethodHandle addResourceOveruseListenerForSystemHandle() {
        Linkage linked = Linkage.cells.get(40);
        if (linked == null) {
          try {
            linked = Linkage.keep(40, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$addResourceOveruseListenerForSystem",
                flagListenerType(), Proxy.class), null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(40, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(40, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }

      /**
       * Cells 41 and 42, sharing listenerCallType and listenerType with the plain removal.
       */
      private static void callRemoveResourceOveruseListenerForSystem(Proxy self, IResourceOveruseListener listener) {
        Linkage linked = Linkage.cells.get(41);
        if (linked == null) {
          try {
            linked = Linkage.keep(41, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                "removeResourceOveruseListenerForSystem", listenerCallType(),
                removeResourceOveruseListenerForSystemHandle(), 0), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(41, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, listener);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      private static MethodHandle removeResourceOveruseListenerForSystemHandle() {
        Linkage linked = Linkage.cells.get(42);
        if (linked == null) {
          try {
            linked = Linkage.keep(42, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$removeResourceOveruseListenerForSystem",
                listenerType(), Proxy.class), null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(42, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(42, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }

      /**
       * Cells 43 and 44. isKillable stays a primitive boolean through invokeExact to match the
       * call type exactly.
       */
      private static void callSetKillablePackageAsUser(Proxy self, String packageName, UserHandle userHandle,
          boolean isKillable) {
        Linkage linked = Linkage.cells.get(43);
        if (linked == null) {
          try {
            linked = Linkage.keep(43, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                "setKillablePackageAsUser", setKillablePackageAsUserCallType(), setKillablePackageAsUserHandle(), 0),
                null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(43, null, error);
          }
        }
        try {
          ((CallSite) linked.get()).getTarget().invokeExact(self, packageName, userHandle, isKillable);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      private static MethodType setKillablePackageAsUserCallType() {
        Class<?>[] parameters = {Proxy.class, String.class, UserHandle.class, boolean.class};
        return MethodType.methodType(void.class, parameters);
      }

      private static MethodHandle setKillablePackageAsUserHandle() {
        Linkage linked = Linkage.cells.get(44);
        if (linked == null) {
          try {
            linked = Linkage.keep(44, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$setKillablePackageAsUser",
                setKillablePackageAsUserType(), Proxy.class), null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(44, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(44, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }

      private static MethodType setKillablePackageAsUserType() {
        Class<?>[] parameters = {String.class, UserHandle.class, boolean.class};
        return MethodType.methodType(void.class, parameters);
      }

      /**
       * Cells 45 and 46. It returns a raw List for the same exact-type reason as
       * callGetAllResourceOveruseStats.
       */
      private static List callGetPackageKillableStatesAsUser(Proxy self, UserHandle userHandle) {
        Linkage linked = Linkage.cells.get(45);
        if (linked == null) {
          try {
            linked = Linkage.keep(45, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                "getPackageKillableStatesAsUser", getPackageKillableStatesAsUserCallType(),
                getPackageKillableStatesAsUserHandle(), 0), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(45, null, error);
          }
        }
        try {
          return (List) ((CallSite) linked.get()).getTarget().invokeExact(self, userHandle);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      private static MethodType getPackageKillableStatesAsUserCallType() {
        Class<?>[] parameters = {Proxy.class, UserHandle.class};
        return MethodType.methodType(List.class, parameters);
      }

      private static MethodHandle getPackageKillableStatesAsUserHandle() {
        Linkage linked = Linkage.cells.get(46);
        if (linked == null) {
          try {
            linked = Linkage.keep(46, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$getPackageKillableStatesAsUser",
                getPackageKillableStatesAsUserType(), Proxy.class), null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(46, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(46, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }

      private static MethodType getPackageKillableStatesAsUserType() {
        Class<?>[] parameters = {UserHandle.class};
        return MethodType.methodType(List.class, parameters);
      }

      /**
       * Cells 47 and 48. The parameter is a raw List because the call type uses List.class.
       */
      private static int callSetResourceOveruseConfigurations(Proxy self, List configurations,
          int resourceOveruseFlag) {
        Linkage linked = Linkage.cells.get(47);
        if (linked == null) {
          try {
            linked = Linkage.keep(47, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                "setResourceOveruseConfigurations", setResourceOveruseConfigurationsCallType(),
                setResourceOveruseConfigurationsHandle(), 0), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(47, null, error);
          }
        }
        try {
          // The (int) cast states the primitive return type invokeExact expects; casting to
          // Integer would not match.
          return (int) ((CallSite) linked.get()).getTarget().invokeExact(self, configurations, resourceOveruseFlag);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      private static MethodType setResourceOveruseConfigurationsCallType() {
        Class<?>[] parameters = {Proxy.class, List.class, int.class};
        return MethodType.methodType(int.class, parameters);
      }

      private static MethodHandle setResourceOveruseConfigurationsHandle() {
        Linkage linked = Linkage.cells.get(48);
        if (linked == null) {
          try {
            linked = Linkage.keep(48, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$setResourceOveruseConfigurations",
                setResourceOveruseConfigurationsType(), Proxy.class), null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(48, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(48, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }

      private static MethodType setResourceOveruseConfigurationsType() {
        Class<?>[] parameters = {List.class, int.class};
        return MethodType.methodType(int.class, parameters);
      }

      /**
       * Cells 49 and 50, with call type (Proxy, int)List.
       */
      private static List callGetResourceOveruseConfigurations(Proxy self, int resourceOveruseFlag) {
        Linkage linked = Linkage.cells.get(49);
        if (linked == null) {
          try {
            linked = Linkage.keep(49, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                "getResourceOveruseConfigurations", getResourceOveruseConfigurationsCallType(),
                getResourceOveruseConfigurationsHandle(), 0), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(49, null, error);
          }
        }
        try {
          return (List) ((CallSite) linked.get()).getTarget().invokeExact(self, resourceOveruseFlag);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      private static MethodType getResourceOveruseConfigurationsCallType() {
        Class<?>[] parameters = {Proxy.class, int.class};
        return MethodType.methodType(List.class, parameters);
      }

      private static MethodHandle getResourceOveruseConfigurationsHandle() {
        Linkage linked = Linkage.cells.get(50);
        if (linked == null) {
          try {
            linked = Linkage.keep(50, MethodHandles.lookup().findSpecial(Proxy.class,
                "$$robo$$android_car_watchdog_ICarWatchdogService_Stub_Proxy$getResourceOveruseConfigurations",
                getResourceOveruseConfigurationsType(), Proxy.class), null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(50, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(50, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }

      private static MethodType getResourceOveruseConfigurationsType() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(List.class, parameters);
      }

      /**
       * Cell 51. Unlike the other sites it uses bootstrapInit with only lookup, name and type and
       * no target handle, so the bootstrap alone supplies what the site runs and the Object it
       * returns.
       */
      private static Object callInitializing(Proxy self) {
        Linkage linked = Linkage.cells.get(51);
        if (linked == null) {
          try {
            linked = Linkage.keep(51, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing",
                initializingType()), null);
          }
          catch (LinkageError error) {
            linked = Linkage.keep(51, null, error);
          }
        }
        try {
          // The call type returns Object, so no cast is needed here.
          return ((CallSite) linked.get()).getTarget().invokeExact(self);
        }
        catch (Throwable thrown) {
          throw Linkage.pass(thrown);
        }
      }

      /**
       * Cell 52 caches the handle to InvokeDynamicSupport.bootstrapInit, looked up with the
       * three-parameter bootstrapInitType.
       */
      private static MethodHandle bootstrapInitHandle() {
        Linkage linked = Linkage.cells.get(52);
        if (linked == null) {
          try {
            linked = Linkage.keep(52, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit",
                bootstrapInitType()), null);
          }
          catch (ReflectiveOperationException error) {
            linked = Linkage.keep(52, null, Linkage.failure(error));
          }
          catch (LinkageError error) {
            linked = Linkage.keep(52, null, error);
          }
        }
        return (MethodHandle) linked.get();
      }

      /**
       * (Lookup, String, MethodType) returning CallSite, matching the three arguments
       * callInitializing passes to site().
       */
      private static MethodType bootstrapInitType() {
        Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
        return MethodType.methodType(CallSite.class, parameters);
      }

      private static MethodType initializingType() {
        Class<?>[] parameters = {Proxy.class};
        return MethodType.methodType(Object.class, parameters);
      }
    }
    /**
     * Sets the fallback at most once. A call made while a fallback is already set throws
     * IllegalStateException, and a null impl returns false and leaves it unset. For example,
     * setDefaultImpl(null) returns false, setDefaultImpl(a) then returns true, and
     * setDefaultImpl(b) throws.
     */
    private static final boolean $$robo$$android_car_watchdog_ICarWatchdogService_Stub$setDefaultImpl(
        ICarWatchdogService impl) {
      if (Stub.Proxy.sDefaultImpl!=null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl!=null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    /**
     * Returns null until a setDefaultImpl call succeeds.
     */
    private static final ICarWatchdogService $$robo$$android_car_watchdog_ICarWatchdogService_Stub$getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }

    private void __constructor__() {
      $$robo$$android_car_watchdog_ICarWatchdogService_Stub$__constructor__();
    }

    /**
     * Sets up Robolectric data, then runs the constructor body through callConstructor, so
     * attachInterface has run by the time construction finishes.
     */
    public Stub() {
      $$robo$init();
      callConstructor(this);
    }

    /**
     * Static, so it goes through callAsInterface, which is linked with the static bootstrap.
     */
    public static ICarWatchdogService asInterface(IBinder obj) {
      return callAsInterface(obj);
    }

    @Override
    public IBinder asBinder() {
      // Returns this object through the call site in cell 6.
      return callAsBinder(this);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Binder calls this for each incoming transaction; the call site leads to the private switch
      // body.
      return callOnTransact(this, code, data, reply, flags);
    }

    public static boolean setDefaultImpl(ICarWatchdogService impl) {
      // Delegates to the private body through cell 10; the IllegalStateException for a second
      // setting reaches the caller unchanged.
      return callSetDefaultImpl(impl);
    }

    public static ICarWatchdogService getDefaultImpl() {
      // The Proxy methods call this on each fallback check, through cell 12.
      return callGetDefaultImpl();
    }

    protected void $$robo$init() {
      // Runs callInitializing only while __robo_data__ is null.
      if (__robo_data__ == null) {
        __robo_data__ = callInitializing(this);
      }
    }

    @Override
    public Object $$robo$getData() {
      return __robo_data__;
    }

    // Each call* helper links its call site through Robolectric once and then invokes its target.
    private static void callConstructor(Stub self) {
      // Stub's helpers use cells 0 to 15. Cell 0 holds the constructor site, whose call type takes
      // only the Stub.
      Linkage linked = Linkage.cells.get(0);
      if (linked == null) {
        try {
          linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__",
              constructorCallType(), constructorHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(0, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    /**
     * Cell 1 caches the bootstrap handle for Stub's instance sites.
     */
    private static MethodHandle bootstrapHandle() {
      Linkage linked = Linkage.cells.get(1);
      if (linked == null) {
        try {
          linked = Linkage.keep(1, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap",
              bootstrapType()), null);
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

    /**
     * Five parameters, matching the arguments site() passes for both instance and static sites.
     */
    private static MethodType bootstrapType() {
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class,
          int.class};
      return MethodType.methodType(CallSite.class, parameters);
    }

    /**
     * (Stub)void: the constructor body takes no arguments, and the receiver is the only parameter.
     */
    private static MethodType constructorCallType() {
      Class<?>[] parameters = {Stub.class};
      return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 2 holds the findSpecial handle to the private constructor body.
     */
    private static MethodHandle constructorHandle() {
      Linkage linked = Linkage.cells.get(2);
      if (linked == null) {
        try {
          linked = Linkage.keep(2, MethodHandles.lookup().findSpecial(Stub.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Stub$__constructor__", constructorType(),
              Stub.class), null);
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

    /**
     * ()void before findSpecial prepends Stub.
     */
    private static MethodType constructorType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(void.class, parameters);
    }

    /**
     * Cell 3. It uses staticBootstrapHandle because asInterface has no receiver, so the call type
     * and the handle type are the same (IBinder)ICarWatchdogService.
     */
    private static ICarWatchdogService callAsInterface(IBinder obj) {
      Linkage linked = Linkage.cells.get(3);
      if (linked == null) {
        try {
          linked = Linkage.keep(3, Linkage.site(staticBootstrapHandle(), MethodHandles.lookup(), "asInterface",
              asInterfaceType(), asInterfaceHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(3, null, error);
        }
      }
      try {
        return (ICarWatchdogService) ((CallSite) linked.get()).getTarget().invokeExact(obj);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    /**
     * Cell 4 caches InvokeDynamicSupport.bootstrapStatic, looked up with the same five-parameter
     * bootstrapType. It serves asInterface, setDefaultImpl and getDefaultImpl.
     */
    private static MethodHandle staticBootstrapHandle() {
      Linkage linked = Linkage.cells.get(4);
      if (linked == null) {
        try {
          linked = Linkage.keep(4, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapStatic",
              bootstrapType()), null);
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

    /**
     * Serves as both call type and handle type, since findStatic adds no receiver parameter.
     */
    private static MethodType asInterfaceType() {
      Class<?>[] parameters = {IBinder.class};
      return MethodType.methodType(ICarWatchdogService.class, parameters);
    }

    /**
     * Cell 5 holds a findStatic handle to the private static asInterface body.
     */
    private static MethodHandle asInterfaceHandle() {
      Linkage linked = Linkage.cells.get(5);
      if (linked == null) {
        try {
          linked = Linkage.keep(5, MethodHandles.lookup().findStatic(Stub.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Stub$asInterface", asInterfaceType()), null);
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
     * Cells 6 and 7, with call type (Stub)IBinder.
     */
    private static IBinder callAsBinder(Stub self) {
      Linkage linked = Linkage.cells.get(6);
      if (linked == null) {
        try {
          linked = Linkage.keep(6, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "asBinder",
              asBinderCallType(), asBinderHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(6, null, error);
        }
      }
      try {
        return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(self);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType asBinderCallType() {
      Class<?>[] parameters = {Stub.class};
      return MethodType.methodType(IBinder.class, parameters);
    }

    private static MethodHandle asBinderHandle() {
      Linkage linked = Linkage.cells.get(7);
      if (linked == null) {
        try {
          linked = Linkage.keep(7, MethodHandles.lookup().findSpecial(Stub.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Stub$asBinder", asBinderType(), Stub.class), null);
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

    private static MethodType asBinderType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(IBinder.class, parameters);
    }

    /**
     * Cell 8. It passes code, both Parcels and flags, and a RemoteException from the body passes
     * through pass unchanged.
     */
    private static boolean callOnTransact(Stub self, int code, Parcel data, Parcel reply, int flags) {
      Linkage linked = Linkage.cells.get(8);
      if (linked == null) {
        try {
          linked = Linkage.keep(8, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "onTransact",
              onTransactCallType(), onTransactHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(8, null, error);
        }
      }
      try {
        return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(self, code, data, reply, flags);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType onTransactCallType() {
      Class<?>[] parameters = {Stub.class, int.class, Parcel.class, Parcel.class, int.class};
      return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 9 holds the handle to the private switch body, of type (int, Parcel, Parcel,
     * int)boolean before the receiver is added.
     */
    private static MethodHandle onTransactHandle() {
      Linkage linked = Linkage.cells.get(9);
      if (linked == null) {
        try {
          linked = Linkage.keep(9, MethodHandles.lookup().findSpecial(Stub.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Stub$onTransact", onTransactType(), Stub.class),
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

    private static MethodType onTransactType() {
      Class<?>[] parameters = {int.class, Parcel.class, Parcel.class, int.class};
      return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 10, a static site taking only the implementation.
     */
    private static boolean callSetDefaultImpl(ICarWatchdogService impl) {
      Linkage linked = Linkage.cells.get(10);
      if (linked == null) {
        try {
          linked = Linkage.keep(10, Linkage.site(staticBootstrapHandle(), MethodHandles.lookup(), "setDefaultImpl",
              setDefaultImplType(), setDefaultImplHandle(), 0), null);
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

    private static MethodType setDefaultImplType() {
      Class<?>[] parameters = {ICarWatchdogService.class};
      return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Cell 11 holds the findStatic handle; setDefaultImplType is both call type and handle type.
     */
    private static MethodHandle setDefaultImplHandle() {
      Linkage linked = Linkage.cells.get(11);
      if (linked == null) {
        try {
          linked = Linkage.keep(11, MethodHandles.lookup().findStatic(Stub.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Stub$setDefaultImpl", setDefaultImplType()), null);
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
     * Cell 12. invokeExact takes no arguments because getDefaultImpl is static and parameterless.
     */
    private static ICarWatchdogService callGetDefaultImpl() {
      Linkage linked = Linkage.cells.get(12);
      if (linked == null) {
        try {
          linked = Linkage.keep(12, Linkage.site(staticBootstrapHandle(), MethodHandles.lookup(), "getDefaultImpl",
              getDefaultImplType(), getDefaultImplHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(12, null, error);
        }
      }
      try {
        return (ICarWatchdogService) ((CallSite) linked.get()).getTarget().invokeExact();
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType getDefaultImplType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(ICarWatchdogService.class, parameters);
    }

    /**
     * Cell 13 holds the findStatic handle to the private getDefaultImpl body.
     */
    private static MethodHandle getDefaultImplHandle() {
      Linkage linked = Linkage.cells.get(13);
      if (linked == null) {
        try {
          linked = Linkage.keep(13, MethodHandles.lookup().findStatic(Stub.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Stub$getDefaultImpl", getDefaultImplType()), null);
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
     * Cell 14, the initializing site for Stub, with call type (Stub)Object.
     */
    private static Object callInitializing(Stub self) {
      Linkage linked = Linkage.cells.get(14);
      if (linked == null) {
        try {
          linked = Linkage.keep(14, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing",
              initializingType()), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(14, null, error);
        }
      }
      try {
        return ((CallSite) linked.get()).getTarget().invokeExact(self);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    /**
     * Cell 15 caches the bootstrapInit handle used only by Stub's initializing site.
     */
    private static MethodHandle bootstrapInitHandle() {
      Linkage linked = Linkage.cells.get(15);
      if (linked == null) {
        try {
          linked = Linkage.keep(15, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit",
              bootstrapInitType()), null);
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
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
      return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType initializingType() {
      Class<?>[] parameters = {Stub.class};
      return MethodType.methodType(Object.class, parameters);
    }
  }
  /**
   * Implementation that does nothing: void methods return at once, object and list queries return
   * null, setResourceOveruseConfigurations returns 0 and asBinder returns null. It satisfies the
   * interface without any service, and an instance can be passed to Stub.setDefaultImpl.
   */
  public class Default implements ICarWatchdogService, ShadowedObject {
    /**
     * Robolectric data for this instance, set once by $$robo$init.
     */
    public Object __robo_data__;
    /**
     * Empty body; the public registerClient reaches it through callRegisterClient.
     */
    private final void $$robo$$android_car_watchdog_ICarWatchdogService_Default$registerClient(
        ICarWatchdogServiceCallback client, int timeout) throws RemoteException {
    }
    private final void $$robo$$android_car_watchdog_ICarWatchdogService_Default$unregisterClient(
        ICarWatchdogServiceCallback client) throws RemoteException {
    }
    private final void $$robo$$android_car_watchdog_ICarWatchdogService_Default$tellClientAlive(
        ICarWatchdogServiceCallback client, int sessionId) throws RemoteException {
    }
    /**
     * Returns null, so a caller that falls back to a Default gets no stats.
     */
    private final ResourceOveruseStats $$robo$$android_car_watchdog_ICarWatchdogService_Default$getResourceOveruseStats(
        int resourceOveruseFlag, int maxStatsPeriod) throws RemoteException {
      return null;
    }
    /**
     * Returns null rather than an empty list.
     */
    private final List<ResourceOveruseStats> $$robo$$android_car_watchdog_ICarWatchdogService_Default$getAllResourceOveruseStats(
        int resourceOveruseFlag, int minimumStatsFlag, int maxStatsPeriod) throws RemoteException {
      return null;
    }
    private final ResourceOveruseStats $$robo$$android_car_watchdog_ICarWatchdogService_Default$getResourceOveruseStatsForUserPackage(
        String packageName, UserHandle userHandle, int resourceOveruseFlag, int maxStatsPeriod)
        throws RemoteException {
      return null;
    }
    private final void $$robo$$android_car_watchdog_ICarWatchdogService_Default$addResourceOveruseListener(
        int resourceOveruseFlag, IResourceOveruseListener listener) throws RemoteException {
    }
    private final void $$robo$$android_car_watchdog_ICarWatchdogService_Default$removeResourceOveruseListener(
        IResourceOveruseListener listener) throws RemoteException {
    }
    private final void $$robo$$android_car_watchdog_ICarWatchdogService_Default$addResourceOveruseListenerForSystem(
        int resourceOveruseFlag, IResourceOveruseListener listener) throws RemoteException {
    }
    private final void $$robo$$android_car_watchdog_ICarWatchdogService_Default$removeResourceOveruseListenerForSystem(
        IResourceOveruseListener listener) throws RemoteException {
    }
    private final void $$robo$$android_car_watchdog_ICarWatchdogService_Default$setKillablePackageAsUser(
        String packageName, UserHandle userHandle, boolean isKillable) throws RemoteException {
    }
    private final List<PackageKillableState> $$robo$$android_car_watchdog_ICarWatchdogService_Default$getPackageKillableStatesAsUser(
        UserHandle userHandle) throws RemoteException {
      return null;
    }
    /**
     * Returns 0 without inspecting the configurations.
     */
    private final int $$robo$$android_car_watchdog_ICarWatchdogService_Default$setResourceOveruseConfigurations(
        List<ResourceOveruseConfiguration> configurations, int resourceOveruseFlag) throws RemoteException {
      return 0;
    }
    private final List<ResourceOveruseConfiguration> $$robo$$android_car_watchdog_ICarWatchdogService_Default$getResourceOveruseConfigurations(
        int resourceOveruseFlag) throws RemoteException {
      return null;
    }
    /**
     * Returns null, since a Default has no binder of its own.
     */
    private final IBinder $$robo$$android_car_watchdog_ICarWatchdogService_Default$asBinder() {
      return null;
    }

    /**
     * Empty constructor body, still run through callConstructor.
     */
    private void $$robo$$android_car_watchdog_ICarWatchdogService_Default$__constructor__() {
    }

    private void __constructor__() {
      $$robo$$android_car_watchdog_ICarWatchdogService_Default$__constructor__();
    }

    /**
     * Sets up Robolectric data, then runs the empty constructor body through the call site in cell
     * 53.
     */
    public Default() {
      $$robo$init();
      callConstructor(this);
    }

    @Override
    public void registerClient(ICarWatchdogServiceCallback callback, int timeout) throws RemoteException {
      callRegisterClient(this, callback, timeout);
    }

    @Override
    public void unregisterClient(ICarWatchdogServiceCallback callback) throws RemoteException {
      callUnregisterClient(this, callback);
    }

    @Override
    public void tellClientAlive(ICarWatchdogServiceCallback callback, int sessionId) throws RemoteException {
      callTellClientAlive(this, callback, sessionId);
    }

    @Override
    public ResourceOveruseStats getResourceOveruseStats(int resourceOveruseFlag, int maxStatsPeriod)
        throws RemoteException {
      return callGetResourceOveruseStats(this, resourceOveruseFlag, maxStatsPeriod);
    }

    @Override
    public List<ResourceOveruseStats> getAllResourceOveruseStats(int resourceOveruseFlag, int minimumStatsFlag,
        int maxStatsPeriod) throws RemoteException {
      return callGetAllResourceOveruseStats(this, resourceOveruseFlag, minimumStatsFlag, maxStatsPeriod);
    }

    @Override
    public ResourceOveruseStats getResourceOveruseStatsForUserPackage(String packageName, UserHandle userHandle,
        int resourceOveruseFlag, int maxStatsPeriod) throws RemoteException {
      return callGetResourceOveruseStatsForUserPackage(this, packageName, userHandle, resourceOveruseFlag,
          maxStatsPeriod);
    }

    @Override
    public void addResourceOveruseListener(int resourceOveruseFlag, IResourceOveruseListener listener)
        throws RemoteException {
      callAddResourceOveruseListener(this, resourceOveruseFlag, listener);
    }

    @Override
    public void removeResourceOveruseListener(IResourceOveruseListener listener) throws RemoteException {
      callRemoveResourceOveruseListener(this, listener);
    }

    @Override
    public void addResourceOveruseListenerForSystem(int resourceOveruseFlag, IResourceOveruseListener listener)
        throws RemoteException {
      callAddResourceOveruseListenerForSystem(this, resourceOveruseFlag, listener);
    }

    @Override
    public void removeResourceOveruseListenerForSystem(IResourceOveruseListener listener) throws RemoteException {
      callRemoveResourceOveruseListenerForSystem(this, listener);
    }

    @Override
    public void setKillablePackageAsUser(String packageName, UserHandle userHandle, boolean isKillable)
        throws RemoteException {
      callSetKillablePackageAsUser(this, packageName, userHandle, isKillable);
    }

    @Override
    public List<PackageKillableState> getPackageKillableStatesAsUser(UserHandle userHandle) throws RemoteException {
      return callGetPackageKillableStatesAsUser(this, userHandle);
    }

    @Override
    public int setResourceOveruseConfigurations(List<ResourceOveruseConfiguration> configurations,
        int resourceOveruseFlag) throws RemoteException {
      return callSetResourceOveruseConfigurations(this, configurations, resourceOveruseFlag);
    }

    @Override
    public List<ResourceOveruseConfiguration> getResourceOveruseConfigurations(int resourceOveruseFlag)
        throws RemoteException {
      return callGetResourceOveruseConfigurations(this, resourceOveruseFlag);
    }

    @Override
    public IBinder asBinder() {
      // Returns null from the private body, through cell 84.
      return callAsBinder(this);
    }

    protected void $$robo$init() {
      // Runs callInitializing only while __robo_data__ is null.
      if (__robo_data__ == null) {
        __robo_data__ = callInitializing(this);
      }
    }

    public Object $$robo$getData() {
      return __robo_data__;
    }

    // Each call* helper links its call site through Robolectric once and then invokes its target.
    private static void callConstructor(Default self) {
      // Default's helpers use cells 53 to 87, the last slots of the 88-entry table. Cell 53 holds
      // the constructor site.
      Linkage linked = Linkage.cells.get(53);
      if (linked == null) {
        try {
          linked = Linkage.keep(53, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "__constructor__",
              constructorCallType(), constructorHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(53, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodHandle bootstrapHandle() {
      // Cell 54 caches Default's own copy of the bootstrap handle.
      Linkage linked = Linkage.cells.get(54);
      if (linked == null) {
        try {
          linked = Linkage.keep(54, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrap",
              bootstrapType()), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(54, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(54, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class, MethodHandle.class,
          int.class};
      return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType constructorCallType() {
      // (Default)void, because the constructor body takes no arguments.
      Class<?>[] parameters = {Default.class};
      return MethodType.methodType(void.class, parameters);
    }

    private static MethodHandle constructorHandle() {
      // Cell 55 holds the findSpecial handle to the empty constructor body.
      Linkage linked = Linkage.cells.get(55);
      if (linked == null) {
        try {
          linked = Linkage.keep(55, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$__constructor__", constructorType(),
              Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(55, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(55, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType constructorType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(void.class, parameters);
    }

    private static void callRegisterClient(Default self, ICarWatchdogServiceCallback callback, int timeout) {
      // Cells 56 and 57. The call type is built with Default in the receiver slot, so it differs
      // from the Proxy's (Proxy, ...) type.
      Linkage linked = Linkage.cells.get(56);
      if (linked == null) {
        try {
          linked = Linkage.keep(56, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "registerClient",
              callbackIntCallType(), registerClientHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(56, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self, callback, timeout);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType callbackIntCallType() {
      // Shared by the registerClient and tellClientAlive sites of Default.
      Class<?>[] parameters = {Default.class, ICarWatchdogServiceCallback.class, int.class};
      return MethodType.methodType(void.class, parameters);
    }

    private static MethodHandle registerClientHandle() {
      // Cell 57 holds the handle to the empty registerClient body.
      Linkage linked = Linkage.cells.get(57);
      if (linked == null) {
        try {
          linked = Linkage.keep(57, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$registerClient", callbackIntType(),
              Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(57, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(57, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType callbackIntType() {
      Class<?>[] parameters = {ICarWatchdogServiceCallback.class, int.class};
      return MethodType.methodType(void.class, parameters);
    }

    private static void callUnregisterClient(Default self, ICarWatchdogServiceCallback callback) {
      // Cells 58 and 59.
      Linkage linked = Linkage.cells.get(58);
      if (linked == null) {
        try {
          linked = Linkage.keep(58, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "unregisterClient",
              unregisterClientCallType(), unregisterClientHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(58, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self, callback);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType unregisterClientCallType() {
      Class<?>[] parameters = {Default.class, ICarWatchdogServiceCallback.class};
      return MethodType.methodType(void.class, parameters);
    }

    private static MethodHandle unregisterClientHandle() {
      Linkage linked = Linkage.cells.get(59);
      if (linked == null) {
        try {
          linked = Linkage.keep(59, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$unregisterClient", unregisterClientType(),
              Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(59, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(59, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType unregisterClientType() {
      Class<?>[] parameters = {ICarWatchdogServiceCallback.class};
      return MethodType.methodType(void.class, parameters);
    }

    private static void callTellClientAlive(Default self, ICarWatchdogServiceCallback callback, int sessionId) {
      // Cells 60 and 61, reusing callbackIntCallType and callbackIntType.
      Linkage linked = Linkage.cells.get(60);
      if (linked == null) {
        try {
          linked = Linkage.keep(60, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "tellClientAlive",
              callbackIntCallType(), tellClientAliveHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(60, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self, callback, sessionId);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodHandle tellClientAliveHandle() {
      Linkage linked = Linkage.cells.get(61);
      if (linked == null) {
        try {
          linked = Linkage.keep(61, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$tellClientAlive", callbackIntType(),
              Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(61, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(61, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static ResourceOveruseStats callGetResourceOveruseStats(Default self, int resourceOveruseFlag,
        int maxStatsPeriod) {
      // Cells 62 and 63. The cast matches the ResourceOveruseStats return of the call type, even
      // though the body returns null.
      Linkage linked = Linkage.cells.get(62);
      if (linked == null) {
        try {
          linked = Linkage.keep(62, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
              "getResourceOveruseStats", getResourceOveruseStatsCallType(), getResourceOveruseStatsHandle(), 0),
              null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(62, null, error);
        }
      }
      try {
        return (ResourceOveruseStats) ((CallSite) linked.get()).getTarget().invokeExact(self, resourceOveruseFlag,
            maxStatsPeriod);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType getResourceOveruseStatsCallType() {
      Class<?>[] parameters = {Default.class, int.class, int.class};
      return MethodType.methodType(ResourceOveruseStats.class, parameters);
    }

    private static MethodHandle getResourceOveruseStatsHandle() {
      Linkage linked = Linkage.cells.get(63);
      if (linked == null) {
        try {
          linked = Linkage.keep(63, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$getResourceOveruseStats",
              getResourceOveruseStatsType(), Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(63, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(63, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType getResourceOveruseStatsType() {
      Class<?>[] parameters = {int.class, int.class};
      return MethodType.methodType(ResourceOveruseStats.class, parameters);
    }

    private static List callGetAllResourceOveruseStats(Default self, int resourceOveruseFlag, int minimumStatsFlag,
        int maxStatsPeriod) {
      // Cells 64 and 65. It is declared with a raw List so the cast matches List.class exactly.
      Linkage linked = Linkage.cells.get(64);
      if (linked == null) {
        try {
          linked = Linkage.keep(64, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
              "getAllResourceOveruseStats", getAllResourceOveruseStatsCallType(), getAllResourceOveruseStatsHandle(),
              0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(64, null, error);
        }
      }
      try {
        return (List) ((CallSite) linked.get()).getTarget().invokeExact(self, resourceOveruseFlag, minimumStatsFlag,
            maxStatsPeriod);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType getAllResourceOveruseStatsCallType() {
      Class<?>[] parameters = {Default.class, int.class, int.class, int.class};
      return MethodType.methodType(List.class, parameters);
    }

    private static MethodHandle getAllResourceOveruseStatsHandle() {
      Linkage linked = Linkage.cells.get(65);
      if (linked == null) {
        try {
          linked = Linkage.keep(65, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$getAllResourceOveruseStats",
              getAllResourceOveruseStatsType(), Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(65, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(65, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType getAllResourceOveruseStatsType() {
      Class<?>[] parameters = {int.class, int.class, int.class};
      return MethodType.methodType(List.class, parameters);
    }

    private static ResourceOveruseStats callGetResourceOveruseStatsForUserPackage(Default self, String packageName,
        UserHandle userHandle, int resourceOveruseFlag, int maxStatsPeriod) {
      // Cells 66 and 67.
      Linkage linked = Linkage.cells.get(66);
      if (linked == null) {
        try {
          linked = Linkage.keep(66, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
              "getResourceOveruseStatsForUserPackage", getResourceOveruseStatsForUserPackageCallType(),
              getResourceOveruseStatsForUserPackageHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(66, null, error);
        }
      }
      try {
        return (ResourceOveruseStats) ((CallSite) linked.get()).getTarget().invokeExact(self, packageName,
            userHandle, resourceOveruseFlag, maxStatsPeriod);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType getResourceOveruseStatsForUserPackageCallType() {
      Class<?>[] parameters = {Default.class, String.class, UserHandle.class, int.class, int.class};
      return MethodType.methodType(ResourceOveruseStats.class, parameters);
    }

    private static MethodHandle getResourceOveruseStatsForUserPackageHandle() {
      Linkage linked = Linkage.cells.get(67);
      if (linked == null) {
        try {
          linked = Linkage.keep(67, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$getResourceOveruseStatsForUserPackage",
              getResourceOveruseStatsForUserPackageType(), Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(67, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(67, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType getResourceOveruseStatsForUserPackageType() {
      Class<?>[] parameters = {String.class, UserHandle.class, int.class, int.class};
      return MethodType.methodType(ResourceOveruseStats.class, parameters);
    }

    private static void callAddResourceOveruseListener(Default self, int resourceOveruseFlag,
        IResourceOveruseListener listener) {
      // Cells 68 and 69, with flagListenerCallType shared with the ForSystem variant.
      Linkage linked = Linkage.cells.get(68);
      if (linked == null) {
        try {
          linked = Linkage.keep(68, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
              "addResourceOveruseListener", flagListenerCallType(), addResourceOveruseListenerHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(68, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self, resourceOveruseFlag, listener);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType flagListenerCallType() {
      Class<?>[] parameters = {Default.class, int.class, IResourceOveruseListener.class};
      return MethodType.methodType(void.class, parameters);
    }

    private static MethodHandle addResourceOveruseListenerHandle() {
      Linkage linked = Linkage.cells.get(69);
      if (linked == null) {
        try {
          linked = Linkage.keep(69, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$addResourceOveruseListener",
              flagListenerType(), Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(69, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(69, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType flagListenerType() {
      Class<?>[] parameters = {int.class, IResourceOveruseListener.class};
      return MethodType.methodType(void.class, parameters);
    }

    private static void callRemoveResourceOveruseListener(Default self, IResourceOveruseListener listener) {
      // Cells 70 and 71.
      Linkage linked = Linkage.cells.get(70);
      if (linked == null) {
        try {
          linked = Linkage.keep(70, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
              "removeResourceOveruseListener", listenerCallType(), removeResourceOveruseListenerHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(70, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self, listener);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType listenerCallType() {
      Class<?>[] parameters = {Default.class, IResourceOveruseListener.class};
      return MethodType.methodType(void.class, parameters);
    }

    private static MethodHandle removeResourceOveruseListenerHandle() {
      Linkage linked = Linkage.cells.get(71);
      if (linked == null) {
        try {
          linked = Linkage.keep(71, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$removeResourceOveruseListener",
              listenerType(), Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(71, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(71, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType listenerType() {
      Class<?>[] parameters = {IResourceOveruseListener.class};
      return MethodType.methodType(void.class, parameters);
    }

    private static void callAddResourceOveruseListenerForSystem(Default self, int resourceOveruseFlag,
        IResourceOveruseListener listener) {
      // Cells 72 and 73.
      Linkage linked = Linkage.cells.get(72);
      if (linked == null) {
        try {
          linked = Linkage.keep(72, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
              "addResourceOveruseListenerForSystem", flagListenerCallType(),
              addResourceOveruseListenerForSystemHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(72, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self, resourceOveruseFlag, listener);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodHandle addResourceOveruseListenerForSystemHandle() {
      Linkage linked = Linkage.cells.get(73);
      if (linked == null) {
        try {
          linked = Linkage.keep(73, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$addResourceOveruseListenerForSystem",
              flagListenerType(), Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(73, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(73, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static void callRemoveResourceOveruseListenerForSystem(Default self, IResourceOveruseListener listener) {
      // Cells 74 and 75.
      Linkage linked = Linkage.cells.get(74);
      if (linked == null) {
        try {
          linked = Linkage.keep(74, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
              "removeResourceOveruseListenerForSystem", listenerCallType(),
              removeResourceOveruseListenerForSystemHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(74, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self, listener);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodHandle removeResourceOveruseListenerForSystemHandle() {
      Linkage linked = Linkage.cells.get(75);
      if (linked == null) {
        try {
          linked = Linkage.keep(75, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$removeResourceOveruseListenerForSystem",
              listenerType(), Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(75, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(75, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static void callSetKillablePackageAsUser(Default self, String packageName, UserHandle userHandle,
        boolean isKillable) {
      // Cells 76 and 77. The boolean stays primitive through invokeExact.
      Linkage linked = Linkage.cells.get(76);
      if (linked == null) {
        try {
          linked = Linkage.keep(76, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
              "setKillablePackageAsUser", setKillablePackageAsUserCallType(), setKillablePackageAsUserHandle(), 0),
              null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(76, null, error);
        }
      }
      try {
        ((CallSite) linked.get()).getTarget().invokeExact(self, packageName, userHandle, isKillable);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType setKillablePackageAsUserCallType() {
      Class<?>[] parameters = {Default.class, String.class, UserHandle.class, boolean.class};
      return MethodType.methodType(void.class, parameters);
    }

    private static MethodHandle setKillablePackageAsUserHandle() {
      Linkage linked = Linkage.cells.get(77);
      if (linked == null) {
        try {
          linked = Linkage.keep(77, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$setKillablePackageAsUser",
              setKillablePackageAsUserType(), Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(77, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(77, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType setKillablePackageAsUserType() {
      Class<?>[] parameters = {String.class, UserHandle.class, boolean.class};
      return MethodType.methodType(void.class, parameters);
    }

    private static List callGetPackageKillableStatesAsUser(Default self, UserHandle userHandle) {
      // Cells 78 and 79.
      Linkage linked = Linkage.cells.get(78);
      if (linked == null) {
        try {
          linked = Linkage.keep(78, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
              "getPackageKillableStatesAsUser", getPackageKillableStatesAsUserCallType(),
              getPackageKillableStatesAsUserHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(78, null, error);
        }
      }
      try {
        return (List) ((CallSite) linked.get()).getTarget().invokeExact(self, userHandle);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType getPackageKillableStatesAsUserCallType() {
      Class<?>[] parameters = {Default.class, UserHandle.class};
      return MethodType.methodType(List.class, parameters);
    }

    private static MethodHandle getPackageKillableStatesAsUserHandle() {
      Linkage linked = Linkage.cells.get(79);
      if (linked == null) {
        try {
          linked = Linkage.keep(79, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$getPackageKillableStatesAsUser",
              getPackageKillableStatesAsUserType(), Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(79, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(79, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType getPackageKillableStatesAsUserType() {
      Class<?>[] parameters = {UserHandle.class};
      return MethodType.methodType(List.class, parameters);
    }

    private static int callSetResourceOveruseConfigurations(Default self, List configurations,
        int resourceOveruseFlag) {
      // Cells 80 and 81. The (int) cast below matches the primitive return of the call type.
      Linkage linked = Linkage.cells.get(80);
      if (linked == null) {
        try {
          linked = Linkage.keep(80, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
              "setResourceOveruseConfigurations", setResourceOveruseConfigurationsCallType(),
              setResourceOveruseConfigurationsHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(80, null, error);
        }
      }
      try {
        return (int) ((CallSite) linked.get()).getTarget().invokeExact(self, configurations, resourceOveruseFlag);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType setResourceOveruseConfigurationsCallType() {
      Class<?>[] parameters = {Default.class, List.class, int.class};
      return MethodType.methodType(int.class, parameters);
    }

    private static MethodHandle setResourceOveruseConfigurationsHandle() {
      Linkage linked = Linkage.cells.get(81);
      if (linked == null) {
        try {
          linked = Linkage.keep(81, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$setResourceOveruseConfigurations",
              setResourceOveruseConfigurationsType(), Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(81, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(81, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType setResourceOveruseConfigurationsType() {
      Class<?>[] parameters = {List.class, int.class};
      return MethodType.methodType(int.class, parameters);
    }

    private static List callGetResourceOveruseConfigurations(Default self, int resourceOveruseFlag) {
      // Cells 82 and 83.
      Linkage linked = Linkage.cells.get(82);
      if (linked == null) {
        try {
          linked = Linkage.keep(82, Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
              "getResourceOveruseConfigurations", getResourceOveruseConfigurationsCallType(),
              getResourceOveruseConfigurationsHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(82, null, error);
        }
      }
      try {
        return (List) ((CallSite) linked.get()).getTarget().invokeExact(self, resourceOveruseFlag);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType getResourceOveruseConfigurationsCallType() {
      Class<?>[] parameters = {Default.class, int.class};
      return MethodType.methodType(List.class, parameters);
    }

    private static MethodHandle getResourceOveruseConfigurationsHandle() {
      Linkage linked = Linkage.cells.get(83);
      if (linked == null) {
        try {
          linked = Linkage.keep(83, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$getResourceOveruseConfigurations",
              getResourceOveruseConfigurationsType(), Default.class), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(83, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(83, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType getResourceOveruseConfigurationsType() {
      Class<?>[] parameters = {int.class};
      return MethodType.methodType(List.class, parameters);
    }

    private static IBinder callAsBinder(Default self) {
      // Cells 84 and 85.
      Linkage linked = Linkage.cells.get(84);
      if (linked == null) {
        try {
          linked = Linkage.keep(84, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "asBinder",
              asBinderCallType(), asBinderHandle(), 0), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(84, null, error);
        }
      }
      try {
        return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(self);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodType asBinderCallType() {
      Class<?>[] parameters = {Default.class};
      return MethodType.methodType(IBinder.class, parameters);
    }

    private static MethodHandle asBinderHandle() {
      Linkage linked = Linkage.cells.get(85);
      if (linked == null) {
        try {
          linked = Linkage.keep(85, MethodHandles.lookup().findSpecial(Default.class,
              "$$robo$$android_car_watchdog_ICarWatchdogService_Default$asBinder", asBinderType(), Default.class),
              null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(85, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(85, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType asBinderType() {
      Class<?>[] parameters = {};
      return MethodType.methodType(IBinder.class, parameters);
    }

    private static Object callInitializing(Default self) {
      // Cell 86, the initializing site for Default, linked through bootstrapInit with no target
      // handle.
      Linkage linked = Linkage.cells.get(86);
      if (linked == null) {
        try {
          linked = Linkage.keep(86, Linkage.site(bootstrapInitHandle(), MethodHandles.lookup(), "initializing",
              initializingType()), null);
        }
        catch (LinkageError error) {
          linked = Linkage.keep(86, null, error);
        }
      }
      try {
        return ((CallSite) linked.get()).getTarget().invokeExact(self);
      }
      catch (Throwable thrown) {
        throw Linkage.pass(thrown);
      }
    }

    private static MethodHandle bootstrapInitHandle() {
      // Cell 87, the highest index in the table; a new helper would need a new cell and a larger
      // array.
      Linkage linked = Linkage.cells.get(87);
      if (linked == null) {
        try {
          linked = Linkage.keep(87, MethodHandles.lookup().findStatic(InvokeDynamicSupport.class, "bootstrapInit",
              bootstrapInitType()), null);
        }
        catch (ReflectiveOperationException error) {
          linked = Linkage.keep(87, null, Linkage.failure(error));
        }
        catch (LinkageError error) {
          linked = Linkage.keep(87, null, error);
        }
      }
      return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapInitType() {
      Class<?>[] parameters = {MethodHandles.Lookup.class, String.class, MethodType.class};
      return MethodType.methodType(CallSite.class, parameters);
    }

    private static MethodType initializingType() {
      Class<?>[] parameters = {Default.class};
      return MethodType.methodType(Object.class, parameters);
    }
  }

  // Holds, per cell, a linked call site or method handle, or the error raised while linking it.
  final class Linkage {
    /**
     * The linked CallSite or MethodHandle; it is null whenever error is set.
     */
    final Object value;
    /**
     * The error raised while linking, or null on success. get() throws it instead of returning
     * value.
     */
    final LinkageError error;
    /**
     * One slot per linked item, shared by Stub (0 to 15), Proxy (16 to 52) and Default (53 to 87).
     * Any new index must be unique and below the length of 88.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(88);
    Linkage(Object _value, LinkageError _error) {
      value = _value;
      error = _error;
    }
    /**
     * compareAndSet fills only an empty slot, so when two threads link the same cell at once, the
     * first stored Linkage wins and both get it back from the following get. A later keep never
     * replaces a stored value or error.
     */
    static Linkage keep(int cell, Object o, LinkageError e) {
      cells.compareAndSet(cell, null , new Linkage(o, e));
      return cells .get(cell );
    }
    /**
     * Rethrows the stored LinkageError on every call, so a cell that failed to link fails the same
     * way each time.
     */
    Object get() {
      if (error != null) {
        throw error ;
      }
      return value ;
    }
    /**
     * The args reach the bootstrap in order, so args[2] is always the MethodType. The result must
     * be a CallSite whose target type equals it. Error subclasses pass through as they are, while
     * anything else, including the ClassCastException and WrongMethodTypeException raised here, is
     * wrapped in BootstrapMethodError, a LinkageError that the callers' catch blocks store through
     * keep.
     */
    static Object site(MethodHandle bootstrap, Object... args) {
      try {
        Object c = bootstrap.invokeWithArguments(args);
        if (!(c instanceof CallSite)) {
          throw new ClassCastException();
        }
        if (!((CallSite) c).getTarget().type().equals(args[2])) {
          throw new WrongMethodTypeException();
        }
        return c;
      }
      catch (Error err) {
        throw err;
      }
      catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }
    static Object constant(MethodHandle bootstrap, Object... args) {
      try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
        }
        return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
      }
      catch (Error err) {
        throw err;
      }
      catch (Throwable t) {
        throw new BootstrapMethodError(t);
      }
    }
    /**
     * Turns a reflective lookup failure into the matching LinkageError. A cause that is already a
     * LinkageError is returned as it is. Otherwise IncompatibleClassChangeError is the default,
     * replaced by IllegalAccessError, NoSuchMethodError or NoSuchFieldError for those exception
     * types. For example, a NoSuchMethodException without a cause becomes a NoSuchMethodError with
     * the same message, whose cause is that exception.
     */
    static LinkageError failure(ReflectiveOperationException e) {
      if (e.getCause() instanceof LinkageError) return (LinkageError) e.getCause();
      LinkageError err;
      err = new IncompatibleClassChangeError(e.getMessage());
      if (e instanceof IllegalAccessException) err = new IllegalAccessError(e.getMessage());
      if (e instanceof NoSuchMethodException) err = new NoSuchMethodError(e.getMessage());
      if (e instanceof NoSuchFieldException) err = new NoSuchFieldError(e.getMessage());

      // The new error's cause is the exception's own cause when it has one, and otherwise the
      // exception itself.
      err.initCause(e.getCause() == null ? e : e.getCause());
      return err;
    }
    /**
     * The cast to T is erased at run time, so this rethrows t unchanged, even a checked exception,
     * without callers declaring it. The RuntimeException return type is never produced; it only
     * lets callers write throw before the call.
     */
    static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
      throw (T) t ;
    }
  }
}
