/*
 * Initializes the shared plugin core from JavaScript parameters and keeps per-plugin configs that
 * other modules fetch later. initializeMelvofen (bridge maps, promise) and
 * initializeMelvofenInSync (plain maps, boolean) follow the same path. They build the HTTP and
 * client configs, publish the HTTP config in sharedHttpConfig, sort each plugin entry by name into
 * pluginConfigMap, then initialize the core with an empty plugin list. Plugins are registered
 * afterwards through addPlugin and found through getPlugin, as EvbeRiaModule does for feature
 * flags. setUser and setGuest store an identity between core resets.
 */
package com.quatelio;

import android.content.Context;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import common.ArrayConverter;
import common.ClientConfig;
import common.HttpConfig;
import common.IdentityStore;
import common.MapConverter;
import common.MelvofenCore;
import common.MelvofenParameters;
import common.PluginEntry;
import common.RetryConfig;
import common.RetryDelay;
import common.TimeoutConfig;

@ReactModule(name = QuateLioModule.NAME)
public class QuateLioModule extends ReactContextBaseJavaModule {
  public static final String NAME = "QuateLio";
  /**
   * Keyed by plugin. ConcurrentHashMap rejects null values, which is why every put below is
   * guarded by a null check. A repeated plugin name overwrites the earlier entry.
   */
  private static final ConcurrentHashMap<Plugins, Object> pluginConfigMap = new ConcurrentHashMap<>();

  /**
   * Written by both initializers and read by EvbeRiaModule when its feature-flag config has no
   * httpConfig; it is null if buildHttpConfig returned null.
   */
  public static HttpConfig sharedHttpConfig = null;

  public QuateLioModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Registration exceptions are swallowed, so callers learn the outcome only by calling getPlugin
   * afterwards.
   */
  public static void addPlugin(PluginEntry entry) {
    try {
      MelvofenCore.INSTANCE.registerPlugin(entry);
    } catch (Exception exception) {
      String s = exception.getMessage();
    }
  }

  /**
   * The caller chooses T without a check, so a type mismatch surfaces as ClassCastException at the
   * call site; returns null when the core throws.
   */
  public static <T> T getPlugin(Plugins featureFlagPlugin) {
    try {
      return MelvofenCore.INSTANCE.getPlugin(featureFlagPlugin);
    } catch (Exception exception) {
      String s = exception.getMessage();
      return null;
    }
  }

  // Returns a plain Object when no config was registered for the plugin
  public static Object getPluginConfig(Plugins featureFlags) {
    // A caller that casts the result to a map gets ClassCastException for an unregistered plugin,
    // as in EvbeRiaModule.getFeatureFlagsPluginSync.
    return pluginConfigMap.containsKey(featureFlags) ? pluginConfigMap.get(featureFlags) : new Object();
  }

  /**
   * Uses the same defaults as the map-based builder in EvbeRiaModule (LINEAR, 500 ms, 5000 ms, 0
   * attempts). It differs by reading ints through ReadableMap and by also collecting
   * omittedRetrialCodes. Any exception while reading yields null.
   */
  public static HttpConfig buildHttpConfig(ReadableMap httpConfig) {
    try {
      RetryPolicy retryPolicy = RetryPolicy.LINEAR;
      String apiBaseUrl = httpConfig.getString("apiBaseUrl");
      boolean shouldRetry = httpConfig.getBoolean("shouldRetry");
      HashMap<String, String> headers = httpConfig.hasKey("headers") ? MapConverter.copy(Objects.requireNonNull(httpConfig.getMap("headers")).toHashMap()) : new HashMap<String, String>();
      ReadableMap retrialConfigMap = httpConfig.hasKey("retrialConfig") ? httpConfig.getMap("retrialConfig") : null;
      ReadableMap timeoutConfigMap = httpConfig.hasKey("timeoutConfig") ? httpConfig.getMap("timeoutConfig") : null;
      Set<Integer> omittedRetrialCodes = new HashSet<>();
      long timeOutInMillis = 500;
      long callTimeout = 5000;
      int attempts = 0;
      if (retrialConfigMap != null) {
        attempts = retrialConfigMap.getInt("attempts");
        ReadableMap delay = retrialConfigMap.hasKey("delay") ? retrialConfigMap.getMap("delay") : null;
        if (delay != null) {
          timeOutInMillis = Integer.valueOf(delay.getInt("time")).longValue();
          String policy = delay.getString("policy");
          if (Objects.equals(policy, RetryPolicy.INCREMENTAL.toString())) {
            retryPolicy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(policy, RetryPolicy.QUADRATIC.toString())) {
            retryPolicy = RetryPolicy.QUADRATIC;
          }
        }
        if (retrialConfigMap.hasKey("omittedRetrialCodes")) {
          ReadableArray omittedCodes = retrialConfigMap.getArray("omittedRetrialCodes");
          // Codes go into a Set, so [500, 503, 500] becomes {500, 503}. A key whose array is null
          // fails requireNonNull, and the builder returns null.
          for (int i = 0; i < Objects.requireNonNull(omittedCodes).size(); i++) {
            omittedRetrialCodes.add(omittedCodes.getInt(i));
          }
        }
      }
      if (timeoutConfigMap != null) {
        callTimeout = Integer.valueOf(timeoutConfigMap.getInt("callTimeout")).longValue();
      }
      RetryConfig retryConfig = new RetryConfig(attempts, new RetryDelay(timeOutInMillis, retryPolicy), omittedRetrialCodes);
      TimeoutConfig timeoutConfig = new TimeoutConfig(callTimeout, true);
      return new HttpConfig(headers, apiBaseUrl, shouldRetry, 200, timeoutConfig, retryConfig);
    } catch (Exception e) {
      String s = e.getMessage();
      return null;
    }
  }

