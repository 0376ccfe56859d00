/*
 * Lets JavaScript set the requested orientation of the current activity, but only when it is a
 * ReactHomeActivity. Otherwise, including when there is no current activity, the call is ignored.
 */
package com.app.dream11.react;

import android.app.Activity;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public final class ScreenOrientationModule extends ReactContextBaseJavaModule {
  public static final String NAME = "ScreenOrientationModule";

  public static final Companion Companion = new Companion((byte) 0);

  public ScreenOrientationModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @ReactMethod
  public final void changeOrientationTo(int orientation) {
    Activity activity = this.getReactApplicationContext().getCurrentActivity();
    if (activity instanceof ReactHomeActivity) {
      ((ReactHomeActivity)activity).setRequestedOrientation(orientation);
    }

  }

  @Override
  public String getName() {
    return NAME;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }
}
