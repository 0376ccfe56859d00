/*
 * Gathers device, OS, network, memory and app values behind the BoolRes interface, and offers two
 * sets of encrypt/decrypt helpers. getInstance builds a single shared instance under a lock. The
 * constructor starts loading AttrRes through an observable, then (outside the push process) reads
 * the Android ID and SDK level, telephony values, fromInclusive values and the connectivity
 * service, and starts the advertising-ID request. Most string getters cache their result in a
 * static field and refill it when setGroupVisible.Instrument returns true for the cached value.
 * getAttrRes, and so transformValue and getCipher, block on a latch until the AttrRes load
 * delivers its result.
 */
package o;

import io.reactivex.Observable;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.app.dream11.chat.AESCrypt;
import com.app.dream11.chat.ProcessUtils;
import com.app.dream11.core.device.IDexguardSecure;
import com.app.dream11.dream11.AppConstants;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class AnyRes implements BoolRes{

    /**
     * Set by the constructor and read by every static helper, so none of the static readers may
     * run before an instance has been created.
     */
    private static Context appContext;
    private static String product = "";
    /**
     * Last value read from Dimension.$values() by getMode; it stays 0 until a read succeeds.
     */
    private static int cachedMode;
    private static String densityLabel = "";
    private static String sdkVersion = "";
    private static String macAddress = "";
    /**
     * One of four key chars used by decodeString; all four are set by initTeaKeys, which the
     * static initializer calls before any decoding can happen.
     */
    private static char teaKey1;
    private static char teaKey3;
    private static String productName = "";
    private static String osArch = "";
    private static String androidId = "";
    private static String model = "";
    private static String sdkVersionName = "";
    /**
     * Built once by getCipher and then shared by every caller; encrypt, decrypt and getSession all
     * rely on it.
     */
    private static IDexguardSecure secureCipher;
    private static String packageName = "";
    private static char teaKey0;
    private static char teaKey2;
    // Parity counters: evenCounter always holds an even value and oddCounter an odd one;
    // the branches taken on the other parity throw.
    private static int evenCounter;
    private static String platform;
    /**
     * Holds the single instance handed out by getInstance; it is written only inside the
     * instanceLock block.
     */
    private static BoolRes instance;
    private static String unitLabel;
    /**
     * Advertising ID cache. fetchAdvertisingId seeds it from stored preferences and from the Play
     * Services lookup; it stays empty until one of them supplies a value.
     */
    private static String advertisingId;
    private static final Object instanceLock;
    private static int oddCounter;
    /**
     * Written by the observer callback in initAttr. Read it only through getAttrRes, which waits
     * for that callback.
     */
    private AttrRes attrRes;
    private ConnectivityManager connectivityManager;
    private message session;
    /**
     * Filled from fromInclusive.valueOf() in initFromInclusive; it stays 0 in the push process.
     */
    private int inclusiveCode;
    private setTitleOptionalHint optionalHint;
    /**
     * Defaults to "0" so that getTelephonyDeviceId has a value when the telephony read fails or is
     * skipped.
     */
    private String telephonyDeviceId;
    private String networkOperator;
    private String manufacturer;
    /**
     * True once getMode has stored a mode, so later calls skip the reload; a failed load leaves it
     * false and the next call retries.
     */
    boolean modeLoaded;
    /**
     * Count of one. The observer in initAttr releases it right after storing attrRes, which is why
     * a thread that passes await in getAttrRes sees the field set.
     */
    private final CountDownLatch attrResLatch;

    static {
        oddCounter = 1;
        platform = "";
        unitLabel = "";
        advertisingId = "";
        // This must run before anything can call decodeString, because the TEA keys are read
        // there.
        initTeaKeys();
        instanceLock = new Object();
        // evenCounter still holds its default 0 here, so next is 37: oddCounter becomes 37 and the
        // odd sum skips the branch.
        int next = evenCounter + 37;
        oddCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Private so that instances come only from getInstance. The given context is kept in a static
     * field and reused for the life of the process.
     */
    private AnyRes(Context context) {
        this.telephonyDeviceId = "0";
        this.networkOperator = "";
        this.manufacturer = "";
        this.modeLoaded = false;
        this.attrResLatch = new CountDownLatch(1);
        appContext = context;
        // Started first so that the AttrRes load overlaps with the rest of construction; anything
        // calling transformValue waits for it.
        initAttr();
        // In the push process only the AttrRes load runs. The telephony, session, connectivity and
        // advertising fields keep their defaults, so the getters there return "0", "", 0 or -1.
        if(ProcessUtils.isPushProcess()){
            int next = evenCounter + 11;
            oddCounter = next % 128;
            if (next % 2 != 0) {
                return;
            }
            int length = ((Object[]) null).length;
            return;
        }
        // initSession must come before fetchAdvertisingId only in the sense that both need
        // appContext, which the assignment above has already set.
        initSession();
        initTelephony();
        initFromInclusive();
        initConnectivity();
        // Calling fetchAdvertisingId here also builds the session through getSession, and with it
        // the cipher, during construction.
        fetchAdvertisingId().$values();
        int next = evenCounter + 93;
        oddCounter = next % 128;
    }

    @Override
    public setTitleOptionalHint getOptionalHint() {
        // Adding odd to odd keeps evenCounter even; for example, (37 + 111) % 128 = 20.
        evenCounter = (oddCounter + 111) % 128;
        // Built lazily from the session's stored values, so the first call also creates the
        // session and cipher if they do not exist yet.
        if (this.optionalHint == null) {
            this.optionalHint = setTitleOptionalHint.InstrumentAction(getSession().values());
        }
        setTitleOptionalHint hint = this.optionalHint;
        evenCounter = (oddCounter + 95) % 128;
        return hint;
    }

    private void initAttr() {
        // The AttrRes constructor runs inside the callable; the second Instrument call registers
        // the observer that receives the result.
        Observable.fromCallable((Callable<AttrRes>) () -> {
            AttrRes res = new AttrRes(appContext);
            int next = oddCounter + 3;
            evenCounter = next % 128;
            if (next % 2 != 0) {
                ((Object) null).hashCode();
            }
            return res;
        }).Instrument(requestStop.$values()).Instrument(result -> {
            int next = oddCounter + 7;
            evenCounter = next % 128;
            // The field is assigned before countDown so that a waiter released by the latch never
            // reads null.
            this.attrRes = result;
            attrResLatch.countDown();
            if (next % 2 != 0) {
                int crash = 5 / 0;
            }
            int after = oddCounter + 81;
            evenCounter = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
            }
        });
        oddCounter = (evenCounter + 1) % 128;
    }

    /**
     * Returns the loaded AttrRes and blocks the calling thread until initAttr's observer has
     * delivered it.
     */
    private AttrRes getAttrRes() {
        if (this.attrRes == null) {
            int next = oddCounter + 15;
            evenCounter = next % 128;
            try {
                // Waits for the observer's countDown; after it returns, attrRes is already set.
                this.attrResLatch.await();
                if (next % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            } catch (InterruptedException e) {
                // If the wait is interrupted, an AttrRes is built directly on the calling thread,
                // so the method still returns a usable object.
                this.attrRes = new AttrRes(appContext);
            }
        }
        AttrRes res = this.attrRes;
        oddCounter = (evenCounter + 105) % 128;
        return res;
    }

    @Override
    public String transformValue(String value) {
        int next = oddCounter + 95;
        evenCounter = next % 128;
        String result = this.getAttrRes().valueOf(value);
        if (next % 2 != 0) {
            int crash = 76 / 0;
        }
        int after = evenCounter + 107;
        oddCounter = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public static BoolRes getInstance(Context context) {
        // Double-checked creation: the second null test inside the lock stops two threads from
        // both building an instance. Only the first caller's context is ever used.
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new AnyRes(context);
                }
            }
        }
        return instance;
    }

    @Override
    public Context getContext() {
        int next = oddCounter + 103;
        evenCounter = next % 128;
        Context context = appContext;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return context;
    }

    @Override
    public completeDeferredDestroyActionMode getDeferredState() {
        oddCounter = (evenCounter + 95) % 128;
        // The value comes straight from completeDeferredDestroyActionMode.valueOf() on every call
        // and is not cached.
        completeDeferredDestroyActionMode mode = completeDeferredDestroyActionMode.valueOf();
        oddCounter = (evenCounter + 11) % 128;
        return mode;
    }

    @Override
    public int getInclusiveCode() {
        int next = evenCounter + 17;
        oddCounter = next % 128;
        int code = this.inclusiveCode;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return code;
    }

    @Override
    public String getProductName() {
        int next = oddCounter + 101;
        evenCounter = next % 128;
        String name = productName;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return name;
    }

    @Override
    public String getAdvertisingIdCache() {
        oddCounter = (evenCounter + 25) % 128;
        String id = advertisingId;
        evenCounter = (oddCounter + 63) % 128;
        return id;
    }

    @Override
    public String getUniqueId() {
        oddCounter = (evenCounter + 51) % 128;
        // When either IntentSenderRequest flag is set, the "deviceId" entry in the session's
        // stored values takes priority. An empty entry (the default is "") falls through to the
        // Android ID.
        if (IntentSenderRequest.InstrumentAction.booleanValue() || IntentSenderRequest.Instrument) {
            String deviceId = this.getSession().values().InstrumentAction("deviceId", "");
            if (!deviceId.isEmpty()) {
                return deviceId;
            }
        }
        // The Android ID from initSession, or whatever setCachedAndroidId stored last.
        String id = androidId;
        oddCounter = (evenCounter + 25) % 128;
        return id;
    }

    @Override
    public String getTelephonyDeviceId() {
        int next = evenCounter + 43;
        oddCounter = next % 128;
        String id = this.telephonyDeviceId;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        // A null ID (telephony gave none) and an empty ID both come back as "0", matching the
        // field's default.
        if (id == null) {
            return "0";
        }
        if (!id.isEmpty()) {
            int after = oddCounter + 37;
            evenCounter = after % 128;
            if (after % 2 != 0) {
                ((Object) null).hashCode();
            }
            return this.telephonyDeviceId;
        }
        return "0";
    }

    @Override
    public String getMacAddress() {
        // The MAC address is re-read from the Wi-Fi connection info only when the cached value
        // passes setGroupVisible.Instrument; otherwise the cached string is returned.
        if (setGroupVisible.Instrument(macAddress)) {
            oddCounter = (evenCounter + 121) % 128;
            WifiInfo connectionInfo = ((WifiManager) appContext.getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
            try {
                String mac;
                // When getNotificationChannels.InstrumentAction accepts the reported address, an
                // empty string is cached in its place.
                if (getNotificationChannels.InstrumentAction(connectionInfo.getMacAddress())) {
                    mac = "";
                } else {
                    evenCounter = (oddCounter + 119) % 128;
                    mac = connectionInfo.getMacAddress();
                }
                macAddress = mac;
            } catch (Exception e) {
                // MAC address not readable; keep the cached value
            }
        }
        return macAddress;
    }

    @Override
    public String getProduct() {
        int next = evenCounter + 91;
        oddCounter = next % 128;
        boolean empty = setGroupVisible.Instrument(product);
        if (next % 2 == 0) {
            int crash = 44 / 0;
        }
        if (!empty) {
            return product;
        }
        // Build.PRODUCT is constant for the process, so it is read once and cached statically.
        product = Build.PRODUCT;
        oddCounter = (evenCounter + 87) % 128;
        return product;
    }

    @Override
    public String getManufacturer() {
        oddCounter = (evenCounter + 95) % 128;
        if (setGroupVisible.Instrument(this.manufacturer)) {
            evenCounter = (oddCounter + 83) % 128;
            // Cached per instance, unlike product and model, which are static.
            this.manufacturer = Build.MANUFACTURER;
        }
        return this.manufacturer;
    }

    @Override
    public String getSdkLevel() {
        evenCounter = (oddCounter + 105) % 128;
        // The SDK level as a decimal string, set by initSession; it stays empty in the push
        // process or if that read failed.
        String level = sdkVersion;
        int next = evenCounter + 63;
        oddCounter = next % 128;
        if (next % 2 == 0) {
            int crash = 45 / 0;
        }
        return level;
    }

    @Override
    public String getDensity() {
        if (setGroupVisible.Instrument(densityLabel)) {
            oddCounter = (evenCounter + 13) % 128;
            // The label is computed from the display density on first use; see computeDensityLabel
            // for the mapping.
            densityLabel = computeDensityLabel();
        }
        String label = densityLabel;
        evenCounter = (oddCounter + 25) % 128;
        return label;
    }

    @Override
    public String getModel() {
        oddCounter = (evenCounter + 95) % 128;
        if (setGroupVisible.Instrument(model)) {
            model = Build.MODEL;
        }
        String value = model;
        int next = oddCounter + 111;
        evenCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return value;
    }

    @Override
    public String getOsApiName() {
        oddCounter = (evenCounter + 67) % 128;
        // Scans the public constants of Build.VERSION_CODES to find the code name whose value
        // equals the running SDK level.
        Field[] fields = Build.VERSION_CODES.class.getFields();
        for (Field field : fields) {
            String name = field.getName();
            int value = -1;
            try {
                // The fields are static, so the object argument is ignored; constants that are not
                // ints throw and keep -1, which never matches a real SDK level.
                value = field.getInt(new Object());
            } catch (IllegalArgumentException | IllegalAccessException | NullPointerException e) {
                // not an int constant
            }
            // The first matching field name is returned; for example, on API 30 the field with
            // value 30 gives "R".
            if (value == Build.VERSION.SDK_INT) {
                evenCounter = (oddCounter + 13) % 128;
                int next = evenCounter + 1;
                oddCounter = next % 128;
                if (next % 2 == 0) {
                    int crash = 21 / 0;
                }
                return name;
            }
        }
        // When no constant matches, such as on a preview SDK, the user-visible release string is
        // returned instead.
        return Build.VERSION.RELEASE;
    }

    @Override
    public message getSession() {
        if (this.session == null) {
            // Locks on this instance so that only one session is created. getCipher takes the same
            // lock again, which is allowed because Java monitors are reentrant.
            synchronized (this) {
                if (this.session == null) {
                    ArrayRes cipher = this.getCipher();
                    // The session holds the reflection-built cipher and a back-reference to this
                    // object.
                    this.session = new parameter(appContext, cipher, this);
                }
            }
        }
        return this.session;
    }

    @Override
    public String getUnitLabel() {
        evenCounter = (oddCounter + 121) % 128;
        if (setGroupVisible.Instrument(unitLabel)) {
            evenCounter = (oddCounter + 35) % 128;
            unitLabel = unit.values(appContext);
        }
        return unitLabel;
    }

    @Override
    public String getSdkVersion() {
        int next = evenCounter + 45;
        oddCounter = next % 128;
        String version = sdkVersionName;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        evenCounter = (oddCounter + 29) % 128;
        return version;
    }

    @Override
    public int getMode() {
        evenCounter = (oddCounter + 3) % 128;
        // After one successful load with modeLoaded set, later calls return cachedMode without
        // asking Dimension again.
        if (!this.modeLoaded) {
            int next = evenCounter + 5;
            oddCounter = next % 128;
            try {
                if (next % 2 == 0) {
                    cachedMode = Dimension.$values();
                    this.modeLoaded = false;
                } else {
                    cachedMode = Dimension.$values();
                    // modeLoaded is set only after Dimension.$values() returns; if that call
                    // throws, the earlier cachedMode is kept and the load is retried on the next
                    // call.
                    this.modeLoaded = true;
                }
            } catch (Exception e) {
                // keep the previous mode
            }
        }
        return cachedMode;
    }

    @Override
    public String encrypt(String value) {
        evenCounter = (oddCounter + 9) % 128;
        // Uses the reflection-built cipher from getCipher; the first call may block while that
        // cipher is built and AttrRes is loaded.
        String encrypted = this.getCipher().encrypt(value);
        oddCounter = (evenCounter + 9) % 128;
        return encrypted;
    }

    @Override
    public String decrypt(String value) {
        oddCounter = (evenCounter + 125) % 128;
        String decrypted = this.getCipher().decrypt(value);
        oddCounter = (evenCounter + 15) % 128;
        return decrypted;
    }

    @Override
    public String decryptStatic(String value) {
        int next = evenCounter + 65;
        oddCounter = next % 128;
        // The static variants use the AESCrypt singleton rather than the reflection-built cipher,
        // so their output cannot be read by decrypt, and the reverse also holds.
        String decrypted = this.getAesCrypt().decrypt(value);
        if (next % 2 == 0) {
            int crash = 97 / 0;
        }
        return decrypted;
    }

    @Override
    public String encryptStatic(String value) {
        oddCounter = (evenCounter + 41) % 128;
        String encrypted = this.getAesCrypt().encrypt(value);
        int next = evenCounter + 11;
        oddCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return encrypted;
    }

    /**
     * Builds the shared cipher on first use: it derives a key string, loads a class chosen by
     * Discouraged.Instrument and calls that class's String constructor with the key.
     */
    public ArrayRes getCipher() {
        IDexguardSecure secure;
        synchronized (this) {
            if (secureCipher == null) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The key is decoded by decodeString and then passed through transformValue, so
                // building the cipher also waits for AttrRes.
                String key = transformValue(decodeString((packedPositionForGroup < 0L ? -1
                        : packedPositionForGroup == 0L ? 0 : 1) + 9, new char[]{}).intern());
                try {
                    Object[] arguments = {key};
                    int threadPart = android.os.Process.myTid() >> 22;
                    int alphaPart = Color.alpha(0) + 21;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The class is looked up from the three computed arguments and created through
                    // its single String constructor; the result is cast to IDexguardSecure.
                    secureCipher = (IDexguardSecure) ((Class<?>) Discouraged.Instrument(threadPart, alphaPart,
                            (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                            .getDeclaredConstructor(String.class).newInstance(arguments);
                } catch (Throwable e) {
                    // Reflective construction wraps the constructor's own exception, so the cause
                    // is rethrown when present and the original throwable otherwise.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(e);
                }
            }
            secure = secureCipher;
        }
        // The IDexguardSecure object is returned as an ArrayRes, so the loaded class must
        // implement both types.
        return (ArrayRes) secure;
    }

    public ArrayRes getAesCrypt() {
        AESCrypt crypt;
        synchronized (this) {
            // AESCrypt.getInstance receives this object, and the call is serialized on the same
            // lock as getCipher.
            crypt = AESCrypt.getInstance(this);
        }
        return crypt;
    }

    @Override
    public String getPlatform() {
        int next = evenCounter + 5;
        oddCounter = next % 128;
        boolean empty = setGroupVisible.Instrument(platform);
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        if (empty) {
            evenCounter = (oddCounter + 107) % 128;
            // Computed once from the context by from.Instrument and cached statically.
            platform = from.Instrument(appContext);
            oddCounter = (evenCounter + 97) % 128;
        }
        return platform;
    }

    @Override
    public String getPlatformName() {
        int next = oddCounter + 111;
        evenCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return "Android";
    }

    @Override
    public int getScreenWidth() {
        int widthPixels;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            // Reads the default display's metrics through the window service; any failure gives a
            // width of 0.
            windowManager.getDefaultDisplay().getMetrics(metrics);
            widthPixels = metrics.widthPixels;
        } catch (Exception e) {
            return 0;
        }
        evenCounter = (oddCounter + 107) % 128;
        return widthPixels;
    }

    @Override
    public String getUserAgent() {
        int next = evenCounter + 121;
        oddCounter = next % 128;
        String agent;
        try {
            // The system "http.agent" property. It can be null, and an exception while reading it
            // gives an empty string.
            agent = System.getProperty("http.agent");
        } catch (Exception e) {
            return "";
        }
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        evenCounter = (oddCounter + 91) % 128;
        return agent;
    }

    /**
     * Static because it only writes static fields. If the read fails, androidId and sdkVersion
     * keep their earlier values, which start out empty.
     */
    private static void initSession() {
        int next = oddCounter + 89;
        evenCounter = next % 128;
        try {
            androidId = Settings.Secure.getString(appContext.getContentResolver(), "android_id");
            sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Exception e) {
            // device values stay empty
        }
        oddCounter = (evenCounter + 5) % 128;
    }

    private void initTelephony() {
        evenCounter = (oddCounter + 107) % 128;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws SecurityException without the phone-state permission. The catch
            // keeps "0" and "" in that case, and the operator name is skipped as well.
            this.telephonyDeviceId = telephonyManager.getDeviceId();
            this.networkOperator = telephonyManager.getNetworkOperatorName();
            oddCounter = (evenCounter + 35) % 128;
        } catch (Exception e) {
            // no telephony access; keep the defaults
        }
        int next = oddCounter + 51;
        evenCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private void initConnectivity(){
        evenCounter = (oddCounter + 91) % 128;
        try {
            // If this fails the manager stays null, and getRestrictStatus and getLinkBandwidth
            // then return -1 values.
            this.connectivityManager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            // connectivity service unavailable
        }
        evenCounter = (oddCounter + 107) % 128;
    }

    @Override
    public int getRestrictStatus() {
        int next = oddCounter + 71;
        evenCounter = next % 128;
        // With the usual odd sum this is the API 24 check that getRestrictBackgroundStatus needs;
        // older devices get -1.
        if (next % 2 != 0 ? Build.VERSION.SDK_INT < 56 : Build.VERSION.SDK_INT < 24) {
            return -1;
        }
        ConnectivityManager manager = this.connectivityManager;
        if (manager == null) {
            return -1;
        }
        int after = oddCounter + 11;
        evenCounter = after % 128;
        try {
            if (after % 2 == 0) {
                // Returns the ConnectivityManager data-saver status constant for this app; -1
                // means the status is not available.
                return manager.getRestrictBackgroundStatus();
            }
            int restricted = manager.getRestrictBackgroundStatus();
            int length = ((Object[]) null).length;
            return restricted;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public String getNetworkOperator(){
        int next = evenCounter + 97;
        oddCounter = next % 128;
        String operator = this.networkOperator;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        evenCounter = (oddCounter + 35) % 128;
        return operator;
    }

    @Override
    public boolean isPowerSave() {
        oddCounter = (evenCounter + 95) % 128;
        boolean powerSaveMode;
        try {
            // Any failure to reach PowerManager is reported as power save being off.
            powerSaveMode = ((PowerManager) appContext.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode();
        } catch (Exception e) {
            return false;
        }
        int next = evenCounter + 99;
        oddCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return powerSaveMode;
    }

    @Override
    public int[] getWifiSignal() {
        evenCounter = (oddCounter + 11) % 128;
        int[] signal;
        try {
            int rssi = ((WifiManager) appContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                    .getConnectionInfo().getRssi();
            // The second element is a level bucket from 0 to 4; for example, an RSSI of -50 dBm
            // lies above the top threshold and gives 4.
            signal = new int[]{rssi, WifiManager.calculateSignalLevel(rssi, 5)};
        } catch (Exception e) {
            // Both values are -1 when the Wi-Fi service or connection info cannot be read.
            return new int[]{-1, -1};
        }
        oddCounter = (evenCounter + 101) % 128;
        return signal;
    }

    @Override
    public int[] getLinkBandwidth() {
        int bandwidth = -1;
        int linkUpstreamBandwidthKbps;
        // getActiveNetwork needs API 23; below that, or without a manager, the method falls
        // through to {-1, -1}.
        if (Build.VERSION.SDK_INT >= 23) {
            int next = oddCounter + 35;
            evenCounter = next % 128;
            ConnectivityManager manager = this.connectivityManager;
            if (next % 2 != 0) {
                int crash = 71 / 0;
            }
            if (manager != null) {
                evenCounter = (oddCounter + 123) % 128;
                try {
                    Network activeNetwork = manager.getActiveNetwork();
                    // With no active network the capabilities can be null; the
                    // NullPointerException that follows is caught and gives {-1, -1}.
                    NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
                    bandwidth = networkCapabilities.getLinkDownstreamBandwidthKbps();
                    linkUpstreamBandwidthKbps = networkCapabilities.getLinkUpstreamBandwidthKbps();
                } catch (Exception e) {
                    return new int[]{-1, -1};
                }
                evenCounter = (oddCounter + 65) % 128;
                // The array holds {downstream, upstream} bandwidth estimates in kbps.
                return new int[]{bandwidth, linkUpstreamBandwidthKbps};
            }
        }
        oddCounter = (evenCounter + 9) % 128;
        linkUpstreamBandwidthKbps = -1;
        return new int[]{bandwidth, linkUpstreamBandwidthKbps};
    }

    @Override
    public boolean isUnitValid() {
        oddCounter = (evenCounter + 9) % 128;
        boolean valid;
        try {
            // Delegates to unit.valueOf with the app context, and any exception is reported as
            // false.
            valid = unit.valueOf(appContext);
        } catch (Exception e) {
            return false;
        }
        int next = evenCounter + 99;
        oddCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return valid;
    }

    /**
     * Queries ActivityManager for a fresh MemoryInfo on each call; any failure gives null, which
     * callers check.
     */
    private static ActivityManager.MemoryInfo getMemoryInfo() {
        ActivityManager.MemoryInfo info;
        try {
            info = new ActivityManager.MemoryInfo();
            ((ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        } catch (Throwable e) {
            return null;
        }
        int next = evenCounter + 75;
        oddCounter = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return info;
    }

    @Override
    public String getAvailableMemory() {
        int next = evenCounter + 95;
        oddCounter = next % 128;
        long available;
        try {
            if (next % 2 == 0) {
                ActivityManager.MemoryInfo info = getMemoryInfo();
                ((Object) null).hashCode();
                if (info == null) {
                    return "";
                }
            } else if (getMemoryInfo() == null) {
                return "";
            }
            // getMemoryInfo is called again here, so the figure comes from a new query. Integer
            // division truncates: for example, 3,000,000,000 bytes with a divisor of 1,000,000
            // gives "3000".
            available = getMemoryInfo().availMem / AppConstants.ag$a.longValue();
        } catch (Throwable e) {
            // Failures are sent to ErrorLog with their message and reported as an empty string.
            ErrorLog.valueOf(e.getMessage());
            return "";
        }
        String value = String.valueOf(available);
        int after = evenCounter + 77;
        oddCounter = after % 128;
        if (after % 2 == 0) {
            int crash = 24 / 0;
        }
        return value;
    }

    @Override
    public String getTotalMem() {
        oddCounter = (evenCounter + 11) % 128;
        try {
            // This first call only checks that memory info can be read; the value is read by a
            // second query below.
            if (getMemoryInfo() == null) {
                return "";
            }
        } catch (Throwable e) {
            ErrorLog.valueOf(e.getMessage());
            return "";
        }
        int next = evenCounter + 83;
        oddCounter = next % 128;
        long total;
        try {
            if (next % 2 != 0) {
                // totalMem is a fixed device figure; integer division by the same divisor gives
                // the whole units reported as a string.
                total = getMemoryInfo().totalMem / AppConstants.ag$a.longValue();
            } else {
                long totalMem = getMemoryInfo().totalMem;
                long divisor = AppConstants.ag$a.longValue();
                return String.valueOf(totalMem + divisor);
            }
        } catch (Throwable e) {
            ErrorLog.valueOf(e.getMessage());
            return "";
        }
        return String.valueOf(total);
    }

    @Override
    public boolean isNetworkConnected() {
        try {
            boolean connected = false;
            ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Below API 23, NetworkInfo.isConnected decides the result; a missing active network
            // counts as not connected.
            if (Build.VERSION.SDK_INT < 23) {
                NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                if (activeNetworkInfo == null) {
                    return false;
                }
                int next = evenCounter + 57;
                oddCounter = next % 128;
                if (next % 2 != 0) {
                    return activeNetworkInfo.isConnected();
                }
                boolean isConnected = activeNetworkInfo.isConnected();
                int crash = 75 / 0;
                return isConnected;
            }
            int next = oddCounter + 45;
            evenCounter = next % 128;
            Network activeNetwork = manager.getActiveNetwork();
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            if (activeNetwork == null) {
                return false;
            }
            // Capabilities can be null for a network that has just gone away, which counts as not
            // connected.
            NetworkCapabilities networkCapabilities = manager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities == null) {
                return false;
            }
            // Transport 1 is Wi-Fi and 0 is cellular, so a network that has only another
            // transport, such as Ethernet, reports false.
            if (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0)) {
                connected = true;
            }
            evenCounter = (oddCounter + 97) % 128;
            return connected;
        } catch (Throwable e) {
            ErrorLog.valueOf(e.getMessage());
            return false;
        }
    }

    private void initFromInclusive() {
        oddCounter = (evenCounter + 123) % 128;
        // Both values come from fromInclusive; this runs only outside the push process, so
        // productName stays empty there.
        this.inclusiveCode = fromInclusive.valueOf();
        productName = fromInclusive.InstrumentAction();
        int next = oddCounter + 55;
        evenCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 78 / 0;
        }
    }

    @Override
    public String md5(String value) {
        String hash;
        try {
            // value.getBytes() uses the platform default charset, so the digest depends on that
            // encoding for non-ASCII input.
            byte[] digest = MessageDigest.getInstance("").digest(value.getBytes());
            // Signum 1 makes the digest read as a positive number, but toString(16) drops leading
            // zeros.
            hash = new BigInteger(1, digest).toString(16);
            // The zeros are put back to reach 32 hex digits; for example, a 31-digit result gets
            // one "0" in front.
            while (hash.length() < 32) {
                hash = "0" + hash;
            }
        } catch (NoSuchAlgorithmException e) {
            // An unavailable algorithm gives null rather than an exception, so callers must handle
            // null.
            return null;
        }
        int next = oddCounter + 57;
        evenCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return hash;
    }

    @Override
    public Observable<String> fetchAdvertisingId() {
        // The stored values hold the last persisted advertising ID, which is used until a fresh
        // lookup finishes.
        PreferenceReader preferences = getSession().values();
        if (advertisingId.isEmpty()) {
            int next = evenCounter + 1;
            oddCounter = next % 128;
            // The static cache is seeded from preferences only while it is empty, so an ID that is
            // already cached is never replaced.
            advertisingId = preferences.HaptikSDK$a();
            if (next % 2 == 0) {
                ((Object) null).hashCode();
            }
        }
        Observable request = Observable
                .values((Callable<String>) AnyRes::readAdvertisingId)
                .Instrument(requestStop.$values()).valueOf(AndroidMainScheduler.$values())
                .values((getBoundsInScreen<String, String>) id -> {
                    evenCounter = (oddCounter + 77) % 128;
                    if (advertisingId.isEmpty()) {
                        int next = evenCounter + 79;
                        oddCounter = next % 128;
                        advertisingId = id;
                        if (next % 2 == 0) {
                            ((Object) null).hashCode();
                        }
                    }
                    preferences.valueOf(id);
                    // The cached value is returned, not the new ID, so when a stored ID exists
                    // subscribers get that value.
                    return advertisingId;
                });
        // $values() is called on the request here, before the method decides what to return.
        request.$values();
        if (advertisingId.isEmpty()) {
            return request;
        }
        // When an ID is already known, callers get a single-item observable of it instead of the
        // request.
        request = Observable.just(advertisingId);
        evenCounter = (oddCounter + 37) % 128;
        return request;
    }

    static String readAdvertisingId() throws Exception {
        int next = evenCounter + 7;
        oddCounter = next % 128;
        // The Play Services lookup blocks and throws when the service is unavailable, which
        // surfaces as an error in the observable.
        String id = AdvertisingIdClient.getAdvertisingIdInfo(appContext).getId();
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        oddCounter = (evenCounter + 83) % 128;
        return id;
    }

    private static String computeDensityLabel() {
        evenCounter = (oddCounter + 119) % 128;
        int densityDpi = appContext.getResources().getDisplayMetrics().densityDpi;
        // The common density buckets 120, 160, 213, 240 and 320 dpi map to an empty label.
        switch (densityDpi) {
            case 120:
            case 160:
            case 213:
            case 240:
            case 320:
                return "";
            default:
                break;
        }
        int next = evenCounter + 3;
        oddCounter = next % 128;
        // With the parity invariant, next is odd here, so the test compares against 480. Both 480
        // and 640 give an empty label, and any other value, for example 420 dpi, gives "Unknown".
        if (next % 2 == 0 ? densityDpi != 26371 : densityDpi != 480) {
            if (densityDpi != 640) {
                evenCounter = (oddCounter + 27) % 128;
                return "Unknown";
            }
            return "";
        }
        oddCounter = (evenCounter + 57) % 128;
        return "";
    }

    @Override
    public String getOsArch(){
        int next = evenCounter + 41;
        oddCounter = next % 128;
        boolean empty = setGroupVisible.Instrument(osArch);
        if (next % 2 == 0) {
            int crash = 18 / 0;
        }
        if (empty) {
            // The architecture is read from the JVM's "os.arch" property the first time it is
            // needed and cached statically.
            osArch = readOsArch();
        }
        String arch = osArch;
        oddCounter = (evenCounter + 1) % 128;
        return arch;
    }

    @Override
    public String getAbi(){
        int next = evenCounter + 27;
        oddCounter = next % 128;
        String abi = "";
        try {
            String[] abis = Build.SUPPORTED_ABIS;
            int length = abis.length;
            if (next % 2 == 0) {
                ((Object) null).hashCode();
            }
            if (length > 0) {
                // SUPPORTED_ABIS is ordered by preference, so the first entry is the device's
                // primary ABI; an empty array leaves "".
                abi = abis[0];
            }
        } catch (Throwable e) {
            // no ABI information
        }
        int after = oddCounter + 21;
        evenCounter = after % 128;
        if (after % 2 != 0) {
            int crash = 2 / 0;
        }
        return abi;
    }

    private static String readOsArch(){
        String arch = "";
        try {
            // The property can be null, which is then cached and returned as it is.
            arch = System.getProperty("os.arch");
            oddCounter = (evenCounter + 89) % 128;
        } catch (Exception e) {
            // property not readable
        }
        int next = oddCounter + 83;
        evenCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return arch;
    }

    @Override
    public String getAppPackageName() {
        int next = oddCounter + 103;
        evenCounter = next % 128;
        boolean empty = setGroupVisible.Instrument(packageName);
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (empty) {
            // The package name is read from the app context once and cached in a static field.
            packageName = readPackageName();
        }
        String name = packageName;
        int after = oddCounter + 91;
        evenCounter = after % 128;
        if (after % 2 != 0) {
            ((Object) null).hashCode();
        }
        return name;
    }

    @Override
    public void setCachedAndroidId(String value){
        evenCounter = (oddCounter + 37) % 128;
        // Replaces the Android ID that getUniqueId falls back to; later reads return this value.
        androidId = value;
        oddCounter = (evenCounter + 35) % 128;
    }

    private static String readPackageName(){
        evenCounter = (oddCounter + 9) % 128;
        String name;
        try {
            // A failure here gives an empty string, and that empty value is what gets cached.
            name = appContext.getPackageName();
        } catch (Exception e) {
            return "";
        }
        int next = oddCounter + 35;
        evenCounter = next % 128;
        if (next % 2 != 0) {
            int crash = 11 / 0;
        }
        return name;
    }

    // TEA-style decryption of a char array, two chars per block, 16 rounds.
    private static String decodeString(int length, char[] encoded){
        String result;
        // The block index lives in the shared static GnssStatusCompat$Callback.valueOf, so
        // decoding holds the lock on GnssStatusCompat$Callback.values to keep concurrent calls
        // from corrupting it.
        synchronized (GnssStatusCompat$Callback.values) {
            char[] decoded = new char[encoded.length];
            GnssStatusCompat$Callback.valueOf = 0;
            char[] block = new char[2];

            // The input is handled in pairs of chars, so it must have an even length.
            while (GnssStatusCompat$Callback.valueOf < encoded.length) {
                block[0] = encoded[GnssStatusCompat$Callback.valueOf];
                block[1] = encoded[GnssStatusCompat$Callback.valueOf + 1];
                int sum = 58224;

                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + teaKey2 ^ (block[0] >>> 5) + teaKey3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + teaKey0 ^ (block[1] >>> 5) + teaKey1;
                    // Each round steps the running sum down by a fixed delta, undoing the rounds
                    // in reverse order of encryption.
                    sum -= 40503;
                }
                decoded[GnssStatusCompat$Callback.valueOf] = block[0];
                decoded[GnssStatusCompat$Callback.valueOf + 1] = block[1];
                GnssStatusCompat$Callback.valueOf += 2;
            }
            // Only the first length decoded chars become the result, so padding at the end is
            // dropped.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    /**
     * Sets the four TEA key chars, which the static initializer does before any decoding.
     */
    static void initTeaKeys() {
        teaKey1 = '\u19c6';
        teaKey2 = '\u1806';
        teaKey3 = '\u12fc';
        teaKey0 = '\u7259';
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as an unchecked type, so a checked cause can leave getCipher
        // without a throws clause. The RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

}
