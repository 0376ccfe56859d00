/*
 * Immutable DRM scheme entry implementing CryptoConfig: scheme UUID, initialization data and
 * whether secure decryption is required.
 */
package common;

import java.util.UUID;

public final class SchemeData implements androidx.media3.decoder.CryptoConfig {
    public final byte[] data;
    /**
     * Evaluated once at class load; true only for one manufacturer string combined with one of two
     * model strings.
     */
    public static final boolean isFireTvStick = "Amazon".equals(android.os.Build.MANUFACTURER) && ("AFTM".equals(android.os.Build.MODEL) || "AFTB".equals(android.os.Build.MODEL));
    public final boolean requiresSecureDecryption;
    public final UUID uuid;

    public SchemeData(UUID uuid, byte[] bArr, boolean z) {
        this.uuid = uuid;
        this.data = bArr;
        this.requiresSecureDecryption = z;
    }
}
