/*
 * Bridges a React Native module to an events plugin kept in QuateLioModule. JS calls
 * getEventsPlugin to build a ClientConfigSource from the stored events plugin config and register
 * an EventsPlugin. It then calls fireEvent, which turns a JS map into an Event and resolves the
 * promise from the send callback. buildHttpConfig overlays keys from a JS-supplied map onto the
 * shared HttpConfig, and buildEventConfig and buildEventConfigSync use it for their HTTP settings.
 * install loads the native library and hands it the JS runtime pointer and the app's files
 * directory.
 */
package com.evnora;

import com.dream.sports.events.IEventCallback;
import com.dream.sports.events.filters.EventDestinations;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.internal.LinkedTreeMap;
import com.quatelio.QuateLioModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import events.BatchingConfig;
import o.ClientConfigSource;
import events.EndpointUrl;
import events.EventMappers;
import events.EventObservable;
import events.EventsPlugin;
import events.FlushInterval;
import events.GlobalPropsConfig;
import events.IEventsPlugin;

import org.json.JSONObject;

import common.DelayConfig;
import common.HttpConfig;
import common.RetryConfig;
import common.RetryDelay;
import common.TimeoutConfig;
import o.Event;

/**
 * Registers the module under NAME, and getName returns the same constant, so both must stay in
 * step for JS to find the module by that name.
 */
