/*
 * Declares the React Native bridge contract for navigation: starting a named flow with
 * serializable initial props, and handling a back press. Both methods are abstract, so concrete
 * subclasses supply the behaviour.
 */
package com.garmeza.react.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.Serializable;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;


public abstract class D11ReactNativeNavigationModule extends ReactContextBaseJavaModule {

  /**
   * Rejects a null context with a Kotlin null-check after super(context).
   */
  public D11ReactNativeNavigationModule(final ReactApplicationContext context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  @ReactMethod
  public abstract void startFlow(final String flowName,
      final Map<String, ? extends Serializable> initialProps);

  @ReactMethod
  public abstract void handleBackPress();
}
