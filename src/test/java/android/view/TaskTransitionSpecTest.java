/*
 * Writes two TaskTransitionSpecs back to back into one Parcel and reads them back in order,
 * checking colour and inset types for a filled set and an empty one. It then gives the reader a
 * negative count written by hand, and newArray a negative length, and expects
 * NegativeArraySizeException from both.
 */
package android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.util.ArraySet;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskTransitionSpecTest {
  @Test public void colourAndInsetTypesRoundTrip() {
    TaskTransitionSpec spec = new TaskTransitionSpec(0xff336699,
        new ArraySet<>(Arrays.asList(WindowInsets.Type.statusBars(), WindowInsets.Type.navigationBars())));
    TaskTransitionSpec empty = new TaskTransitionSpec(0, new ArraySet<>());
    Parcel p = Parcel.obtain();
    spec.writeToParcel(p, 0);
    // The empty spec follows the first one, so it reads correctly only if the first reader stopped
    // at the end of its own spec.
    empty.writeToParcel(p, 0);
    p.setDataPosition(0);
    TaskTransitionSpec out = TaskTransitionSpec.CREATOR.createFromParcel(p);
    TaskTransitionSpec emptyOut = TaskTransitionSpec.CREATOR.createFromParcel(p);
    assertEquals(0xff336699, out.backgroundColor);
    assertEquals(spec.animationBoundInsets, out.animationBoundInsets);
    assertEquals(0, emptyOut.backgroundColor);
    assertTrue(emptyOut.animationBoundInsets.isEmpty());
    assertEquals(0, out.describeContents());
    p.recycle();
  }

  @Test public void errorPaths() {
    Parcel p = Parcel.obtain();
    p.writeInt(0);
    // 0 fills the colour slot, and the test expects the -2 after it to reach an array allocation
    // and throw.
    p.writeInt(-2);
    p.setDataPosition(0);
    assertThrows(NegativeArraySizeException.class, () -> TaskTransitionSpec.CREATOR.createFromParcel(p));
    // A negative length reaches array creation directly.
    assertThrows(NegativeArraySizeException.class, () -> TaskTransitionSpec.CREATOR.newArray(-1));
    p.recycle();
  }
}
