/*
 * Carries cluster home service calls across a Binder. A Proxy writes the interface token and the
 * arguments into a Parcel and makes one blocking transact with a per-method code, and
 * Stub.onTransact reads them back in the same order, calls its own method and writes an exception
 * header and any result into the reply. Call sites and handles are resolved lazily into the shared
 * Linkage.cells array, with Stub using cells 0 to 15, Proxy 16 to 42 and Default 43 to 67.
 * Constructors must run $$robo$init before dispatching to their body. When transact returns false,
 * a Proxy hands the call to the shared default implementation if one is set.
 */
package android.car.cluster;

import static android.car.cluster.IClusterHomeService.Linkage.cells;
import static android.car.cluster.IClusterHomeService.Linkage.failure;
import static android.car.cluster.IClusterHomeService.Linkage.keep;
import static android.car.cluster.IClusterHomeService.Linkage.pass;
import static android.car.cluster.IClusterHomeService.Linkage.site;
import static java.lang.invoke.MethodHandles.lookup;

import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodHandles.Lookup;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import org.robolectric.internal.bytecode.InstrumentedInterface;
import org.robolectric.internal.bytecode.InvokeDynamicSupport;
import org.robolectric.internal.bytecode.ShadowedObject;

/**
 * Binder interface to the cluster home service, with Stub on the receiving side, Proxy on the
 * calling side, and Default as a do-nothing implementation. Every public method forwards to a
 * private $$robo$$ body through a call site bootstrapped by InvokeDynamicSupport and cached in
 * Linkage.
 */
public interface IClusterHomeService extends IInterface, InstrumentedInterface {
    /**
     * Written as the interface token at the head of each request parcel and checked by
     * enforceInterface on arrival; asInterface and attachInterface also use it as the lookup key,
     * so both sides and the local lookup must use the same string.
     */
    String DESCRIPTOR = "android.car.cluster.IClusterHomeService";

    /**
     * Receiving side: a subclass supplies the nine service methods, and onTransact decodes each
     * incoming parcel and calls the matching method on this object. Because the constructor
     * attaches this object under DESCRIPTOR, callers in the same process get the stub itself from
     * asInterface instead of a Proxy.
     */
    public static abstract class Stub extends Binder implements IClusterHomeService, ShadowedObject{
        /**
         * Codes are offsets from IBinder.FIRST_CALL_TRANSACTION, which is 1, so reportState
         * travels as code 1 and requestDisplay as 2. Proxy and onTransact both read these
         * constants, and a changed value sends the call to a different case or to the default
         * branch.
         */
        static final int TRANSACTION_reportState = IBinder.FIRST_CALL_TRANSACTION + 0;

        static final int TRANSACTION_requestDisplay = IBinder.FIRST_CALL_TRANSACTION + 1;

        static final int TRANSACTION_startFixedActivityModeAsUser = IBinder.FIRST_CALL_TRANSACTION + 2;

        static final int TRANSACTION_stopFixedActivityMode = IBinder.FIRST_CALL_TRANSACTION + 3;

        /**
         * getClusterState uses offset 6, code 7, so offsets 4 and 5 have no case in onTransact,
         * and a transaction with those codes reaches the default branch.
         */
        static final int TRANSACTION_getClusterState = IBinder.FIRST_CALL_TRANSACTION + 6;

        static final int TRANSACTION_registerClusterStateListener = IBinder.FIRST_CALL_TRANSACTION + 7;

        static final int TRANSACTION_unregisterClusterStateListener = IBinder.FIRST_CALL_TRANSACTION + 8;

        static final int TRANSACTION_registerClusterNavigationStateListener = IBinder.FIRST_CALL_TRANSACTION + 9;

        static final int TRANSACTION_unregisterClusterNavigationStateListener = IBinder.FIRST_CALL_TRANSACTION + 10;
        /**
         * Per-object data filled by callInitializing. $$robo$init writes it only while it is still
         * null, and $$robo$getData returns it.
         */
        public Object __robo_data__;

        /**
         * $$robo$init runs first so that __robo_data__ exists before callConstructor dispatches
         * through cell 0 to the body that attaches the interface.
         */
        public Stub() {
            $$robo$init();
            callConstructor(this);
        }

        /**
         * Cast an IBinder object into an IClusterHomeService interface, generating a proxy if needed.
         */
        public static IClusterHomeService asInterface(IBinder binder){
            // Goes through cell 3, which is linked with bootstrapStatic because asInterface has no
            // receiver. The body returns null for a null binder, returns the local object when the
            // binder lives in this process and implements this interface, and otherwise wraps the
            // binder in a new Proxy.
            return callAsInterface(binder);
        }

