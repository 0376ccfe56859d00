package o;

import android.text.TextUtils;

import com.app.dream11.dream11.DreamApplication;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the header map for requests from device data and stored values. The static counters
 * flowStep and flowState change on every call, without locking.
 */
public final class RequestHeaders
{
    /**
     * Kept in 0..127 by % 128. Their parity picks the guarded branches. At class load flowState is
     * 0, so n is 101, which is odd; the guard is skipped and flowStep becomes 101.
     */
    private static int flowStep = 1;
    private static int flowState = 0;
    private static int[] cipherKey;
    private final String a1Key;
    private final String acceptKey;
    private final DeviceInfo device;
    private final String deviceIdKey;
    private final String deviceKey;
    private final String ek1Key;
    private final String ek2Key;
    private final String jsonContentType;
    private final String manufacturerKey;
    private final String siteIdKey;
    private final String appVersionKey;
    private final String appVersionNameKey;
    private final String authorizationKey;
    private final String localeKey;
    private final String osTypeKey;
    private final String osVersionKey;
    private final String resolutionKey;
    private final String userAgentKey;
    private final String versionKey;
    
    static {
        // Must run before any decrypt call, since decrypt clones cipherKey.
        initKeys();
        final int n = flowState + 101;
        flowStep = n % 128;
        // Opaque guard: fails with a NullPointerException when taken
        if (n % 2 == 0) {
            ((RequestHeaders) null).superHashCode();
        }
    }
    
    /**
     * Header names are fixed here. Their values are read from device on each values() call.
     */
    public RequestHeaders(final DeviceInfo deviceInfo) {
        Intrinsics.checkNotNullParameter(deviceInfo, "device");
        this.device = deviceInfo;
        this.deviceKey = "device";
        this.deviceIdKey = "deviceId";
        this.ek1Key = "ek1";
        this.ek2Key = "ek2";
        this.manufacturerKey = "X-Manufacturer";
        this.resolutionKey = "X-Resolution";
        this.osVersionKey = "X-OS-Version";
        this.osTypeKey = "X-OS-Type";
        this.appVersionKey = "app_version";
        this.appVersionNameKey = "X-App-Version-Name";
        this.a1Key = "a1";
        this.acceptKey = "Accept";
        this.jsonContentType = "application/json";
        this.versionKey = "version";
        this.authorizationKey = "Authorization";
        this.siteIdKey = "siteId";
        this.localeKey = "locale";
        this.userAgentKey = "user-agent";
    }
    
    /**
     * The token is read under access_token with a null default and concatenated as is. A null
     * result yields the text "Bearer null".
     */
    public final kotlin.Pair<String, String> authorizationHeader() {
        final KeyValueStorage storage = this.device.getDatabase().getStorage();
        Intrinsics.checkNotNullExpressionValue(storage, "device.database.storage");
        final String accessToken = StorageDefaults.getString(storage, "access_token", null, 2, null);
        final kotlin.Pair<String, String> pair = new kotlin.Pair<String, String>(this.authorizationKey, "Bearer " + accessToken);
        final int n = RequestHeaders.flowStep + 29;
        RequestHeaders.flowState = n % 128;
        // Opaque guard: fails with an ArithmeticException when taken
        if (n % 2 != 0) {
            final int n2 = 74 / 0;
        }
        return pair;
    }
    
