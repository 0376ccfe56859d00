/*
 * Static hub for a React Native host. It sets up CodePush and the host application and publishes
 * which JS bundle path to load. It also tracks the current activity through a weak reference, so
 * finishCurrentActivity and isCurrentActivityTaskRoot act only after setCurrentActivity has run.
 * Static fields hold the callbacks for permission results, activity results and new intents: one
 * caller sets them and others read them back.
 */
package o;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.garmeza.react.D11ReactTransparentActivity;
import com.garmeza.react.ReactLifecycleDelegateImpl;
import com.app.dream11Pro.R;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.microsoft.codepush.react.CodePush;
import com.facebook.react.uimanager.ViewManager;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ReactHostManager {
    /**
     * This is the only instance, and all state lives in static fields, so every caller shares it.
     */
    public static final ReactHostManager INSTANCE = new ReactHostManager();

    private static final String APP_NAME = "d11_react_native";

    private ReactHostManager() {}

    public static String getAppName() {
        return APP_NAME;
    }

    /**
     * A weak reference, so a finished activity is not held in memory; get() returns null before
     * any activity is set or once the activity is collected.
     */
    private static WeakReference<Activity> currentActivity = new WeakReference<>(null);

    /**
     * Stays null until setPermissionResultCallback runs, so readers must check for null.
     */
    private static Function3<? super Integer, ? super String[], ? super int[], Unit> permissionResultCallback;

    public static Function3<Integer, String[], int[], Unit> getPermissionResultCallback() {
        // The cast narrows the wildcard type for callers; the stored function is returned
        // unchanged.
        return (Function3<Integer, String[], int[], Unit>) permissionResultCallback;
    }

    public static void setPermissionResultCallback(Function3<? super Integer, ? super String[], ? super int[], Unit> c) {
        permissionResultCallback = c;
    }

    private static Function3<? super Integer, ? super Integer, ? super Intent, Unit> activityResultCallback;

    public static Function3<Integer, Integer, Intent, Unit> getActivityResultCallback() {
        return (Function3<Integer, Integer, Intent, Unit>) activityResultCallback;
    }

    public static void setActivityResultCallback(Function3<? super Integer, ? super Integer, ? super Intent, Unit> c) {
        activityResultCallback = c;
    }

    private static Function3<? super Integer, ? super Integer, ? super Intent, Unit> newIntentCallback;

    public static Function3<Integer, Integer, Intent, Unit> getNewIntentCallback() {
        return (Function3<Integer, Integer, Intent, Unit>) newIntentCallback;
    }

    public static void setNewIntentCallback(Function3<? super Integer, ? super Integer, ? super Intent, Unit> callback) {
        newIntentCallback = callback;
    }

    public static final void attachApplication(Application application, List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules, String appVersion) {
        ReactApplication app = application instanceof ReactApplication ? (ReactApplication) application : null;
        new WeakReference<ReactApplication>(app);
    }

    /**
     * The CodePush instance is built before the host, which receives it, and the bundle path is
     * sent to the subject before the host is returned.
     */
    public static final ReactApplication initialize(Application application, List<? extends Class<? extends ReactContextBaseJavaModule>> nativeModules, List<? extends Class<? extends ViewManager<?, ?>>> nativeViewManagers, String appVersion, boolean isDelayEnabled, boolean isDevMode, PublishSubject<String> jsBundleFetchedNotifier) {
        attachApplication(application, nativeModules, appVersion);
        // The key is read from the app's string resources instead of being passed in.
        final String deploymentKey =
                application.getResources().getString(
                        R.string.CODEPUSH_DEPLOYMENT_KEY
                );
        CodePush codePushConfig =
                new CodePush(deploymentKey, application, isDelayEnabled);

        // Subscribers learn the bundle path here; for example, they get the assets path whenever
        // isDevMode is false.
        jsBundleFetchedNotifier.onNext(getJsBundleFile(isDevMode));

        return (ReactApplication) new ReactHostImpl(
                application,
                nativeModules,
                nativeViewManagers,
                isDelayEnabled,
                isDevMode,
                codePushConfig
        );
    }

    private static void finish(Activity activity) {
        // Activities of other types are left running.
        if (activity instanceof AppCompatActivity) {
            ((AppCompatActivity) activity).finish();
        }
    }

    public static void finishCurrentActivity() {
        final Activity activity = currentActivity.get();
        if (activity != null) {
            // The call is posted to the main looper, so finishing runs on the UI thread even when
            // this is called from a background thread.
            new Handler(Looper.getMainLooper()).post(() -> finish(activity));
        }
    }

    public static boolean isCurrentActivityTaskRoot() {
        final Activity activity = currentActivity.get();
        // Both a cleared reference and a non-AppCompat activity give false.
        if (activity instanceof AppCompatActivity) {
            return ((AppCompatActivity) activity).isTaskRoot();
        }
        return false;
    }

    private static String getJsBundleFile(boolean isDevMode) {
        // Only dev mode asks CodePush; otherwise, or if CodePush throws, the packaged assets
        // bundle is used.
        if(isDevMode){
            try {
                final String jsBundleFile = CodePush.getJSBundleFile();
                // A missing bundle path falls back to the bundled assets
                if (jsBundleFile != null) {
                    return jsBundleFile;
                }
            }catch (Exception e){
                return "assets://index.android.bundle";
            }
        }
        return "assets://index.android.bundle";
    }

    public static final void startTransparentActivity(Context context, TransitionType type) {
        // A null context is ignored rather than throwing.
        if (context == null) {
            return;
        }
        D11ReactTransparentActivity.Companion companion = D11ReactTransparentActivity.Companion;
        // The transparent activity's companion builds the intent for the given transition type.
        context.startActivity(companion.createIntent(context, type));
    }

    public static void setCurrentActivity(Activity activity) {
        // Replaces the reference; passing null clears it.
        currentActivity = new WeakReference<Activity>(activity);
    }

    public static final LifecycleDelegate createDelegate(
            ReactApplication app) {
        // Each call makes a new delegate bound to the given app.
        return (LifecycleDelegate) new ReactLifecycleDelegateImpl(app);
    }
}
