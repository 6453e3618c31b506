/*
 * Wraps a local listener Stub with asInterface and drives its three callbacks through the returned
 * interface. The listener records every key and payload it receives in one list. Because
 * queryLocalInterface returns null, asInterface cannot hand back the listener itself, so each call
 * goes through the Proxy and is parceled on the way. The test then reads the list back by index,
 * two entries per call in call order. It checks that null arguments arrive as null and that the
 * exception thrown by the last callback does not stop the caller.
 */
package android.car.telemetry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.IInterface;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ICarTelemetryServiceListenerTest {
  /** The client's listener, which the telemetry service calls one-way through the Proxy. */
  static class Listener extends ICarTelemetryServiceListener.Stub {
    final List<Object> calls = new ArrayList<>();
    @Override public IInterface queryLocalInterface(String descriptor) { return null; }
    /**
     * Each callback appends the key and then the payload, so the values of call n sit at indexes
     * 2n and 2n+1.
     */
    @Override public void onResult(MetricsConfigKey key, byte[] result) { calls.add(key); calls.add(result); }
    @Override public void onError(MetricsConfigKey key, byte[] error) { calls.add(key); calls.add(error); }
    @Override public void onAddMetricsConfigStatus(MetricsConfigKey key, int statusCode) {
      calls.add(key);
      calls.add(statusCode);
      throw new IllegalStateException("listener failed");
    }
  }

  @Test public void serviceReportsToListenerOneWay() throws Exception {
    Listener listener = new Listener();
    ICarTelemetryServiceListener service = ICarTelemetryServiceListener.Stub.asInterface(listener);
    service.onResult(new MetricsConfigKey("trip", 3), new byte[] {1, 2});
    // Both the key and the bytes are null here and must arrive as null, which indexes 2 and 3
    // check.
    service.onError(null, null);
    // The listener throws here; a one-way call does not bring that back to the caller.
    service.onAddMetricsConfigStatus(new MetricsConfigKey("speed", 1), 5);

    MetricsConfigKey key = (MetricsConfigKey) listener.calls.get(0);
    assertEquals("trip", key.getName());
    assertEquals(3, key.getVersion());
    assertArrayEquals(new byte[] {1, 2}, (byte[]) listener.calls.get(1));
    assertNull(listener.calls.get(2));
    assertNull(listener.calls.get(3));
    assertEquals("speed", ((MetricsConfigKey) listener.calls.get(4)).getName());
    // The status code was boxed to an Integer when it was added, so assertEquals(Object, Object)
    // compares it with a boxed 5.
    assertEquals(5, listener.calls.get(5));
  }
}
