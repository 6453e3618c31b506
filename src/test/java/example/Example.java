/*
 * Writes an audio volume group and an effect descriptor into one shared Parcel, reads them back
 * and prints the fields. It then calls getClusterState on a cluster-home stub through its
 * asInterface client and prints the state returned. The parcel part depends on reading in the same
 * order as writing; the service part depends on the stub's queryLocalInterface returning null.
 */
package example;

import android.car.cluster.ClusterState;
import android.car.cluster.IClusterHomeService;
import android.car.cluster.IClusterNavigationStateListener;
import android.car.cluster.IClusterStateListener;
import android.content.Intent;
import android.media.AudioAttributesInternal;
import android.media.AudioVolumeGroup;
import android.media.EffectDescriptor;
import android.media.audio.common.AudioUuid;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric runs it as it runs a test, and it prints what came back. */
@RunWith(RobolectricTestRunner.class)
public class Example {
  @Test
  public void run() throws Exception {
    AudioVolumeGroup group = new AudioVolumeGroup();
    group.groupId = 1;
    group.name = "media";
    // Two attributes with different usages (1 and 12) let the printout show that array order
    // survives the round trip.
    group.audioAttributes = new AudioAttributesInternal[] {new AudioAttributesInternal(), new AudioAttributesInternal()};
    group.audioAttributes[0].usage = 1;
    group.audioAttributes[1].usage = 12;
    group.streams = new int[] {3};
    EffectDescriptor effect = new EffectDescriptor();
    effect.type = new AudioUuid();
    effect.uuid = new AudioUuid();
    effect.uuid.timeLow = 0x1234;
    effect.name = "equalizer";

    Parcel parcel = Parcel.obtain();
    // Both objects go into the same parcel one after another, so the group's data comes first.
    group.writeToParcel(parcel, 0);
    effect.writeToParcel(parcel, 0);
    // Rewinds to the start; without it the reads would begin after the written data.
    parcel.setDataPosition(0);
    // Reads must follow the write order, group first and then effect, because each read continues
    // where the previous one stopped.
    AudioVolumeGroup groupBack = AudioVolumeGroup.CREATOR.createFromParcel(parcel);
    EffectDescriptor effectBack = EffectDescriptor.CREATOR.createFromParcel(parcel);
    // The parcel is recycled only after both objects have been read from it.
    parcel.recycle();
    System.out.println("group " + groupBack.groupId + " " + groupBack.name + " usages "
        + groupBack.audioAttributes[0].usage + "," + groupBack.audioAttributes[1].usage
        + " streams " + Arrays.toString(groupBack.streams));
    System.out.println("effect " + effectBack.name + " uuid " + effectBack.uuid);

    IClusterHomeService.Stub service = new IClusterHomeService.Stub() {
      // Returning null makes the generated asInterface treat this binder as non-local and wrap it
      // in a proxy, so the call below goes through transact and onTransact rather than a direct
      // Java call.
      @Override public IInterface queryLocalInterface(String descriptor) { return null; }
      @Override public void reportState(int main, int sub, byte[] availability) {}
      @Override public void requestDisplay(int uiType) {}
      @Override public boolean startFixedActivityModeAsUser(Intent intent, Bundle options, int userId) { return false; }
      @Override public void stopFixedActivityMode() {}
      @Override public ClusterState getClusterState() {
        ClusterState state = new ClusterState();
        state.on = true;
        state.uiType = 2;
        state.displayId = 5;
        return state;
      }
      @Override public void registerClusterStateListener(IClusterStateListener listener) {}
      @Override public void unregisterClusterStateListener(IClusterStateListener listener) {}
      @Override public void registerClusterNavigationStateListener(IClusterNavigationStateListener listener) {}
      @Override public void unregisterClusterNavigationStateListener(IClusterNavigationStateListener listener) {}
    };
    // The simple name printed below shows which wrapper asInterface returned.
    IClusterHomeService client = IClusterHomeService.Stub.asInterface(service);
    // The values 2 and 5 set in getClusterState come back only if ClusterState is written and read
    // back the same way.
    ClusterState state = client.getClusterState();
    System.out.println("cluster state through " + client.getClass().getSimpleName()
        + ": on=" + state.on + " uiType=" + state.uiType + " displayId=" + state.displayId);
  }
}
