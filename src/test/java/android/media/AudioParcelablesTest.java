/*
 * Round-trips each audio Parcelable through a Parcel and checks its fields. An int written after
 * each value shows that the reader stops exactly where the writer ended. Small builders fill
 * AudioAttributesInternal and AudioUuid with fixed values, so nested objects and arrays can be
 * compared. The last test writes size-prefixed data by hand to pin the readers' size rules. A
 * negative size given to AudioConfigBase throws BadParcelableException, and so does a size of 2
 * given to each reader. A shorter size leaves later fields at their defaults, and a longer size is
 * skipped to its end.
 */
package android.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.media.audio.common.AudioUuid;
import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioParcelablesTest {
  /**
   * Marker written after each value; reading it right after the value shows the reader consumed
   * exactly the value's bytes.
   */
  private static final int AFTER = 0x5eed;

  /** Writes the value and a trailing int, reads it back through the creator, checks the trailer. */
  private static <T extends Parcelable> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
    Parcel p = Parcel.obtain();
    try {
      value.writeToParcel(p, 0);
      p.writeInt(AFTER);
      p.setDataPosition(0);
      T out = creator.createFromParcel(p);
      assertEquals(AFTER, p.readInt());
      // 0 means the value reports no special contents such as file descriptors.
      assertEquals(0, out.describeContents());
      // newArray must return an array of exactly the requested length.
      assertEquals(3, creator.newArray(3).length);
      return out;
    } finally {
      // Runs even when an assertion throws, so the Parcel is always recycled.
      p.recycle();
    }
  }

  private static AudioAttributesInternal attributes(int usage, String tags) {
    AudioAttributesInternal a = new AudioAttributesInternal();
    // Only usage and tags vary; contentType 2, source 3 and flags 4 are fixed and are checked in
    // audioAttributesInternal.
    a.usage = usage; a.contentType = 2; a.source = 3; a.flags = 4; a.tags = tags;
    return a;
  }

  private static AudioUuid uuid(int timeLow) {
    AudioUuid u = new AudioUuid();
    // Every field except timeLow is fixed, so the two uuids in effectDescriptor differ only there
    // and cannot be swapped unnoticed.
    u.timeLow = timeLow; u.timeMid = 2; u.timeHiAndVersion = 3; u.clockSeq = 4; u.node = new byte[] {1, 2, 3, 4, 5, 6};
    return u;
  }

  @Test public void projectClassesAreInTheFramework() throws Exception {
    // Class.forName fails the test with ClassNotFoundException if either nested class cannot be
    // loaded.
    Class.forName("android.media.AudioDevice$Linkage");
    Class.forName("android.media.AudioVolumeGroup$Linkage");
  }

  @Test public void audioDevice() {
    AudioDevice d = new AudioDevice(); d.type = 7; d.address = "bus0";
    AudioDevice out = roundTrip(d, AudioDevice.CREATOR);
    assertEquals(7, out.type); assertEquals("bus0", out.address);
  }

  @Test public void audioConfigBaseAndReadIntoExisting() {
    AudioConfigBase c = new AudioConfigBase(); c.sampleRate = 48000; c.channelMask = 3; c.format = 1;
    AudioConfigBase out = roundTrip(c, AudioConfigBase.CREATOR);
    assertEquals(48000, out.sampleRate); assertEquals(3, out.channelMask); assertEquals(1, out.format);
    Parcel p = Parcel.obtain();
    c.writeToParcel(p, 0);
    p.setDataPosition(0);
    AudioConfigBase existing = new AudioConfigBase();
    // readFromParcel fills an existing object instead of going through the CREATOR, and must read
    // the same layout to get 48000.
    existing.readFromParcel(p);
    assertEquals(48000, existing.sampleRate);
    p.recycle();
  }

  @Test public void audioAttributesInternal() {
    AudioAttributesInternal out = roundTrip(attributes(1, "t"), AudioAttributesInternal.CREATOR);
    assertEquals(1, out.usage); assertEquals(2, out.contentType); assertEquals(3, out.source);
    assertEquals(4, out.flags); assertEquals("t", out.tags);
  }

  @Test public void audioAttributesExWithAndWithoutAttributes() {
    AudioAttributesEx e = new AudioAttributesEx(); e.attributes = attributes(5, "x"); e.streamType = 3; e.groupId = 9;
    AudioAttributesEx out = roundTrip(e, AudioAttributesEx.CREATOR);
    assertEquals(5, out.attributes.usage); assertEquals("x", out.attributes.tags);
    assertEquals(3, out.streamType); assertEquals(9, out.groupId);
    // With attributes null, the fields after it must still read correctly and the trailer must
    // still line up.
    e.attributes = null;
    out = roundTrip(e, AudioAttributesEx.CREATOR);
    assertNull(out.attributes); assertEquals(9, out.groupId);
  }

  @Test public void audioPortConfigSessionExt() {
    AudioPortConfigSessionExt s = new AudioPortConfigSessionExt(); s.session = 42;
    assertEquals(42, roundTrip(s, AudioPortConfigSessionExt.CREATOR).session);
  }

  @Test public void audioTimestampInternal() {
    // 1L << 40 does not fit in an int, so a sec written or read as 32 bits would fail this check.
    AudioTimestampInternal t = new AudioTimestampInternal(); t.position = 10; t.sec = 1L << 40; t.nsec = 999;
    AudioTimestampInternal out = roundTrip(t, AudioTimestampInternal.CREATOR);
    assertEquals(10, out.position); assertEquals(1L << 40, out.sec); assertEquals(999, out.nsec);
  }

  @Test public void audioVolumeGroup() {
    AudioVolumeGroup g = new AudioVolumeGroup(); g.groupId = 2; g.name = "media";
    // The two elements differ in usage and tags, so the test can tell them apart and see that
    // their order is kept.
    g.audioAttributes = new AudioAttributesInternal[] {attributes(1, "a"), attributes(12, "b")};
    g.streams = new int[] {3, 4};
    AudioVolumeGroup out = roundTrip(g, AudioVolumeGroup.CREATOR);
    assertEquals(2, out.groupId); assertEquals("media", out.name);
    assertEquals(2, out.audioAttributes.length); assertEquals(12, out.audioAttributes[1].usage);
    assertEquals("b", out.audioAttributes[1].tags); assertArrayEquals(new int[] {3, 4}, out.streams);
  }

  @Test public void effectDescriptor() {
    EffectDescriptor e = new EffectDescriptor(); e.type = uuid(1); e.uuid = uuid(2);
    e.apiVersion = 3; e.flags = 4; e.cpuLoad = 5; e.memoryUsage = 6; e.name = "eq"; e.implementor = "me";
    EffectDescriptor out = roundTrip(e, EffectDescriptor.CREATOR);
    assertEquals(e.type, out.type); assertEquals(e.uuid, out.uuid);
    assertEquals(3, out.apiVersion); assertEquals(4, out.flags); assertEquals(5, out.cpuLoad);
    assertEquals(6, out.memoryUsage); assertEquals("eq", out.name); assertEquals("me", out.implementor);
  }

  // The size prefix rules the AIDL readers share.
  @Test public void sizePrefixRules() {
    Parcel p = Parcel.obtain();
    // A lone -4 with nothing after it; AudioConfigBase must reject the negative size.
    p.writeInt(-4);
    p.setDataPosition(0);
    assertThrows(BadParcelableException.class, () -> AudioConfigBase.CREATOR.createFromParcel(p));

    // A size from 0 to 3 is smaller than its own header: every reader refuses it.
    Parcelable.Creator<?>[] creators = {AudioDevice.CREATOR, AudioConfigBase.CREATOR, AudioVolumeGroup.CREATOR,
        AudioPortConfigSessionExt.CREATOR, AudioTimestampInternal.CREATOR, EffectDescriptor.CREATOR,
        AudioAttributesEx.CREATOR, AudioAttributesInternal.CREATOR};
    for (Parcelable.Creator<?> creator : creators) {
      // Each pass rewinds and overwrites the same first int with 2, so every reader sees only that
      // prefix.
      p.setDataPosition(0);
      p.writeInt(2);
      p.setDataPosition(0);
      assertThrows(BadParcelableException.class, () -> creator.createFromParcel(p));
    }

    // A prefix of 8 covers only sampleRate: later fields keep their defaults, and the next value lines up.
    p.setDataPosition(0);
    // The size counts its own 4 bytes: 8 is the prefix plus sampleRate, so the reader stops just
    // before AFTER.
    p.writeInt(8); p.writeInt(44100); p.writeInt(AFTER);
    p.setDataPosition(0);
    AudioConfigBase shorter = AudioConfigBase.CREATOR.createFromParcel(p);
    // channelMask lies outside the 8 bytes, so it keeps its default of 0.
    assertEquals(44100, shorter.sampleRate); assertEquals(0, shorter.channelMask);
    assertEquals(AFTER, p.readInt());

    // A longer prefix: the unknown trailing field is skipped.
    p.setDataPosition(0);
    // 16 bytes are four ints: the prefix, type 5, the -1 that writeString(null) writes, and one
    // extra -1 that the reader does not know.
    p.writeInt(16); p.writeInt(5); p.writeString(null); p.writeInt(-1); p.writeInt(AFTER);
    p.setDataPosition(0);
    AudioDevice longer = AudioDevice.CREATOR.createFromParcel(p);
    assertEquals(5, longer.type); assertNull(longer.address);
    // The reader jumped to the end of the 16 bytes, past the unknown -1, so the trailer reads
    // cleanly.
    assertEquals(AFTER, p.readInt());
    p.recycle();
  }
}
