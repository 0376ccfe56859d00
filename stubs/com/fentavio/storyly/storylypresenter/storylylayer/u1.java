// Stand-in for a story layer of the stories SDK (the SDK is not served, and its core is not in this project).
package com.fentavio.storyly.storylypresenter.storylylayer;

/**
 * A story layer, as its click listeners
 * (o/StorylyClickListener, app/LayerClickListener) call it: their clicks reach two static handlers
 * that take nothing, neither the view nor the layer, so they change nothing: the listeners are set
 * so that a tap on the layer's views is taken there and doesn't reach the story behind them.
 */
public final class u1 {
    private u1() {
    }

    public static void ag$a() {
    }

    public static void ah$b() {
    }
}
