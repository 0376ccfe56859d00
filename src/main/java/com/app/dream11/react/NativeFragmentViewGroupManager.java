/*
 * Registers a React Native view manager under the JavaScript name "NativeView". It creates a
 * NativeFrameLayout for each instance from the themed context React supplies. It forwards the
 * "params" and "route" props to that layout, which only stores them until it attaches.
 */
package com.app.dream11.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public class NativeFragmentViewGroupManager extends ViewGroupManager<NativeFrameLayout> {

  private static final String REACT_CLASS = "NativeView";

  public static final Companion Companion = new Companion((byte) 0);

  private ReactApplicationContext reactApplicationContext;

  public NativeFragmentViewGroupManager(ReactApplicationContext reactApplicationContext) {
    super();
    this.reactApplicationContext = reactApplicationContext;
  }

  public final ReactApplicationContext getReactApplicationContext() {
    return reactApplicationContext;
  }

  public final void setReactApplicationContext(ReactApplicationContext reactApplicationContext) {
    this.reactApplicationContext = reactApplicationContext;
  }

  /**
   * Only stores the map. attachFragment reads it when the view attaches to a window, so a prop
   * change after attach does not rebuild the fragment until the next attach.
   */
  @ReactProp(name = "params")
  public final void setParams(NativeFrameLayout root, ReadableMap params) {
    root.setParams(params);
  }

  /**
   * A null route is stored as "", which falls to the default branch of attachFragment's switch.
   */
  @ReactProp(name = "route")
  public final void setRoute(NativeFrameLayout root, String route) {
    root.setRoute(route);
  }

  @Override
  protected NativeFrameLayout createViewInstance(final ThemedReactContext themedReactContext) {
    return new NativeFrameLayout(themedReactContext);
  }

  @Override
  public String getName() {
    return REACT_CLASS;
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte b) {
      this();
    }
  }
}
