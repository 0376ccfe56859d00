package app;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.ui.Dream11GPHMediaView;

import common.GifMediaVM;

/**
 * Binding base of a message's GIF player (layout_gif_player): the GIF and its paused label.
 * app.GifMessageBinding binds it.
 */
public abstract class BaseGifMessageBinding extends o.LayoutGifPlayerBinding {
    public final Dream11GPHMediaView gifMediaView;

    @Bindable
    protected GifMediaVM messageItem;

    protected BaseGifMessageBinding(Object bindingComponent, View root, int localFieldCount, Dream11GPHMediaView gifMediaView) {
        super(bindingComponent, root, localFieldCount);
        this.gifMediaView = gifMediaView;
    }

    public abstract void setMessageItem(GifMediaVM messageItem);

    public GifMediaVM getMessageItem() {
        return this.messageItem;
    }
}
