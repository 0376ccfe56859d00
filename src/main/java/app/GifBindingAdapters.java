package app;

import android.graphics.drawable.Drawable;

import com.app.dream11.chat.gif.IGifMediaListener;
import com.app.dream11.ui.Dream11GPHMediaView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;


/**
 * The binding adapters of a message's GIF player (layout_gif_player); its touches and the paused
 * label's visibility are common/BindingAdapters.kt's.
 */
public final class GifBindingAdapters {
    private GifBindingAdapters() {
    }

    public static void bindPosition(Dream11GPHMediaView view, int position) {
        view.setPosition(position);
    }

    /** Loads the GIF at the URL and tells the listener whether it loaded (with the error when it didn't). */
    public static void bindGif(Dream11GPHMediaView view, String gifUrl, Drawable placeholder, IGifMediaListener listener) {
        if (gifUrl == null) {
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(view.getContext()).load(gifUrl).placeholder(placeholder).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onMediaResponse(gifUrl, e);
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onMediaResponse(gifUrl, null);
                }
                return false;
            }
        }).into(view);
    }

    public static void bindMediaState(Dream11GPHMediaView view, boolean playing) {
        view.setPlaying(playing);
    }
}