@ReactModule(name = EvnoRaModule.NAME)
public class EvnoRaModule extends ReactContextBaseJavaModule {
  public static final String NAME = "EvnoRa";
  public static Promise plugEventsPromise;
  public EvnoRaModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return NAME;
  }

  //JSI installation entry point
  private native void nativeInstall(long jsiPtr, String path);

  /**
   * Returns a new HttpConfig in which each key present in the map overrides the matching value of
   * QuateLioModule.sharedHttpConfig. A missing key keeps the shared value. Missing retrialConfig
   * or timeoutConfig maps fall back to the shared defaults.
   */
  public static HttpConfig buildHttpConfig(HashMap<String, Object> httpConfigMap) {
    // httpConfig is reassigned only as the final step of the try block, so any exception while
    // reading the map leaves the shared config as the result.
    HttpConfig httpConfig = QuateLioModule.sharedHttpConfig;
    try {
      HashMap<String, Object> dConfigMap = null;
      RetryConfig retrialConfig = null;
      TimeoutConfig timeoutConfig = null;
      DelayConfig delayConfig;
      String apiBaseUrl = httpConfigMap.containsKey("apiBaseUrl") ? (String) httpConfigMap.get("apiBaseUrl") : httpConfig.getApiBaseUrl();;
      boolean shouldRetry = httpConfigMap.containsKey("shouldRetry") ? ((boolean) httpConfigMap.get("shouldRetry")) : httpConfig.isShouldRetry();
      HashMap<String, String> headerMap = httpConfigMap.containsKey("headers") ? ((HashMap<String, String>) httpConfigMap.get("headers")) : httpConfig.getHeaders();
      HashMap<String, Object> retrialConfigMap = httpConfigMap.containsKey("retrialConfig") ? ((HashMap<String, Object>) httpConfigMap.get("retrialConfig")) : null;
      HashMap<String, Object> timeoutConfigMap = httpConfigMap.containsKey("timeoutConfig") ? ((HashMap<String, Object>) httpConfigMap.get("timeoutConfig")) : null;
      // Example: retrialConfig {attempts: 3.0} with no delay map gives RetryConfig(3,
      // RetryDelay(500, LINEAR), empty set), because the Number cast truncates 3.0 to 3.
      if (retrialConfigMap != null) {
        // Read through Number, so the doubles that JS numbers arrive as are accepted too.
        int attempts = ((Number) retrialConfigMap.get("attempts")).intValue();
        //Get delay config
        dConfigMap = retrialConfigMap.containsKey("delay") ? (HashMap<String, Object>) retrialConfigMap.get("delay") : null;
        // Defaults for a delay map with no usable policy.
        long time = 500L;
        RetryPolicy policy = RetryPolicy.LINEAR;
        if (dConfigMap != null) {
          time = ((Number) dConfigMap.get("time")).longValue();
          String delayPolicy = (String) dConfigMap.get("policy");
          // The policy string is compared with the enum names. Any value other than INCREMENTAL or
          // QUADRATIC, including null, keeps LINEAR. An absent "time" key makes the Number cast
          // throw, and the shared config is returned.
          if (Objects.equals(delayPolicy, RetryPolicy.INCREMENTAL.toString())) {
            policy = RetryPolicy.INCREMENTAL;
          } else if (Objects.equals(delayPolicy, RetryPolicy.QUADRATIC.toString())) {
            policy = RetryPolicy.QUADRATIC;
          }
        }
        delayConfig = new RetryDelay(time, policy);
        //Failure codes are left empty
        HashSet<Integer> failureCodeSet = new HashSet<>();
        retrialConfig = new RetryConfig(attempts, delayConfig, failureCodeSet);
      } else {
        retrialConfig = httpConfig.getDefaultRetryConfig();
      }
      // Only callTimeout is read from the timeout map. A missing key throws when unboxed, so the
      // whole result falls back to the shared config.
      if (timeoutConfigMap != null) {
        long callTimeout = ((Number) timeoutConfigMap.get("callTimeout")).longValue();
        timeoutConfig = new TimeoutConfig(callTimeout, true);
      } else {
        timeoutConfig = httpConfig.getDefaultTimeoutConfig();
      }
      // Headers, base URL and shouldRetry come from the map or from the shared config. 200L is
      // passed through as it stands.
      httpConfig = new HttpConfig(headerMap, apiBaseUrl, shouldRetry, 200L, timeoutConfig, retrialConfig);
    } catch (Exception e) {
      e.getMessage();
    }
    return httpConfig;
  }

  /**
   * Builds the events client config from the events plugin config map that
   * getEventsPlugin(Promise) passes in. Any exception, such as a cast failure, makes it return
   * null, which that caller turns into a rejection.
   */
  public ClientConfigSource buildEventConfig(HashMap<String, Object> configMap) {
    try {
      // Batching defaults to on. enableEventsPersistence, when present, replaces the
      // enableBatching value, so that key wins if both are given.
      boolean enableBatching = configMap.containsKey("enableBatching") ? (boolean) configMap.get("enableBatching") : true;
      enableBatching = configMap.containsKey("enableEventsPersistence") ? (boolean) configMap.get("enableEventsPersistence") : enableBatching;
      boolean shouldAddGlobalProps = configMap.containsKey("shouldAddGlobalProps") ? (boolean) configMap.get("shouldAddGlobalProps") : true;
      boolean enableBlackListing = configMap.containsKey("enableBlacklisting") ? (boolean) configMap.get("enableBlacklisting") : false;
      //Default configs
      GlobalPropsConfig propsConfig = new GlobalPropsConfig();
      // Fixed values, not read from the map: a 5000 ms flush interval, an empty blacklisting URL
      // unless one is supplied, and (in the builder below) persistence always off.
      FlushInterval flushInterval = new FlushInterval(5000L);
      EndpointUrl blackListingUrl = new EndpointUrl("");
      //http-config
      HashMap<String, Object> httpConfigMap = configMap.containsKey("httpConfig") ? (HashMap<String, Object>) configMap.get("httpConfig") : null;
      // Without an httpConfig key the shared HttpConfig is used as is, with no new object built.
      HttpConfig httpConfig = httpConfigMap == null ? QuateLioModule.sharedHttpConfig : buildHttpConfig(httpConfigMap);
      //Batching config
      HashMap<String, Object> batchingMap = configMap.containsKey("batchingConfig") ? (HashMap<String, Object>) configMap.get("batchingConfig") : null;
      //GlobalProps config
      HashMap<String, Object> globalPropsMap = configMap.containsKey("globalPropsConfig") ? (HashMap<String, Object>) configMap.get("globalPropsConfig") : null;
      //PersistenceConfig
      Object persistenceMap = configMap.containsKey("persistEventsConfig") ? configMap.get("persistEventsConfig") : null;
      //Blacklisting config
      HashMap<String, Object> blacklistingMap = configMap.containsKey("blackListingConfig") ? (HashMap<String, Object>) configMap.get("blackListingConfig") : null;
      //Object building
      BatchingConfig batchingConfig = null;
      // With batching off or no batchingConfig map, batchingConfig stays null and is passed to the
      // builder as null.
      if (enableBatching) {
        if (batchingMap != null) {
          // Batch values are cast to Double, the type JS numbers take after ReadableMap.toHashMap.
          // An Integer here throws ClassCastException and the method returns null.
          int batchSize = ((Double) batchingMap.get("batchSize")).intValue();
          long batchInterval = ((Double) batchingMap.get("batchInterval")).longValue();
          batchingConfig = new BatchingConfig(batchSize, batchInterval);
        }
      }
      //Global props
      if (shouldAddGlobalProps && globalPropsMap != null) {
        // Global props are replaced only when enabled and a globalPropsConfig map exists. Either
        // sub-map may be null if its key is absent.
        HashMap<String, Object> commonPropsMap = globalPropsMap.containsKey("commonProps") ? (HashMap<String, Object>) globalPropsMap.get("commonProps") : null;
        HashMap<String, String> transformMap = globalPropsMap.containsKey("transformMap") ? (HashMap<String, String>) globalPropsMap.get("transformMap") : null;
        propsConfig = new GlobalPropsConfig(false, commonPropsMap, transformMap);
      }

      //Blacklisting
      if (enableBlackListing) {
        // The blacklisting URL is read only when enableBlacklisting is true. A map without "url"
        // yields an EndpointUrl built from null.
        if (blacklistingMap != null) {
          String url = blacklistingMap.containsKey("url") ? (String) blacklistingMap.get("url") : null;
          blackListingUrl = new EndpointUrl(url);
        }
      }

      //Client Config source
      return new ClientConfigSource.Builder(httpConfig, blackListingUrl).withGlobalPropsEnabled(shouldAddGlobalProps)
        .withBatching(batchingConfig).withPersistence(false).withFlushInterval(flushInterval).withBlacklisting(enableBlackListing).withGlobalProps(propsConfig).build();

    } catch (Exception e) {
      e.getMessage();
    }
    return null;
  }

  /**
   * Same rules as buildEventConfig, used by the synchronous getEventsPlugin. It differs in casting
   * batchSize and batchInterval to Integer, so Double values here throw and the method returns
   * null.
   */
  public ClientConfigSource buildEventConfigSync(HashMap<String, Object> configMap) {
    try {
      boolean enableBatching = configMap.containsKey("enableBatching") ? (boolean) configMap.get("enableBatching") : true;
      enableBatching = configMap.containsKey("enableEventsPersistence") ? (boolean) configMap.get("enableEventsPersistence") : enableBatching;
      boolean shouldAddGlobalProps = configMap.containsKey("shouldAddGlobalProps") ? (boolean) configMap.get("shouldAddGlobalProps") : true;
      boolean enableBlackListing = configMap.containsKey("enableBlacklisting") ? (boolean) configMap.get("enableBlacklisting") : false;
      //Default configs
      GlobalPropsConfig propsConfig = new GlobalPropsConfig();
      FlushInterval flushInterval = new FlushInterval(5000L);
      EndpointUrl blackListingUrl = new EndpointUrl("");
      //http-config
      HashMap<String, Object> httpConfigMap = configMap.containsKey("httpConfig") ? (HashMap<String, Object>) configMap.get("httpConfig") : null;
      HttpConfig httpConfig = httpConfigMap == null ? QuateLioModule.sharedHttpConfig : buildHttpConfig(httpConfigMap);
      //Batching config
      HashMap<String, Object> batchingMap = configMap.containsKey("batchingConfig") ? (HashMap<String, Object>) configMap.get("batchingConfig") : null;
      //GlobalProps config
      HashMap<String, Object> globalPropsMap = configMap.containsKey("globalPropsConfig") ? (HashMap<String, Object>) configMap.get("globalPropsConfig") : null;
      //PersistenceConfig
      Object persistenceMap = configMap.containsKey("persistEventsConfig") ? configMap.get("persistEventsConfig") : null;
      //Blacklisting config
      HashMap<String, Object> blacklistingMap = configMap.containsKey("blackListingConfig") ? (HashMap<String, Object>) configMap.get("blackListingConfig") : null;
      //Object building
      BatchingConfig batchingConfig = null;
      if (enableBatching) {
        if (batchingMap != null) {
          int batchSize = ((Integer) batchingMap.get("batchSize")).intValue();
          long batchInterval = ((Integer) batchingMap.get("batchInterval")).longValue();
          batchingConfig = new BatchingConfig(batchSize, batchInterval);
        }
      }
      //Global props
      if (shouldAddGlobalProps && globalPropsMap != null) {
        HashMap<String, Object> commonPropsMap = globalPropsMap.containsKey("commonProps") ? (HashMap<String, Object>) globalPropsMap.get("commonProps") : null;
        HashMap<String, String> transformMap = globalPropsMap.containsKey("transformMap") ? (HashMap<String, String>) globalPropsMap.get("transformMap") : null;
        propsConfig = new GlobalPropsConfig(false, commonPropsMap, transformMap);
      }

      //Blacklisting
      if (enableBlackListing) {
        if (blacklistingMap != null) {
          String url = blacklistingMap.containsKey("url") ? (String) blacklistingMap.get("url") : null;
          // A non-null url replaces the empty default EndpointUrl.
          blackListingUrl = new EndpointUrl(url);
        }
      }

      //Client Config source
      return new ClientConfigSource.Builder(httpConfig, blackListingUrl).withGlobalPropsEnabled(shouldAddGlobalProps)
        .withBatching(batchingConfig)
        .withPersistence(false)
        .withFlushInterval(flushInterval)
        .withBlacklisting(enableBlackListing)
        .withGlobalProps(propsConfig)
        .build();
    } catch (Exception e) {
      e.getMessage();
    }
    return null;
  }

  /**
   * Converts the Gson-decoded field map from fireEvent into an Event. Any failure, or a missing or
   * empty props map, yields an empty-named event with no props or destinations and priority true.
   */
  private static Event buildEvent(HashMap<String, Object> hashMap) {
    String eventName;
    HashMap<String, Object> props = null;
    Boolean priority = false;
    ArrayList<EventDestinations> eventDestinations = new ArrayList<>();
    try {
      // A missing name becomes the empty string. It is kept only if props turn out non-empty.
      eventName = hashMap.containsKey("name") ? (String) hashMap.get("name") : "";
      if (hashMap.containsKey("props")) {
        // props must be a Gson LinkedTreeMap, as produced by the Gson mapping in fireEvent. Any
        // other map type throws and gives the fallback event.
        LinkedTreeMap<String, Object> tree = (LinkedTreeMap<String, Object>) hashMap.get("props");
        props = new HashMap<>(tree);
      }
      // Missing isPriority means false. A non-Boolean value throws and gives the fallback event.
      priority = hashMap.containsKey("isPriority") ? (Boolean) hashMap.get("isPriority") : Boolean.FALSE;
      if (hashMap.containsKey("destinations")) {
        ArrayList<String> dest = (ArrayList<String>) hashMap.get("destinations");
        // Each destination string is matched against the enum names. Unknown strings are dropped
        // and repeats are added again. For example, ["FIREBASE", "foo", "FIREBASE"] gives
        // [FIREBASE, FIREBASE].
        for (String val : dest) {
          if (Objects.equals(val, EventDestinations.APPSFLYER.toString())) {
            eventDestinations.add(EventDestinations.APPSFLYER);
          } else if (Objects.equals(val, EventDestinations.FIREBASE.toString())) {
            eventDestinations.add(EventDestinations.FIREBASE);
          } else if (Objects.equals(val, EventDestinations.FIREBASE_CRASHLYTICS.toString())) {
            eventDestinations.add(EventDestinations.FIREBASE_CRASHLYTICS);
          } else if (Objects.equals(val, EventDestinations.CLEVERTAP.toString())) {
            eventDestinations.add(EventDestinations.CLEVERTAP);
          } else if (Objects.equals(val, EventDestinations.IN_HOUSE.toString())) {
            eventDestinations.add(EventDestinations.IN_HOUSE);
          } else if (Objects.equals(val, EventDestinations.APPTIMIZE.toString())) {
            eventDestinations.add(EventDestinations.APPTIMIZE);
          } else if (Objects.equals(val, EventDestinations.IXTELIN.toString())) {
            eventDestinations.add(EventDestinations.IXTELIN);
          } else if (Objects.equals(val, EventDestinations.DATADOG.toString())) {
            eventDestinations.add(EventDestinations.DATADOG);
          }
        }
      }
      // Example: {name: "login", props: {}} takes the else branch, so the name and destinations
      // are discarded and priority becomes true.
      if (props != null && !props.isEmpty()) {
        return new Event(eventName, props, eventDestinations, priority);
      } else {
        props = new HashMap<>();
        eventDestinations = new ArrayList<>();
        eventName = "";
        return new Event(eventName, props, eventDestinations, true);
      }
    } catch (Exception e) {
      e.getMessage();
    }
    // Reached only after an exception; it returns the same empty event as the empty-props branch.
    return new Event("", new HashMap<>(), new ArrayList<>(), true);
  }

  /**
   * Resolves with null once an events plugin is registered, creating one from the stored config
   * when none exists. Failures reject with the exception message.
   */
  @ReactMethod()
  public Promise getEventsPlugin(Promise promise) {
    try {
      IEventsPlugin plugin = (IEventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
      if (plugin != null) {
        promise.resolve(null);
      } else {
        // The stored plugin config is assumed to be a HashMap. Another type throws
        // ClassCastException and the promise is rejected.
        HashMap<String, Object> configMap = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.EVENTS);
        ClientConfigSource clientConfigSource = buildEventConfig(configMap);
        if (clientConfigSource == null) {
          // Turns the null from buildEventConfig into a rejection instead of registering a plugin
          // with no config.
          throw new IllegalStateException("Events plugin config could not be built");
        }
        EventMappers.Mapper mapper = EventMappers.INSTANCE;
        // The observable comes from the static factory, and the event clients of later calls reach
        // it through the registered plugin.
        EventObservable eventObservable = (EventObservable) EventMappers.Mapper.create();
        String pluginName = Plugins.EVENTS.getPluginName();
        EventsPlugin eventsPlugin = new EventsPlugin(eventObservable, pluginName, clientConfigSource);
        // After registration, fireEvent and addProps can look the plugin up under Plugins.EVENTS.
        QuateLioModule.addPlugin(eventsPlugin);
        QuateLioModule.getPlugin(Plugins.EVENTS);
        promise.resolve(null);
      }
    } catch (Exception e) {
      promise.reject(e.getMessage(), e);
    }
    return promise;
  }

  /**
   * Synchronous variant for Java callers. It reports success as a Boolean instead of through a
   * promise and returns false on a null config or any exception.
   */
  public Boolean getEventsPlugin() {
    try {
      IEventsPlugin plugin = (IEventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
      if (plugin != null) {
        return true;
      } else {
        HashMap<String, Object> configMap = (HashMap<String, Object>) QuateLioModule.getPluginConfig(Plugins.EVENTS);
        ClientConfigSource clientConfigSource = buildEventConfigSync(configMap);
        if (clientConfigSource == null) {
          return false;
        }
        EventMappers.Mapper mapper = EventMappers.INSTANCE;
        EventObservable eventObservable = (EventObservable) EventMappers.Mapper.create();
        String pluginName = Plugins.EVENTS.getPluginName();
        EventsPlugin eventsPlugin = new EventsPlugin(eventObservable, pluginName, clientConfigSource);
        QuateLioModule.addPlugin(eventsPlugin);
        // Success is confirmed by looking the plugin up again after adding it, not by trusting
        // addPlugin.
        Object retrievedPlugin = QuateLioModule.getPlugin(Plugins.EVENTS);
        if (retrievedPlugin != null) {
          return true;
        } else {
          return false;
        }
      }
    } catch (Exception e) {
      return false;
    }
  }

  /**
   * Sends one event built from the JS map. The promise settles in the send callback, not on
   * return, so it stays pending until the events client calls back.
   */
  @ReactMethod
  public Promise fireEvent(ReadableMap readableMap, Promise promise) {
    HashMap<String, Object> hashMap = null;
    try {
      hashMap = readableMap.toHashMap();
      // LONG_OR_DOUBLE makes whole JSON numbers decode as Long and others as Double, so a JS value
      // 5 reaches the event props as 5L rather than 5.0.
      Gson gsonObj = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
      JSONObject mainObject = new JSONObject(hashMap);
      EventMappers.Mapper mapper = EventMappers.INSTANCE;
      // The map is sent through JSONObject and Gson so that nested objects come back as the
      // LinkedTreeMap that buildEvent expects for props.
      HashMap<String, Object> eventFields = EventMappers.Mapper.toMap(gsonObj, mainObject);
      //Build the event
      Event eventData = buildEvent(eventFields);
      //Inject event call
      IEventsPlugin plugin = (IEventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
      // Requires the events plugin to be registered first. A null plugin throws
      // NullPointerException here, and the catch rejects the promise.
      plugin.getEventsClient().sendEvent(eventData, new IEventCallback() {
        @Override
        public void error(Throwable throwable) {
          throwable.getMessage();
          promise.reject(throwable.getMessage(), throwable);
        }

        @Override
        public void sendEventToDestinations(HashMap<String, Event> hashMap) {
          // Resolves with the per-destination event map serialized to a JSON string.
          promise.resolve(new Gson().toJson(hashMap));
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      // Covers failures before the send is issued, such as conversion errors or a missing plugin.
      // Failures inside the send arrive through error() instead.
      promise.reject(e.getMessage(), e);
    }
    return promise;
  }

  /**
   * Adds global props to the registered events client. The plugin lookup is not checked for null,
   * so it must be registered first.
   */
  public void addProps(HashMap<String, Object> hashMap) {
    IEventsPlugin plugin = (IEventsPlugin) QuateLioModule.getPlugin(Plugins.EVENTS);
    plugin.getEventsClient().addGlobalProps(hashMap);
  }

  /**
   * Runs synchronously on the JS thread, so JS receives the boolean directly and can fall back
   * when the native part is unavailable.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  public boolean install() {
    try {
      // The native library must be loaded before nativeInstall, which it provides, can be called.
      System.loadLibrary("plugeventscpp");
      ReactApplicationContext reactApplicationContext = getReactApplicationContext();
      // Passes the raw pointer of the JS runtime and the absolute path of the app's files
      // directory to the native side.
      nativeInstall(
        reactApplicationContext.getJavaScriptContextHolder().get(),
        reactApplicationContext.getFilesDir().getAbsolutePath()
      );
      return true;
    } catch (Exception | UnsatisfiedLinkError exception) {
      return false;
    }
  }


}
