/*
 * Checks ICarEvsService from both ends. One test sends each call through a Proxy to a recording
 * Service and checks arguments and replies. The other shows how asInterface, transact, the default
 * implementation and the Default class behave. Service appends arguments to calls in call order
 * and answers with fixed values, so the expected list and return values can be written out in
 * full.
 */
package android.car.evs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ICarEvsServiceTest {
  /** The service side, as the service process writes it; the client reaches it only through the Proxy. */
  static class Service extends ICarEvsService.Stub {
    final List<Object> calls = new ArrayList<>();
    /**
     * Handed out by generateSessionToken; the test expects this same Binder object back through
     * the Proxy.
     */
    final IBinder token = new Binder();
    /**
     * Null here forces asInterface to return a Proxy instead of this object.
     */
    @Override public IInterface queryLocalInterface(String descriptor) { return null; }
    @Override public void registerStatusListener(ICarEvsStatusListener callback) { calls.add(callback); }
    @Override public void unregisterStatusListener(ICarEvsStatusListener callback) { calls.add(callback); }
    @Override public int startVideoStream(int type, IBinder token, ICarEvsStreamCallback callback) {
      calls.addAll(Arrays.asList(type, token, callback));
      // Fixed stream result that both the Proxy test and the default-implementation check expect.
      return 7;
    }
    @Override public void stopVideoStream(ICarEvsStreamCallback callback) { calls.add(callback); }
    @Override public void returnFrameBuffer(int bufferId) { calls.add(bufferId); }
    @Override public CarEvsStatus getCurrentStatus() { return new CarEvsStatus(CarEvsManager.SERVICE_TYPE_REARVIEW, CarEvsManager.SERVICE_STATE_ACTIVE); }
    @Override public IBinder generateSessionToken() { return token; }
    @Override public int startActivity(int type) { calls.add(type); return 3; }
    @Override public void stopActivity() { calls.add("stopActivity"); }
    /**
     * Only the rear view type is supported, which gives the true and false cases.
     */
    @Override public boolean isSupported(int type) { return type == CarEvsManager.SERVICE_TYPE_REARVIEW; }
  }

  static class StatusListener extends ICarEvsStatusListener.Stub {
    @Override public void onStatusChanged(CarEvsStatus status) {}
  }

  static class StreamCallback extends ICarEvsStreamCallback.Stub {
    @Override public void onStreamEvent(int streamId, int event) {}
    @Override public void onNewFrame(CarEvsBufferDescriptor buffer) {}
  }

  @Test public void clientCallsServiceThroughProxy() throws Exception {
    Service service = new Service();
    ICarEvsService client = ICarEvsService.Stub.asInterface(service);
    // Shows that asInterface returned a Proxy, not the service itself.
    assertTrue(client != service);
    StatusListener listener = new StatusListener();
    StreamCallback callback = new StreamCallback();
    IBinder token = new Binder();
    client.registerStatusListener(listener);
    // A null listener is sent and arrives as null, the second entry in calls.
    client.unregisterStatusListener(null);
    assertEquals(7, client.startVideoStream(1, token, callback));
    client.stopVideoStream(callback);
    client.returnFrameBuffer(11);
    assertEquals(3, client.startActivity(2));
    client.stopActivity();
    // Nine entries in call order: the listener, null, then startVideoStream's 1, token and
    // callback, stopVideoStream's callback, returnFrameBuffer's 11, startActivity's 2 and the stop
    // marker.
    assertEquals(Arrays.asList(listener, null, 1, token, callback, callback, 11, 2, "stopActivity"), service.calls);
    CarEvsStatus status = client.getCurrentStatus();
    assertEquals(CarEvsManager.SERVICE_TYPE_REARVIEW, status.getServiceType());
    assertEquals(CarEvsManager.SERVICE_STATE_ACTIVE, status.getState());
    assertSame(service.token, client.generateSessionToken());
    assertTrue(client.isSupported(CarEvsManager.SERVICE_TYPE_REARVIEW));
    assertFalse(client.isSupported(CarEvsManager.SERVICE_TYPE_FRONTVIEW));
  }

  // The rules every generated interface rests on, shown on this one.
  @Test public void binderRules() throws Exception {
    // This anonymous Stub keeps the default queryLocalInterface, unlike Service, so asInterface
    // hands it back as is.
    ICarEvsService.Stub local = new ICarEvsService.Stub() {
      @Override public void registerStatusListener(ICarEvsStatusListener callback) {}
      @Override public void unregisterStatusListener(ICarEvsStatusListener callback) {}
      @Override public int startVideoStream(int type, IBinder token, ICarEvsStreamCallback callback) { return 0; }
      @Override public void stopVideoStream(ICarEvsStreamCallback callback) {}
      @Override public void returnFrameBuffer(int bufferId) {}
      @Override public CarEvsStatus getCurrentStatus() { return null; }
      @Override public IBinder generateSessionToken() { return null; }
      @Override public int startActivity(int type) { return 0; }
      @Override public void stopActivity() {}
      @Override public boolean isSupported(int type) { return false; }
    };
    assertSame(local, ICarEvsService.Stub.asInterface(local));
    // A null binder gives a null interface rather than a Proxy.
    assertNull(ICarEvsService.Stub.asInterface(null));

    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    // No method answers code 1000, so transact reports false.
    assertFalse(local.transact(1000, data, reply, 0));
    // The header names a different interface than ICarEvsService, so the Stub refuses the call for
    // code 10 below.
    data.writeInterfaceToken("android.car.evs.ISomethingElse");
    // The refusal travels back in the reply, as it would from another process.
    assertTrue(local.transact(10, data, reply, 0));
    // readException reads the exception header from the reply and throws it here.
    assertThrows(SecurityException.class, reply::readException);
    // Recycled parcels go back to the pool and must not be used after this.
    data.recycle();
    reply.recycle();

    // A plain Binder handles none of the codes, so transact gives false and the Proxy falls back.
    ICarEvsService unhandled = ICarEvsService.Stub.asInterface(new Binder());
    // No default is set yet, so the call yields false.
    assertFalse(unhandled.isSupported(1));
    // The first setDefaultImpl succeeds and stores the Service statically in the Stub, where a
    // Proxy whose transact returns false finds it.
    assertTrue(ICarEvsService.Stub.setDefaultImpl(new Service()));
    assertTrue(unhandled.isSupported(CarEvsManager.SERVICE_TYPE_REARVIEW));
    // startVideoStream also reaches the Service through the fallback and returns its 7, even with
    // a null token and callback.
    assertEquals(7, unhandled.startVideoStream(1, null, null));
    // A second default is refused once one is stored.
    assertThrows(IllegalStateException.class, () -> ICarEvsService.Stub.setDefaultImpl(new Service()));

    // Default answers every call with zero, false or null and has no binder.
    ICarEvsService.Default quiet = new ICarEvsService.Default();
    assertEquals(0, quiet.startVideoStream(1, null, null));
    assertEquals(0, quiet.startActivity(1));
    assertNull(quiet.getCurrentStatus());
    assertNull(quiet.generateSessionToken());
    assertFalse(quiet.isSupported(1));
    assertNull(quiet.asBinder());
  }
}
