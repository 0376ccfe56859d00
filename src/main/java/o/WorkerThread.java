/*
 * Connects the app's BaseTracker interface to the AppsFlyer SDK. initialize reads the channel, dev
 * key and OneLink id from string resources, starts the SDK and registers conversionListener. That
 * listener pushes attribution data, as string maps, into the subject that getResult exposes.
 * Conversion data is forwarded only on a first launch, after the flag is saved to preferences,
 * while app-open attribution is forwarded whenever it arrives, tagged with data_type. getProperty
 * serves the SDK uid, the channel and the start time, trackEvent forwards only supported event
 * names, and createReferralLink wraps asynchronous invite-link generation in an Observable. Most
 * failures are reported to ErrorReporter and swallowed.
 */
package o;

import android.app.Application;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.NewEvents;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.CreateOneLinkHttpTask;
import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;

import app.UserState;
import common.Device;
import common.KeyValueStorage;
import common.UiListener;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import com.app.dream11Pro.R;

public class WorkerThread extends BaseTracker {
    /**
     * Wall-clock millis taken once the SDK has started and the listener is registered; stays 0 if
     * initialize was not called or threw before that point, and getProperty(START_TIME) returns it
     * either way.
     */
    private long startTime;
    /**
     * PublishSubject delivers only to observers subscribed at the moment of emission, so
     * attribution that arrives before anyone subscribes is lost.
     */
    private PublishSubject<Map<String, String>> subject = PublishSubject.create();
    /**
     * Value returned for CHANNEL_NAME until initialize replaces it with the appsflyer_channel
     * string resource.
     */
    private String channelName = "Pro";
    /**
     * One listener instance is handed to both init and registerConversionListener in initialize.
     */
    private final AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
        @Override
        public void onConversionDataSuccess(Map<String, Object> map) {
            try {
                KeyValueStorage preferences = WorkerThread.this.services.getStorage().getPreferences();
                boolean isFirstLaunch = false;
                // is_first_launch wins when present and non-null; first_launch is read only
                // otherwise, and with neither key the flag is saved as false.
                if (map.containsKey("is_first_launch") && map.get("is_first_launch") != null) {
                    isFirstLaunch = (Boolean) map.get("is_first_launch") == Boolean.TRUE;
                } else if (map.containsKey("first_launch") && map.get("first_launch") != null) {
                    isFirstLaunch = (Boolean) map.get("first_launch") == Boolean.TRUE;
                }
                preferences.setFirstLaunch(isFirstLaunch);
                preferences.save();
                // Later launches only store the false flag and emit nothing.
                if (isFirstLaunch) {
                    Map hashMap = new HashMap();
                    // Values are stringified and null values dropped, so {is_first_launch=true,
                    // x=null} is emitted as {is_first_launch="true"}.
                    for (String next : map.keySet()) {
                        Object obj = map.get(next);
                        if (obj != null) {
                            hashMap.put(next, obj.toString());
                        }
                    }
                    WorkerThread.this.subject.onNext(hashMap);
                }
            } catch (Throwable e) {
                // A launch value that is not a Boolean makes the cast throw, so nothing is saved
                // or emitted and the error is only reported.
                ErrorReporter.report(e);
            }
        }

        @Override
        public void onConversionDataFail(String str) {
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> map) {
            try {
                // The tag lets subscribers tell open attribution apart from first-launch
                // conversion maps, which this code does not tag; the SDK's own map is modified and
                // emitted.
                map.put("data_type", "open");
                WorkerThread.this.subject.onNext(map);
            } catch (Throwable e) {
                ErrorReporter.report(e);
            }
        }

