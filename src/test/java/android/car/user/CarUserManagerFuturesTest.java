/*
 * Builds the CarUserManager$1 and CarUserManager$2 futures directly, completes them normally or
 * exceptionally, and checks what each completion leaves behind. A normal completion writes one
 * event under the tag its test reads. An exceptional one writes a single warning under
 * CarUserManager.TAG and no event. The helpers read these back from the event log and from
 * Robolectric's ShadowLog. For guest creation, the result reaches the manager's mCreatedGuest
 * field only when it reports success with a guest user. JUnit creates a new instance for each
 * test, so manager and guest are fresh in every test.
 */
package android.car.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.UserInfo;
import android.os.UserManager;
import android.util.EventLog;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CarUserManagerFuturesTest {
  private final CarUserManager manager = new CarUserManager(null);
  private final UserInfo guest = new UserInfo(12, "Guest", UserInfo.FLAG_GUEST | UserInfo.FLAG_FULL);

  /**
   * Reads every logged event with the given tag into a new list; an empty list means no such event
   * was written.
   */
  private static List<EventLog.Event> events(int tag) throws Exception {
    List<EventLog.Event> events = new ArrayList<>();
    EventLog.readEvents(new int[] {tag}, events);
    return events;
  }

  /**
   * Requires exactly one event with the tag and returns its payload as the Object[] that the tests
   * compare field by field.
   */
  private static Object[] onlyEvent(int tag) throws Exception {
    List<EventLog.Event> events = events(tag);
    assertEquals(1, events.size());
    return (Object[]) events.get(0).getData();
  }

  /**
   * Requires exactly one log entry under CarUserManager.TAG, at WARN level, and returns its
   * message text.
   */
  private static String onlyWarning() {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(CarUserManager.TAG);
    assertEquals(1, logs.size());
    assertEquals(Log.WARN, logs.get(0).type);
    return logs.get(0).msg;
  }

  @Test public void userSwitchIsLoggedAndCompletes() throws Exception {
    // The value 1000 becomes the first event field and 11 becomes the switch target named in the
    // warning of the next test.
    CarUserManager$1 future = new CarUserManager$1(manager, 1000, 11);
    AtomicReference<UserSwitchResult> seen = new AtomicReference<>();
    future.whenComplete((result, error) -> seen.set(result));
    UserSwitchResult result = new UserSwitchResult(UserSwitchResult.STATUS_HAL_FAILURE, "hal said no");
    assertTrue(future.complete(result));
    // The event payload is the first constructor argument followed by the result's status and
    // message, in that order.
    assertArrayEquals(new Object[] {1000, UserSwitchResult.STATUS_HAL_FAILURE, "hal said no"}, onlyEvent(150175));
    assertSame(result, seen.get());
    assertSame(result, future.get());
  }

  @Test public void userSwitchFailureIsWarned() throws Exception {
    CarUserManager$1 future = new CarUserManager$1(manager, 1000, 11);
    future.completeExceptionally(new IllegalStateException("service died"));
    // The message names the target 11, then the throwable's toString, which is its class name
    // followed by its message.
    assertEquals("switchUser(11) failed: java.lang.IllegalStateException: service died", onlyWarning());
    assertTrue(future.isCompletedExceptionally());
    // A failed switch writes no event, so the warning is its only trace.
    assertTrue(events(150175).isEmpty());
  }

  @Test public void guestCreationIsLoggedAndToldToTheManager() throws Exception {
    CarUserManager$2 future = new CarUserManager$2(manager, 1000, UserManager.USER_TYPE_FULL_GUEST, UserInfo.FLAG_GUEST);
    UserCreationResult result = new UserCreationResult(CommonResults.STATUS_SUCCESSFUL, guest, null);
    assertTrue(future.complete(result));
    // The result's null message is logged as null in the third field.
    assertArrayEquals(new Object[] {1000, CommonResults.STATUS_SUCCESSFUL, null}, onlyEvent(150181));
    // assertSame shows the manager keeps the very UserInfo object carried by the result.
    assertSame(guest, manager.mCreatedGuest);
    assertSame(result, future.get());
  }

  // Only a successful result with a guest reaches the manager; every result is logged.
  @Test public void otherCreationResultsAreOnlyLogged() throws Exception {
    UserInfo full = new UserInfo(13, "Driver", UserInfo.FLAG_FULL);
    // Each result misses one condition: success with a non-guest user, failure with a guest, and
    // success with no user.
    UserCreationResult[] results = {
        new UserCreationResult(CommonResults.STATUS_SUCCESSFUL, full, null),
        new UserCreationResult(CommonResults.STATUS_HAL_FAILURE, guest, "hal failed"),
        new UserCreationResult(CommonResults.STATUS_SUCCESSFUL, null, null)};
    for (UserCreationResult result : results) {
      // Each result goes to a fresh future with flags 0; the return value of complete is not
      // checked here.
      new CarUserManager$2(manager, 1000, UserManager.USER_TYPE_FULL_GUEST, 0).complete(result);
    }
    List<EventLog.Event> logged = events(150181);
    // All three results are logged in completion order, so index 1 is the failure and field 2
    // holds its message.
    assertEquals(3, logged.size());
    assertEquals("hal failed", ((Object[]) logged.get(1).getData())[2]);
    // None of the three results set mCreatedGuest, which stays null in this test's fresh manager.
    assertNull(manager.mCreatedGuest);

    CarUserManager$2 failed = new CarUserManager$2(manager, 1000, UserManager.USER_TYPE_FULL_SECONDARY, UserInfo.FLAG_ADMIN);
    failed.completeExceptionally(new IllegalStateException("timeout"));
    // The expected text uses UserInfo.flagsToString too, so the test follows that method's output
    // instead of fixing its format here.
    assertEquals("createUser(android.os.usertype.full.SECONDARY," + UserInfo.flagsToString(UserInfo.FLAG_ADMIN)
        + ") failed: java.lang.IllegalStateException: timeout", onlyWarning());
    assertTrue(failed.isCompletedExceptionally());
  }
}
