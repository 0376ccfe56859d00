/*
 * Routes results from native work to JavaScript listeners through React Native's event emitter,
 * using a shared static map from event name to the ReactContext registered for it. Callers
 * register a context first. sendResult then looks the context up by name, and emit sends success
 * data or a failure error under that name. It can also drop the registration afterwards, so later
 * results for that name go nowhere.
 */
package app;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;


public final class EventDispatcher {
  public static final EventDispatcher INSTANCE = new EventDispatcher();
  /**
   * Holds one context per name: a later register for the same name replaces the earlier one.
   */
  private static final HashMap<EventName, ReactContext> contexts = new HashMap<>();

  // A set bit 4 in i makes unregister default to true.
  public static void sendResult(
      EventName name,
      EventResults.Result instrument,
      boolean unregister,
      int i) {
    if ((i & 4) != 0) {
      unregister = true;
    }

    sendResult(name, instrument, unregister);
  }

  public static final void sendResult(
      EventName name,
      EventResults.Result result,
      boolean unregister) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(result, "result");

    // An unregistered name yields null, which emit treats as nothing to send.
    ReactContext reactContext = contexts.get(name);
    emit(reactContext, name.getValue(), result, unregister);
  }

  // A set bit 8 in i makes unregister default to true.
  public static void emit(
      ReactContext reactContext,
      String eventName,
      EventResults.Result result,
      boolean unregister,
      int i) {
    if ((i & 8) != 0) {
      unregister = true;
    }

    emit(reactContext, eventName, result, unregister);
  }

  public static final void emit(
      ReactContext reactContext,
      String eventName,
      EventResults.Result result,
      boolean unregister) {
    Intrinsics.checkNotNullParameter(eventName, "eventName");
    Intrinsics.checkNotNullParameter(result, "result");

    // These early returns also skip the unregister step, so a registration stays in place when no
    // active React instance exists.
    if (reactContext == null) {
      return;
    }

    if (!reactContext.hasActiveCatalystInstance()) {
      return;
    }

    if (result instanceof EventResults.Result.Success) {
      RCTNativeAppEventEmitter jsModule = reactContext.getJSModule(RCTNativeAppEventEmitter.class);
      if (jsModule != null) {
        jsModule.emit(
            eventName, ((EventResults.Result.Success) result).getData());
      }
    } else if (result instanceof EventResults.Result.Failure) {
      RCTNativeAppEventEmitter jsModule = reactContext.getJSModule(RCTNativeAppEventEmitter.class);
      if (jsModule != null) {
        jsModule.emit(eventName, ((EventResults.Result.Failure) result).getError());
      }
    }

    // This is reached for any result type, so a result that is neither Success nor Failure sends
    // nothing but still removes the registration.
    if (unregister) {
      unregister(new EventName(eventName));
    }
  }

  public static void unregister(EventName name) {
    Intrinsics.checkNotNullParameter(name, "name");
    contexts.remove(name);
  }

  public static void register(EventName name, ReactContext context) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(context, "context");
    contexts.put(name, context);
  }

  private EventDispatcher() {}
}
