/*
 * Sends user properties, screens and events to Firebase Analytics and extends BaseTracker.
 * initialize stores the FirebaseAnalytics instance in a static field that every logging method
 * reads. It also fetches the app instance id once into user preferences and records the CleverTap
 * id as a user property. updateUser and trackEvent report exceptions to CrashReporter instead of
 * throwing. trackEvent strips spaces from event names and adds the category before logging the
 * event's properties as a Bundle.
 */
package o;

import android.app.Application;
import android.os.Bundle;

import com.app.dream11.dream11.AppConstants;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.AuthResponse;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.BundleUtils;
import app.UserState;
import common.Device;
import common.UiListener;
import common.UserPreferences;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

/**
 * An analytics exporter for logging analytic attributes, screens to Firebase
 */
public class FirebaseAnalyticsTracker extends BaseTracker {
  /**
   * This field is static and set only by initialize. Every method that logs reads it, so
   * initialize has to run first.
   */
  private static FirebaseAnalytics firebaseAnalytics;

  public FirebaseAnalyticsTracker(Application application, UiListener params,
      Device config) {
    super(application, params, config);
  }

  @Override public <T> Observable<T> getResult() {
    return null;
  }

  @Override public void updateUser(UserState data) {
    try {

      // Number values go through BundleUtils.formatNumber and all others through String.valueOf, so
      // a null value is sent as the text "null".
      for (Map.Entry<String, Object> entry : data.properties().entrySet()) {

        String value = String.valueOf(entry.getValue());
        if (entry.getValue() instanceof Number) {
          value = BundleUtils.formatNumber((Number) entry.getValue());
        }

        firebaseAnalytics.setUserProperty(entry.getKey(), value);
      }

      // The numeric user id is sent as decimal text after all properties are set.
      firebaseAnalytics.setUserId(Long.toString(data.userId()));
    } catch (Exception e) {
      CrashReporter.report(e);
    }
  }

  @Override public void trackScreen(String screenName) {
    // Setting the screen is scheduled on the main scheduler with the activity the app currently
    // shows.
    Observable.fromCallable(() -> {
      firebaseAnalytics.setCurrentScreen(
          DreamApplication.getInstance().getCurrentActivity(), screenName, null);
      return true;
    }).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
  }

  @Override public void setProperty(AppConstants.EventKeys key, Object value) {

  }

  @Override public Object getProperty(AppConstants.EventKeys key) {
    return null;
  }

  @Override public void initialize() {
    firebaseAnalytics = FirebaseAnalytics.getInstance(application);
    // The pseudo id fetch and the CleverTap id both use the instance stored just above, so they
    // must come after it.
    fetchPseudoUserId();
    setCleverTapId();
  }

  private void setCleverTapId () {
    CleverTapAPI cleverTapAPI = CleverTapAPI.getDefaultInstance(application);
    // If there is no default CleverTap instance, the property is simply not set.
    if (cleverTapAPI != null) {
      firebaseAnalytics.setUserProperty("ct_objectId", cleverTapAPI.getCleverTapID());
    }
  }

  @Override public boolean trackEvent(NewEvents event) {
    try {
      // When tracking is disabled nothing is logged, but the method still returns true.
      if (AnalyticsSettings.isTrackingEnabled()) {
        String eventName = event.getEventName();
        if (event.getEventName() != null) {
          // Spaces are removed, so a name such as App Open becomes AppOpen. A null name is passed
          // on as it is.
          eventName = event.getEventName().replace(" ", "");
        }

        // An UNKNOWN category adds nothing. Any other category name is added to the event itself
        // before the Bundle is built.
        if (event.getCategory() != EventCategory.UNKNOWN) {
          event.addProperty("category", event.getCategory().getName());
        }
        // The event's property map is turned into a new Bundle through BundleUtils.toBundle.
        firebaseAnalytics.logEvent(eventName,
            BundleUtils.toBundle(event.getPropertiesMap(), new Bundle()));
      }
    } catch (Exception e) {
      CrashReporter.report(e);
    }

    // Every path returns true, including one where an exception was reported.
    return true;
  }

  @Override public void refreshUserId() {
    fetchPseudoUserId();
  }

  /**
   * Fetches the app instance id only when no non-empty pseudo id is already stored under
   * user_pseudo_id.
   */
  private static void fetchPseudoUserId() {
    UserPreferences userPrefs = DreamApplication.getInstance().getUserPrefs();
    String pseudo = userPrefs.getString("user_pseudo_id", "");
    if (!pseudo.isEmpty()) {
      return;
    }

    // The id is saved only when the asynchronous task succeeds. On failure nothing is stored, so a
    // later refreshUserId or initialize tries again.
    firebaseAnalytics.getAppInstanceId().addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        userPrefs.putString("user_pseudo_id", task.getResult());
      }
    });
  }

  @Override public void onAuthenticated(AuthResponse authResponse) {

  }
}
