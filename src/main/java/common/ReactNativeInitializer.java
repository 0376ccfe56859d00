/*
 * Sets up the React Native host for the application. It lists native module classes and view
 * manager classes, then hands them with a bundle name and config to ReactHostFactory. The result
 * is stored on the application and the React context starts building in the background. It then
 * registers a factory for the OkHttp client that createHttpClient builds, adds the application as
 * a ReactMarker listener and attaches a lifecycle observer to the process lifecycle.
 * initReactNative is the only entry point; the two private helpers serve it.
 */
package common;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.dream11.core.service.D11CorePlaneOkHttpDNSSelector;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.react.D11MqttModuleImpl;
import com.app.dream11.react.D11ReactApiCacheJSIModuleImpl;
import com.app.dream11.react.D11ReactJSIModuleImpl;
import com.app.dream11.react.D11ReactNativeAttributionModuleImpl;
import com.app.dream11.react.D11ReactStorageJSIModuleImpl;
import com.app.dream11.react.Dream11ReactBridge;
import com.app.dream11.react.NativeChatWindowViewGroupManager;
import com.app.dream11.react.NativeFragmentViewGroupManager;
import com.app.dream11.react.D11PaymentManager;
import com.app.dream11.react.PictureInPictureModule;
import com.app.dream11.react.ScreenOrientationModule;
import jp.alneren.FCPlayerModule;
import jp.alneren.FCPlayerManager;
import com.app.dream11.ui.pagerAnimation.Dream11PagerAnimationManager;
import com.garmeza.react.bridge.NativeShimmerViewManager;
import com.garmeza.react.bridge.NewNativeShimmerViewManager;
import com.garmeza.react.countdowntimer.CountDownTimerManager;
import com.garmeza.react.dreamlist.DreamListCellManager;
import com.garmeza.react.dreamlist.DreamListConditionalManager;
import com.garmeza.react.dreamlist.DreamListManager;
import com.garmeza.react.performancetracker.PerformanceTrackerViewManager;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReactMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import o.NativeModuleProvider;

/**
 * Contains a function to initialize React Native for the Dream application.
 */
public final class ReactNativeInitializer {

  /**
   * Initializes React Native for the given application, unless it has already been initialized.
   */
  public static final void initReactNative(final DreamApplication dreamApplication) {
    ReactLogger.INSTANCE.info("inside initReactNative");
    // Returns before any list is built or any listener is registered whenever getOnXdkEvent() is
    // non-null.
    if (dreamApplication.getOnXdkEvent() != null) {
      return;
    }
    // List of all native modules
    final List nativeModules = new ArrayList();
    nativeModules.add(Dream11ReactBridge.class);
    nativeModules.add(D11ReactNativeAttributionModuleImpl.class);
    nativeModules.add(D11ReactJSIModuleImpl.class);
    nativeModules.add(D11MqttModuleImpl.class);
    nativeModules.add(D11ReactApiCacheJSIModuleImpl.class);
    nativeModules.add(D11ReactStorageJSIModuleImpl.class);
    nativeModules.add(ScreenOrientationModule.class);
    nativeModules.add(FCPlayerModule.class);
    nativeModules.add(D11PaymentManager.class);

    // On SDK 25 and lower, PictureInPictureModule is left out of the module list.
    if (isPictureInPictureSupported()) {
      nativeModules.add(PictureInPictureModule.class);
    }
    Class module = NativeModuleProvider.moduleClass();
    // The extra module is optional and is added only when NativeModuleProvider provides one.
    if (module != null) {
      nativeModules.add(module);
    }
    // List of native modules that have UI
    final List viewManager = new ArrayList();
    viewManager.add(NativeShimmerViewManager.class);
    viewManager.add(NewNativeShimmerViewManager.class);
    viewManager.add(CountDownTimerManager.class);
    viewManager.add(PerformanceTrackerViewManager.class);
    viewManager.add(NativeFragmentViewGroupManager.class);
    viewManager.add(NativeChatWindowViewGroupManager.class);
    viewManager.add(DreamListManager.class);
    viewManager.add(DreamListCellManager.class);
    viewManager.add(DreamListConditionalManager.class);
    viewManager.add(Dream11PagerAnimationManager.class);
    viewManager.add(FCPlayerManager.class);
    // Both lists hold Class objects, not instances; ReactHostFactory receives them along with the
    // bundle name, two booleans and the config object.
    ReactApplication reactInstanceManager = ReactHostFactory.createReactInstanceManager(dreamApplication,
        nativeModules,
        viewManager,
        ReactBundleUtil.getBundleName("5.23.0", ".feature",
            "", false, 4), false,
        dreamApplication.isReactNativeEnabled(),
        ReactInstanceConfig.INSTANCE.getConfig());
    // The host is stored on the application before context creation starts, and the chain below
    // reaches the ReactInstanceManager through the stored host's ReactNativeHost.
    dreamApplication.setReactInstanceManager(reactInstanceManager);
    reactInstanceManager.getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
    // Registers a lambda rather than a built client, so createHttpClient runs only when
    // OkHttpProvider calls it and reads the logging preference and interceptor flag at that
    // moment.
    OkHttpProvider.register(() -> createHttpClient(dreamApplication));
    ReactMarker.addListener(dreamApplication);
    // The observer is added to the process-wide lifecycle and also kept on the application.
    AppLifecycleObserver lifecycleObserver = ReactHostFactory.createLifecycleObserver((ReactApplication) dreamApplication);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    dreamApplication.setAppLifecycleObserver(lifecycleObserver);
  }

  /**
   * Creates an OkHttpClient for use with React Native, with DNS selection for IPv4, logging
   * if enabled and interceptors for network request interception if enabled.
   */
  private static final OkHttpClient createHttpClient(final DreamApplication dreamApplication) {
    // Each timeout is 60 seconds, and the DNS selector is built in IPV4_FIRST mode.
    final OkHttpClient.Builder okhttp3ClientBuilder =
        (new OkHttpClient())
            .newBuilder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .cookieJar(new InMemoryCookieJar())
            .dns(new D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_FIRST));
    // The preference defaults to false, so a missing key means no logging interceptor.
    if (dreamApplication.getUserPrefs().getBoolean("is_user_logging_enabled_db", false)) {
      okhttp3ClientBuilder.addInterceptor(ReactLogger.INSTANCE.createInterceptor("RN"));
    }
    if (dreamApplication.isNetworkInterceptorEnabled()) {
      NetworkInterceptorSource source;
      // With the flag on, the interceptor is still added only when the application implements
      // NetworkInterceptorSource; otherwise the flag has no effect.
      if (dreamApplication instanceof NetworkInterceptorSource) {
        source = (NetworkInterceptorSource) dreamApplication;
      } else {
        source = null;
      }
      if (source != null) {
        Context context = dreamApplication.getApplicationContext();
        Interceptor networkInterceptor = NetworkInterceptorFactory.Companion.create(source, context);
        // As an OkHttp network interceptor it sees requests as they are sent on the network,
        // including redirects, and not responses served from cache, unlike the logging interceptor
        // added above.
        okhttp3ClientBuilder.addNetworkInterceptor(networkInterceptor);
      }
    }
    return okhttp3ClientBuilder.build();
  }

  private static final boolean isPictureInPictureSupported() {
    // API level 26 is Android 8.0, where picture-in-picture support starts.
    return Build.VERSION.SDK_INT >= 26;
  }
}