  /**
   * Reads only apiKey. Without it the result is null, and the initializers pass that null on to
   * the core as the client config.
   */
  static ClientConfig buildClientConfig(ReadableMap clientConfig) {
    HashMap<String, Object> clientConfigMap;
    ClientConfig config;
    clientConfigMap = clientConfig.toHashMap();
    config = !clientConfigMap.containsKey("apiKey") ? null : new ClientConfig((String) clientConfigMap.get("apiKey"));
    return config;
  }

  /**
   * Already initialized counts as success here, whereas initializeMelvofen rejects in that case.
   */
  public Boolean initializeMelvofenInSync(HashMap<String, Object> plugParameters) {
    // Returns false on any exception instead of throwing. The steps mirror initializeMelvofen,
    // except that plain maps are converted to ReadableMap before the shared builders run.
    try {
      // Returns true before anything is rebuilt, so pluginConfigMap and sharedHttpConfig keep the
      // values from the first initialization.
      if (MelvofenCore.INSTANCE.isInitialized()) {
        return true;
      }
      ReactApplicationContext reactContext = this.getReactApplicationContext();
      Context applicationContext = reactContext.getApplicationContext();
      HashMap<String, Object> httpConfigMap = plugParameters.containsKey("httpConfig") ? (HashMap<String, Object>) plugParameters.get("httpConfig") : null;
      HashMap<String, Object> clientConfigMap = plugParameters.containsKey("clientConfig") ? (HashMap<String, Object>) plugParameters.get("clientConfig") : null;
      HttpConfig httpConfig = buildHttpConfig(MapConverter.toReadableMap(httpConfigMap));
      ClientConfig clientConfig = clientConfigMap == null ? new ClientConfig("") : buildClientConfig(MapConverter.toReadableMap(clientConfigMap));
      // Published before plugins are read so EvbeRiaModule can fall back to it.
      QuateLioModule.sharedHttpConfig = httpConfig;
      // A missing plugins key gives an empty list, so the core still initializes with no stored
      // configs.
      ArrayList<HashMap<String, Object>> plugins = (ArrayList<HashMap<String, Object>>) (plugParameters.containsKey("plugins") ? (ArrayList<HashMap<String, Object>>) plugParameters.get("plugins") : new ArrayList<HashMap<String, Object>>());
      Iterator iterator = Objects.requireNonNull(plugins).iterator();
      while (iterator.hasNext()) {
        Object pluginObject = iterator.next();
        HashMap<String, Object> pluginMap = (HashMap<String, Object>) pluginObject;
        String pluginName = (String) pluginMap.get("name");
        Object pluginConfig = pluginMap.get("config");
        // The experiments config is rewritten. Each default becomes a Gson JSON tree, and only
        // shouldFetchOnInit and shouldRefreshDRSOnForeground carry over. For example,
        // {defaultValues: {a: 1.0, b: "x"}, extra: true} is stored as defaultValues holding
        // JsonElements for 1.0 and "x", with extra dropped. A config without defaultValues fails
        // requireNonNull, and the method returns false.
        if (Objects.equals(pluginName, Plugins.EXPERIMENTS.toString())) {
          Plugins pluginExperiment = Plugins.EXPERIMENTS;
          HashMap<String, Object> plugConfigMap = new HashMap<>();
          HashMap<String, JsonElement> flatValues = new HashMap<>();
          if (pluginConfig != null) {
            plugConfigMap = (HashMap<String, Object>) pluginConfig;
            HashMap<String, Object> defaultValues = (HashMap<String, Object>) plugConfigMap.get("defaultValues");
            // Each default value is stored as a JSON tree
            Iterator iterator2 = Objects.requireNonNull(defaultValues).keySet().iterator();
            while (iterator2.hasNext()) {
              Object key = iterator2.next();
              flatValues.put((String) key, (JsonElement) (new Gson()).toJsonTree(defaultValues.get(key)));
            }
            HashMap<String, Object> updatedConfigMap = new HashMap<>();
            updatedConfigMap.put("defaultValues", flatValues);
            if (plugConfigMap.containsKey("shouldFetchOnInit")) {
              updatedConfigMap.put("shouldFetchOnInit", plugConfigMap.get("shouldFetchOnInit"));
            }
            if (plugConfigMap.containsKey("shouldRefreshDRSOnForeground")) {
              updatedConfigMap.put("shouldRefreshDRSOnForeground", plugConfigMap.get("shouldRefreshDRSOnForeground"));
            }
            pluginConfigMap.put(pluginExperiment, updatedConfigMap);
          }
          continue;
        }
        Plugins pluginFeatureFlag;
        // Matched by the literal "FEATURE_FLAGS" and stored unchanged; EvbeRiaModule reads it back
        // through getPluginConfig.
        if (Objects.equals(pluginName, "FEATURE_FLAGS")) {
          pluginFeatureFlag = Plugins.FEATURE_FLAG;
          if (pluginConfig != null) pluginConfigMap.put(pluginFeatureFlag, pluginConfig);
          continue;
        }
        if (Objects.equals(pluginName, Plugins.EVENTS.toString())) {
          if (pluginConfig != null) {
            pluginConfigMap.put(Plugins.EVENTS, pluginConfig);
          }
          continue;
        }
        // This is the last branch, so it needs no continue; names that match no branch are
        // ignored.
        if (Objects.equals(pluginName, Plugins.AUTH_CONSUMER.toString())) {
          pluginFeatureFlag = Plugins.AUTH_CONSUMER;
          if (pluginConfig != null) pluginConfigMap.put(pluginFeatureFlag, pluginConfig);
        }
      }
      // The list stays empty. Plugins are registered later through addPlugin, for instance by
      // EvbeRiaModule.getFeatureFlagsPluginSync.
      ArrayList<PluginEntry> pluginList = new ArrayList<PluginEntry>();
      MelvofenParameters melvofenParameters = new MelvofenParameters(httpConfig, pluginList, clientConfig);
      MelvofenCore.INSTANCE.initialize(melvofenParameters, applicationContext);
      return true;
    } catch (Exception exception) {
      String s = exception.getMessage();
      return false;
    }
  }

