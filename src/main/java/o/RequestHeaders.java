/*
 * Assembles the HTTP header map sent with requests, drawing every value from the injected Device,
 * its key-value storage and the locale settings. values() is the entry point. It fills a HashMap
 * with identifiers, hashed identifiers, OS and app version data, and an Authorization entry from
 * authorizationHeader(). It also adds user-agent and guest-id values passed through sanitize(),
 * which asks the running application's settings whether to strip characters. Every method advances
 * the static counters flowStep and flowState, which all instances share, and their parity decides
 * whether the guard branches run.
 */
package o;

import android.text.TextUtils;

import app.LocaleManagerImpl;
import app.LocalePrefs;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;

import common.Device;
import common.KeyValueStorage;
import common.PrefKeys;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class RequestHeaders
{
    /**
     * Static counters shared by every instance; each update reduces them modulo 128, keeping them
     * within 0 to 127.
     */
    private static int flowStep = 1;
    private static int flowState = 0;
    private static int[] cipherKey;
    /**
     * Header names are fixed per instance by the constructor and used as map keys in values(), so
     * each must stay distinct or a later put replaces an earlier entry.
     */
    private final String a1Key;
    private final String acceptKey;
    private final Device device;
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
        // The key of the header whose value is a hidden string; that header is left out (no decoder).
        initKeys();
        // At class load flowState is 0, so n is 101; flowStep becomes 101, and the odd value skips
        // the guard.
        final int n = flowState + 101;
        flowStep = n % 128;
        // Opaque guard: fails with a NullPointerException when taken
        if (n % 2 == 0) {
            ((RequestHeaders) null).superHashCode();
        }
    }
    
    public RequestHeaders(final Device deviceInfo) {
        // Rejects a null device up front, since every header value is later read from it.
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
     * Returns the Authorization entry as a pair so values() can insert it under the pair's own
     * key.
     */
    public final kotlin.Pair<String, String> authorizationHeader() {
        final KeyValueStorage storage = this.device.getDatabase().getStorage();
        Intrinsics.checkNotNullExpressionValue(storage, "device.database.storage");
        final String accessToken = storage.getString("access_token", null);
        // The token is read with a null default, and Java string concatenation turns a missing
        // token into the text Bearer null instead of failing.
        final kotlin.Pair<String, String> pair = new kotlin.Pair<String, String>(this.authorizationKey, "Bearer " + accessToken);
        final int n = RequestHeaders.flowStep + 29;
        RequestHeaders.flowState = n % 128;
        // Opaque guard: fails with an ArithmeticException when taken
        if (n % 2 != 0) {
            final int n2 = 74 / 0;
        }
        return pair;
    }
    
    public final Map<String, String> values() {
        // A fresh HashMap is built on each call, so callers may change the result without
        // affecting later calls.
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put(this.deviceIdKey, this.device.getDeviceId());
        hashMap.put(this.ek1Key, this.device.generateHash(this.device.getSecondaryId()));
        hashMap.put(this.ek2Key, this.device.generateHash(this.device.getDeviceId()));
        hashMap.put(this.resolutionKey, this.device.getResolution());
        hashMap.put(this.manufacturerKey, this.device.getManufacturer());
        hashMap.put(this.osVersionKey, this.device.getOsVersion());
        hashMap.put(this.osTypeKey, this.device.getOsType());
        final String appVersionName = this.device.getAppVersionName();
        Intrinsics.checkNotNullExpressionValue(appVersionName, "device.appVersionName");
        // This header drops the dots from the version name, so 4.12.1 becomes 4121, while
        // app_version below keeps the name as stored.
        hashMap.put(this.appVersionNameKey, kotlin.text.StringsKt.replace(appVersionName, ".", "", false));
        hashMap.put(this.appVersionKey, this.device.getAppVersionName());
        final String deviceId = this.device.getDeviceId();
        final String secondaryId = this.device.getSecondaryId();
        final String hardwareId = this.device.getHardwareId();
        final String installId = this.device.getInstallId();
        // The a1 value hashes four identifiers joined by ###, as in d###s###h###i; StringBuilder
        // appends a null identifier as the text null, so hashing still proceeds.
        final StringBuilder sb = new StringBuilder();
        sb.append(deviceId);
        sb.append("###");
        sb.append(secondaryId);
        sb.append("###");
        sb.append(hardwareId);
        sb.append("###");
        sb.append(installId);
        hashMap.put(this.a1Key, this.device.generateHash(sb.toString()));
        hashMap.put(this.acceptKey, this.jsonContentType);
        // Falls back to site id 1 when no attribution site id is stored.
        hashMap.put(this.siteIdKey, this.device.getDatabase().getStorage().getString(PrefKeys.attributionSiteId, "1"));
        // Turns the numeric version code into its decimal text.
        hashMap.put(this.versionKey, new StringBuilder().append(this.device.getAppVersionCode()).toString());
        final kotlin.Pair<String, String> authorization = this.authorizationHeader();
        hashMap.put(authorization.getFirst(), authorization.getSecond());
        final String userAgent = this.device.getUserAgent();
        final String advertiserId = this.device.getAdvertiserId();
        // Each value is checked for null before sanitizing, so a null throws here rather than
        // inside sanitize().
        Intrinsics.checkNotNullExpressionValue(userAgent, "userAgent");
        hashMap.put(this.userAgentKey, sanitize(userAgent));
        Intrinsics.checkNotNullExpressionValue(advertiserId, "advertiserId");
        hashMap.put("guest-id", sanitize(advertiserId));
        final KeyValueStorage storage = this.device.getDatabase().getStorage();
        Intrinsics.checkNotNullExpressionValue(storage, "device.database.storage");
        // Carries the language key of the default locale, resolved from the same storage.
        hashMap.put(this.localeKey, LocaleManagerImpl.Companion.get(new LocalePrefs(storage)).getDefaultLocale().getLangKey());
        // The experiment-token entry is added only when the stored token is non-empty; otherwise
        // the map has no such key.
        final boolean b = this.device.getDatabase().getStorage().getExperimentToken().length() == 0;
        if (!b) {
            final int n = RequestHeaders.flowState + 43;
            RequestHeaders.flowStep = n % 128;
            hashMap.put("experiment-token", this.device.getDatabase().getStorage().getExperimentToken());
            // Opaque guard: fails with a NullPointerException when taken
            if (n % 2 == 0) {
                ((RequestHeaders) null).superHashCode();
            }
        }
        final int n2 = RequestHeaders.flowStep + 113;
        RequestHeaders.flowState = n2 % 128;
        return hashMap;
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
        // Stripping is opt-in: if the application, its settings or their provider is null, strip
        // stays false and the input comes back unchanged.
        boolean strip = false;
        if (application != null) {
            final ServiceFactory appConfig = application.getInitSettings();
            if (appConfig != null) {
                final AppDataManager headerConfig = appConfig.getProvider();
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
        // Builds the result one character at a time; for example, from index 0 the input A, tab,
        // é, newline yields A and tab, because é is above 0x7E and newline is below 0x20.
        for (int i = start; i < length; ++i) {
            final int n5 = RequestHeaders.flowStep + 13;
            RequestHeaders.flowState = n5 % 128;
            final char c = s.charAt(i);
            if (c == '\t' || (' ' <= c && c < '\u007f')) {
                result = result + c;
            }
        }
        return result;
    }
    
    /**
     * Returns the identity hash inherited from Object.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
