// Stand-in for the stories SDK's media layer (the SDK is not served, and its core is not in this project).
package com.fentavio.storyly.storylypresenter.storylylayer;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o.MediaLayerPlayer;

/**
 * A story's media layer, as o/LayerProgressTicker reaches it: its player (ah$b), the time it has
 * played in milliseconds (HaptikSDK$d), the listener that
 * is told that time, and the view the ticker posts itself on. Nothing in the app creates one.
 */
public abstract class s extends FrameLayout {
    public MediaLayerPlayer ah$b;

    public long HaptikSDK$d;

    public s(Context context) {
        super(context);
    }

    /** Told the time played so far, in milliseconds. */
    public abstract Function1<Long, Unit> HaptikSDK$a();

    /** The view that the progress ticks are posted on. */
    protected abstract View tickerView();

    public static View InstrumentAction(s layer) {
        return layer.tickerView();
    }
}