    /**
     * Returns a fresh map on each call. ek1 signs the secondary id and ek2 signs the device id.
     */
    public final Map<String, String> values() {
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        // The six ints decode to 12 chars, and the first argument sets how many are kept. It must
        // not exceed 12.
        hashMap.put(this.deviceKey, decrypt(TextUtils.getCapsMode("", 0, 0) + 11, new int[] { -100945181, -400712309, 802960117, -424158526, -1573878300, 1107469531 }).intern());
        hashMap.put(this.deviceIdKey, this.device.getDeviceId());
        hashMap.put(this.ek1Key, this.device.sign(this.device.getSecondaryId()));
        hashMap.put(this.ek2Key, this.device.sign(this.device.getDeviceId()));
        hashMap.put(this.resolutionKey, this.device.getResolution());
        hashMap.put(this.manufacturerKey, this.device.getManufacturer());
        hashMap.put(this.osVersionKey, this.device.getOsVersion());
        hashMap.put(this.osTypeKey, this.device.getOsType());
        final String appVersionName = this.device.getAppVersionName();
        Intrinsics.checkNotNullExpressionValue(appVersionName, "device.appVersionName");
        // X-App-Version-Name drops the dots, so "4.5.1" becomes "451". app_version keeps the raw
        // name.
        hashMap.put(this.appVersionNameKey, StringReplacer.replaceDefault(appVersionName, ".", "", false, 4));
        hashMap.put(this.appVersionKey, this.device.getAppVersionName());
        final String deviceId = this.device.getDeviceId();
        final String secondaryId = this.device.getSecondaryId();
        final String hardwareId = this.device.getHardwareId();
        final String installId = this.device.getInstallId();
        // a1 signs the four ids joined with "###", as in "d###s###h###i". Changing the order or
        // the separator changes the signature.
        final StringBuilder sb = new StringBuilder();
        sb.append(deviceId);
        sb.append("###");
        sb.append(secondaryId);
        sb.append("###");
        sb.append(hardwareId);
        sb.append("###");
        sb.append(installId);
        hashMap.put(this.a1Key, this.device.sign(sb.toString()));
        hashMap.put(this.acceptKey, this.jsonContentType);
        // Falls back to "1" when no site id is stored.
        hashMap.put(this.siteIdKey, this.device.getDatabase().getStorage().getString(StorageKeys.siteId, "1"));
        hashMap.put(this.versionKey, new StringBuilder().append(this.device.getVersionCode()).toString());
        // Also advances the static counters.
        final kotlin.Pair<String, String> authorization = this.authorizationHeader();
        hashMap.put(authorization.getFirst(), authorization.getSecond());
        final String userAgent = this.device.getUserAgent();
        final String advertiserId = this.device.getAdvertiserId();
        // Both values are null-checked before sanitizing. guest-id carries the advertiser id.
        Intrinsics.checkNotNullExpressionValue(userAgent, "userAgent");
        hashMap.put(this.userAgentKey, sanitize(userAgent));
        Intrinsics.checkNotNullExpressionValue(advertiserId, "advertiserId");
        hashMap.put("guest-id", sanitize(advertiserId));
        final KeyValueStorage storage = this.device.getDatabase().getStorage();
        Intrinsics.checkNotNullExpressionValue(storage, "device.database.storage");
        hashMap.put(this.localeKey, LanguageSettings.Resolver.from((StorageSource) storage).getLanguage().getLangKey());
        // experiment-token is added only when the stored token is non-empty.
        final boolean b = this.device.getDatabase().getStorage().getToken().length() == 0;
        if (!b) {
            final int n = RequestHeaders.flowState + 43;
            RequestHeaders.flowStep = n % 128;
            hashMap.put("experiment-token", this.device.getDatabase().getStorage().getToken());
            // Opaque guard: fails with a NullPointerException when taken
            if (n % 2 == 0) {
                ((RequestHeaders) null).superHashCode();
            }
        }
        final int n2 = RequestHeaders.flowStep + 113;
        RequestHeaders.flowState = n2 % 128;
        return hashMap;
    }
    
