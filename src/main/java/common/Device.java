package common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.provider.Settings;

import io.reactivex.Completable;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import o.ArrayRes;

/**
 * What the app keeps about this device, among it the device's storage.
 */
public class Device {
    private final Storage storage;
    private final Database database;
    private final ArrayRes crypt;
    private final Context context;
    private final UtmTracker utmTracker = new UtmTracker();
    private volatile String deviceId;

    public Device(Storage storage, Database database) {
        this(storage, database, null);
    }

    public Device(Storage storage, Database database, ArrayRes crypt) {
        this(storage, database, crypt, null);
    }

    public Device(Storage storage, Database database, ArrayRes crypt, Context context) {
        this.storage = storage;
        this.database = database;
        this.crypt = crypt;
        this.context = context;
    }

    /** The application's context. */
    public Context getContext() {
        return context;
    }

    /** Where the features keep their key-value data: the device's database. */
    public Database getStorageProvider() {
        return database;
    }

    /** The Android id of the device, or the id set in its place; empty without a context. */
    public String getDeviceId() {
        if (deviceId != null) {
            return deviceId;
        }
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The advertising id that the device's storage keeps; empty until one is stored. */
    public String getAdvertisingId() {
        String id = database.getStorage().getAdvertiserId();
        return id == null ? "" : id;
    }

    /** An id for the device in place of its Android id (one a deep link gives). */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /** Tracks the campaigns that the app's links come from. */
    /** What the launch's link told (its campaign parameters): the UTM tracker keeps them. */
    public UtmTracker getDeeplinkInfo() {
        return utmTracker;
    }

    public UtmTracker getUtmTracker() {
        return utmTracker;
    }

    /** The installed app's version code; 0 when it can't be read. */
    public String getAppPackageName() {
        return context.getPackageName();
    }

    public String getAppVersionName() {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Exception e) {
            return "";
        }
    }

