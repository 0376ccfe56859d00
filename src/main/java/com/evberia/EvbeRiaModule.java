/*
 * Exposes a feature-flag plugin to JavaScript: install loads a native library and hands it the JS
 * runtime, while the sync getters and fetchFeatureFlags read or refresh flags through the plugin
 * held by QuateLioModule. getFeatureFlagsPluginSync registers that plugin lazily from the config
 * QuateLioModule stored during initialization, so one of its initializers has to run first. The
 * static fields carry the parsed options into the plugin builder and persist across calls. This
 * module is also the ResultCallback handed to that builder, and its callbacks set
 * plugFeatureFlagsInitialized.
 */
package com.evberia;

import com.dream.sports.feature.constants.FlagSource;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.quatelio.QuateLioModule;

import app.FlagValue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import common.FeatureFlagConfig;
import common.FeatureFlagPlugin;
import common.HttpConfig;
import common.ObservableRegistry;
import common.PluginEntry;
import common.ResultCallback;
import common.RetryConfig;
import common.RetryDelay;
import common.TimeoutConfig;

@ReactModule(name = EvbeRiaModule.NAME)
public class EvbeRiaModule extends ReactContextBaseJavaModule implements ResultCallback {

  /**
   * Set to true by both onSuccess and onFailure, so it records that the callback fired, not that
   * it succeeded.
   */
  public static boolean plugFeatureFlagsInitialized = false;
  /**
   * Replaced only when a config has a defaultValues key, so a value from an earlier call carries
   * over otherwise.
   */
  public static HashMap<String, HashMap<String, Object>> ffDefaultValues;
  public static boolean fetchOnInit = true;
  public static boolean shouldFetchOnForeground = false;
  /**
   * Overwritten from the config's fetchInterval when that key is present, then passed to the
   * builder.
   */
  public static long fetchInterval = 120;
  public static final String NAME = "EvbeRia";

