/*
 * Sends every IClusterHomeService call from a Proxy client to a local Stub and checks what arrives
 * on each side. Service records the arguments of void calls in one list and keeps the intent and
 * options it receives, so a single test can check order, values and return data after the calls.
 */
package android.car.cluster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IInterface;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IClusterHomeServiceTest {
  /** The cluster home service side; the client reaches it only through the Proxy. */
  static class Service extends IClusterHomeService.Stub {
    final List<Object> calls = new ArrayList<>();
    Intent intent;
    Bundle options;
    /**
     * Returning null makes asInterface wrap this object in a Proxy rather than return it, so each
     * call is written to and read from a Parcel.
     */
    @Override public IInterface queryLocalInterface(String descriptor) { return null; }
    /**
     * Arrays.asList boxes the ints and keeps the byte[] as one element: reportState(1, 2, {1, 0})
     * adds 1, 2 and the array at indexes 0 to 2.
     */
    @Override public void reportState(int main, int sub, byte[] availability) { calls.addAll(Arrays.asList(main, sub, availability)); }
    @Override public void requestDisplay(int uiType) { calls.add(uiType); }
    @Override public boolean startFixedActivityModeAsUser(Intent intent, Bundle options, int userId) {
      this.intent = intent;
      this.options = options;
      // True only for user 10, so the test sees the boolean reply both ways with users 10 and 11.
      return userId == 10;
    }
    @Override public void stopFixedActivityMode() { calls.add("stop"); }
    @Override public ClusterState getClusterState() {
      ClusterState state = new ClusterState();
      state.on = true;
      state.bounds = new Rect(0, 0, 800, 480);
      state.uiType = 2;
      state.displayId = 5;
      return state;
    }
    /**
     * The listener stubs keep the default queryLocalInterface, and the assertions expect the very
     * objects the client passed to arrive here.
     */
    @Override public void registerClusterStateListener(IClusterStateListener listener) { calls.add(listener); }
    @Override public void unregisterClusterStateListener(IClusterStateListener listener) { calls.add(listener); }
    @Override public void registerClusterNavigationStateListener(IClusterNavigationStateListener listener) { calls.add(listener); }
    @Override public void unregisterClusterNavigationStateListener(IClusterNavigationStateListener listener) { calls.add(listener); }
  }

  static class StateListener extends IClusterStateListener.Stub {
    @Override public void onClusterStateChanged(ClusterState state, int changes) {}
  }

  static class NavigationListener extends IClusterNavigationStateListener.Stub {
    @Override public void onNavigationStateChanged(byte[] state) {}
  }

  @Test public void clientCallsServiceThroughProxy() throws Exception {
    Service service = new Service();
    IClusterHomeService client = IClusterHomeService.Stub.asInterface(service);
    StateListener state = new StateListener();
    NavigationListener navigation = new NavigationListener();
    client.reportState(1, 2, new byte[] {1, 0});
    client.requestDisplay(3);
    client.stopFixedActivityMode();
    client.registerClusterStateListener(state);
    client.unregisterClusterStateListener(state);
    client.registerClusterNavigationStateListener(navigation);
    client.unregisterClusterNavigationStateListener(navigation);
    // Split in three because the byte[] at index 2 would be compared by identity inside a List;
    // assertArrayEquals compares its contents.
    assertEquals(Arrays.asList(1, 2), service.calls.subList(0, 2));
    assertArrayEquals(new byte[] {1, 0}, (byte[]) service.calls.get(2));
    // Indexes 3 to 8 hold requestDisplay's 3, the stop marker, then each listener twice, once for
    // register and once for unregister.
    assertEquals(Arrays.asList(3, "stop", state, state, navigation, navigation), service.calls.subList(3, 9));

    Bundle options = new Bundle();
    options.putInt("launch.display", 5);
    Intent intent = new Intent("android.car.cluster.ACTION").putExtra("trip", "home");
    assertTrue(client.startFixedActivityModeAsUser(intent, options, 10));
    assertEquals("android.car.cluster.ACTION", service.intent.getAction());
    assertEquals("home", service.intent.getStringExtra("trip"));
    assertEquals(5, service.options.getInt("launch.display"));
    // A null options Bundle goes through, and user 11 makes the service return false.
    assertFalse(client.startFixedActivityModeAsUser(intent, null, 11));

    ClusterState back = client.getClusterState();
    assertTrue(back.on);
    // Rect equality compares the four edges, so the bounds built on the service side must arrive
    // unchanged.
    assertEquals(new Rect(0, 0, 800, 480), back.bounds);
    assertEquals(2, back.uiType);
    assertEquals(5, back.displayId);
  }
}
