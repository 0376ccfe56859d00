package o;

import android.os.Bundle;

/**
 * A value that media3's older API saved to a Bundle and rebuilt from one through its Creator
 * (o/PlaybackParameters; media3 1.4 has dropped the interface).
 */
public interface Bundleable {
    Bundle toBundle();

    interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }
}
