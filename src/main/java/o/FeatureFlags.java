/*
 * Keeps the state of feature flags for a React Native dashboard in static maps shared by all
 * callers. getAllFlags walks flagConfigs, records which experiment key maps to which flag, and
 * resolves each flag from the in-memory cache or, failing that, from the app service and
 * experiment service. A boolean stored in the dashboard's SharedPreferences file then overrides
 * that value, and the result is both returned to JavaScript and cached. setFlag updates the cache
 * and the preferences together. getCachedFlag and getExperimentFlag answer only while
 * isLoggingEnabled is true, and they find entries only after getAllFlags or setFlag has filled the
 * maps.
 */
package o;

import android.content.Context;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlags {
      public static final FeatureFlags INSTANCE = new FeatureFlags();
      /**
       * Maps a flag key to its last resolved value; filled by getAllFlags and setFlag.
       */
      private static HashMap<String, Boolean> flagCache = new HashMap();
      /**
       * Maps "experimentIdentifier_experimentVariable" to a flag key; filled only by getAllFlags.
       */
      private static HashMap<String, String> experimentFlagKeys = new HashMap();
      /**
       * Each entry is a JSON object read for featureFlagKey, experimentIdentifier,
       * experimentVariable and featureFlagDescription.
       */
      private static JSONArray flagConfigs = new JSONArray();

      private FeatureFlags() {
      }

      public final WritableNativeArray getAllFlags(ReactApplicationContext context) {
            // Checked JSONExceptions from the array and object reads are caught below and rethrown
            // unchecked through sneakyThrow.
            try {
                  Intrinsics.checkNotNullParameter(context, "context");
                  WritableNativeArray result = new WritableNativeArray();
                  int length = flagConfigs.length();

                  for(int i = 0; i < length; ++i) {
                        JSONObject obj = flagConfigs.getJSONObject(i);
                        Intrinsics.checkNotNullExpressionValue(obj, "obj");
                        // Mask 2 selects a null default; a missing key then becomes "", so the
                        // cache never stores a null key.
                        String featureFlagKey = getString(obj, "featureFlagKey", (String)null, 2);
                        if (featureFlagKey == null) {
                              featureFlagKey = "";
                        }

                        String experimentIdentifier = getString(obj, "experimentIdentifier", (String)null, 2);
                        String experimentVariable = getString(obj, "experimentVariable", (String)null, 2);
                        if (experimentIdentifier != null) {
                              // Example: "exp1" and "v2" give "exp1_v2"; a missing variable
                              // concatenates as "exp1_null".
                              String key = experimentIdentifier + "_" + experimentVariable;
                              ((Map)experimentFlagKeys).put(key, featureFlagKey);
                        }

                        // A cached value takes precedence, so the remote services are consulted
                        // only for flags not seen before.
                        Boolean defaultValue = flagCache.get(featureFlagKey);
                        if (defaultValue == null) {
                              defaultValue = resolveFlag(featureFlagKey, experimentIdentifier, experimentVariable);
                        }

                        // The stored preference wins over the resolved default, and the value sent
                        // to JavaScript is also the one cached.
                        boolean initialValue = readFlag(featureFlagKey, defaultValue);
                        WritableNativeMap flagMap = new WritableNativeMap();
                        flagMap.putString("experimentIdentifier", experimentIdentifier);
                        flagMap.putString("experimentVariable", experimentVariable);
                        flagMap.putString("featureFlagKey", featureFlagKey);
                        flagMap.putString("featureFlagDescription", getString(obj, "featureFlagDescription", (String)null, 2));
                        flagMap.putBoolean("initialValue", initialValue);
                        result.pushMap((ReadableMap)flagMap);
                        ((Map)flagCache).put(featureFlagKey, initialValue);
                  }

                  return result;
            } catch (Throwable thrown) {
                  throw sneakyThrow(thrown);
            }
      }

      public static boolean resolveFlag(String featureFlagKey,String experimentIdentifier,String experimentVariable){
            Intrinsics.checkNotNullParameter(featureFlagKey,"featureFlagKey");
            // The app-level switch is checked first; when it is off, the result is false and the
            // experiment is never consulted.
            boolean appFlagValue = ServiceFactory.getInstance().appService.get().isFeatureEnabled(featureFlagKey);
            if(!appFlagValue){
                  return false;
            }
            if (experimentIdentifier != null) {
                  // A missing variable name falls back to "value", and the experiment lookup
                  // itself falls back to false.
                  String variable = experimentVariable == null ? "value" : experimentVariable;
                  return ExperimentFlags.getBoolean(ServiceFactory.getInstance().experimentServices.get().getExperiments(),experimentIdentifier,variable,false);
            }

            // The flag is enabled and not tied to any experiment.
            return true;
      }

      public static void setFlag(String key, boolean value) {
            Intrinsics.checkNotNullParameter(key, "key");
            ((Map)flagCache).put(key, value);
            // The cache and the preferences are updated together, so a later getCachedFlag returns
            // this value.
            writeFlag(key, value);
      }

      public static Boolean getExperimentFlag(String experimentIdentifier, String experimentVariable) {
            Intrinsics.checkNotNullParameter(experimentIdentifier, "experimentIdentifier");
            Intrinsics.checkNotNullParameter(experimentVariable, "experimentVariable");
            // Returns null whenever logging is off, even when the key is cached.
            if (!isLoggingEnabled()) {
                  return null;
            } else {
                  String experimentKey = experimentIdentifier + "_" + experimentVariable;
                  Boolean flag = null;
                  if (experimentFlagKeys.containsKey(experimentKey)) {
                        // Two lookups in a row: experiment key to flag key, then flag key to
                        // getCachedFlag. A miss in either map leaves the result null.
                        String key = (String)experimentFlagKeys.get(experimentKey);
                        if (key != null) {
                              Intrinsics.checkNotNullExpressionValue((Object)key, "it1");
                              flag = getCachedFlag(key);
                        }
                  }

                  return flag;
            }
      }

      public static Boolean getCachedFlag(String key) {
            Intrinsics.checkNotNullParameter(key, "key");
            if (!isLoggingEnabled()) {
                  return null;
            } else {
                  Boolean flag = null;
                  if (flagCache.containsKey(key)) {
                        Boolean cached = (Boolean)flagCache.get(key);
                        if (cached != null) {
                              Intrinsics.checkNotNullExpressionValue(cached, "it1");
                              // The cached value serves only as the default; a boolean stored in
                              // the preferences takes precedence.
                              flag = Boolean.valueOf(readFlag(key, cached));
                        }
                  }

                  return flag;
            }
      }

      public static boolean readFlag(String key,boolean defaultValue){
            Intrinsics.checkNotNullParameter(key, "key");
            Context context = (Context)DreamApplication.getInstance();
            // Mode 0 is Context.MODE_PRIVATE; the application instance supplies the context.
            return context.getSharedPreferences("Dream11DashboardFlags",0).getBoolean(key, defaultValue);
      }

      public static void writeFlag(String key, boolean value) {
            Intrinsics.checkNotNullParameter(key, "key");
            Context context = (Context)DreamApplication.getInstance();
            // commit() writes synchronously, so the value is on disk before the method returns.
            context.getSharedPreferences("Dream11DashboardFlags", 0).edit().putBoolean(key, value).commit();
      }

      public static boolean isLoggingEnabled() {
            // checkNotNullExpressionValue throws if the config value is null; otherwise it is
            // unboxed.
            Boolean isPtFileLogsEnable = ConfigUtil.isPtFileLogsEnable;
            Intrinsics.checkNotNullExpressionValue(isPtFileLogsEnable, "isPtFileLogsEnable");
            if (isPtFileLogsEnable) {
                  return true;
            }
            return false;
      }

     // Bit 2 of the mask means the default value was not supplied and null is used.
     public static String getString(JSONObject $this$getString,String key,String defaultValue,int mask) throws JSONException {
            // Example: mask 2 passes null whatever default was given; mask 0 passes the given
            // default through.
            return getStringOrDefault($this$getString,key, (mask & 2) != 0 ? null : defaultValue);
      }

      public static String getStringOrDefault(JSONObject $this$getStringOrDefault,String key,String defaultValue) throws JSONException {

            Intrinsics.checkNotNullParameter($this$getStringOrDefault,"<this>");
            Intrinsics.checkNotNullParameter(key,"key");
            // The has check makes a missing key return the default instead of throwing
            // JSONException.
            return $this$getStringOrDefault.has(key)?$this$getStringOrDefault.getString(key):defaultValue;
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original throwable propagates
            // unchanged; the RuntimeException return type lets callers write "throw
            // sneakyThrow(...)".
            throw (T) thrown;
      }


      public static FeatureFlags getInstance() {
            return INSTANCE;
      }

      /** The home's bottom tabs, each shown while its flag is on. */
      public Flag winners() {
            // Each call builds a new Flag, and its state is read from the preferences every time
            // isEnabled is called.
            return new Flag("winners_tab");
      }

      public Flag chat() {
            return new Flag("chat_tab");
      }

      public RewardsFlag rewards() {
            return new RewardsFlag("rewards_tab_position");
      }

      /** A flag of the dashboard's store; off until it is written. */
      public static class Flag {
            /**
             * The key read in the dashboard preferences file.
             */
            protected final String key;

            Flag(String key) {
                  this.key = key;
            }

            public boolean isEnabled() {
                  // Reads the preference directly, bypassing both flagCache and the app service.
                  return readFlag(key, false);
            }
      }

      /** Where the rewards tab stands: in the centre of the bar while this flag is on. */
      public static final class RewardsFlag extends Flag {
            RewardsFlag(String key) {
                  super(key);
            }

            public boolean isPositionCenter() {
                  // The same value as isEnabled for this flag's key.
                  return isEnabled();
            }
      }
}
