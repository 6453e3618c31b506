/*
 * Writes an IoStatsEntry and then its foreground Metrics into one Parcel. It reads both back in
 * the same order through their CREATORs and checks that equal but distinct objects come out. It
 * also checks that the creators size new arrays as asked.
 */
package android.car.storagemonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IoStatsEntryCreatorsTest {
  @Test public void entryAndMetricsRoundTrip() throws Exception {
    // Class.forName throws ClassNotFoundException if this nested class cannot be loaded, which
    // fails the test.
    Class.forName("android.car.storagemonitoring.IoStatsEntry$1$Linkage");
    IoStatsEntry.Metrics foreground = new IoStatsEntry.Metrics(1, 2, 3, 4, 5);
    IoStatsEntry.Metrics background = new IoStatsEntry.Metrics(6, 7, 8, 9, 10);
    IoStatsEntry entry = new IoStatsEntry(1000, 60000L, foreground, background);
    Parcel p = Parcel.obtain();
    entry.writeToParcel(p, 0);
    foreground.writeToParcel(p, 0);
    p.setDataPosition(0);
    IoStatsEntry out = IoStatsEntry.CREATOR.createFromParcel(p);
    // Reading starts where the entry's bytes end, so this Metrics matches only if the entry reader
    // consumed exactly what writeToParcel wrote.
    IoStatsEntry.Metrics metrics = IoStatsEntry.Metrics.CREATOR.createFromParcel(p);
    assertNotSame(entry, out);
    assertEquals(entry, out);
    assertEquals(1000, out.uid);
    // 9 is the fourth value given to the background Metrics constructor, read back through the
    // copied entry.
    assertEquals(9, out.background.bytesWrittenToStorage);
    assertEquals(foreground, metrics);
    assertEquals(2, IoStatsEntry.CREATOR.newArray(2).length);
    assertEquals(0, IoStatsEntry.Metrics.CREATOR.newArray(0).length);
    p.recycle();
  }
}
