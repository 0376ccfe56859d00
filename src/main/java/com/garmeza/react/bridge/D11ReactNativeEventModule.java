/*
 * Declares the React Native bridge contract for event traffic as three abstract methods marked
 * @ReactMethod, each taking an event name and a map of serializable values. Concrete subclasses
 * supply the behaviour; only onEvent returns a value, a String.
 */
package com.garmeza.react.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.Serializable;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


public abstract class D11ReactNativeEventModule extends ReactContextBaseJavaModule {

  /**
   * Rejects a null context with a Kotlin null-check, but only after super(context) has already
   * run.
   */
  public D11ReactNativeEventModule(final ReactApplicationContext context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  @ReactMethod
  public abstract void sendEvent(final String eventName, final Map<String, ? extends Serializable> value);

  @ReactMethod
  public abstract void sendCodegenEvent(final String eventName, final Map<String, ? extends Serializable> value);

  @ReactMethod
  public abstract String onEvent(final String eventName, final Map<String, ? extends Serializable> value);
}