  /**
   * Rejects when the core is already initialized, using the message as both code and exception
   * text; otherwise it resolves with null after initializing. The same promise is also returned.
   */
  @ReactMethod
  public Promise initializeMelvofen(ReadableMap plugParameters, Promise promise) {
    try {
      if (MelvofenCore.INSTANCE.isInitialized()) {
        promise.reject("Melvofen already initialized!!", new Exception("Melvofen already initialized!!"));
        return promise;
      }
      ReactApplicationContext reactContext = this.getReactApplicationContext();
      Context applicationContext = reactContext.getApplicationContext();
      ReadableMap httpConfigMap = plugParameters.hasKey("httpConfig") ? plugParameters.getMap("httpConfig") : null;
      ReadableMap clientConfigMap = plugParameters.hasKey("clientConfig") ? plugParameters.getMap("clientConfig") : null;
      HttpConfig httpConfig = buildHttpConfig(httpConfigMap);
      ClientConfig clientConfig = clientConfigMap == null ? new ClientConfig("") : buildClientConfig(clientConfigMap);
      QuateLioModule.sharedHttpConfig = httpConfig;
      // Without a plugins key, null goes to ArrayConverter.toArray; any exception from there on is
      // caught below and rejects the promise.
      ReadableArray pluginArray = plugParameters.hasKey("plugins") ? plugParameters.getArray("plugins") : null;
      Object[] plugins = ArrayConverter.toArray(pluginArray);
      // Plugin entries are handled exactly as in initializeMelvofenInSync.
      for (Object pluginObject : plugins) {
        HashMap<String, Object> pluginMap = (HashMap<String, Object>) pluginObject;
        String pluginName = (String) pluginMap.get("name");
        Object pluginConfig = pluginMap.get("config");
        if (Objects.equals(pluginName, Plugins.EXPERIMENTS.toString())) {
          Plugins pluginExperiment = Plugins.EXPERIMENTS;
          HashMap<String, Object> plugConfigMap = new HashMap<>();
          HashMap<String, JsonElement> flatValues = new HashMap<>();
          if (pluginConfig != null) {
            plugConfigMap = (HashMap<String, Object>) pluginConfig;
            HashMap<String, Object> defaultValues = (HashMap<String, Object>) plugConfigMap.get("defaultValues");
            // Each default value is stored as a JSON tree
            Iterator iterator2 = Objects.requireNonNull(defaultValues).keySet().iterator();
            while (iterator2.hasNext()) {
              Object key = iterator2.next();
              flatValues.put((String) key, (JsonElement) (new Gson()).toJsonTree(defaultValues.get(key)));
            }
            HashMap<String, Object> updatedConfigMap = new HashMap<>();
            updatedConfigMap.put("defaultValues", flatValues);
            if (plugConfigMap.containsKey("shouldFetchOnInit")) {
              updatedConfigMap.put("shouldFetchOnInit", plugConfigMap.get("shouldFetchOnInit"));
            }
            if (plugConfigMap.containsKey("shouldRefreshDRSOnForeground")) {
              updatedConfigMap.put("shouldRefreshDRSOnForeground", plugConfigMap.get("shouldRefreshDRSOnForeground"));
            }
            pluginConfigMap.put(pluginExperiment, updatedConfigMap);
          }
          continue;
        }
        Plugins pluginFeatureFlag;
        if (Objects.equals(pluginName, "FEATURE_FLAGS")) {
          pluginFeatureFlag = Plugins.FEATURE_FLAG;
          if (pluginConfig != null) pluginConfigMap.put(pluginFeatureFlag, pluginConfig);
          continue;
        }
        if (Objects.equals(pluginName, Plugins.EVENTS.toString())) {
          if (pluginConfig != null) {
            pluginConfigMap.put(Plugins.EVENTS, pluginConfig);
          }
          continue;
        }
        if (Objects.equals(pluginName, Plugins.AUTH_CONSUMER.toString())) {
          pluginFeatureFlag = Plugins.AUTH_CONSUMER;
          if (pluginConfig != null) pluginConfigMap.put(pluginFeatureFlag, pluginConfig);
        }
      }
      ArrayList<PluginEntry> pluginList = new ArrayList<PluginEntry>();
      MelvofenParameters parameters = new MelvofenParameters(httpConfig, pluginList, clientConfig);
      // The promise resolves only once initialize returns without throwing; an exception in any
      // earlier step rejects it with its message.
      MelvofenCore.INSTANCE.initialize(parameters, applicationContext);
      promise.resolve(null);
    } catch (Exception exception) {
      String s = exception.getMessage();
      promise.reject(exception.getMessage(), exception);
    }
    return promise;
  }

