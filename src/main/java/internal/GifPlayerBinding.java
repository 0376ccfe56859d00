package internal;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import common.GifMediaVM;

/**
 * The GIF player included in a sticker message (layout_gif_player, bound by
 * app.GifMessageBinding, whose bases extend this one).
 */
public abstract class GifPlayerBinding extends ViewDataBinding {
    protected GifPlayerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /** Binds the player to the message's GIF (variable gifPlayerView, 22). */
    public void setViewModel(GifMediaVM gifMediaVM) {
        setVariable(22, gifMediaVM);
    }
}
