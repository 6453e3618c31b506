/*
 * Calls each method that Service overrides from the client side through asInterface. Service's
 * queryLocalInterface returns null, so every call is parceled by the Proxy and unparceled by the
 * Stub. The void methods record their arguments in Service.calls, which the test compares with one
 * flat expected list in call order. The query methods return values built from their arguments or
 * from fixed names, so the test can see what arrived. The configuration setter and getter share
 * the configurations field, so the set call must come before the get. Client and OveruseListener
 * are empty stubs, passed only as binder arguments.
 */
package android.car.watchdog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.IInterface;
import android.os.UserHandle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ICarWatchdogServiceTest {
  /**
   * User 10 serves both as an argument and as the user the Service puts into its results, so the
   * client can check getUserId of 10.
   */
  static final UserHandle USER = UserHandle.of(10);

  /** The watchdog service side; the client reaches it only through the Proxy. */
  static class Service extends ICarWatchdogService.Stub {
    /**
     * Arguments of the void methods in arrival order; boxed ints and booleans compare equal to the
     * literals in the expected list.
     */
    final List<Object> calls = new ArrayList<>();
    /**
     * Set only by setResourceOveruseConfigurations and returned unchanged by the getter; it is
     * null until the setter runs.
     */
    List<ResourceOveruseConfiguration> configurations;
    @Override public IInterface queryLocalInterface(String descriptor) { return null; }
    @Override public void registerClient(ICarWatchdogServiceCallback callback, int timeout) { calls.addAll(Arrays.asList(callback, timeout)); }
    @Override public void unregisterClient(ICarWatchdogServiceCallback callback) { calls.add(callback); }
    @Override public void tellClientAlive(ICarWatchdogServiceCallback callback, int sessionId) { calls.addAll(Arrays.asList(callback, sessionId)); }
    @Override public ResourceOveruseStats getResourceOveruseStats(int flag, int period) {
      // Flag 0 returns null, so the test can see a null result cross the Proxy; any other flag
      // returns stats for package "self".
      return flag == 0 ? null : new ResourceOveruseStats.Builder("self", USER).build();
    }
    @Override public List<ResourceOveruseStats> getAllResourceOveruseStats(int flag, int minimum, int period) {
      // Ignores its arguments and always returns "a" then "b", so the client can check that list
      // order is kept.
      return Arrays.asList(new ResourceOveruseStats.Builder("a", USER).build(), new ResourceOveruseStats.Builder("b", USER).build());
    }
    @Override public ResourceOveruseStats getResourceOveruseStatsForUserPackage(String name, UserHandle user, int flag, int period) {
      // Echoes the name and user it received, which shows that both crossed the Parcel.
      return new ResourceOveruseStats.Builder(name, user).build();
    }
    @Override public void addResourceOveruseListener(int flag, IResourceOveruseListener listener) { calls.addAll(Arrays.asList(flag, listener)); }
    @Override public void removeResourceOveruseListener(IResourceOveruseListener listener) { calls.add(listener); }
    @Override public void addResourceOveruseListenerForSystem(int flag, IResourceOveruseListener listener) { calls.addAll(Arrays.asList(flag, listener)); }
    @Override public void removeResourceOveruseListenerForSystem(IResourceOveruseListener listener) { calls.add(listener); }
    @Override public void setKillablePackageAsUser(String name, UserHandle user, boolean killable) { calls.addAll(Arrays.asList(name, user, killable)); }
    @Override public List<PackageKillableState> getPackageKillableStatesAsUser(UserHandle user) {
      // The state is built from the user's identifier, so USER gives user id 10 on the client
      // side.
      return Collections.singletonList(new PackageKillableState("maps", user.getIdentifier(), PackageKillableState.KILLABLE_STATE_NO));
    }
    /**
     * Returns the list size, 1 for the single configuration in the test, which shows the list
     * arrived whole.
     */
    @Override public int setResourceOveruseConfigurations(List<ResourceOveruseConfiguration> list, int flag) { configurations = list; return list.size(); }
    /**
     * The list the client reads back has passed through a Parcel twice, once into the setter and
     * once out of this getter.
     */
    @Override public List<ResourceOveruseConfiguration> getResourceOveruseConfigurations(int flag) { return configurations; }
  }

  static class Client extends ICarWatchdogServiceCallback.Stub {
    /**
     * Empty; the callback exists only to be passed as a binder argument.
     */
    @Override public void onCheckHealthStatus(int sessionId, int timeout) {}
    @Override public void onPrepareProcessTermination() {}
  }

  static class OveruseListener extends IResourceOveruseListener.Stub {
    @Override public void onOveruse(ResourceOveruseStats stats) {}
  }

  @Test public void clientCallsServiceThroughProxy() throws Exception {
    Service service = new Service();
    ICarWatchdogService client = ICarWatchdogService.Stub.asInterface(service);
    Client callback = new Client();
    OveruseListener listener = new OveruseListener();
    client.registerClient(callback, 3);
    client.tellClientAlive(callback, 42);
    client.unregisterClient(callback);
    client.addResourceOveruseListener(1, listener);
    client.removeResourceOveruseListener(listener);
    client.addResourceOveruseListenerForSystem(2, listener);
    client.removeResourceOveruseListenerForSystem(listener);
    client.setKillablePackageAsUser("maps", USER, true);
    // Trace: register adds callback and 3, alive adds callback and 42, unregister adds callback,
    // then come 1 and listener, listener, 2 and listener, listener, and finally "maps", USER and
    // true.
    assertEquals(Arrays.asList(callback, 3, callback, 42, callback, 1, listener, listener, 2, listener, listener, "maps", USER, true),
        service.calls);

    assertEquals("self", client.getResourceOveruseStats(1, 2).getPackageName());
    // Flag 0 takes the null branch in getResourceOveruseStats.
    assertNull(client.getResourceOveruseStats(0, 2));
    List<ResourceOveruseStats> all = client.getAllResourceOveruseStats(1, 0, 2);
    assertEquals(2, all.size());
    assertEquals("b", all.get(1).getPackageName());
    ResourceOveruseStats stats = client.getResourceOveruseStatsForUserPackage("radio", USER, 1, 2);
    assertEquals("radio", stats.getPackageName());
    assertEquals(USER, stats.getUserHandle());
    PackageKillableState state = client.getPackageKillableStatesAsUser(USER).get(0);
    assertEquals("maps", state.getPackageName());
    assertEquals(10, state.getUserId());
    assertEquals(PackageKillableState.KILLABLE_STATE_NO, state.getKillableState());

    ResourceOveruseConfiguration config = new ResourceOveruseConfiguration.Builder(
        ResourceOveruseConfiguration.COMPONENT_TYPE_VENDOR, Arrays.asList("a.b"), Arrays.asList("vendor."), Collections.emptyMap()).build();
    // The expected 1 is the size the Service returns for the one-element list.
    assertEquals(1, client.setResourceOveruseConfigurations(Collections.singletonList(config), 1));
    ResourceOveruseConfiguration back = client.getResourceOveruseConfigurations(1).get(0);
    assertEquals(ResourceOveruseConfiguration.COMPONENT_TYPE_VENDOR, back.getComponentType());
    // The safe-to-kill packages and vendor prefixes come from the second and third Builder
    // arguments.
    assertEquals(Arrays.asList("a.b"), back.getSafeToKillPackages());
    assertEquals(Arrays.asList("vendor."), back.getVendorPackagePrefixes());
  }
}
