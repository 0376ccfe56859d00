/*
 * View manager that registers DreamListConditional under the name its companion holds and copies
 * the boolean "conditional" React prop onto each view.
 */
package com.garmeza.react.dreamlist;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public final class DreamListConditionalManager extends ViewGroupManager<DreamListConditional> {

    private final ReactApplicationContext context;

    public final ReactApplicationContext getContext() {
        return this.context;
    }

    public DreamListConditionalManager(final ReactApplicationContext context) {
        super();
        this.context = context;
    }

    @Override
    public String getName() {
        // Taking the name from the view class keeps JavaScript and native code in step on
        // "RNDDreamListConditional" from one definition.
        return DreamListConditional.Companion.getName();
    }

    @ReactProp(name = "conditional")
    public final void setConditional(DreamListConditional view, boolean conditional) {
        view.setConditional(conditional);
    }

    @Override
    protected DreamListConditional createViewInstance(ThemedReactContext reactContext) {
        // Each JavaScript instance gets its own view built on the themed context.
        return new DreamListConditional(reactContext);
    }
}