    /**
     * Decodes pairs of ints as 64-bit blocks with an 18-word schedule: 16 rounds, then whitening
     * with values[16] and values[17]. Holds BlockCipherState.LOCK because the working state lives
     * in shared static fields. Expects an even-length array, since each step reads index and
     * index+1.
     */
    private static String decrypt(final int n, final int[] array) {
        synchronized (BlockCipherState.LOCK) {
            final char[] array2 = new char[4];
            final char[] array3 = new char[array.length << 1];
            // Works on a copy because rotateKey changes the array, which keeps cipherKey intact
            // for the next call.
            final int[] values = (int[])RequestHeaders.cipherKey.clone();
            BlockCipherState.index = 0;
            while (BlockCipherState.index < array.length) {
                array2[0] = (char)(array[BlockCipherState.index] >> 16);
                array2[1] = (char)array[BlockCipherState.index];
                array2[2] = (char)(array[BlockCipherState.index + 1] >> 16);
                array2[3] = (char)array[BlockCipherState.index + 1];
                BlockCipherState.left = (array2[0] << 16) + array2[1];
                BlockCipherState.right = (array2[2] << 16) + array2[3];
                BlockCipherState.rotateKey(values);
                for (int i = 0; i < 16; ++i) {
                    BlockCipherState.right = BlockCipherState.round(BlockCipherState.left ^= values[i]) ^ BlockCipherState.right;
                    final int previousLeft = BlockCipherState.left;
                    BlockCipherState.left = BlockCipherState.right;
                    BlockCipherState.right = previousLeft;
                }
                // Undoes the final swap of the loop before whitening.
                final int lastLeft = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = lastLeft;
                BlockCipherState.right = lastLeft ^ values[16];
                BlockCipherState.left ^= values[17];
                final int finalLeft = BlockCipherState.left;
                final int finalRight = BlockCipherState.right;
                array2[0] = (char)(BlockCipherState.left >>> 16);
                array2[1] = (char)BlockCipherState.left;
                array2[2] = (char)(BlockCipherState.right >>> 16);
                array2[3] = (char)BlockCipherState.right;
                BlockCipherState.rotateKey(values);
                array3[BlockCipherState.index << 1] = array2[0];
                array3[(BlockCipherState.index << 1) + 1] = array2[1];
                array3[(BlockCipherState.index << 1) + 2] = array2[2];
                array3[(BlockCipherState.index << 1) + 3] = array2[3];
                BlockCipherState.index += 2;
            }
            // Keeps only the first n chars. n must be at most twice the array length.
            return new String(array3, 0, n);
        }
    }
    
    static void initKeys() {
        // Placeholder cipher key
        RequestHeaders.cipherKey = new int[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 };
    }
    
    // Keeps only tabs and printable ASCII when the app config asks for it
    private static String sanitize(final String s) {
        final int n = RequestHeaders.flowStep + 9;
        RequestHeaders.flowState = n % 128;
        final DreamApplication application = DreamApplication.getInstance();
        // Opaque guard: fails with a NullPointerException when taken
        if (n % 2 != 0) {
            final int length = ((Object[]) null).length;
        }
        // Stripping stays off unless the application, its config and the header config are all
        // present and the flag is set.
        boolean strip = false;
        if (application != null) {
            final AppConfig appConfig = application.getAppConfig();
            if (appConfig != null) {
                final HeaderConfig headerConfig = appConfig.getHeaderConfig();
                if (headerConfig != null) {
                    final int n2 = RequestHeaders.flowStep + 105;
                    RequestHeaders.flowState = n2 % 128;
                    strip = headerConfig.shouldRemoveNonAsciiChar();
                }
            }
        }
        if (!strip) {
            return s;
        }
        final int n3 = RequestHeaders.flowStep + 117;
        RequestHeaders.flowState = n3 % 128;
        final int length = s.length();
        final int start = n3 % 2 != 0 ? 1 : 0;
        final int n4 = RequestHeaders.flowState + 15;
        RequestHeaders.flowStep = n4 % 128;
        String result = "";
        for (int i = start; i < length; ++i) {
            final int n5 = RequestHeaders.flowStep + 13;
            RequestHeaders.flowState = n5 % 128;
            final char c = s.charAt(i);
            // Keeps tab and ' ' through '~' (0x20 to 0x7E). DEL and every non-ASCII char are
            // dropped.
            if (c == '\t' || (' ' <= c && c < '\u007f')) {
                result = result + c;
            }
        }
        return result;
    }
    
    private int superHashCode() {
        return super.hashCode();
    }
}
