/*
 * Exposes enterPIPMode to JavaScript. It puts the current activity into picture-in-picture with
 * default params when that activity is a ReactHomeActivity, and does nothing otherwise. initialize
 * caches the JavaScript device event emitter in a static field shared by every instance of this
 * module.
 */
package com.app.dream11.react;

import android.app.Activity;
import android.app.PictureInPictureParams;

import com.app.dream11.dream11.ReactHomeActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public final class PictureInPictureModule extends ReactContextBaseJavaModule {

  public static final String NAME = "PictureInPictureModule";
  private static DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;

  public static final Companion Companion = new Companion((byte) 0);

  public PictureInPictureModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void initialize() {
    super.initialize();
    // The field is static, so a later module instance overwrites the emitter cached by an earlier
    // one.
    eventEmitter = getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
  }

  @ReactMethod
  public final void enterPIPMode() {
    Activity activity = getReactApplicationContext().getCurrentActivity();
    // A null current activity fails the instanceof check, so the call is ignored when there is
    // none.
    if (activity instanceof ReactHomeActivity) {
      ((ReactHomeActivity) activity).enterPictureInPictureMode(getPictureInPictureParams());
    }
  }

  private PictureInPictureParams getPictureInPictureParams() {
    // No aspect ratio or actions are set, leaving them to the system defaults.
    PictureInPictureParams.Builder mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
    return mPictureInPictureParamsBuilder.build();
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
