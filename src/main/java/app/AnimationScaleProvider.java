/*
 * Reads the system animator duration scale from global settings, using 1.0 when the setting is
 * absent.
 */
package app;

import android.content.ContentResolver;
import android.provider.Settings;

public class AnimationScaleProvider {
    public float getDurationScale(ContentResolver contentResolver) {
        return Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f);
    }
}