        @Override
        public IBinder asBinder(){

            // The body returns this, because the stub is itself the Binder object that gets
            // written into parcels.
            return callAsBinder(this);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {

            // Dispatches through cell 8. A RemoteException from the body reaches the caller
            // unwrapped, because Linkage.pass rethrows it as it is even though callOnTransact
            // declares no checked exception.
            return callOnTransact(this, code, data, reply, flags);
        }

        public static boolean setDefaultImpl(IClusterHomeService iClusterHomeService) {


            // Stores the fallback in Stub.Proxy.sDefaultImpl. Once a fallback is set, every
            // further call throws IllegalStateException, even one passing null. A null argument
            // while none is set stores nothing and returns false.
            return callSetDefaultImpl(iClusterHomeService);
        }
        public static IClusterHomeService getDefaultImpl() {

            // Each Proxy method calls this after transact returns false, so whatever was set here
            // answers the calls the remote side did not handle.
            return callGetDefaultImpl();
        }
        private void $$robo$$android_car_cluster_IClusterHomeService_Stub$__constructor__(){
            // Attaching this object under DESCRIPTOR lets queryLocalInterface in asInterface find
            // it, so calls made in the same process reach the stub directly without being written
            // into parcels.
            attachInterface(this, DESCRIPTOR);
        }

        private static final IClusterHomeService $$robo$$android_car_cluster_IClusterHomeService_Stub$asInterface(IBinder obj){
            // A null binder maps to null rather than to a Proxy whose remote is null.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns the object attached under DESCRIPTOR only for a binder
            // in this process; for a remote binder it yields null and control falls through to the
            // Proxy.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // The instanceof check keeps an object attached under the same descriptor but not
            // implementing this interface from being cast, and sends that case to a Proxy instead.
            if (iin != null && (iin instanceof IClusterHomeService)) {
                return (IClusterHomeService) iin;
            }
            // Proxies are not cached, so two calls with the same remote binder return two distinct
            // Proxy objects wrapping it.
            return new Stub.Proxy(obj);
        }

        private final IBinder $$robo$$android_car_cluster_IClusterHomeService_Stub$asBinder(){
            return this;
        }

        private final boolean $$robo$$android_car_cluster_IClusterHomeService_Stub$onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException{
            switch (code) {
                // This case answers with the descriptor alone. It does no token check and writes
                // no exception header, so a caller can ask which interface the binder serves
                // without knowing its token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_reportState:
                    // enforceInterface reads the token that Proxy wrote first. A different
                    // descriptor makes it throw SecurityException before any argument is read, so
                    // the token must stay the first item in every request.
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    // Reads follow exactly the order of Proxy.reportState's writes: two ints, then
                    // a byte array. createByteArray returns null when the sender wrote a null
                    // array, which is written as length -1.
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    byte[] _arg2;
                    _arg2 = data.createByteArray();
                    this.reportState(_arg0, _arg1, _arg2);
                    // writeNoException puts down the success header that Proxy consumes with
                    // readException before it reads any result. It comes after the call, so a
                    // method that throws never reaches it.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_requestDisplay:
                    data.enforceInterface(DESCRIPTOR);
                    int _uiType;
                    // The whole payload is a single int after the token.
                    _uiType = data.readInt();
                    this.requestDisplay(_uiType);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_startFixedActivityModeAsUser:
                    data.enforceInterface(DESCRIPTOR);
                    Intent _intent;
                    // Each nullable parcelable travels as an int flag followed by its fields only
                    // when the flag is non-zero. For a non-null intent, a null bundle and user 10,
                    // the stream after the token is 1, the intent's fields, 0, 10.
                    if ((0 != data.readInt())) {
                        _intent = Intent.CREATOR.createFromParcel(data);
                    } else {
                        _intent = null;
                    }
                    Bundle _activityOptionsBundle;
                    if ((0 != data.readInt())) {
                        _activityOptionsBundle = Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _activityOptionsBundle = null;
                    }
                    int _userId;
                    // The user id is read last, after both parcelables, matching the order in
                    // which Proxy writes it.
                    _userId = data.readInt();
                    boolean _result;
                    _result = this.startFixedActivityModeAsUser(_intent, _activityOptionsBundle, _userId);
                    reply.writeNoException();
                    // The boolean goes back as an int after the exception header, 1 for true and 0
                    // for false, and Proxy decodes it with 0 != readInt().
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                case TRANSACTION_stopFixedActivityMode:
                    data.enforceInterface(DESCRIPTOR);
                    // No arguments follow the token, so the case checks the token, calls the
                    // method and writes the header.
                    this.stopFixedActivityMode();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_getClusterState:
                    data.enforceInterface(DESCRIPTOR);
                    ClusterState _clusterState;
                    _clusterState = this.getClusterState();
                    reply.writeNoException();
                    // Proxy.getClusterState reads this flag before it calls ClusterState.CREATOR,
                    // so the flag must be written before the object's fields.
                    if ((_clusterState != null)) {
                        reply.writeInt(1);
                        // PARCELABLE_WRITE_RETURN_VALUE marks the object as being written as a
                        // return value. A null result is sent as the single int 0.
                        _clusterState.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_registerClusterStateListener:
                    data.enforceInterface(DESCRIPTOR);
                    IClusterStateListener _stateListener;
                    // readStrongBinder returns the binder that Proxy wrote with writeStrongBinder,
                    // which is null when the caller passed a null listener. The listener object is
                    // rebuilt from it here, before the service method runs.
                    _stateListener = IClusterStateListener.Stub.asInterface(data.readStrongBinder());
                    this.registerClusterStateListener(_stateListener);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterClusterStateListener:
                    data.enforceInterface(DESCRIPTOR);
                    IClusterStateListener _stateListenerToRemove;
                    // Decoded exactly as in registration, so the implementation receives a
                    // listener rebuilt from the binder that the caller sent.
                    _stateListenerToRemove = IClusterStateListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterClusterStateListener(_stateListenerToRemove);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_registerClusterNavigationStateListener:
                    data.enforceInterface(DESCRIPTOR);
                    IClusterNavigationStateListener _navigationStateListener;
                    // Navigation listeners are rebuilt with their own listener type's asInterface.
                    // Otherwise the sequence is the same as for cluster state listeners: token
                    // check, binder, call, header.
                    _navigationStateListener = IClusterNavigationStateListener.Stub.asInterface(data.readStrongBinder());
                    this.registerClusterNavigationStateListener(_navigationStateListener);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_unregisterClusterNavigationStateListener:
                    data.enforceInterface(DESCRIPTOR);
                    IClusterNavigationStateListener _navigationStateListenerToRemove;
                    _navigationStateListenerToRemove = IClusterNavigationStateListener.Stub.asInterface(data.readStrongBinder());
                    this.unregisterClusterNavigationStateListener(_navigationStateListenerToRemove);
                    reply.writeNoException();
                    return true;
                default:
                    // Codes without a case here, including offsets 4 and 5, go to
                    // Binder.onTransact. It returns false for codes it does not handle, and that
                    // false is what makes a Proxy try the default implementation.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static final boolean $$robo$$android_car_cluster_IClusterHomeService_Stub$setDefaultImpl(IClusterHomeService impl){
            // The set-once check runs before the null check, so once a fallback exists, every
            // later call throws, including one passing null.
            if (Stub.Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null impl while no fallback is set leaves the field null and reports false.
            if ((impl != null)) {
                Stub.Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        private static final IClusterHomeService $$robo$$android_car_cluster_IClusterHomeService_Stub$getDefaultImpl(){
            // Returns the field as it stands, which is null until setDefaultImpl succeeds.
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Calling side. It wraps a remote IBinder, turns each interface call into one transact
         * with flags 0, and decodes the reply. Two parcels are taken from the pool per call and
         * returned in finally, and the shared sDefaultImpl is used only when transact returns
         * false.
         */
        private static class Proxy implements IClusterHomeService, ShadowedObject {
            /**
             * Fallback shared by every Proxy of this interface. Stub.setDefaultImpl sets it, and
             * each Proxy method reads it through Stub.getDefaultImpl after a false transact
             * result.
             */
            public static IClusterHomeService sDefaultImpl;
            public Object __robo_data__;
            /**
             * Target of each transact, and the value asBinder returns. Only the body behind the
             * IBinder constructor assigns it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                $$robo$init();
                // Dispatches through cell 16, linked with the bootstrap handle from cell 17 and
                // the target from cell 18, to the body that stores remote. mRemote stays null
                // until that dispatch returns.
                callConstructor(this, remote);
            }

            public Proxy() {
                // Only sets up __robo_data__; this constructor does not assign mRemote.
                $$robo$init();
            }

            private void $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$__constructor__(IBinder remote){
                // The only assignment of mRemote. It is reached through callConstructor, or
                // directly through __constructor__ below.
                mRemote = remote;
            }

            private void __constructor__(IBinder remote) {
                // Runs the same body that callConstructor dispatches to, storing remote in
                // mRemote.
                $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$__constructor__(remote);
            }

            @Override
            public IBinder asBinder() {
                // Dispatches through cell 19. The body returns mRemote, not this.
                return callAsBinder(this);
            }

            private final IBinder $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$asBinder() {
                // Returning the remote binder means that writing this proxy into a parcel sends
                // the underlying binder, not a wrapper.
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return callGetInterfaceDescriptor(this);
            }

            private final String $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$getInterfaceDescriptor() {
                // The same string that each request carries as its token.
                return Stub.DESCRIPTOR;
            }

            @Override
            public void reportState(int uiTypeMain, int uiTypeSub, byte[] uiAvailability)
                    throws RemoteException {
                // Dispatches through cell 23. A RemoteException raised in the body reaches the
                // caller unchanged, because Linkage.pass rethrows it without wrapping.
                callReportState(this, uiTypeMain, uiTypeSub, uiAvailability);
            }

            private final void $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$reportState(int uiTypeMain, int uiTypeSub, byte[] uiAvailability)
                    throws RemoteException {
                // Both parcels come from the pool and go back in the finally block, whether the
                // call returns normally, returns through the fallback or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token goes first because Stub's case calls enforceInterface before it
                    // reads anything else.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeInt(uiTypeMain);
                    _data.writeInt(uiTypeSub);
                    // writeByteArray writes the length and then the bytes, or -1 for a null array,
                    // and createByteArray on the Stub side turns -1 back into null.
                    _data.writeByteArray(uiAvailability);
                    boolean _status;
                    // With flags 0 the call blocks until the reply is filled. The result is
                    // onTransact's return value on the far side, false when no case handled the
                    // code.
                    _status = mRemote.transact(Stub.TRANSACTION_reportState, _data, _reply, 0);
                    // The fallback is used only when transact returned false and a default is set.
                    // In that case the reply is never read, and the default's behaviour replaces
                    // the remote call.
                    if ((!_status && (IClusterHomeService.Stub.getDefaultImpl() != null))) {
                        IClusterHomeService.Stub.getDefaultImpl().reportState(uiTypeMain, uiTypeSub, uiAvailability);
                        return;
                    }
                    // readException consumes the header written by writeNoException, and rethrows
                    // any exception that the remote side wrote in its place.
                    _reply.readException();
                } finally {
                    // Reply is recycled before data. Neither parcel may be used after this point,
                    // because the pool can hand them out again.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestDisplay(int uiType) throws RemoteException {
                // Dispatches through cell 25 to the body below.
                callRequestDisplay(this, uiType);
            }

            private final void $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$requestDisplay(int uiType) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The single int is the whole payload, and Stub's case reads exactly one int
                    // after the token.
                    _data.writeInt(uiType);
                    boolean _status;
                    _status = mRemote.transact(Stub.TRANSACTION_requestDisplay, _data, _reply, 0);
                    if ((!_status && (IClusterHomeService.Stub.getDefaultImpl() != null))) {
                        // The fallback receives the same uiType. With a Default instance as the
                        // fallback, an unhandled request does nothing.
                        IClusterHomeService.Stub.getDefaultImpl().requestDisplay(uiType);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean startFixedActivityModeAsUser(Intent intent, Bundle activityOptionsBundle,
                                                        int userId) throws RemoteException {
                // Dispatches through cell 27. The boolean comes back through invokeExact with an
                // exact boolean return type.
                return callStartFixedActivityModeAsUser(this, intent, activityOptionsBundle, userId);
            }

            private final boolean $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$startFixedActivityModeAsUser(Intent intent, Bundle activityOptionsBundle,
                                            int userId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // _result is assigned only on the path that reads the reply. The fallback path
                // returns from inside try, and finally still recycles both parcels.
                boolean _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null intent becomes a single 0, and a non-null one becomes 1 followed by
                    // writeToParcel with flags 0. Stub reads that layout back with Intent.CREATOR
                    // only when the flag is non-zero.
                    if ((intent != null)) {
                        _data.writeInt(1);
                        intent.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The bundle uses the same flag-then-fields layout as the intent, written
                    // after it because Stub reads it second.
                    if ((activityOptionsBundle != null)) {
                        _data.writeInt(1);
                        activityOptionsBundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // userId is written last because Stub reads it after both parcelables. Moving
                    // it would shift every field that Stub reads.
                    _data.writeInt(userId);
                    boolean _status;
                    _status = mRemote.transact(Stub.TRANSACTION_startFixedActivityModeAsUser, _data, _reply, 0);
                    if ((!_status && (IClusterHomeService.Stub.getDefaultImpl() != null))) {
                        // Default's body answers false, so with a Default fallback an unhandled
                        // start reports failure.
                        return IClusterHomeService.Stub.getDefaultImpl().startFixedActivityModeAsUser(intent, activityOptionsBundle, userId);
                    }
                    _reply.readException();
                    // Any non-zero int decodes to true, matching the 1 or 0 that Stub writes after
                    // the header.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void stopFixedActivityMode() throws RemoteException {
                // Dispatches through cell 29.
                callStopFixedActivityMode(this);
            }

            private final void $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$stopFixedActivityMode() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The request holds only the token, because the method takes no arguments.
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status;
                    _status = mRemote.transact(Stub.TRANSACTION_stopFixedActivityMode, _data, _reply, 0);
                    if ((!_status && (IClusterHomeService.Stub.getDefaultImpl() != null))) {
                        IClusterHomeService.Stub.getDefaultImpl().stopFixedActivityMode();
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public ClusterState getClusterState() throws RemoteException {
                // Dispatches through cell 31. The (ClusterState) cast in the dispatcher fixes the
                // exact return type.
                return callGetClusterState(this);
            }

            private final ClusterState $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$getClusterState() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ClusterState _result;
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    boolean _status;
                    _status = mRemote.transact(Stub.TRANSACTION_getClusterState, _data, _reply, 0);
                    if ((!_status && (IClusterHomeService.Stub.getDefaultImpl() != null))) {
                        // Default's body returns null, the same value that a remote null result
                        // decodes to.
                        return IClusterHomeService.Stub.getDefaultImpl().getClusterState();
                    }
                    _reply.readException();
                    // The flag is read before the object, and a 0 yields null without touching
                    // CREATOR.
                    if ((0 != _reply.readInt())) {
                        _result = ClusterState.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public void registerClusterStateListener(IClusterStateListener listener)
                    throws RemoteException {
                // Dispatches through cell 33, whose site type is shared with unregistration.
                callRegisterClusterStateListener(this, listener);
            }

            private final void $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$registerClusterStateListener(IClusterStateListener listener)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null listener is written as a null binder, and otherwise
                    // listener.asBinder() is written, from which Stub rebuilds the listener.
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    boolean _status;
                    _status = mRemote.transact(Stub.TRANSACTION_registerClusterStateListener, _data, _reply, 0);
                    if ((!_status && (IClusterHomeService.Stub.getDefaultImpl() != null))) {
                        // The fallback receives the original listener object rather than its
                        // binder, because no parcel is involved on this path.
                        IClusterHomeService.Stub.getDefaultImpl().registerClusterStateListener(listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterClusterStateListener(IClusterStateListener listener)
                    throws RemoteException {
                // Dispatches through cell 35. The site type is the same as for registration, and
                // only the target body differs.
                callUnregisterClusterStateListener(this, listener);
            }

            private final void $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$unregisterClusterStateListener(IClusterStateListener listener)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    boolean _status;
                    // Code 9 (offset 8) is the only thing that tells this request apart from
                    // registration, whose payload has the same layout.
                    _status = mRemote.transact(Stub.TRANSACTION_unregisterClusterStateListener, _data, _reply, 0);
                    if ((!_status && (IClusterHomeService.Stub.getDefaultImpl() != null))) {
                        IClusterHomeService.Stub.getDefaultImpl().unregisterClusterStateListener(listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerClusterNavigationStateListener(
                    IClusterNavigationStateListener listener)
                    throws RemoteException {
                // Dispatches through cell 37.
                callRegisterClusterNavigationStateListener(this, listener);
            }

            private final void $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$registerClusterNavigationStateListener(IClusterNavigationStateListener listener)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(
                            (((listener != null)) ? (listener.asBinder()) : (null)));
                    boolean _status;
                    // Code 10 (offset 9) routes this request to the navigation case, even though
                    // its payload looks like a cluster state registration: token, then one binder.
                    _status = mRemote.transact(
                            Stub.TRANSACTION_registerClusterNavigationStateListener, _data, _reply,
                            0);
                    if ((!_status && (IClusterHomeService.Stub.getDefaultImpl() != null))) {
                        IClusterHomeService.Stub.getDefaultImpl().registerClusterNavigationStateListener(
                                listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterClusterNavigationStateListener(
                    IClusterNavigationStateListener listener)
                    throws RemoteException {
                // Dispatches through cell 39.
                callUnregisterClusterNavigationStateListener(this, listener);
            }

            private final void $$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$unregisterClusterNavigationStateListener(IClusterNavigationStateListener listener)
                    throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    _data.writeStrongBinder(
                            (((listener != null)) ? (listener.asBinder()) : (null)));
                    boolean _status;
                    // Code 11 (offset 10). The payload matches navigation registration, so the
                    // code alone separates the two.
                    _status = mRemote.transact(
                            Stub.TRANSACTION_unregisterClusterNavigationStateListener, _data, _reply,
                            0);
                    if ((!_status && (IClusterHomeService.Stub.getDefaultImpl() != null))) {
                        IClusterHomeService.Stub.getDefaultImpl().unregisterClusterNavigationStateListener(
                                listener);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Only the first call per object runs callInitializing, through cell 41. Later calls
             * see the stored value and return.
             */
            protected void $$robo$init() {
                if (__robo_data__ == null) {
                    __robo_data__ = callInitializing(this);
                }
            }

            public Object $$robo$getData() {
                return __robo_data__;
            }

            private static void callConstructor(Stub.Proxy receiver, IBinder remote) {
                // On first use, builds the constructor's call site in cell 16 from the bootstrap
                // handle (cell 17), the site type (Stub.Proxy, IBinder)void and the target handle
                // (cell 18). Any LinkageError on the way is stored in cell 16, so later
                // constructions rethrow it without retrying.
                Linkage linked = cells.get(16);
                if (linked == null) {
                    try {
                        linked = keep(16, site(
                                bootstrapHandle(), lookup(),
                                "__constructor__", constructorSiteType(), constructorHandle(), 0
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(16, null, failed);
                    }
                }
                // invokeExact requires the call's static type, (Stub.Proxy, IBinder)void, to equal
                // the site type exactly. Linkage.site has already checked the target against that
                // same type.
                try {
                    ((CallSite) linked.get()).getTarget().invokeExact(receiver, remote);
                } catch (Throwable thrown) {
                    // pass rethrows the body's exception unchanged, checked or not. The throw
                    // keyword only tells the compiler that the path ends here.
                    throw pass(thrown);
                }
            }

            /**
             * Looks up InvokeDynamicSupport.bootstrap once and keeps it in cell 17. A failed
             * lookup is converted by Linkage.failure and cached, after which each Proxy site that
             * needs this handle fails with that same error.
             */
            private static MethodHandle bootstrapHandle() {
                Linkage linked = cells.get(17);
                if (linked == null) {
                    try {
                        linked = keep(17, lookup().findStatic(
                                InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(17, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(17, null, failed);
                    }
                }
                // get() throws the cached error instead of returning. The LinkageError catch in
                // the calling call-site method then records it in that method's own cell.
                return (MethodHandle) linked.get();
            }

            /**
             * (Lookup, String, MethodType, MethodHandle, int)CallSite matches the five values each
             * instance site passes: lookup, method name, site type, target handle and the trailing
             * 0.
             */
            private static MethodType bootstrapType() {
                Class<?>[] parameters = {Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class};
                return MethodType.methodType(CallSite.class, parameters);
            }

            /**
             * The site type puts the receiver first. It has to equal the type of the findSpecial
             * handle from cell 18, which prepends Stub.Proxy to (IBinder)void.
             */
            private static MethodType constructorSiteType() {
                Class<?>[] parameters = {Stub.Proxy.class, IBinder.class};
                return MethodType.methodType(void.class, parameters);
            }

            /**
             * findSpecial with Stub.Proxy as both the class and the caller gives a non-virtual
             * handle to the private body, cached in cell 18.
             */
            private static MethodHandle constructorHandle() {
                Linkage linked = cells.get(18);
                if (linked == null) {
                    try {
                        linked = keep(18, lookup().findSpecial(
                                    Stub.Proxy.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$__constructor__", constructorType(), Stub.Proxy.class), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(18, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(18, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            /**
             * Handle type without the receiver, which findSpecial adds.
             */
            private static MethodType constructorType() {
                Class<?>[] parameters = {IBinder.class};
                return MethodType.methodType(void.class, parameters);
            }

            /**
             * Cell 19 holds the site and cell 20 its target. The (IBinder) cast on the result is
             * part of the exact type (Stub.Proxy)IBinder that invokeExact checks, so dropping it
             * would throw WrongMethodTypeException.
             */
            private static IBinder callAsBinder(Stub.Proxy receiver) {
                Linkage linked = cells.get(19);
                if (linked == null) {
                    try {
                        linked = keep(19, site(
                                bootstrapHandle(), lookup(),
                                "asBinder", asBinderSiteType(), asBinderHandle(), 0
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(19, null, failed);
                    }
                }
                try {
                    return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
                } catch (Throwable thrown) {
                    throw pass(thrown);
                }
            }

            private static MethodType asBinderSiteType() {
                Class<?>[] parameters = {Stub.Proxy.class};
                return MethodType.methodType(IBinder.class, parameters);
            }

            /**
             * Targets the body that returns mRemote, and caches the handle in cell 20.
             */
            private static MethodHandle asBinderHandle() {
                Linkage linked = cells.get(20);
                if (linked == null) {
                    try {
                        linked = keep(20, lookup().findSpecial(
                                    Stub.Proxy.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$asBinder", asBinderType(), Stub.Proxy.class), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(20, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(20, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            private static MethodType asBinderType() {
                Class<?>[] parameters = {};
                return MethodType.methodType(IBinder.class, parameters);
            }

            /**
             * Same pattern with cells 21 and 22. The (String) cast fixes the invocation type as
             * (Stub.Proxy)String.
             */
            private static String callGetInterfaceDescriptor(Stub.Proxy receiver) {
                Linkage linked = cells.get(21);
                if (linked == null) {
                    try {
                        linked = keep(21, site(
                                bootstrapHandle(), lookup(),
                                "getInterfaceDescriptor", getInterfaceDescriptorSiteType(), getInterfaceDescriptorHandle(), 0
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(21, null, failed);
                    }
                }
                try {
                    return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
                } catch (Throwable thrown) {
                    throw pass(thrown);
                }
            }

            private static MethodType getInterfaceDescriptorSiteType() {
                Class<?>[] parameters = {Stub.Proxy.class};
                return MethodType.methodType(String.class, parameters);
            }

            private static MethodHandle getInterfaceDescriptorHandle() {
                Linkage linked = cells.get(22);
                if (linked == null) {
                    try {
                        linked = keep(22, lookup().findSpecial(
                                    Stub.Proxy.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$getInterfaceDescriptor", getInterfaceDescriptorType(), Stub.Proxy.class), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(22, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(22, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            private static MethodType getInterfaceDescriptorType() {
                Class<?>[] parameters = {};
                return MethodType.methodType(String.class, parameters);
            }

            /**
             * Cells 23 and 24. The call passes its four values with their declared static types,
             * so the invocation type is (Stub.Proxy, int, int, byte[])void, exactly
             * reportStateSiteType.
             */
            private static void callReportState(Stub.Proxy receiver, int uiTypeMain, int uiTypeSub, byte[] uiAvailability) {
                Linkage linked = cells.get(23);
                if (linked == null) {
                    try {
                        linked = keep(23, site(
                                bootstrapHandle(), lookup(),
                                "reportState", reportStateSiteType(), reportStateHandle(), 0
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(23, null, failed);
                    }
                }
                try {
                    ((CallSite) linked.get()).getTarget().invokeExact(receiver, uiTypeMain, uiTypeSub, uiAvailability);
                } catch (Throwable thrown) {
                    throw pass(thrown);
                }
            }

            /**
             * The receiver followed by reportStateType's three parameters in order. These two
             * types must change together, or Linkage.site rejects the site.
             */
            private static MethodType reportStateSiteType() {
                Class<?>[] parameters = {Stub.Proxy.class, int.class, int.class, byte[].class};
                return MethodType.methodType(void.class, parameters);
            }

            /**
             * Non-virtual handle to the reportState body that parcels the arguments, cached in
             * cell 24.
             */
            private static MethodHandle reportStateHandle() {
                Linkage linked = cells.get(24);
                if (linked == null) {
                    try {
                        linked = keep(24, lookup().findSpecial(
                                    Stub.Proxy.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$reportState", reportStateType(), Stub.Proxy.class), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(24, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(24, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            private static MethodType reportStateType() {
                Class<?>[] parameters = {int.class, int.class, byte[].class};
                return MethodType.methodType(void.class, parameters);
            }

            /**
             * Cells 25 and 26. The site type is (Stub.Proxy, int)void.
             */
            private static void callRequestDisplay(Stub.Proxy receiver, int uiType) {
                Linkage linked = cells.get(25);
                if (linked == null) {
                    try {
                        linked = keep(25, site(
                                bootstrapHandle(), lookup(),
                                "requestDisplay", requestDisplaySiteType(), requestDisplayHandle(), 0
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(25, null, failed);
                    }
                }
                try {
                    ((CallSite) linked.get()).getTarget().invokeExact(receiver, uiType);
                } catch (Throwable thrown) {
                    throw pass(thrown);
                }
            }

            private static MethodType requestDisplaySiteType() {
                Class<?>[] parameters = {Stub.Proxy.class, int.class};
                return MethodType.methodType(void.class, parameters);
            }

            /**
             * Handle to the requestDisplay body, cached in cell 26.
             */
            private static MethodHandle requestDisplayHandle() {
                Linkage linked = cells.get(26);
                if (linked == null) {
                    try {
                        linked = keep(26, lookup().findSpecial(
                                    Stub.Proxy.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$requestDisplay", requestDisplayType(), Stub.Proxy.class), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(26, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(26, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            private static MethodType requestDisplayType() {
                Class<?>[] parameters = {int.class};
                return MethodType.methodType(void.class, parameters);
            }

            /**
             * Cells 27 and 28. The call's type is (Stub.Proxy, Intent, Bundle, int)boolean.
             */
            private static boolean callStartFixedActivityModeAsUser(Stub.Proxy receiver, Intent intent, Bundle activityOptionsBundle, int userId) {
                Linkage linked = cells.get(27);
                if (linked == null) {
                    try {
                        linked = keep(27, site(
                                bootstrapHandle(), lookup(),
                                "startFixedActivityModeAsUser", startFixedActivityModeAsUserSiteType(), startFixedActivityModeAsUserHandle(), 0
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(27, null, failed);
                    }
                }
                try {
                    // Without the (boolean) cast, the invocation would be typed as returning
                    // Object and fail the exact match against the site's boolean return.
                    return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, intent, activityOptionsBundle, userId);
                } catch (Throwable thrown) {
                    throw pass(thrown);
                }
            }

            private static MethodType startFixedActivityModeAsUserSiteType() {
                Class<?>[] parameters = {Stub.Proxy.class, Intent.class, Bundle.class, int.class};
                return MethodType.methodType(boolean.class, parameters);
            }

            /**
             * Handle to the body that writes the two flagged parcelables and the user id, cached
             * in cell 28.
             */
            private static MethodHandle startFixedActivityModeAsUserHandle() {
                Linkage linked = cells.get(28);
                if (linked == null) {
                    try {
                        linked = keep(28, lookup().findSpecial(
                                    Stub.Proxy.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$startFixedActivityModeAsUser", startFixedActivityModeAsUserType(), Stub.Proxy.class), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(28, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(28, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            private static MethodType startFixedActivityModeAsUserType() {
                Class<?>[] parameters = {Intent.class, Bundle.class, int.class};
                return MethodType.methodType(boolean.class, parameters);
            }

            /**
             * Cells 29 and 30. The site type is the receiver alone, returning void.
             */
            private static void callStopFixedActivityMode(Stub.Proxy receiver) {
                Linkage linked = cells.get(29);
                if (linked == null) {
                    try {
                        linked = keep(29, site(
                                bootstrapHandle(), lookup(),
                                "stopFixedActivityMode", stopFixedActivityModeSiteType(), stopFixedActivityModeHandle(), 0
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(29, null, failed);
                    }
                }
                try {
                    ((CallSite) linked.get()).getTarget().invokeExact(receiver);
                } catch (Throwable thrown) {
                    throw pass(thrown);
                }
            }

            private static MethodType stopFixedActivityModeSiteType() {
                Class<?>[] parameters = {Stub.Proxy.class};
                return MethodType.methodType(void.class, parameters);
            }

            /**
             * Handle to the body that sends only the token, cached in cell 30.
             */
            private static MethodHandle stopFixedActivityModeHandle() {
                Linkage linked = cells.get(30);
                if (linked == null) {
                    try {
                        linked = keep(30, lookup().findSpecial(
                                    Stub.Proxy.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$stopFixedActivityMode", stopFixedActivityModeType(), Stub.Proxy.class), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(30, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(30, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            private static MethodType stopFixedActivityModeType() {
                Class<?>[] parameters = {};
                return MethodType.methodType(void.class, parameters);
            }

            /**
             * Cells 31 and 32. The (ClusterState) cast gives the invocation the site's exact
             * return type.
             */
            private static ClusterState callGetClusterState(Stub.Proxy receiver) {
                Linkage linked = cells.get(31);
                if (linked == null) {
                    try {
                        linked = keep(31, site(
                                bootstrapHandle(), lookup(),
                                "getClusterState", getClusterStateSiteType(), getClusterStateHandle(), 0
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(31, null, failed);
                    }
                }
                try {
                    return (ClusterState) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
                } catch (Throwable thrown) {
                    throw pass(thrown);
                }
            }

            private static MethodType getClusterStateSiteType() {
                Class<?>[] parameters = {Stub.Proxy.class};
                return MethodType.methodType(ClusterState.class, parameters);
            }

            /**
             * Handle to the body that decodes the flagged ClusterState, cached in cell 32.
             */
            private static MethodHandle getClusterStateHandle() {
                Linkage linked = cells.get(32);
                if (linked == null) {
                    try {
                        linked = keep(32, lookup().findSpecial(
                                    Stub.Proxy.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$getClusterState", getClusterStateType(), Stub.Proxy.class), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(32, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(32, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            private static MethodType getClusterStateType() {
                Class<?>[] parameters = {};
                return MethodType.methodType(ClusterState.class, parameters);
            }

            /**
             * Cells 33 and 34. The site type comes from listenerSiteType, which the unregister
             * site in cell 35 also uses.
             */
            private static void callRegisterClusterStateListener(Stub.Proxy receiver, IClusterStateListener listener) {
                Linkage linked = cells.get(33);
                if (linked == null) {
                    try {
                        linked = keep(33, site(
                                bootstrapHandle(), lookup(),
                                "registerClusterStateListener", listenerSiteType(), registerClusterStateListenerHandle(), 0
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(33, null, failed);
                    }
                }
                try {
                    ((CallSite) linked.get()).getTarget().invokeExact(receiver, listener);
                } catch (Throwable thrown) {
                    throw pass(thrown);
                }
            }

            /**
             * Shared by the register and unregister sites, because both take (Stub.Proxy,
             * IClusterStateListener)void; the two differ only in their target handle.
             */
            private static MethodType listenerSiteType() {
                Class<?>[] parameters = {Stub.Proxy.class, IClusterStateListener.class};
                return MethodType.methodType(void.class, parameters);
            }

            /**
             * Targets the registration body and keeps the handle in cell 34, separate from
             * unregistration's cell 36.
             */
            private static MethodHandle registerClusterStateListenerHandle() {
                Linkage linked = cells.get(34);
                if (linked == null) {
                    try {
                        linked = keep(34, lookup().findSpecial(
                                    Stub.Proxy.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$registerClusterStateListener", clusterStateListenerType(), Stub.Proxy.class), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(34, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(34, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            /**
             * Shared by both cluster state listener handles, since their bodies take the same
             * single parameter.
             */
            private static MethodType clusterStateListenerType() {
                Class<?>[] parameters = {IClusterStateListener.class};
                return MethodType.methodType(void.class, parameters);
            }

            /**
             * Cells 35 and 36. Same site type as registration, but a different target.
             */
            private static void callUnregisterClusterStateListener(Stub.Proxy receiver, IClusterStateListener listener) {
                Linkage linked = cells.get(35);
                if (linked == null) {
                    try {
                        linked = keep(35, site(
                                bootstrapHandle(), lookup(),
                                "unregisterClusterStateListener", listenerSiteType(), unregisterClusterStateListenerHandle(), 0
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(35, null, failed);
                    }
                }
                try {
                    ((CallSite) linked.get()).getTarget().invokeExact(receiver, listener);
                } catch (Throwable thrown) {
                    throw pass(thrown);
                }
            }

            /**
             * Handle to the unregistration body, cached in cell 36.
             */
            private static MethodHandle unregisterClusterStateListenerHandle() {
                Linkage linked = cells.get(36);
                if (linked == null) {
                    try {
                        linked = keep(36, lookup().findSpecial(
                                    Stub.Proxy.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$unregisterClusterStateListener", clusterStateListenerType(), Stub.Proxy.class), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(36, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(36, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            /**
             * Cells 37 and 38, typed (Stub.Proxy, IClusterNavigationStateListener)void.
             */
            private static void callRegisterClusterNavigationStateListener(Stub.Proxy receiver, IClusterNavigationStateListener listener) {
                Linkage linked = cells.get(37);
                if (linked == null) {
                    try {
                        linked = keep(37, site(
                                bootstrapHandle(), lookup(),
                                "registerClusterNavigationStateListener", navigationListenerSiteType(), registerClusterNavigationStateListenerHandle(), 0
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(37, null, failed);
                    }
                }
                try {
                    ((CallSite) linked.get()).getTarget().invokeExact(receiver, listener);
                } catch (Throwable thrown) {
                    throw pass(thrown);
                }
            }

            /**
             * Shared by the two navigation listener sites, which differ only in their target
             * handle.
             */
            private static MethodType navigationListenerSiteType() {
                Class<?>[] parameters = {Stub.Proxy.class, IClusterNavigationStateListener.class};
                return MethodType.methodType(void.class, parameters);
            }

            /**
             * Handle to the navigation registration body, cached in cell 38.
             */
            private static MethodHandle registerClusterNavigationStateListenerHandle() {
                Linkage linked = cells.get(38);
                if (linked == null) {
                    try {
                        linked = keep(38, lookup().findSpecial(
                                    Stub.Proxy.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$registerClusterNavigationStateListener", navigationStateListenerType(), Stub.Proxy.class), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(38, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(38, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            /**
             * Shared by both navigation listener handles.
             */
            private static MethodType navigationStateListenerType() {
                Class<?>[] parameters = {IClusterNavigationStateListener.class};
                return MethodType.methodType(void.class, parameters);
            }

            /**
             * Cells 39 and 40, with the same site type as navigation registration.
             */
            private static void callUnregisterClusterNavigationStateListener(Stub.Proxy receiver, IClusterNavigationStateListener listener) {
                Linkage linked = cells.get(39);
                if (linked == null) {
                    try {
                        linked = keep(39, site(
                                bootstrapHandle(), lookup(),
                                "unregisterClusterNavigationStateListener", navigationListenerSiteType(), unregisterClusterNavigationStateListenerHandle(), 0
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(39, null, failed);
                    }
                }
                try {
                    ((CallSite) linked.get()).getTarget().invokeExact(receiver, listener);
                } catch (Throwable thrown) {
                    throw pass(thrown);
                }
            }

            /**
             * Handle to the navigation unregistration body, cached in cell 40.
             */
            private static MethodHandle unregisterClusterNavigationStateListenerHandle() {
                Linkage linked = cells.get(40);
                if (linked == null) {
                    try {
                        linked = keep(40, lookup().findSpecial(
                                    Stub.Proxy.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub_Proxy$unregisterClusterNavigationStateListener", navigationStateListenerType(), Stub.Proxy.class), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(40, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(40, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            /**
             * Gets this object's data from a site built by bootstrapInit in cell 41. Unlike the
             * method sites, it passes no target handle and no trailing int.
             */
            private static Object callInitializing(Stub.Proxy receiver) {
                Linkage linked = cells.get(41);
                if (linked == null) {
                    try {
                        // The initializing site goes through bootstrapInit with only a lookup, a
                        // name and a type. Its type, (Stub.Proxy)Object, must match the invocation
                        // below.
                        linked = keep(41, site(
                                bootstrapInitHandle(), lookup(),
                                "initializing", initializingType()
                                ), null);
                    } catch (LinkageError failed) {
                        linked = keep(41, null, failed);
                    }
                }
                try {
                    // The site type returns Object, so the uncast result already matches exactly.
                    return ((CallSite) linked.get()).getTarget().invokeExact(
                            receiver);
                } catch (Throwable thrown) {
                    throw pass(thrown);
                }
            }

            /**
             * Looks up InvokeDynamicSupport.bootstrapInit once and keeps it in cell 42.
             */
            private static MethodHandle bootstrapInitHandle() {
                Linkage linked = cells.get(42);
                if (linked == null) {
                    try {
                        linked = keep(42, lookup().findStatic(
                                InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
                    } catch (ReflectiveOperationException failure) {
                        linked = keep(42, null, failure(failure));
                    } catch (LinkageError failed) {
                        linked = keep(42, null, failed);
                    }
                }
                return (MethodHandle) linked.get();
            }

            /**
             * (Lookup, String, MethodType)CallSite matches the three values passed to Linkage.site
             * for the initializing call.
             */
            private static MethodType bootstrapInitType() {
                Class<?>[] parameters = {Lookup.class, String.class, MethodType.class};
                return MethodType.methodType(CallSite.class, parameters);
            }

            /**
             * The receiver is the only parameter, and the Object result becomes __robo_data__.
             */
            private static MethodType initializingType() {
                Class<?>[] parameters = {Stub.Proxy.class};
                return MethodType.methodType(java.lang.Object.class, parameters);
            }
        }
        /**
         * Runs the same attach step that the dispatched constructor body performs.
         */
        private void __constructor__(){
            $$robo$$android_car_cluster_IClusterHomeService_Stub$__constructor__();
        }

        /**
         * Cell 0 holds the Stub constructor site, linked with the bootstrap handle in cell 1 and
         * the target in cell 2. A failure is cached there like every other cell.
         */
        private static void callConstructor(IClusterHomeService.Stub receiver){
            Linkage linked = cells.get(0);
            if (linked == null) {
                try {
                    linked = keep(0, site(
                            bootstrapHandle(), lookup(),
                            "__constructor__", constructorType(), constructorHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(0, null, failed);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(receiver);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }
        /**
         * Cell 1 is kept apart from Proxy's cell 17 and Default's cell 44, although all three look
         * up the same method, so each class records its own lookup failure.
         */
        private static MethodHandle bootstrapHandle() {
            Linkage linked = cells.get(1);
            if (linked == null) {
                try {
                    linked = keep(1, lookup().findStatic(
                            InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(1, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(1, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType bootstrapType() {
            Class<?>[] parameters = {Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class};
            return MethodType.methodType(CallSite.class, parameters);
        }

        /**
         * (Stub)void is the findSpecial handle's (void) type with the Stub receiver prepended.
         */
        private static MethodType constructorType() {
            Class<?>[] parameters = {IClusterHomeService.Stub.class};
            return MethodType.methodType(void.class, parameters);
        }

        /**
         * Non-virtual handle to the body that calls attachInterface, cached in cell 2.
         */
        private static MethodHandle constructorHandle() {
            Linkage linked = cells.get(2);
            if (linked == null) {
                try {
                    linked = keep(2, lookup().findSpecial(
                                IClusterHomeService.Stub.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub$__constructor__", noArgVoidType(), IClusterHomeService.Stub.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(2, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(2, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType noArgVoidType() {
            Class<?>[] parameters = {};
            return MethodType.methodType(void.class, parameters);
        }

        /**
         * asInterface is static, so it uses bootstrapStatic from cell 4, and its site type has no
         * receiver: (IBinder)IClusterHomeService.
         */
        private static IClusterHomeService callAsInterface(IBinder binder) {
            Linkage linked = cells.get(3);
            if (linked == null) {
                try {
                    linked = keep(3, site(
                            bootstrapStaticHandle(), lookup(),
                            "asInterface", asInterfaceSiteType(), asInterfaceHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(3, null, failed);
                }
            }
            try {
                // The cast gives the exact return type IClusterHomeService that the site declares.
                return (IClusterHomeService) ((CallSite) linked.get()).getTarget().invokeExact(binder);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Same lookup signature as bootstrap, but a different method. Stub's three static entry
         * points (asInterface, setDefaultImpl and getDefaultImpl) use this one.
         */
        private static MethodHandle bootstrapStaticHandle() {
            Linkage linked = cells.get(4);
            if (linked == null) {
                try {
                    linked = keep(4, lookup().findStatic(
                            InvokeDynamicSupport.class, "bootstrapStatic", bootstrapType()), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(4, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(4, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType asInterfaceSiteType() {
            Class<?>[] parameters = {IBinder.class};
            return MethodType.methodType(IClusterHomeService.class, parameters);
        }

        /**
         * findStatic handles carry no receiver, so asInterfaceSiteType serves as both the lookup
         * type and the site type.
         */
        private static MethodHandle asInterfaceHandle() {
            Linkage linked = cells.get(5);
            if (linked == null) {
                try {
                    linked = keep(5, lookup().findStatic(
                                IClusterHomeService.Stub.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub$asInterface", asInterfaceSiteType()), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(5, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(5, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * Cells 6 and 7. The site type (Stub)IBinder must match the findSpecial handle for the
         * body that returns this.
         */
        private static IBinder callAsBinder(IClusterHomeService.Stub receiver) {
            Linkage linked = cells.get(6);
            if (linked == null) {
                try {
                    linked = keep(6, site(
                            bootstrapHandle(), lookup(),
                            "asBinder", asBinderSiteType(), asBinderHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(6, null, failed);
                }
            }
            try {
                return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        private static MethodType asBinderSiteType() {
            Class<?>[] parameters = {IClusterHomeService.Stub.class};
            return MethodType.methodType(IBinder.class, parameters);
        }

        /**
         * Handle to the body that returns this, cached in cell 7.
         */
        private static MethodHandle asBinderHandle() {
            Linkage linked = cells.get(7);
            if (linked == null) {
                try {
                    linked = keep(7, lookup().findSpecial(
                                IClusterHomeService.Stub.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub$asBinder", asBinderType(), IClusterHomeService.Stub.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(7, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(7, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType asBinderType() {
            Class<?>[] parameters = {};
            return MethodType.methodType(IBinder.class, parameters);
        }

        /**
         * Cells 8 and 9. The five arguments, typed (Stub, int, Parcel, Parcel, int), together with
         * the boolean cast give exactly onTransactSiteType.
         */
        private static boolean callOnTransact(IClusterHomeService.Stub receiver, int code, Parcel data, Parcel reply, int flags) {
            Linkage linked = cells.get(8);
            if (linked == null) {
                try {
                    linked = keep(8, site(
                            bootstrapHandle(), lookup(),
                            "onTransact", onTransactSiteType(), onTransactHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(8, null, failed);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, code, data, reply, flags);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * The receiver first, then onTransactType's four parameters in the same order.
         */
        private static MethodType onTransactSiteType() {
            Class<?>[] parameters = {IClusterHomeService.Stub.class, int.class, Parcel.class, Parcel.class, int.class};
            return MethodType.methodType(boolean.class, parameters);
        }

        /**
         * Handle to the body holding the transaction switch, cached in cell 9.
         */
        private static MethodHandle onTransactHandle() {
            Linkage linked = cells.get(9);
            if (linked == null) {
                try {
                    linked = keep(9, lookup().findSpecial(
                                IClusterHomeService.Stub.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub$onTransact", onTransactType(), IClusterHomeService.Stub.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(9, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(9, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType onTransactType() {
            Class<?>[] parameters = {int.class, Parcel.class, Parcel.class, int.class};
            return MethodType.methodType(boolean.class, parameters);
        }

        /**
         * Cells 10 and 11. Being static, the site uses bootstrapStatic, and setDefaultImplType
         * serves as both the site type and the findStatic type, (IClusterHomeService)boolean.
         */
        private static boolean callSetDefaultImpl(IClusterHomeService service) {
            Linkage linked = cells.get(10);
            if (linked == null) {
                try {
                    linked = keep(10, site(
                            bootstrapStaticHandle(), lookup(),
                            "setDefaultImpl", setDefaultImplType(), setDefaultImplHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(10, null, failed);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(service);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        private static MethodType setDefaultImplType() {
            Class<?>[] parameters = {IClusterHomeService.class};
            return MethodType.methodType(boolean.class, parameters);
        }

        /**
         * Handle to the static body that stores the fallback, cached in cell 11.
         */
        private static MethodHandle setDefaultImplHandle() {
            Linkage linked = cells.get(11);
            if (linked == null) {
                try {
                    linked = keep(11, lookup().findStatic(
                                IClusterHomeService.Stub.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub$setDefaultImpl", setDefaultImplType()), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(11, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(11, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * Cells 12 and 13. invokeExact with no arguments and the IClusterHomeService cast matches
         * ()IClusterHomeService.
         */
        private static IClusterHomeService callGetDefaultImpl() {
            Linkage linked = cells.get(12);
            if (linked == null) {
                try {
                    linked = keep(12, site(
                            bootstrapStaticHandle(), lookup(),
                            "getDefaultImpl", getDefaultImplType(), getDefaultImplHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(12, null, failed);
                }
            }
            try {
                return (IClusterHomeService) ((CallSite) linked.get()).getTarget().invokeExact();
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        private static MethodType getDefaultImplType() {
            Class<?>[] parameters = {};
            return MethodType.methodType(IClusterHomeService.class, parameters);
        }

        /**
         * Handle to the static body that reads Stub.Proxy.sDefaultImpl, cached in cell 13.
         */
        private static MethodHandle getDefaultImplHandle() {
            Linkage linked = cells.get(13);
            if (linked == null) {
                try {
                    linked = keep(13, lookup().findStatic(
                                IClusterHomeService.Stub.class, "$$robo$$android_car_cluster_IClusterHomeService_Stub$getDefaultImpl", getDefaultImplType()), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(13, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(13, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * Only the first call per object runs callInitializing through cell 14. The constructor
         * calls it before any other dispatch.
         */
        protected void $$robo$init() {
            if (__robo_data__ == null) {
                __robo_data__ = callInitializing(this);
            }
        }

        @Override
        public Object $$robo$getData() {
            return __robo_data__;
        }

        /**
         * Cells 14 and 15. Same initializing pattern as Proxy, with receiver type Stub.
         */
        private static Object callInitializing(IClusterHomeService.Stub receiver) {
            Linkage linked = cells.get(14);
            if (linked == null) {
                try {
                    linked = keep(14, site(
                            bootstrapInitHandle(), lookup(),
                            "initializing", initializingType()
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(14, null, failed);
                }
            }
            try {
                return ((CallSite) linked.get()).getTarget().invokeExact(receiver);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 15 keeps Stub's own copy of the bootstrapInit handle.
         */
        private static MethodHandle bootstrapInitHandle() {
            Linkage linked = cells.get(15);
            if (linked == null) {
                try {
                    linked = keep(15, lookup().findStatic(
                            InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(15, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(15, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType bootstrapInitType() {
            Class<?>[] parameters = {Lookup.class, String.class, MethodType.class};
            return MethodType.methodType(CallSite.class, parameters);
        }

        /**
         * (Stub)Object, which must match the uncast invokeExact in callInitializing.
         */
        private static MethodType initializingType() {
            Class<?>[] parameters = {IClusterHomeService.Stub.class};
            return MethodType.methodType(java.lang.Object.class, parameters);
        }
    }

    /**
     * Fallback with empty bodies: the void methods do nothing, startFixedActivityModeAsUser
     * answers false, and getClusterState and asBinder answer null. Given to Stub.setDefaultImpl,
     * it turns every call that the remote side leaves unhandled into these local answers.
     */
    public static class Default implements IClusterHomeService, ShadowedObject {
        /**
         * Per-object data set once by $$robo$init through cell 66.
         */
        public Object __robo_data__;

        @Override
        public void reportState(int uiTypeMain, int uiTypeSub, byte[] uiAvailability)
                throws RemoteException {
            // Dispatches through cell 46 to the empty body.
            callReportState(this, uiTypeMain, uiTypeSub, uiAvailability);
        }

        /**
         * Empty, so a Default fallback drops the report without error.
         */
        private final void $$robo$$android_car_cluster_IClusterHomeService_Default$reportState(int uiTypeMain, int uiTypeSub, byte[] uiAvailability)
                throws RemoteException {
        }

        @Override
        public void requestDisplay(int uiType) throws RemoteException {
            callRequestDisplay(this, uiType);
        }

        private final void $$robo$$android_car_cluster_IClusterHomeService_Default$requestDisplay(int uiType) throws RemoteException {
        }

        @Override
        public boolean startFixedActivityModeAsUser(Intent intent, Bundle activityOptionsBundle,
                                                    int userId) throws RemoteException {
            // Dispatches through cell 50. The body always answers false.
            return callStartFixedActivityModeAsUser(this, intent, activityOptionsBundle, userId);
        }

        private final boolean $$robo$$android_car_cluster_IClusterHomeService_Default$startFixedActivityModeAsUser(Intent intent, Bundle activityOptionsBundle,
                                                                  int userId) throws RemoteException {
            return false;
        }

        @Override
        public void stopFixedActivityMode() throws RemoteException {
            callStopFixedActivityMode(this);
        }

        private final void $$robo$$android_car_cluster_IClusterHomeService_Default$stopFixedActivityMode() throws RemoteException {
        }

        @Override
        public ClusterState getClusterState() throws RemoteException {
            return callGetClusterState(this);
        }

        private final ClusterState $$robo$$android_car_cluster_IClusterHomeService_Default$getClusterState() throws RemoteException {
            // Null, the same value that a Proxy decodes when the remote side sends no state.
            return null;
        }

        @Override
        public void registerClusterStateListener(IClusterStateListener listener)
                throws RemoteException {
            callRegisterClusterStateListener(this, listener);
        }

        private final void $$robo$$android_car_cluster_IClusterHomeService_Default$registerClusterStateListener(IClusterStateListener listener)
                throws RemoteException {
        }

        @Override
        public void unregisterClusterStateListener(IClusterStateListener listener)
                throws RemoteException {
            callUnregisterClusterStateListener(this, listener);
        }

        private final void $$robo$$android_car_cluster_IClusterHomeService_Default$unregisterClusterStateListener(IClusterStateListener listener)
                throws RemoteException {
        }

        @Override
        public void registerClusterNavigationStateListener(
                IClusterNavigationStateListener listener)
                throws RemoteException {
            callRegisterClusterNavigationStateListener(this, listener);
        }

        private final void $$robo$$android_car_cluster_IClusterHomeService_Default$registerClusterNavigationStateListener(IClusterNavigationStateListener listener)
                throws RemoteException {
        }

        @Override
        public void unregisterClusterNavigationStateListener(
                IClusterNavigationStateListener listener)
                throws RemoteException {
            callUnregisterClusterNavigationStateListener(this, listener);
        }

        private final void $$robo$$android_car_cluster_IClusterHomeService_Default$unregisterClusterNavigationStateListener(IClusterNavigationStateListener listener)
                throws RemoteException {
        }

        @Override
        public IBinder asBinder() {
            return callAsBinder(this);
        }

        private final IBinder $$robo$$android_car_cluster_IClusterHomeService_Default$asBinder() {
            // Returns null because a Default instance is not backed by any Binder.
            return null;
        }

        /**
         * Empty constructor body, reached through cell 43.
         */
        private void $$robo$$android_car_cluster_IClusterHomeService_Default$__constructor__() {
        }

        private void __constructor__() {
            $$robo$$android_car_cluster_IClusterHomeService_Default$__constructor__();
        }

        public Default() {
            // $$robo$init runs before callConstructor, the same order as in Stub and Proxy.
            $$robo$init();
            callConstructor(this);
        }

        protected void $$robo$init() {
            if (__robo_data__ == null) {
                __robo_data__ = callInitializing(this);
            }
        }

        public Object $$robo$getData() {
            return __robo_data__;
        }

        /**
         * Cells 43 to 45 serve the constructor: the site, the bootstrap handle and the target
         * handle.
         */
        private static void callConstructor(IClusterHomeService.Default receiver) {
            Linkage linked = cells.get(43);
            if (linked == null) {
                try {
                    linked = keep(43, site(
                            bootstrapHandle(), lookup(),
                            "__constructor__", constructorType(), constructorHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(43, null, failed);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(receiver);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Default's own copy of the bootstrap handle, in cell 44.
         */
        private static MethodHandle bootstrapHandle() {
            Linkage linked = cells.get(44);
            if (linked == null) {
                try {
                    linked = keep(44, lookup().findStatic(
                            InvokeDynamicSupport.class, "bootstrap", bootstrapType()), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(44, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(44, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType bootstrapType() {
            Class<?>[] parameters = {Lookup.class, String.class, MethodType.class, MethodHandle.class, int.class};
            return MethodType.methodType(CallSite.class, parameters);
        }

        /**
         * (Default)void. It also serves as the site type for stopFixedActivityMode, whose type is
         * the same.
         */
        private static MethodType constructorType() {
            Class<?>[] parameters = {IClusterHomeService.Default.class};
            return MethodType.methodType(void.class, parameters);
        }

        /**
         * Non-virtual handle to the empty constructor body, cached in cell 45.
         */
        private static MethodHandle constructorHandle() {
            Linkage linked = cells.get(45);
            if (linked == null) {
                try {
                    linked = keep(45, lookup().findSpecial(
                                IClusterHomeService.Default.class, "$$robo$$android_car_cluster_IClusterHomeService_Default$__constructor__", noArgVoidType(), IClusterHomeService.Default.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(45, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(45, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType noArgVoidType() {
            Class<?>[] parameters = {};
            return MethodType.methodType(void.class, parameters);
        }

        /**
         * Cells 46 and 47, typed (Default, int, int, byte[])void.
         */
        private static void callReportState(IClusterHomeService.Default receiver, int uiTypeMain, int uiTypeSub, byte[] uiAvailability) {
            Linkage linked = cells.get(46);
            if (linked == null) {
                try {
                    linked = keep(46, site(
                            bootstrapHandle(), lookup(),
                            "reportState", reportStateSiteType(), reportStateHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(46, null, failed);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(receiver, uiTypeMain, uiTypeSub, uiAvailability);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        private static MethodType reportStateSiteType() {
            Class<?>[] parameters = {IClusterHomeService.Default.class, int.class, int.class, byte[].class};
            return MethodType.methodType(void.class, parameters);
        }

        private static MethodHandle reportStateHandle() {
            Linkage linked = cells.get(47);
            if (linked == null) {
                try {
                    linked = keep(47, lookup().findSpecial(
                                IClusterHomeService.Default.class, "$$robo$$android_car_cluster_IClusterHomeService_Default$reportState", reportStateType(), IClusterHomeService.Default.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(47, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(47, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType reportStateType() {
            Class<?>[] parameters = {int.class, int.class, byte[].class};
            return MethodType.methodType(void.class, parameters);
        }

        /**
         * Cells 48 and 49, typed (Default, int)void.
         */
        private static void callRequestDisplay(IClusterHomeService.Default receiver, int uiType) {
            Linkage linked = cells.get(48);
            if (linked == null) {
                try {
                    linked = keep(48, site(
                            bootstrapHandle(), lookup(),
                            "requestDisplay", requestDisplaySiteType(), requestDisplayHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(48, null, failed);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(receiver, uiType);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        private static MethodType requestDisplaySiteType() {
            Class<?>[] parameters = {IClusterHomeService.Default.class, int.class};
            return MethodType.methodType(void.class, parameters);
        }

        private static MethodHandle requestDisplayHandle() {
            Linkage linked = cells.get(49);
            if (linked == null) {
                try {
                    linked = keep(49, lookup().findSpecial(
                                IClusterHomeService.Default.class, "$$robo$$android_car_cluster_IClusterHomeService_Default$requestDisplay", requestDisplayType(), IClusterHomeService.Default.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(49, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(49, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType requestDisplayType() {
            Class<?>[] parameters = {int.class};
            return MethodType.methodType(void.class, parameters);
        }

        /**
         * Cells 50 and 51. The boolean cast matches the site's return type.
         */
        private static boolean callStartFixedActivityModeAsUser(IClusterHomeService.Default receiver, Intent intent, Bundle activityOptionsBundle, int userId) {
            Linkage linked = cells.get(50);
            if (linked == null) {
                try {
                    linked = keep(50, site(
                            bootstrapHandle(), lookup(),
                            "startFixedActivityModeAsUser", startFixedActivityModeAsUserSiteType(), startFixedActivityModeAsUserHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(50, null, failed);
                }
            }
            try {
                return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(receiver, intent, activityOptionsBundle, userId);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        private static MethodType startFixedActivityModeAsUserSiteType() {
            Class<?>[] parameters = {IClusterHomeService.Default.class, Intent.class, Bundle.class, int.class};
            return MethodType.methodType(boolean.class, parameters);
        }

        private static MethodHandle startFixedActivityModeAsUserHandle() {
            Linkage linked = cells.get(51);
            if (linked == null) {
                try {
                    linked = keep(51, lookup().findSpecial(
                                IClusterHomeService.Default.class, "$$robo$$android_car_cluster_IClusterHomeService_Default$startFixedActivityModeAsUser", startFixedActivityModeAsUserType(), IClusterHomeService.Default.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(51, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(51, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType startFixedActivityModeAsUserType() {
            Class<?>[] parameters = {Intent.class, Bundle.class, int.class};
            return MethodType.methodType(boolean.class, parameters);
        }

        /**
         * Cells 52 and 53. The site type comes from constructorType, which is correct only because
         * both are (Default)void. The handle is built from noArgVoidType, so after findSpecial
         * prepends Default the two types agree.
         */
        private static void callStopFixedActivityMode(IClusterHomeService.Default receiver) {
            Linkage linked = cells.get(52);
            if (linked == null) {
                try {
                    linked = keep(52, site(
                            bootstrapHandle(), lookup(),
                            "stopFixedActivityMode", constructorType(), stopFixedActivityModeHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(52, null, failed);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(receiver);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        private static MethodHandle stopFixedActivityModeHandle() {
            Linkage linked = cells.get(53);
            if (linked == null) {
                try {
                    linked = keep(53, lookup().findSpecial(
                                IClusterHomeService.Default.class, "$$robo$$android_car_cluster_IClusterHomeService_Default$stopFixedActivityMode", noArgVoidType(), IClusterHomeService.Default.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(53, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(53, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * Cells 54 and 55, typed (Default)ClusterState.
         */
        private static ClusterState callGetClusterState(IClusterHomeService.Default receiver) {
            Linkage linked = cells.get(54);
            if (linked == null) {
                try {
                    linked = keep(54, site(
                            bootstrapHandle(), lookup(),
                            "getClusterState", getClusterStateSiteType(), getClusterStateHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(54, null, failed);
                }
            }
            try {
                return (ClusterState) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        private static MethodType getClusterStateSiteType() {
            Class<?>[] parameters = {IClusterHomeService.Default.class};
            return MethodType.methodType(ClusterState.class, parameters);
        }

        private static MethodHandle getClusterStateHandle() {
            Linkage linked = cells.get(55);
            if (linked == null) {
                try {
                    linked = keep(55, lookup().findSpecial(
                                IClusterHomeService.Default.class, "$$robo$$android_car_cluster_IClusterHomeService_Default$getClusterState", getClusterStateType(), IClusterHomeService.Default.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(55, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(55, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType getClusterStateType() {
            Class<?>[] parameters = {};
            return MethodType.methodType(ClusterState.class, parameters);
        }

        /**
         * Cells 56 and 57. listenerSiteType is shared with unregistration in cell 58.
         */
        private static void callRegisterClusterStateListener(IClusterHomeService.Default receiver, IClusterStateListener listener) {
            Linkage linked = cells.get(56);
            if (linked == null) {
                try {
                    linked = keep(56, site(
                            bootstrapHandle(), lookup(),
                            "registerClusterStateListener", listenerSiteType(), registerClusterStateListenerHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(56, null, failed);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(receiver, listener);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Shared by both cluster state listener sites of Default, which differ only in their
         * target handle.
         */
        private static MethodType listenerSiteType() {
            Class<?>[] parameters = {IClusterHomeService.Default.class, IClusterStateListener.class};
            return MethodType.methodType(void.class, parameters);
        }

        private static MethodHandle registerClusterStateListenerHandle() {
            Linkage linked = cells.get(57);
            if (linked == null) {
                try {
                    linked = keep(57, lookup().findSpecial(
                                IClusterHomeService.Default.class, "$$robo$$android_car_cluster_IClusterHomeService_Default$registerClusterStateListener", clusterStateListenerType(), IClusterHomeService.Default.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(57, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(57, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType clusterStateListenerType() {
            Class<?>[] parameters = {IClusterStateListener.class};
            return MethodType.methodType(void.class, parameters);
        }

        /**
         * Cells 58 and 59.
         */
        private static void callUnregisterClusterStateListener(IClusterHomeService.Default receiver, IClusterStateListener listener) {
            Linkage linked = cells.get(58);
            if (linked == null) {
                try {
                    linked = keep(58, site(
                            bootstrapHandle(), lookup(),
                            "unregisterClusterStateListener", listenerSiteType(), unregisterClusterStateListenerHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(58, null, failed);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(receiver, listener);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        private static MethodHandle unregisterClusterStateListenerHandle() {
            Linkage linked = cells.get(59);
            if (linked == null) {
                try {
                    linked = keep(59, lookup().findSpecial(
                                IClusterHomeService.Default.class, "$$robo$$android_car_cluster_IClusterHomeService_Default$unregisterClusterStateListener", clusterStateListenerType(), IClusterHomeService.Default.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(59, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(59, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * Cells 60 and 61, typed (Default, IClusterNavigationStateListener)void.
         */
        private static void callRegisterClusterNavigationStateListener(IClusterHomeService.Default receiver, IClusterNavigationStateListener listener) {
            Linkage linked = cells.get(60);
            if (linked == null) {
                try {
                    linked = keep(60, site(
                            bootstrapHandle(), lookup(),
                            "registerClusterNavigationStateListener", navigationListenerSiteType(), registerClusterNavigationStateListenerHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(60, null, failed);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(receiver, listener);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Shared by both navigation listener sites of Default.
         */
        private static MethodType navigationListenerSiteType() {
            Class<?>[] parameters = {IClusterHomeService.Default.class, IClusterNavigationStateListener.class};
            return MethodType.methodType(void.class, parameters);
        }

        private static MethodHandle registerClusterNavigationStateListenerHandle() {
            Linkage linked = cells.get(61);
            if (linked == null) {
                try {
                    linked = keep(61, lookup().findSpecial(
                                IClusterHomeService.Default.class, "$$robo$$android_car_cluster_IClusterHomeService_Default$registerClusterNavigationStateListener", navigationStateListenerType(), IClusterHomeService.Default.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(61, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(61, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType navigationStateListenerType() {
            Class<?>[] parameters = {IClusterNavigationStateListener.class};
            return MethodType.methodType(void.class, parameters);
        }

        /**
         * Cells 62 and 63.
         */
        private static void callUnregisterClusterNavigationStateListener(IClusterHomeService.Default receiver, IClusterNavigationStateListener listener) {
            Linkage linked = cells.get(62);
            if (linked == null) {
                try {
                    linked = keep(62, site(
                            bootstrapHandle(), lookup(),
                            "unregisterClusterNavigationStateListener", navigationListenerSiteType(), unregisterClusterNavigationStateListenerHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(62, null, failed);
                }
            }
            try {
                ((CallSite) linked.get()).getTarget().invokeExact(receiver, listener);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        private static MethodHandle unregisterClusterNavigationStateListenerHandle() {
            Linkage linked = cells.get(63);
            if (linked == null) {
                try {
                    linked = keep(63, lookup().findSpecial(
                                IClusterHomeService.Default.class, "$$robo$$android_car_cluster_IClusterHomeService_Default$unregisterClusterNavigationStateListener", navigationStateListenerType(), IClusterHomeService.Default.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(63, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(63, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        /**
         * Cells 64 and 65. The body returns null.
         */
        private static IBinder callAsBinder(IClusterHomeService.Default receiver) {
            Linkage linked = cells.get(64);
            if (linked == null) {
                try {
                    linked = keep(64, site(
                            bootstrapHandle(), lookup(),
                            "asBinder", asBinderSiteType(), asBinderHandle(), 0
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(64, null, failed);
                }
            }
            try {
                return (IBinder) ((CallSite) linked.get()).getTarget().invokeExact(receiver);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        private static MethodType asBinderSiteType() {
            Class<?>[] parameters = {IClusterHomeService.Default.class};
            return MethodType.methodType(IBinder.class, parameters);
        }

        private static MethodHandle asBinderHandle() {
            Linkage linked = cells.get(65);
            if (linked == null) {
                try {
                    linked = keep(65, lookup().findSpecial(
                                IClusterHomeService.Default.class, "$$robo$$android_car_cluster_IClusterHomeService_Default$asBinder", asBinderType(), IClusterHomeService.Default.class), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(65, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(65, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType asBinderType() {
            Class<?>[] parameters = {};
            return MethodType.methodType(IBinder.class, parameters);
        }

        /**
         * Cells 66 and 67. Index 67 is the last slot of the 68-long cells array.
         */
        private static Object callInitializing(IClusterHomeService.Default receiver) {
            Linkage linked = cells.get(66);
            if (linked == null) {
                try {
                    linked = keep(66, site(
                            bootstrapInitHandle(), lookup(),
                            "initializing", initializingType()
                            ), null);
                } catch (LinkageError failed) {
                    linked = keep(66, null, failed);
                }
            }
            try {
                return ((CallSite) linked.get()).getTarget().invokeExact(receiver);
            } catch (Throwable thrown) {
                throw pass(thrown);
            }
        }

        /**
         * Cell 67 keeps Default's own copy of the bootstrapInit handle.
         */
        private static MethodHandle bootstrapInitHandle() {
            Linkage linked = cells.get(67);
            if (linked == null) {
                try {
                    linked = keep(67, lookup().findStatic(
                            InvokeDynamicSupport.class, "bootstrapInit", bootstrapInitType()), null);
                } catch (ReflectiveOperationException failure) {
                    linked = keep(67, null, failure(failure));
                } catch (LinkageError failed) {
                    linked = keep(67, null, failed);
                }
            }
            return (MethodHandle) linked.get();
        }

        private static MethodType bootstrapInitType() {
            Class<?>[] parameters = {Lookup.class, String.class, MethodType.class};
            return MethodType.methodType(CallSite.class, parameters);
        }

        private static MethodType initializingType() {
            Class<?>[] parameters = {IClusterHomeService.Default.class};
            return MethodType.methodType(java.lang.Object.class, parameters);
        }
    }
    /**
     * Each service method declares RemoteException, which a Proxy raises from readException when
     * the remote side reports a failure.
     */
    void reportState(int uiTypeMain, int uiTypeSub, byte[] uiAvailability) throws RemoteException;
    void requestDisplay(int uiType) throws RemoteException;
    /**
     * Over a Proxy, the boolean is decoded from the int that follows the reply header.
     */
    boolean startFixedActivityModeAsUser(Intent intent, Bundle activityOptionsBundle, int userId) throws RemoteException;
    void stopFixedActivityMode() throws RemoteException;
    /**
     * May yield null, as Default does and as a Proxy does when the reply flag is 0.
     */
    ClusterState getClusterState() throws RemoteException;
    void registerClusterStateListener(IClusterStateListener iClusterStateListener) throws RemoteException;
    void unregisterClusterStateListener(IClusterStateListener iClusterStateListener) throws RemoteException;
    void registerClusterNavigationStateListener(IClusterNavigationStateListener iClusterNavigationStateListener) throws RemoteException;
    void unregisterClusterNavigationStateListener(IClusterNavigationStateListener iClusterNavigationStateListener) throws RemoteException;

    /**
     * Caches, one cell per dispatch point, the call sites and method handles resolved for the
     * instrumented methods, or the linkage error that resolving them raised.
     */
    final class Linkage {
        /**
         * Sized for indices 0 to 67. A new dispatch point needs a free index, and beyond 67 a
         * larger array, since get(68) throws IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(68);
        /**
         * Each keep call in this file stores either a value with a null error, or a null value
         * with the error that resolving it raised.
         */
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static Linkage keep(int cell, Object value, LinkageError error) {
            // compareAndSet fills only an empty slot. Under a race, the first stored Linkage wins
            // and every caller gets that one back, while a losing thread's result, and any
            // bootstrap work it did, is dropped. A stored error is never replaced, so a failed
            // link is not retried.
            cells.compareAndSet(cell, null, new Linkage(value, error));
            return cells.get(cell);
        }

        Object get() {
            // Throws the stored LinkageError itself, the same instance on each call.
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Calls the bootstrap with the given arguments, where arguments[0] is the Lookup, [1] the
         * name and [2] the expected MethodType, and then checks the result. For callReportState, a
         * site whose target is not (Stub.Proxy, int, int, byte[])void raises
         * WrongMethodTypeException, which is wrapped in BootstrapMethodError, the LinkageError
         * that the caller caches.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                // invokeWithArguments spreads the array over the bootstrap's parameters and
                // unboxes the trailing Integer 0 to its int parameter.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Checking the target against arguments[2] means the exact invocation in the
                // caller can rely on the target's type.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error failed) {
                throw failed;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error failed) {
                throw failed;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps a reflective lookup failure to a LinkageError that can be cached. For example, a
         * NoSuchMethodException with no cause becomes a NoSuchMethodError with the same message,
         * whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            // A LinkageError that is already the cause is returned as it is, without another
            // wrapper.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            // IncompatibleClassChangeError is the result for any ReflectiveOperationException not
            // matched by the three checks below.
            LinkageError converted = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                converted = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                converted = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                converted = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause is the original's cause when there is one, otherwise the exception itself,
            // so the reflective detail stays in the chain.
            converted.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return converted;
        }

        /**
         * The unchecked cast to T is erased at run time, so this rethrows any Throwable, checked
         * ones such as RemoteException included, without wrapping. T is inferred as
         * RuntimeException at each throw pass(...) site, so callers need no throws clause, and the
         * method never returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