  public Boolean isMelvofenInitialized() {
    return MelvofenCore.INSTANCE.isInitialized();
  }

  /**
   * Stores the user id in IdentityStore between calls to reset on the core.
   */
  public void setUser(String userId) {

    MelvofenCore.INSTANCE.reset();
    IdentityStore.setUserId(userId);

    MelvofenCore.INSTANCE.reset();
    MelvofenCore.INSTANCE.reset();
  }

  /**
   * Follows the same reset, store, reset order as setUser, but for a guest id.
   */
  public void setGuest(String guestId) {
    MelvofenCore.INSTANCE.reset();
    IdentityStore.setGuestId(guestId);
    MelvofenCore.INSTANCE.reset();
  }

  /**
   * Loads a different native library from EvbeRiaModule.install. Returns false if loading or
   * nativeInstall fails, true otherwise.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      System.loadLibrary("pluggercpp");
      ReactApplicationContext context = this.getReactApplicationContext();
      nativeInstall(context.getJavaScriptContextHolder().get(), context.getFilesDir().getAbsolutePath());
      return true;
    } catch (Exception | UnsatisfiedLinkError exception) {
      return false;
    }
  }

  /**
   * Receives the JS runtime pointer and the app files directory path.
   */
  private native void nativeInstall(long jsi, String documentPath);
}
