/*
 * Hands a serialized response from a producer to a React Native caller waiting on a Promise,
 * matched by a string key. register creates an empty slot. Whichever of resolve and awaitResponse
 * runs second completes the handoff and removes the key, so each key serves one exchange. Both are
 * synchronized on the class, so they cannot interleave on the same key. Responses are turned into
 * JSON with a shared Gson using the given date pattern.
 */
package app;

import com.facebook.react.bridge.Promise;
import com.google.gson.Gson;

import java.util.concurrent.ConcurrentHashMap;

public final class PendingResponseStore
{
  public static final PendingResponseStore INSTANCE;
  private static ConcurrentHashMap<String, PendingResponse> durations = new ConcurrentHashMap<>();
  private static final Gson gson;
  
  static
  {
    INSTANCE = new PendingResponseStore();
    Gson createdGson = new JsonConfigBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").create();
    NullSafety.checkNotNullExpressionValue(createdGson, "GsonBuilder().setDateFor\u2026'HH:mm:ss.SSSZ\").create()");
    gson = createdGson;
  }
  
  private PendingResponseStore() {}
  
  private static <T> void deliverResponse(String key, T response)
  {
    PendingResponse entry = durations.get(key);
    if (entry != null)
    {
      // Stored as a JSON string so awaitResponse can hand it to the Promise without serializing
      // again.
      String json = gson.toJson(response);
      NullSafety.checkNotNullExpressionValue(json, "gson.toJson(response)");
      entry.setResponse(json);
    }
  }
  
  public static final boolean isEmpty()
  {
    return durations.isEmpty();
  }
  
  public static final void register(String key)
  {
    NullSafety.checkNotNullParameter(key, "key");
    durations.put(key, new PendingResponse(null, null, 3));
  }
  
  private static final void remove(String key)
  {
    durations.remove(key);
  }
  
  /**
   * Replaces the map rather than clearing it. Any promises still stored are dropped without being
   * resolved.
   */
  public static final void clear()
  {
    durations = new ConcurrentHashMap<>();
  }
  
  // Resolves a waiting promise directly, otherwise stores the response for a later request.
  public static final synchronized <T> void resolve(String key, T response)
  {
    NullSafety.checkNotNullParameter(key, "key");
    PendingResponse entry = durations.get(key);
    Promise waitingPromise;
    if (entry != null) {
      waitingPromise = entry.getPromise();
    } else {
      waitingPromise = null;
    }
    if (waitingPromise != null)
    {
      PendingResponse current = durations.get(key);
      if (current != null)
      {
        Promise promise = current.getPromise();
        if (promise != null) {
          promise.resolve(gson.toJson(response));
        }
      }
      // Removing after resolving makes the key single-use; a later resolve for it finds no entry
      // and does nothing.
      remove(key);
    }
    else if (durations.get(key) != null)
    {
      deliverResponse(key, response);
    }
  }
  
  public static final boolean isReady()
  {
    AppStateHolder.Companion companion = AppStateHolder.COMPANION;
    // Ready when the shared app state is active, or when nothing is pending.
    return AppStateHolder.Companion.getInstance().getState().isActive() || isEmpty();
  }
  
  // Resolves at once when a response is stored, otherwise keeps the callback until one arrives.
  public static final synchronized void awaitResponse(String key, Promise callback)
  {
    NullSafety.checkNotNullParameter(key, "key");
    NullSafety.checkNotNullParameter(callback, "callback");
    PendingResponse entry = durations.get(key);
    String storedResponse;
    if (entry != null) {
      storedResponse = entry.getResponse();
    } else {
      storedResponse = null;
    }
    String result = "";
    // Only a stored response equal to the empty string counts as not yet arrived. A null response,
    // including an unregistered key, resolves the callback at once with an empty result.
    if (!NullSafety.areEqual(storedResponse, ""))
    {
      PendingResponse current = durations.get(key);
      if (current != null)
      {
        String response = current.getResponse();
        if (response != null) {
          result = response;
        }
      }
      callback.resolve(result);
      remove(key);
    }
    else
    {
      PendingResponse current = durations.get(key);
      if (current != null) {
        // The callback is kept only for a registered key; for a key missing at this point it is
        // never called.
        current.setPromise(callback);
      }
    }
  }
}