    /** The app's signing certificate in hex; "" when the package has none. */
    public String getSigningCertificate() {
        try {
            android.content.pm.Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures;
            return signatures == null || signatures.length == 0 ? "" : signatures[0].toCharsString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The SHA-1 of the text in hex. */
    public String sha1(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public long getAppVersionCode() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.getLongVersionCode();
        } catch (Exception e) {
            return 0L;
        }
    }

    /** The SHA-256 of the text in hex; null when it can't be made. */
    public String generateHash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** A user's metadata, which the chat keeps encrypted with the device's crypt. */
    public String decryptMetaData(String metaData) {
        return decrypt(metaData);
    }

    /**
     * The payload encrypted with the device's crypt; null when the device has none.
     */
    public String encrypt(String payload) {
        return crypt == null ? null : crypt.encrypt(payload);
    }

    /**
     * The text encrypt gave back, decrypted with the device's crypt; null when the device has none.
     */
    public String decrypt(String encryptedData) {
        return crypt == null ? null : crypt.decrypt(encryptedData);
    }

    /**
     * The user's preferences on this device.
     */
    public UserPreferences getPreferences() {
        return storage == null ? null : storage.getUserPreferences();
    }

    /** Completes once the device's data can be read (at once here). */
    public Completable onReady() {
        return Completable.complete();
    }

    public Storage storage() {
        return storage;
    }

    public Database getDatabase() {
        return database;
    }

    public String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    public String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /** Android gives apps no IMEI (since API 29). */
    public String getImei() {
        return null;
    }

    /** Android gives apps no hardware address (since API 23). */
    public String getMacAddress() {
        return null;
    }

    /** 2 on a tablet (a smallest width of 600dp or more), else 1. */
    public int getDeviceType() {
        return context != null && context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? 2 : 1;
    }

    /** Whom the device's analytics know the user as. */
    public Identity getIdentity() {
        return new Identity(getPreferences());
    }

    /** The device's push token. */
    public io.reactivex.Observable<String> deviceTokenObservable() {
        return com.app.dream11.chat.FirebaseTokenHelper.getToken();
    }

    /**
     * The user that the device's analytics identify (the in-house event service records it when a
     * user signs in); it outlives the app's own storage being wiped.
     */
    public static class Identity {
        private final Account account;

        Identity(UserPreferences preferences) {
            account = new Account(preferences);
        }

        public Account getAccount() {
            return account;
        }
    }

    public static class Account {
        private static final String KEY_USER_ID = "identity_user_id";
        private final UserPreferences preferences;

        Account(UserPreferences preferences) {
            this.preferences = preferences;
        }

        public String getUserId() {
            return preferences == null ? null : preferences.getString(KEY_USER_ID, null);
        }

        public void setUserId(String userId) {
            if (preferences != null) {
                preferences.putString(KEY_USER_ID, userId);
            }
        }
    }

    /** The request headers' second id: the phone's IMEI, "0" where Android gives none. */
    public String getSecondaryId() {
        String imei = getImei();
        return imei == null ? "0" : imei;
    }

    /** The request headers' hardware id: the device's hardware address, "" where Android gives none. */
    public String getHardwareId() {
        String mac = getMacAddress();
        return mac == null ? "" : mac;
    }

    /** An id made for this install the first time it is asked for, kept in the device's storage. */
    public String getInstallId() {
        KeyValueStorage storage = database.getStorage();
        String id = storage.getString("install_id", "");
        if (id.isEmpty()) {
            id = java.util.UUID.randomUUID().toString();
            storage.setString("install_id", id);
        }
        return id;
    }

    /** The screen's size in pixels, as "widthxheight". */
    public String getResolution() {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    public String getOsType() {
        return "Android";
    }

    /** The runtime's HTTP user agent; "" where it has none. */
    public String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    /** The app's name as the launcher shows it. */
    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public String getAppVersion() {
        return getAppVersionName();
    }

    /** The advertising id kept with the user's session data; "" before one is kept. */
    public String getAdvertiserId() {
        String id = database.getStorage().getAdvertiserId();
        return id == null ? "" : id;
    }

    /** The signed-in user's mobile number; "" before the user's details are kept. */
    public String getMobile() {
        return database.getStorage().getString("mobile", "");
    }

    public String getDeviceName() {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }

    public String getModel() {
        return getDeviceModel();
    }

    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public String getProcessorArchitecture() {
        return android.os.Build.SUPPORTED_ABIS.length == 0 ? "" : android.os.Build.SUPPORTED_ABIS[0];
    }

    /** The device's memory in MB. */
    public long getTotalMemory() {
        return memoryInfo().totalMem / (1024 * 1024);
    }

    /** The memory still free for apps, in MB. */
    public long getFreeMemory() {
        return memoryInfo().availMem / (1024 * 1024);
    }

    private android.app.ActivityManager.MemoryInfo memoryInfo() {
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    public boolean getPowerSavingMode() {
        return DeviceUtils.fromContext(context).isPowerSaveMode();
    }

    public boolean getNetworkConnected() {
        return o.NetworkUtils.isNetworkConnected(context);
    }

    public Storage getStorage() {
        return storage;
    }

    /**
     * The device's stores; the user's preferences are one of them.
     */
    public static class Storage {
        private final UserPreferences userPreferences;
        private final KeyValueStorage preferences;

        public Storage(UserPreferences userPreferences) {
            this(userPreferences, null);
        }

        public Storage(UserPreferences userPreferences, KeyValueStorage preferences) {
            this.userPreferences = userPreferences;
            this.preferences = preferences;
        }

        /** The user's session data (the encrypted key-value store). */
        public KeyValueStorage getPreferences() {
            return preferences;
        }

        /** The same store, where o/PdfStorageService keeps its download ids. */
        public KeyValueStorage getSharePrefs() {
            return preferences;
        }

        /** The app's settings, where the experiments of the last fetch are kept. */
        public UserPreferences preferences() {
            return userPreferences;
        }

        public UserPreferences getUserPreferences() {
            return userPreferences;
        }
    }
}
