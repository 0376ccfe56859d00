/*
 * Sends app analytics, login and profile data to the CleverTap SDK, and answers push-notification
 * questions about intents. initialize must run first: it sets the SDK credentials, attaches the
 * inbox listener and registers activity lifecycle callbacks. On API 26 and above it also creates
 * one notification channel group with six channels. Logins go through the SDK's onUserLogin,
 * profile maps through pushProfile and events through pushEvent. The inbox listener sends unread
 * counts into the attributes subject that getAttributeUpdates exposes. The static tickCounter and
 * tickSeed are shared by every instance and rewritten by almost every method.
 */
package core;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;

import app.LocaleManagerImpl;
import common.AnalyticsConfig;
import app.PushTemplateHandler;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import o.AppLog;
import o.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class CleverTapTracker extends BaseTracker implements PushProfileTracker {
    /**
     * Fixed key passed to StringDecoder.decode and mixed into each decoded character by decrypt.
     */
    private static long decryptKey = -3704615530253624277L;
    // Counters for the integrity checks below; certain parities deliberately throw.
    private static int tickCounter = 1;
    private static int tickSeed;
    /**
     * Built in the constructor but only handed to the SDK in registerChannels, so inbox callbacks
     * can arrive only after initialize.
     */
    private InboxCallback inboxListener;
    /**
     * A PublishSubject, so a subscriber receives only the maps emitted after it subscribes;
     * earlier unread counts are not replayed.
     */
    private final PublishSubject<Map<String, String>> attributes;

    /**
     * The listener reads attributes through getAttributes when it is called, not when it is
     * created, so assigning the subject after the listener is fine because the SDK is only given
     * the listener later.
     */
    public CleverTapTracker(Application application, AnalyticsConfig config, AppDataProvider dataProvider) {
        super(application, config, dataProvider);
        final CleverTapTracker tracker = this;
        this.inboxListener = new InboxCallback() {
            @Override
            public void inboxDidInitialize() {
                CleverTapAPI api = CleverTapAPI.getDefaultInstance(DreamApplication.getAppContext());
                Map<String, String> hashMap = new HashMap<>();
                // The unread count is turned into a string by concatenation, for example 3 becomes
                // "3", because the subject carries only String values.
                hashMap.put("CTNotificationCount", "" + api.getInboxMessageUnreadCount());
                CleverTapTracker.getAttributes(tracker).onNext(hashMap);
            }

            @Override
            public void inboxMessagesDidUpdate() {
            }
        };
        this.attributes = PublishSubject.create();
    }

    @Override
    public void initialize() {
        // Credentials and the inbox listener are set before lifecycle callbacks and channels, so
        // the SDK instance those steps rely on is already configured.
        registerChannels(this.dataProvider);
        prepareApp(this.application);
        // Notification channels exist only from Android O (API 26), so older devices skip channel
        // creation entirely.
        if (Build.VERSION.SDK_INT >= 26) {
            tickCounter = (tickSeed + 45) % 128;
            try {
                // The group must exist before the channels below name it. Each channel uses
                // importance 4 or 5, and two of them also pass a custom sound file name.
                CleverTapAPI.createNotificationChannelGroup(this.application, "dream11.category", "Categories");
                CleverTapAPI.createNotificationChannel(this.application, "matchalerts", "Match Alerts", "Includes notifications about deadlines. Play every match and win BIG!", 4, "dream11.category", true);
                CleverTapAPI.createNotificationChannel(this.application, "ipllineupalerts", "Lineup Alerts", "Includes lineup updates. Use this to make sure you have picked the right players for every match!", 4, "dream11.category", true, "dream11_ipl_tune.wav");
                CleverTapAPI.createNotificationChannel(this.application, "promotions", "Promotions", "Includes notifications about Cash Bonuses, Free Entries & more!", 5, "dream11.category", true);
                CleverTapAPI.createNotificationChannel(this.application, "recommendations", "Personalised Recommendations", "Includes notifications customised just for YOU!", 4, "dream11.category", true, "congrats.wav");
                CleverTapAPI.createNotificationChannel(this.application, "payments", "Payments", "Includes notifications about payments, withdrawals and other Playfield transactions", 5, "dream11.category", true);
                CleverTapAPI.createNotificationChannel(this.application, "others", "Others", "Includes notifications about everything else you need to know", 4, "dream11.category", true);
            } catch (Exception e) {
                // A failure here is logged and does not stop initialize, so a device may end up
                // with only some of the channels.
                AppLog.INSTANCE.logError(e);
            }
        }
        tickCounter = (tickSeed + 109) % 128;
    }

    /**
     * Static and independent of any instance; it installs PushTemplateHandler as the SDK's
     * notification handler and silently ignores any failure.
     */
    public static void ensureReady() {
        try {
            CleverTapAPI.setNotificationHandler(new PushTemplateHandler());
        } catch (Exception e) {
        }
        int i = tickSeed + 95;
        tickCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Despite its name, this sets the SDK credentials and inbox rather than notification channels;
     * it also replaces dataProvider with the given provider.
     */
    private void registerChannels(AppDataProvider provider) {
        tickCounter = (tickSeed + 19) % 128;
        try {
            this.dataProvider = provider;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // Both credential values are looked up in the config by keys that decrypt builds; the
            // first seed is the sign of the elapsed CPU time, mapped to -1, 0 or 1.
            CleverTapAPI.changeCredentials(
                    provider.getConfigValue(decrypt(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1, new char[]{}).intern()),
                    provider.getConfigValue(decrypt(-TextUtils.lastIndexOf("", '0', 0, 0), new char[]{}).intern()));
            CleverTapAPI api = CleverTapAPI.getDefaultInstance(DreamApplication.getAppContext());
            // If there is no default instance, personalization and the inbox are skipped with no
            // error reported.
            if (api == null) {
                return;
            }
            api.enablePersonalization();
            // The listener must be attached before initializeInbox, or the inboxDidInitialize
            // callback that publishes the unread count would be missed.
            api.setCTNotificationInboxListener(this.inboxListener);
            api.initializeInbox();
        } catch (Exception e) {
        }
        int i = tickSeed + 109;
        tickCounter = i % 128;
        if (i % 2 == 0) {
            ((CleverTapTracker) null).superHashCode();
        }
    }

    /**
     * Registers CleverTap's activity lifecycle callbacks on the application so the SDK can follow
     * app sessions; any failure is ignored.
     */
    private static void prepareApp(Application application) {
        int i = tickSeed + 93;
        tickCounter = i % 128;
        try {
            ActivityLifecycleCallback.register(application);
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } catch (Exception e) {
        }
        int i2 = tickCounter + 77;
        tickSeed = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void setEventValue(AppConstants.EventKeys eventKeys, Object obj) {
        int i = tickCounter + 67;
        tickSeed = i % 128;
        try {
            if (i % 2 != 0) {
                int zero = 76 / 0;
            }
            if (AppConstants.EventKeys.CT_PUSH_PROFILE == eventKeys) {
                Map<String, Object> hashMap = new HashMap<>();
                hashMap.put("guest-id", (String) obj);
                pushProfile(hashMap);
            }
        } catch (Exception e) {
        }
        int i2 = tickCounter + 53;
        tickSeed = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public Observable<Map<String, String>> getAttributeUpdates() {
        int i = tickSeed + 121;
        tickCounter = i % 128;
        PublishSubject<Map<String, String>> subject = this.attributes;
        if (i % 2 == 0) {
            ((CleverTapTracker) null).superHashCode();
        }
        int i2 = tickSeed + 53;
        tickCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return subject;
    }

    @Override
    public void onUserLogin(AuthResponse authResponse) {
        try {
            Map<String, Object> hashMap = new HashMap<>();
            UserSessionStore sessionStore = new UserSessionStore();
            hashMap.put("teamName", authResponse.getTeamName());
            hashMap.put("fullName", authResponse.getUserDetails().getUserInfo().getUserFullName());
            hashMap.put("verificationStatus", authResponse.getUserDetails().getVerifiedStatus());
            hashMap.put("userSegment", authResponse.getUserDetails().getUserInfo().getUserSegment());
            hashMap.put("deviceID", this.dataProvider.getDeviceId());
            hashMap.put("Identity", authResponse.getUserId());
            // "Name" holds the value of UserSessionStore.isLogoutPending(), the same as in
            // updateProfile.
            hashMap.put("Name", sessionStore.isLogoutPending());
            hashMap.put("firstName", authResponse.getFirstName());
            // The number is prefixed by formatCountryCode, so "9876543210" becomes
            // "+919876543210", and an empty number stays "".
            hashMap.put("Phone", formatCountryCode(authResponse.getUserDetails().getUserInfo().getMobileNum()) + authResponse.getUserDetails().getUserInfo().getMobileNum());
            hashMap.put("appType", decrypt(1 - (KeyEvent.getMaxKeyCode() >> 16), new char[]{}).intern());
            hashMap.put("app_inbox_flag", sessionStore.getInboxFlag());
            // isBlank throws on a null email, which aborts the whole login through the outer
            // catch, not just the Email entry.
            if (!authResponse.getEmail().isBlank()) {
                tickCounter = (tickSeed + 115) % 128;
                hashMap.put("Email", authResponse.getEmail());
            }
            CleverTapAPI api = CleverTapAPI.getDefaultInstance(DreamApplication.getAppContext());
            if (api != null) {
                int i = tickSeed + 121;
                tickCounter = i % 128;
                // This path uses onUserLogin rather than pushProfile, so the null-or-zero Identity
                // check in pushProfile does not apply here.
                api.onUserLogin(hashMap);
                if (i % 2 == 0) {
                    ((CleverTapTracker) null).superHashCode();
                }
            }
        } catch (Exception e) {
        }
        int i = tickSeed + 107;
        tickCounter = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Returns "+91" for any non-empty input without looking at its digits, and "" for null or
     * empty.
     */
    private static String formatCountryCode(String str) {
        if (!AppUtils.isNullOrEmpty((CharSequence) str)) {
            tickSeed = (tickCounter + 99) % 128;
            return "+91";
        }
        int i = tickCounter + 3;
        tickSeed = i % 128;
        if (i % 2 == 0) {
            return "";
        }
        ((CleverTapTracker) null).superHashCode();
        return "";
    }

    @Override
    public boolean trackEvent(NewEvents newEvents) {
        tickCounter = (tickSeed + 101) % 128;
        try {
            CleverTapAPI api = CleverTapAPI.getDefaultInstance(DreamApplication.getAppContext());
            if (api == null) {
                return false;
            }
            api.pushEvent(newEvents.getEventName(), newEvents.getPropertiesMap());
        } catch (Exception e) {
            return false;
        }
        tickSeed = (tickCounter + 41) % 128;
        return true;
    }

    @Override
    public void updateProfile(ProfileUpdate profileUpdate) {
        Map properties;
        UserSessionStore sessionStore;
        boolean hasEmail;
        try {
            properties = profileUpdate.getProperties();
            sessionStore = new UserSessionStore();
            properties.put("Identity", profileUpdate.getUserId());
            properties.put("Name", new UserSessionStore().isLogoutPending());
            properties.put("guest-id", this.dataProvider.getGuestId());
            properties.put("appLanguage", LocaleManagerImpl.requireInstance().getDefaultLocale().getLangKey());
            if (profileUpdate.getProperties().containsKey("phone")) {
                // The value is concatenated with "" so non-String values also work, for example
                // 9876543210 becomes "+919876543210"; the lowercase key is then removed so only
                // "Phone" is sent.
                properties.put("Phone", formatCountryCode(profileUpdate.getProperties().get("phone") + "") + profileUpdate.getProperties().get("phone"));
                properties.remove("phone");
            }
            hasEmail = profileUpdate.getProperties().containsKey("email");
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
            return;
        }
        if (hasEmail) {
            int i = tickSeed + 89;
            tickCounter = i % 128;
            Object email;
            try {
                email = profileUpdate.getProperties().get("email");
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                return;
            }
            if (i % 2 == 0) {
                int zero = 76 / 0;
            }
            try {
                // A null or blank email is not copied, but the lowercase "email" key is removed in
                // every case.
                if (email != null && !email.toString().isBlank()) {
                    tickSeed = (tickCounter + 29) % 128;
                    properties.put("Email", email);
                }
                properties.remove("email");
            } catch (Exception e) {
                e.printStackTrace();
                e.getMessage();
                return;
            }
        }
        try {
            properties.put("app_inbox_flag", sessionStore.getInboxFlag());
            if (profileUpdate.getProperties().containsKey("firstName")) {
                properties.put("firstName", profileUpdate.getProperties().get("firstName"));
            }
            pushProfile(properties);
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    /**
     * The Identity cast happens before the null-instance check, so a value that is not a Long
     * throws and the catch drops the push.
     */
    private static void pushProfile(Map<String, Object> map) {
        try {
            CleverTapAPI api = CleverTapAPI.getDefaultInstance(DreamApplication.getAppContext());
            Long identity = (Long) map.get("Identity");
            if (api == null) {
                return;
            }
            tickCounter = (tickSeed + 53) % 128;
            // A map that has Identity but whose value is null or 0 is not sent, for example a user
            // id of 0; a map with no Identity key, such as the guest-id map from setEventValue, is
            // still pushed.
            if (map.containsKey("Identity") && (identity == null || identity.longValue() == 0L)) {
                return;
            }
            api.pushProfile(map);
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        tickSeed = (tickCounter + 39) % 128;
    }

    /**
     * Reads the stored "fcm_token" preference; a missing or empty token returns early, and
     * otherwise the token is sent to CleverTap with registration set to true.
     */
    public void refreshFcmToken() {
        tickSeed = (tickCounter + 39) % 128;
        String token;
        try {
            token = this.dataProvider.getStorage().getPreferences().getString("fcm_token", "");
            if (TextUtils.isEmpty(token)) {
                return;
            }
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        int i = tickCounter + 93;
        tickSeed = i % 128;
        CleverTapAPI api;
        try {
            api = CleverTapAPI.getDefaultInstance(DreamApplication.getAppContext());
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        if (i % 2 != 0) {
            ((CleverTapTracker) null).superHashCode();
        }
        if (api == null) {
            return;
        }
        try {
            api.pushFcmRegistrationId(token, true);
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        tickCounter = (tickSeed + 55) % 128;
    }

    @Override
    public boolean isFromCleverTap(Intent intent) {
        tickSeed = (tickCounter + 29) % 128;
        if (intent != null) {
            try {
                return CleverTapAPI.getNotificationInfo(intent.getExtras()).fromCleverTap;
            } catch (Exception e) {
                e.getMessage();
                return false;
            }
        }
        tickCounter = (tickSeed + 71) % 128;
        int i = tickSeed + 75;
        tickCounter = i % 128;
        if (i % 2 == 0) {
            int zero = 89 / 0;
        }
        return false;
    }

    @Override
    public String getNotificationLink(Intent intent) {
        if (intent == null) {
            return "";
        }
        try {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                if (intent.getData() == null) {
                    return "";
                }
                int i = tickCounter + 75;
                tickSeed = i % 128;
                boolean hasDeepLink = AppUtils.isDeepLink(intent);
                if (i % 2 != 0) {
                    int zero = 77 / 0;
                }
                if (hasDeepLink) {
                    return AppUtils.getUrlExtra(intent);
                }
                return intent.getDataString();
            }
            int i = tickCounter + 21;
            tickSeed = i % 128;
            boolean hasDeepLink = AppUtils.isDeepLink(intent);
            if (i % 2 != 0) {
                int zero = 88 / 0;
            }
            if (hasDeepLink) {
                return AppUtils.getUrlExtra(intent);
            }
            return intent.getExtras().get("").toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // Decodes an encoded string constant.
    private static String decrypt(int seed, char[] data) {
        String str;
        // StringDecoder.index and step are shared static fields, so the lock keeps concurrent
        // calls from corrupting each other's loop position.
        synchronized (StringDecoder.LOCK) {
            char[] chars = StringDecoder.decode(decryptKey, data, seed);
            StringDecoder.index = 4;
            while (StringDecoder.index < chars.length) {
                StringDecoder.step = StringDecoder.index - 4;
                // The first four characters act as a rolling key: each later character is XORed
                // with chars[index % 4] and with (index - 4) * decryptKey, truncated to a char.
                chars[StringDecoder.index] = (char) (int) (chars[StringDecoder.index] ^ chars[StringDecoder.index % 4] ^ StringDecoder.step * decryptKey);
                StringDecoder.index++;
            }
            // The four key characters are dropped, so only the decoded tail is returned.
            str = new String(chars, 4, chars.length - 4);
        }
        return str;
    }

    /**
     * Static accessor that lets the anonymous inbox listener reach the instance's subject.
     */
    static PublishSubject getAttributes(CleverTapTracker tracker) {
        tickCounter = (tickSeed + 65) % 128;
        PublishSubject<Map<String, String>> subject = tracker.attributes;
        tickCounter = (tickSeed + 69) % 128;
        return subject;
    }

    @Override
    public Object getEventValue(AppConstants.EventKeys eventKeys) {
        tickSeed = (tickCounter + 109) % 128;
        tickCounter = (tickSeed + 15) % 128;
        return null;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