  public EvbeRiaModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }


  /**
   * Blocking, so JavaScript gets the boolean directly. It is false when the library fails to load
   * (UnsatisfiedLinkError) or anything throws, and true once nativeInstall returns.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      System.loadLibrary("plugfeatureflagscpp");
      ReactApplicationContext context = this.getReactApplicationContext();
      nativeInstall(context.getJavaScriptContextHolder().get(), context.getFilesDir().getAbsolutePath());
      return true;
    } catch (Exception | UnsatisfiedLinkError exception) {
      return false;
    }
  }

  /**
   * Builds HTTP settings from a plain map and returns null on any failure, for example a missing
   * shouldRetry whose null unboxing throws. The defaults are LINEAR policy, a 500 ms delay, a 5000
   * ms call timeout and 0 attempts. omittedRetrialCodes stays empty because this builder never
   * reads that key.
   */
  public static HttpConfig buildHttpConfig(HashMap<String, Object> httpConfig) {
    try {
      RetryPolicy retryPolicy = RetryPolicy.LINEAR;
      String apiBaseUrl = (String) httpConfig.get("apiBaseUrl");
      boolean shouldRetry = (boolean) httpConfig.get("shouldRetry");
      HashMap<String, String> headers = httpConfig.containsKey("headers") ? (HashMap<String, String>) httpConfig.get("headers") : new HashMap<String, String>();
      HashMap<String, Object> retrialConfigMap = !httpConfig.containsKey("retrialConfig") ? null : (HashMap<String, Object>) httpConfig.get("retrialConfig");
      HashMap<String, Object> timeoutConfigMap = !httpConfig.containsKey("timeoutConfig") ? null : (HashMap<String, Object>) httpConfig.get("timeoutConfig");
      Set<Integer> omittedRetrialCodes = new HashSet<>();
      long timeOutInMillis = 500;
      long callTimeout = 5000;
      int attempts = 0;
      if (retrialConfigMap != null) {
        // attempts, time and callTimeout accept any Number, such as the doubles JS numbers
        // arrive as.
        attempts = ((Number) retrialConfigMap.get("attempts")).intValue();
        HashMap<String, Object> delay = !retrialConfigMap.containsKey("delay") ? null : (HashMap<String, Object>) retrialConfigMap.get("delay");
        if (delay != null) {
          timeOutInMillis = ((Number) delay.get("time")).longValue();
          String policy = (String) delay.get("policy");
          // For example, delay {time: 250.0, policy: "QUADRATIC"} gives a 250 ms QUADRATIC delay;
          // an unmatched or missing policy keeps LINEAR.
          if (Objects.equals(policy, RetryPolicy.INCREMENTAL.toString())) {
            retryPolicy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(policy, RetryPolicy.QUADRATIC.toString())) {
            retryPolicy = RetryPolicy.QUADRATIC;
          }
        }

      }
      if (timeoutConfigMap != null) {
        callTimeout = ((Number) timeoutConfigMap.get("callTimeout")).longValue();
      }
      RetryConfig retryConfig = new RetryConfig(attempts, new RetryDelay(timeOutInMillis, retryPolicy), omittedRetrialCodes);
      TimeoutConfig timeoutConfig = new TimeoutConfig(callTimeout, true);
      return new HttpConfig(headers, apiBaseUrl, shouldRetry, 120, timeoutConfig, retryConfig);
    } catch (Exception e) {
      return null;
    }
  }

  @ReactMethod
  public void fetchFeatureFlags(Promise promise) {
    try {
      // If getPlugin yields null, the fetch call throws NullPointerException and the catch below
      // rejects the promise.
      FeatureFlagPlugin featureFlagPlugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      featureFlagPlugin.getFlags().fetch(new ResultCallback() {
        @Override
        public void onSuccess() {
          promise.resolve(null);
        }

        @Override
        public void onFailure(Throwable t) {
          // The throwable's message doubles as the rejection code.
          promise.reject(t.getMessage(), t);
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }
  }

  @Override
  public void onFailure(Throwable throwable) {
    String s = throwable.getMessage();
    plugFeatureFlagsInitialized = true;
  }

  @Override
  public void onSuccess() {
    plugFeatureFlagsInitialized = true;
  }

  public Boolean isEnabled(String s) {
    return true;
  }

  /**
   * Returns the literal string "null" on any exception, including a null plugin, rather than
   * defaultValue.
   */
  public String getFeatureFlagValueSync(String key, String defaultValue) {
    try {
      FeatureFlagPlugin featureFlagPlugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      return featureFlagPlugin.getFlags().getValue(key, defaultValue);
    } catch (Exception exception) {
      return "null";
    }
  }

  /**
   * The result always has value and source keys; on failure they hold "null" and FlagSource.NULL
   * as a string.
   */
  public HashMap<String, String> getFeatureFlagValueWithSourceSync(String key) {
    HashMap<String, String> featureFlagMap = new HashMap<>();
    try {
      FeatureFlagPlugin featureFlagPlugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      FlagValue flagValue = featureFlagPlugin.getFlags().getFlagValue(key);
      featureFlagMap.put("value", flagValue.getValue());
      featureFlagMap.put("source", flagValue.getSource().toString());
      return featureFlagMap;
    } catch (Exception exception) {
      featureFlagMap.put("value", "null");
      featureFlagMap.put("source", FlagSource.NULL.toString());
      return featureFlagMap;
    }
  }

  /**
   * Returns true at once if the plugin exists. Otherwise it reads the config QuateLioModule
   * stored, updates the static options, then builds and registers the plugin. It confirms by
   * reading the plugin back, since addPlugin swallows errors. With no stored config,
   * getPluginConfig returns a plain Object, the cast throws and the result is false.
   */
  public Boolean getFeatureFlagsPluginSync() {
    try {
      FeatureFlagPlugin existingPlugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
      if (existingPlugin != null) {
        return true;
      } else {
        boolean shouldFetchOnInit;
        HashMap<String, Object> pluginConfig = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.FEATURE_FLAG);
        // A missing key means fetch on init.
        shouldFetchOnInit = pluginConfig.containsKey("shouldFetchOnInit") ? (boolean) pluginConfig.get("shouldFetchOnInit") : true;
        if (pluginConfig.containsKey("defaultValues")) {
          ffDefaultValues = (HashMap<String, HashMap<String, Object>>) pluginConfig.get("defaultValues");
        }
        if (pluginConfig.containsKey("shouldFetchOnForeground")) {
          shouldFetchOnForeground = (boolean) pluginConfig.get("shouldFetchOnForeground");
        }
        if (pluginConfig.containsKey("fetchInterval")) {
          // Parsed from the value's string form, so "60" works. A Double 60.0 gives "60.0", which
          // throws and makes the method return false.
          fetchInterval = Long.valueOf(Objects.requireNonNull(pluginConfig.get("fetchInterval")).toString());
        }
        fetchOnInit = shouldFetchOnInit;
        // Falls back to the HTTP config shared by the Melvofen module
        HashMap<String, Object> httpConfigMap = pluginConfig.containsKey("httpConfig") ? (HashMap<String, Object>) pluginConfig.get("httpConfig") : null;
        HttpConfig httpConfig = httpConfigMap == null ? QuateLioModule.sharedHttpConfig : buildHttpConfig(httpConfigMap);
        // Passing this as the callback routes completion to onSuccess or onFailure. httpConfig may
        // be null if the shared config or buildHttpConfig produced none.
        FeatureFlagConfig featureFlagConfig = new FeatureFlagConfig.Builder(this).httpConfig(httpConfig).fetchInterval(fetchInterval).fetchOnInit(fetchOnInit).defaultValues(ffDefaultValues).fetchOnForeground(shouldFetchOnForeground).build();
        PluginEntry pluginEntry = new PluginEntry(ObservableRegistry.observable(), Plugins.FEATURE_FLAG.getPluginName(), featureFlagConfig);
        QuateLioModule.addPlugin(pluginEntry);
        FeatureFlagPlugin newPlugin = QuateLioModule.getPlugin(Plugins.FEATURE_FLAG);
        if (newPlugin != null) {
          return true;
        } else {
          return false;
        }
      }
    } catch (Exception exception) {
      return false;
    }
  }

  /**
   * Implemented in the loaded native library; receives the JS runtime pointer from the context
   * holder and the app files directory path.
   */
  private native void nativeInstall(long jsi, String documentPath);
}