        @Override
        public void onAttributionFailure(String str) {
        }
    };

    @Override
    public void updateUser(UserState data) {
    }

    @Override
    public void setProperty(AppConstants.EventKeys eventKeys, Object obj) {
    }

    public WorkerThread(Application application, UiListener trackerConfig, Device boolRes) {
        super(application, trackerConfig, boolRes);
    }

    @Override
    public void initialize() {
        this.channelName = this.context.getString(R.string.appsflyer_channel);
        // This replaces the subject. Anyone who called getResult before initialize keeps the
        // old subject and receives nothing.
        this.subject = PublishSubject.create();
        try {
            // If any SDK call in this block throws, the later steps are skipped, so startTime and
            // the IMEI are set only after init, the OneLink id, start and listener registration
            // all succeed.
            AppsFlyerLib.getInstance().init(this.context.getString(R.string.appsflyer_dev_key), this.conversionListener, this.context);
            AppsFlyerLib.getInstance().setAppInviteOneLink(this.context.getString(R.string.appsflyer_onelink_id));
            AppsFlyerLib.getInstance().start(this.context);
            AppsFlyerLib.getInstance().registerConversionListener(DreamApplication.getAppContext(), this.conversionListener);
            this.startTime = System.currentTimeMillis();
            AppsFlyerLib.getInstance().setImeiData(this.services.getImei());
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Returns "" on failure. The same lookup through getProperty(ID) reports the error and returns
     * null instead.
     */
    public String getAppsFlyerId() {
        try {
            return AppsFlyerLib.getInstance().getAppsFlyerUID(this.context);
        } catch (Throwable e) {
            ErrorReporter.report(e);
            return "";
        }
    }

    @Override
    public Object getProperty(AppConstants.EventKeys eventKeys) {
        try {
            // Keys other than these three yield null, as does a failure of the uid lookup;
            // START_TIME is returned boxed as a Long.
            switch (eventKeys) {
                case ID:
                    return getUid();
                case CHANNEL_NAME:
                    return getChannelName();
                case START_TIME:
                    return getStartTime();
                default:
                    break;
            }
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
        return null;
    }

    @Override
    public <T> Observable<T> getResult() {
        // The unchecked double cast lets callers choose any T; elements are really Map<String,
        // String>, so a wrong T fails only where an element is used.
        return (Observable<T>) (Observable<?>) this.subject;
    }

    @Override
    public void onAuthenticated(AuthResponse authResponse) {
        try {
            // Links later SDK data to the signed-in user by the decimal string of the user id.
            AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(authResponse.getUserId()));
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    /**
     * Emits one link and then completes, or errors. If setup throws, the error is reported
     * and the stream terminates with that error.
     */
    public Observable<String> createReferralLink(final String referralCode) {
        // The body runs once per subscription, so each subscriber triggers a separate link
        // request.
        return Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {
                LinkGenerator generateInviteUrl = ShareInviteHelper.generateInviteUrl(DreamApplication.getAppContext());
                // The referral code is appended to a fixed redirect prefix and sent as the
                // af_adset parameter value.
                generateInviteUrl.addParameter("af_adset", "redirectUrl_https://www.app.example/referral?referralCode=" + referralCode);
                generateInviteUrl.generateLink(this.context, new CreateOneLinkHttpTask.ResponseListener() {
                    @Override
                    public void onResponse(String link) {
                        // The SDK replies asynchronously; a subscriber that disposed before the
                        // reply receives nothing.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(link);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onResponseError(String error) {
                        if (!emitter.isDisposed()) {
                            // The SDK's error text becomes the message of a plain Exception.
                            emitter.onError(new Exception(error));
                            emitter.onComplete();
                        }
                    }
                });
            } catch (Throwable e) {
                ErrorReporter.report(e);
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Not guarded here; getProperty's catch reports failures of this lookup.
     */
    private String getUid() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(this.context);
    }

    private String getChannelName() {
        return this.channelName;
    }

    @Override
    public boolean trackEvent(NewEvents newEvents) {
        // false tells the caller the event was not sent; unlike most methods here, exceptions from
        // logEvent are not caught.
        if (!AppsFlyerEvents.SUPPORTED.contains(newEvents.getEventName())) {
            return false;
        }
        AppsFlyerLib.getInstance().logEvent(DreamApplication.getAppContext(), newEvents.getEventName(), newEvents.getPropertiesMap());
        return true;
    }

    private long getStartTime() {
        return this.startTime;
    }
}
