package o;

import android.os.Build;

import androidx.media3.common.util.Util;

/**
 * media3's Util: ag$a is the SDK level, Instrument the
 * empty byte array, the error code of a platform DRM diagnostic (and the player error code of a
 * MediaDrm error code) and constrainValue.
 */
public final class AppCompatImageView {
    public static final int ag$a = Build.VERSION.SDK_INT;

    public static final byte[] Instrument = Util.EMPTY_BYTE_ARRAY;

    private AppCompatImageView() {
    }

    public static int Instrument(String diagnosticsInfo) {
        return Util.getErrorCodeFromPlatformDiagnosticsInfo(diagnosticsInfo);
    }

    public static int Instrument(int mediaDrmErrorCode) {
        return Util.getErrorCodeForMediaDrmErrorCode(mediaDrmErrorCode);
    }

    public static int Instrument(int value, int min, int max) {
        return Util.constrainValue(value, min, max);
    }
}
