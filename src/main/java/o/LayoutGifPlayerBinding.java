package o;

import android.view.View;

import common.GifMediaVM;

/**
 * The GIF player included in the GIF messages (layout_gif_player, bound by
 * app.GifMessageBinding, whose base extends this one).
 */
public abstract class LayoutGifPlayerBinding extends internal.GifPlayerBinding {
    protected LayoutGifPlayerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** The own GIF message's binding's name for setViewModel (variable gifPlayerView, 22). */
    public void setGifMediaVM(GifMediaVM gifMediaVM) {
        setViewModel(gifMediaVM);
    }
}
