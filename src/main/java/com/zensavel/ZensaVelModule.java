/*
 * Bridges an experiments plugin to React Native JavaScript: it builds, registers and queries a
 * single experiments plugin held in the QuateLio plugin registry. getExperimentPlugin and
 * getExperimentPluginSync read the plugin's config from that registry and turn any nested
 * "httpConfig" map into an HttpConfig through buildHttpConfig. They then register the plugin, and
 * only once. Every other bridge method looks the plugin up again on each call and hands off to its
 * client, so the plugin must be created first, or the call fails into its catch block. install
 * loads the native library and gives native code the JS runtime pointer.
 */
package com.zensavel;

import static com.quatelio.QuateLioModule.addPlugin;
import static com.quatelio.QuateLioModule.getPlugin;
import static com.quatelio.QuateLioModule.getPluginConfig;
import static com.quatelio.QuateLioModule.sharedHttpConfig;

import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import melvofen.ExperimentCallback;
import melvofen.ExperimentVariant;
import melvofen.ExperimentsConfig;
import melvofen.ExperimentsPlugin;
import melvofen.ExperimentsPluginImpl;
import melvofen.ExperimentsRegistry;
import melvofen.Observable;
import common.HttpConfig;
import common.RetryConfig;
import common.RetryDelay;
import common.TimeoutConfig;

@ReactModule(name = ZensaVelModule.NAME)
public class ZensaVelModule extends ReactContextBaseJavaModule implements ExperimentCallback {
  /**
   * Name under which JavaScript finds this module; getName returns it.
   */
  public static final String NAME = "ZensaVel";
  /**
   * Static, so all instances share it; each creation method overwrites it with the fetch-on-init
   * value it passed to the builder.
   */
  public static boolean fetchOnInit = true;
  public ZensaVelModule(ReactApplicationContext context) {
    super(context);
  }

  /**
   * Needs "apiBaseUrl" and "shouldRetry" (a missing shouldRetry unboxes null and throws);
   * "headers", "retrialConfig" and "timeoutConfig" are optional. Any failed cast or unboxing is
   * caught and null is returned, and the caller then passes that null on as the plugin's HTTP
   * config.
   */
  public static HttpConfig buildHttpConfig(HashMap<String,Object> extractedHTTPConfig){
    try {
      // Starts as LINEAR and changes only when "policy" exactly equals the name of INCREMENTAL or
      // QUADRATIC; any other string, or none, keeps LINEAR.
      RetryPolicy retryPolicy = RetryPolicy.LINEAR;
      RetryConfig retryConfig;
      String apiBaseUrl = (String) extractedHTTPConfig.get("apiBaseUrl");
      boolean shouldRetry = (boolean)extractedHTTPConfig.get("shouldRetry");
      HashMap<String,String> headers = extractedHTTPConfig.containsKey("headers") ? (HashMap<String, String>) extractedHTTPConfig.get("headers") : null;
      HashMap<String,Object> retrialConfig = extractedHTTPConfig.containsKey("retrialConfig") ? (HashMap<String, Object>) extractedHTTPConfig.get("retrialConfig") : null;
      HashMap<String,Object> timeoutConfig = extractedHTTPConfig.containsKey("timeoutConfig") ? (HashMap<String, Object>) extractedHTTPConfig.get("timeoutConfig") : null;
      // Used when "retrialConfig" is absent: zero attempts, a 500 ms delay and no omitted codes.
      // For example, {"attempts": 3} alone gives RetryConfig(3, RetryDelay(500, LINEAR), {}).
      int attempts=0;
      long delayTime=500;
      HashSet<Integer> omittedRetrialCodes= new HashSet<>();
      if(retrialConfig!=null){
        // Read through Number so that any boxed numeric type, such as a Double, is accepted;
        // intValue truncates, so 3.7 becomes 3. A retrialConfig without "attempts" throws here.
        attempts = ((Number) retrialConfig.get("attempts")).intValue();
        HashMap<String,Object> delay = retrialConfig.containsKey("delay") ? (HashMap<String, Object>) retrialConfig.get("delay") : null;
        if(delay!=null){
          delayTime = ((Number) delay.get("time")).longValue();
          String policy = (String) delay.get("policy");
          if (Objects.equals(policy, RetryPolicy.INCREMENTAL.toString())) {
            retryPolicy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(policy, RetryPolicy.QUADRATIC.toString())) {
            retryPolicy = RetryPolicy.QUADRATIC;
          }
        }
        if(retrialConfig.containsKey("omittedRetrialCodes")){
         // Each code is truncated to an int; a non-numeric entry throws, and the whole method then
         // returns null.
         for (Object code : (Iterable<?>) retrialConfig.get("omittedRetrialCodes")) {
           omittedRetrialCodes.add(((Number) code).intValue());
         }
        }
      }
      // Defaults to 5000 when "timeoutConfig" is absent; if it is present without "callTimeout",
      // the unboxing throws.
      long callTimeout = 5000;
      if(timeoutConfig!=null){
        callTimeout = ((Number) timeoutConfig.get("callTimeout")).longValue();
      }
      retryConfig = new RetryConfig(attempts,new RetryDelay(delayTime,retryPolicy),omittedRetrialCodes);
      TimeoutConfig timeoutConfigClass = new TimeoutConfig(callTimeout,true);
      // The fourth argument is fixed at 200 and does not depend on the input map.
      HttpConfig httpConfig = new HttpConfig(headers,apiBaseUrl,shouldRetry,200L,timeoutConfigClass,retryConfig);
      return httpConfig;
    }
    catch (Exception e){
      e.getMessage();
    }
    return null;
  }


