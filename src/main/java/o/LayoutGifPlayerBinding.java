package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import common.GifMediaVM;

/**
 * The name the GIF message bindings give their included GIF player (layout_gif_player, bound by
 * app.GifMessageBinding, whose base extends this one).
 */
public abstract class LayoutGifPlayerBinding extends ViewDataBinding {
    protected LayoutGifPlayerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Binds the player to the message's GIF (variable gifPlayerView, 22). */
    public void setViewModel(GifMediaVM gifMediaVM) {
        setVariable(22, gifMediaVM);
    }
}
