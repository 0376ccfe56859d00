/*
 * React Native view manager, registered with JavaScript as "RNDDreamListCell", that creates
 * DreamListCell views. It hands the "bindings" prop map to each cell and declares a bubbling
 * "onBindIndex" event.
 */
package com.garmeza.react.dreamlist;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.Map;

import o.CollectionFactory;
import shared.PairFactory;

public final class DreamListCellManager extends ViewGroupManager<DreamListCell> {
    /**
     * Kept only for getContext; views are built on the themed context React passes to
     * createViewInstance.
     */
    private final ReactApplicationContext context;

    public final ReactApplicationContext getContext() {
        return this.context;
    }

    public DreamListCellManager(final ReactApplicationContext context) {
        super();
        this.context = context;
    }

    @Override
    public String getName() {
        return "RNDDreamListCell";
    }

    @Override
    protected DreamListCell createViewInstance(final ThemedReactContext reactContext) {
        return new DreamListCell(reactContext);
    }

    @ReactProp(name = "bindings")
    public final void setBindings(final com.garmeza.react.dreamlist.DreamListCell view,
            ReadableMap bindings) {
        // A null map is ignored, so the cell keeps its previous binding when the prop is cleared.
        if (bindings != null)
            view.setBinding(bindings);
    }

    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // The nesting runs event name, then phasedRegistrationNames, then bubbled, then the prop
        // name, so JavaScript receives the event through an onBindIndex prop.
        return CollectionFactory.of(PairFactory.to("onBindIndex",
                CollectionFactory.of(PairFactory.to("phasedRegistrationNames",
                        CollectionFactory.of(PairFactory.to("bubbled", "onBindIndex"))))));
    }
}
