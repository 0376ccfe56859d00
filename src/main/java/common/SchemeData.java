package common;

import java.util.UUID;

public final class SchemeData implements MediaCryptoConfig {
    public final byte[] data;
    /**
     * Computed once when the class loads, from DeviceInfo, and fixed for the whole process.
     */
    public static final boolean isFireTvStick = "Amazon".equals(DeviceInfo.MANUFACTURER) && ("AFTM".equals(DeviceInfo.MODEL) || "AFTB".equals(DeviceInfo.MODEL));
    public final boolean requiresSecureDecryption;
    public final UUID uuid;

    public SchemeData(UUID uuid, byte[] bArr, boolean z) {
        this.uuid = uuid;
        this.data = bArr;
        this.requiresSecureDecryption = z;
    }
}
