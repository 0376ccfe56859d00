/*
 * Turns a DRM failure into an integer error code. The exception's type is tested first, and each
 * platform exception type is tested only when AppCompatImageView.ag$a reaches the level in its
 * check. When no type matches, the caller's i picks the code. The nested classes keep each
 * instanceof test on a platform exception class in its own method.
 */
package o;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;

import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;

public final class DrmErrorMapper {
    static final class ProvisioningErrors {
        public static boolean isDeniedByServer(Throwable th) {
            return th instanceof DeniedByServerException;
        }

        public static boolean isNotProvisioned(Throwable th) {
            return th instanceof NotProvisionedException;
        }
    }

    static final class MediaDrmStateErrors {
        public static boolean isMediaDrmStateException(Throwable th) {
            return th instanceof MediaDrm.MediaDrmStateException;
        }

        public static int getDiagnosticErrorCode(Throwable th) {
            // getErrorCode calls this only after isMediaDrmStateException returned true; any other
            // throwable would fail the cast with ClassCastException. The diagnostic string goes
            // through AppCompatImageView.Instrument twice, and that result is the code.
            String diagnosticInfo = ((MediaDrm.MediaDrmStateException) th).getDiagnosticInfo();
            return AppCompatImageView.Instrument(AppCompatImageView.Instrument(diagnosticInfo));
        }
    }

    static final class ResetErrors {
        public static boolean isMediaDrmResetException(Throwable th) {
            return th instanceof MediaDrmResetException;
        }
    }

    public static int getErrorCode(Exception exc, int i) {
        if (AppCompatImageView.ag$a >= 21 && MediaDrmStateErrors.isMediaDrmStateException(exc)) {
            return MediaDrmStateErrors.getDiagnosticErrorCode(exc);
        }
        if (AppCompatImageView.ag$a >= 23 && ResetErrors.isMediaDrmResetException(exc)) {
            return 6006;
        }
        if (AppCompatImageView.ag$a >= 18 && ProvisioningErrors.isNotProvisioned(exc)) {
            return 6002;
        }
        if (AppCompatImageView.ag$a >= 18 && ProvisioningErrors.isDeniedByServer(exc)) {
            return 6007;
        }
        if (exc instanceof UnsupportedDrmException) {
            return 6001;
        }
        if (exc instanceof DefaultDrmSessionManager.MissingSchemeDataException) {
            return 6003;
        }
        if (exc instanceof KeysExpiredException) {
            return 6008;
        }
        // Reached only when no type test matched. The codes overlap with the type branches, so an
        // i of 1 gives the same 6006 as a reset exception, and 3 gives the same 6002 as
        // NotProvisionedException. Any i outside 1 to 3 throws.
        if (i == 1) {
            return 6006;
        }
        if (i == 2) {
            return 6004;
        }
        if (i == 3) {
            return 6002;
        }
        throw new IllegalArgumentException();
    }
}