  //Plugin create
  @ReactMethod
  public void getExperimentPlugin(Promise promise) {
    // Idempotent: if the plugin is already registered, the promise resolves right away and the
    // existing plugin keeps its configuration.
    try {
      HashMap<String, Object> pluginConfig = new HashMap<>();
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) getPlugin(Plugins.EXPERIMENTS);
      if (experimentsPlugin != null) {
        promise.resolve(null);
        return;
      }
      pluginConfig = (HashMap<String, Object>) getPluginConfig(Plugins.EXPERIMENTS);
      if(pluginConfig==null){
        pluginConfig = new HashMap<>();
      }
      // A missing "shouldFetchOnInit" key means true, while a missing
      // "shouldRefreshDRSOnForeground" means false; a present but non-boolean value throws a
      // ClassCastException and rejects the promise.
      boolean shouldFetchOnInit=false;
      if(pluginConfig.containsKey("shouldFetchOnInit")){
        shouldFetchOnInit= (boolean)pluginConfig.get("shouldFetchOnInit");
      }else {
        shouldFetchOnInit=true;
      }
      boolean shouldRefreshDRSOnForeground=false;
      if(pluginConfig.containsKey("shouldRefreshDRSOnForeground")){
        shouldRefreshDRSOnForeground= (boolean)pluginConfig.get("shouldRefreshDRSOnForeground");
      }
      this.fetchOnInit=shouldFetchOnInit;
      HashMap<String, Object> extractedHTTPConfig = pluginConfig.containsKey("httpConfig") ? (HashMap<String, Object>) pluginConfig.get("httpConfig") : null;
      HttpConfig httpConfig=null;
      // Without its own "httpConfig", the plugin uses the shared HTTP config of the melvofen
      // module.
      if(extractedHTTPConfig==null){
        httpConfig=sharedHttpConfig;
      }
      else{
        httpConfig=buildHttpConfig(extractedHTTPConfig);
      }
      // "defaultValues" is required: without it, keySet is called on null and the promise is
      // rejected. Each value becomes a Gson tree, so 5 becomes a JsonPrimitive and a nested map
      // becomes a JsonObject.
      HashMap<String, Object> defaults= (HashMap<String, Object>) pluginConfig.get("defaultValues");
      HashMap<String, JsonElement> enhancedDefaults = new HashMap<>();
      for(String k : defaults.keySet()) {
        JsonElement valueItem = (JsonElement) new Gson().toJsonTree(defaults.get(k));
        enhancedDefaults.put(k, valueItem);
      }
      // This module is the builder's callback, so results it reports reach the empty handlers near
      // the end of the class.
      ExperimentsConfig experimentsConfig = new ExperimentsConfig.Builder(this).defaultValues(enhancedDefaults).httpConfig(httpConfig).fetchOnInit(shouldFetchOnInit).refreshOnForeground(shouldRefreshDRSOnForeground).build();
      // The plugin is bound to the shared registry store and given the EXPERIMENTS plugin name, so
      // that later getPlugin(Plugins.EXPERIMENTS) lookups return it.
      ExperimentsPluginImpl experimentPlugin = new ExperimentsPluginImpl((Observable) ExperimentsRegistry.Store.getStore(),Plugins.EXPERIMENTS.getPluginName(),experimentsConfig);
      addPlugin(experimentPlugin);
      getPlugin(Plugins.EXPERIMENTS);
      promise.resolve(null);
    } catch (Exception e) {
      e.getMessage();
      promise.reject(e.getMessage(), e);
    }
  }

  //Plugin sync create
  public Boolean getExperimentPluginSync() {
    // Synchronous counterpart for callers that need a result at once. It returns true when the
    // plugin was already present or is found after registering. It returns false if the lookup
    // after addPlugin yields null or any step throws. Unlike the promise version, it passes
    // fetchOnInit false whatever the config says.
    try {
      HashMap<String, Object> pluginConfig = new HashMap<>();
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) getPlugin(Plugins.EXPERIMENTS);
      if (experimentsPlugin != null) {
        return true;
      }
      pluginConfig = (HashMap<String, Object>) getPluginConfig(Plugins.EXPERIMENTS);
      if(pluginConfig==null){
        pluginConfig = new HashMap<>();
      }
      boolean shouldFetchOnInit=false;
      boolean shouldRefreshDRSOnForeground=false;
      if(pluginConfig.containsKey("shouldRefreshDRSOnForeground")){
        shouldRefreshDRSOnForeground= (boolean)pluginConfig.get("shouldRefreshDRSOnForeground");
      }
      this.fetchOnInit=shouldFetchOnInit;
      HashMap<String, Object> extractedHTTPConfig = pluginConfig.containsKey("httpConfig") ? (HashMap<String, Object>) pluginConfig.get("httpConfig") : null;
      HttpConfig httpConfig=null;
      if(extractedHTTPConfig==null){
        httpConfig=sharedHttpConfig;
      }
      else{
        httpConfig=buildHttpConfig(extractedHTTPConfig);
      }
      HashMap<String, Object> defaults= (HashMap<String, Object>) pluginConfig.get("defaultValues");
      HashMap<String, JsonElement> enhancedDefaults = new HashMap<>();
      for(String k : defaults.keySet()) {
        JsonElement valueItem = (JsonElement) new Gson().toJsonTree(defaults.get(k));
        enhancedDefaults.put(k, valueItem);
      }
      ExperimentsConfig experimentsConfig = new ExperimentsConfig.Builder(this).defaultValues(enhancedDefaults).httpConfig(httpConfig).fetchOnInit(shouldFetchOnInit).refreshOnForeground(shouldRefreshDRSOnForeground).build();
      ExperimentsPluginImpl experimentPlugin = new ExperimentsPluginImpl((Observable) ExperimentsRegistry.Store.getStore(),Plugins.EXPERIMENTS.getPluginName(),experimentsConfig);
      addPlugin(experimentPlugin);
      // Success is judged only by whether the registry now returns a plugin for EXPERIMENTS.
      if (getPlugin(Plugins.EXPERIMENTS) == null) {
        return false;
      } else {
        return shouldFetchOnInit?true:true;
      }
    } catch (Exception e) {
      e.getMessage();
      return false;
    }
  }

  //Experiments
  public Boolean getBooleanFlag(String name, String value, Boolean isRefresh) {
    // Looks the plugin up on every call and forwards name, value and isRefresh to its client. Any
    // exception, including one raised when no plugin is registered, yields false.
    boolean booleanFlag;
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) getPlugin(Plugins.EXPERIMENTS);
      booleanFlag = experimentsPlugin
          .getClient().getBoolean(name, value, isRefresh);
      return booleanFlag;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Same lookup and hand-off as getBooleanFlag, but a failure yields null rather than a number.
   */
  public Long getNumberFlag(String name, String value, Boolean isRefresh) {
    Long numberFlag;
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) getPlugin(Plugins.EXPERIMENTS);
      numberFlag = experimentsPlugin
          .getClient().getNumber(name, value, isRefresh);
      return numberFlag;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Same pattern for strings; a failure yields null.
   */
  public String getStringFlag(String name, String value, Boolean isRefresh) {
    String stringFlag;
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) getPlugin(Plugins.EXPERIMENTS);
      stringFlag = experimentsPlugin
          .getClient().getString(name, value, isRefresh);
      return stringFlag;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  @ReactMethod
  public Promise fetchExperiments(ReadableMap readableMap,Promise promise) {
    // The conversion runs before the try block, so an exception while converting leaves the method
    // without settling the promise.
    HashMap<String, Object> experimentMap = readableMap.toHashMap();
    HashMap<String, JsonElement> enhancedMap = new HashMap<>();
    for(String k : experimentMap.keySet()) {
      JsonElement valueItem = (JsonElement) new Gson().toJsonTree(experimentMap.get(k));
      enhancedMap.put(k, valueItem);
    }
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) getPlugin(Plugins.EXPERIMENTS);
      // The promise is settled later by this callback, not when the method returns; the returned
      // object is the same promise that was passed in.
      experimentsPlugin
          .getClient().fetch(enhancedMap ,new ExperimentCallback() {
            @Override
            public void onSuccess() {
              promise.resolve(null);
            }

            @Override
            public void onFailure(Throwable throwable) {
              promise.reject(throwable.getMessage(),throwable);
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }
    return promise;
  }

  @ReactMethod
  public Promise refreshExperiments(Promise promise) {
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) getPlugin(Plugins.EXPERIMENTS);
      experimentsPlugin
          .getClient().refresh( new ExperimentCallback() {
            @Override
            public void onSuccess() {
              promise.resolve(null);
            }

            @Override
            public void onFailure(Throwable throwable) {
              promise.reject(throwable.getMessage(),throwable);
            }
          });
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }
    return promise;
  }

  @ReactMethod
  public Promise getAllVariables(String namespace,Promise promise) {
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) getPlugin(Plugins.EXPERIMENTS);
      // Resolves with the namespace's variables serialized as a JSON string, or with null when the
      // client has none.
      JsonElement allVariables = experimentsPlugin
          .getClient().getVariable(namespace);
      if (allVariables != null) {
        promise.resolve(allVariables.toString());
      } else {
        promise.resolve(null);
      }
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }
    return promise;
  }

  @ReactMethod
  public Promise getExperimentVariants(Promise promise) {
    try {
      ExperimentsPlugin experimentsPlugin = (ExperimentsPlugin) getPlugin(Plugins.EXPERIMENTS);
      HashMap<String, ExperimentVariant> variantsMap = experimentsPlugin
          .getClient().getVariants();
      // Gson serializes the whole variant map to one JSON string, so JavaScript must parse it.
      promise.resolve(new Gson().toJson(variantsMap));
    } catch (Exception e) {
      e.printStackTrace();
      promise.reject(e.getMessage(), e);
    }
    return promise;
  }


  //Callback Handlers
  @Override
  public void onSuccess() { }

  /**
   * Handlers for the callback given to ExperimentsConfig.Builder; they take no action on success
   * or failure.
   */
  @Override
  public void onFailure(Throwable throwable) { throwable.getMessage(); }

  // End Callback Handlers
  private native void nativeInstall(long jsiPtr, String path);

  /**
   * Blocking, so it runs synchronously when JavaScript calls it. It loads the native library
   * before nativeInstall, which needs that library, and then passes the JS runtime pointer and the
   * app files directory. Any Throwable, including a failed library load, makes it return false.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      System.loadLibrary("plugexperimentscpp");
      ReactApplicationContext context = this.getReactApplicationContext();
      nativeInstall(
        context.getJavaScriptContextHolder().get(),
        context.getFilesDir().getAbsolutePath()
      );
    } catch (Throwable exception) {
      return false;
    }
    return true;
  }



  @Override
  public String getName() {
    return NAME;
  }

}
