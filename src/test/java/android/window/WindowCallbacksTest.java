/*
 * Round-trips TransitionInfo.AnimationOptions for a custom animation, then checks that
 * SplashScreenView reports its icon animation to the jank monitor. The second test puts a
 * RecordingMonitor into the static INSTANCE field of InstanceHolder. It lets SplashScreenView hand
 * a listener to an AnimatedIcon, then fires start, end and cancel on that listener and compares
 * the recorded calls. The previous instance is put back in finally, so later tests see it again.
 */
package android.window;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.os.HandlerThread;
import android.os.Parcel;
import android.view.View;
import com.android.internal.jank.InteractionJankMonitor;
import java.util.ArrayList;
import java.util.List;
import java.util.function.LongConsumer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WindowCallbacksTest {
  @Test public void animationOptionsRoundTrip() {
    // The arguments are the package, the enter and exit resource ids, the background colour and
    // the override flag, checked in that order below.
    TransitionInfo.AnimationOptions options = TransitionInfo.AnimationOptions.makeCustomAnimOptions("com.example", 11, 12, 0xff000000, true);
    Parcel p = Parcel.obtain();
    options.writeToParcel(p, 0);
    p.setDataPosition(0);
    TransitionInfo.AnimationOptions out = TransitionInfo.AnimationOptions.CREATOR.createFromParcel(p);
    assertEquals("com.example", out.getPackageName());
    assertEquals(options.getType(), out.getType());
    assertEquals(11, out.getEnterResId());
    assertEquals(12, out.getExitResId());
    assertEquals(0xff000000, out.getBackgroundColor());
    assertTrue(out.getOverrideTaskTransition());
    assertEquals(1, TransitionInfo.AnimationOptions.CREATOR.newArray(1).length);
    p.recycle();
  }

  /** Stands in for the jank monitor and records what it is told. */
  static class RecordingMonitor extends InteractionJankMonitor {
    final List<String> calls = new ArrayList<>();
    /**
     * Gives the superclass its own HandlerThread.
     */
    RecordingMonitor() { super(new HandlerThread("jank")); }
    /**
     * Each entry records the cuj; begin also records the view's simple class name, so the expected
     * strings name SplashScreenView.
     */
    @Override public boolean begin(View view, int cuj) { calls.add("begin " + cuj + " " + view.getClass().getSimpleName()); return true; }
    @Override public boolean end(int cuj) { calls.add("end " + cuj); return true; }
    @Override public boolean cancel(int cuj) { calls.add("cancel " + cuj); return true; }
  }

  /** An icon whose animation SplashScreenView monitors. */
  static class AnimatedIcon extends ColorDrawable implements SplashScreenView.IconAnimateListener {
    /**
     * Holds the listener that SplashScreenView passes in, so the test can call it directly.
     */
    AnimatorListenerAdapter jankListener;
    @Override public void prepareAnimate(LongConsumer startListener) {}
    @Override public void stopAnimation() {}
    @Override public void setAnimationJankMonitoring(AnimatorListenerAdapter listener) { jankListener = listener; }
  }

  @Test public void splashIconAnimationIsReportedToJankMonitor() throws Exception {
    Class<?> holder = Class.forName("com.android.internal.jank.InteractionJankMonitor$InstanceHolder");
    // Saved before the swap so that finally can restore it.
    InteractionJankMonitor original = InteractionJankMonitor.getInstance();
    RecordingMonitor monitor = new RecordingMonitor();
    ReflectionHelpers.setStaticField(holder, "INSTANCE", monitor);
    try {
      SplashScreenView view = new SplashScreenView(RuntimeEnvironment.getApplication());
      AnimatedIcon icon = new AnimatedIcon();
      view.initIconAnimation(icon);
      // Loads the listener's runtime class name plus $Linkage; if there is no such class,
      // ClassNotFoundException fails the test.
      Class.forName(icon.jankListener.getClass().getName() + "$Linkage");
      // Any animator will do, because the listener methods are called directly here.
      ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
      icon.jankListener.onAnimationStart(animator);
      icon.jankListener.onAnimationEnd(animator);
      icon.jankListener.onAnimationCancel(animator);
      // All three calls carry the same cuj, 38, and begin also names the view.
      assertEquals(List.of("begin 38 SplashScreenView", "end 38", "cancel 38"), monitor.calls);
    } finally {
      ReflectionHelpers.setStaticField(holder, "INSTANCE", original);
    }
  }
}
