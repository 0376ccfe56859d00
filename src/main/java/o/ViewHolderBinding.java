/*
 * View binding for a RelativeLayout row holding an ImageView, a SeekBar and a TextView. It
 * receives all four views from its caller and only stores them.
 */
package o;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ViewHolderBinding implements ViewBinding {
    public final ImageView imageView;
    public final RelativeLayout rootView;
    public final SeekBar seekBar;
    public final TextView textView;

    public ViewHolderBinding(RelativeLayout rootView, ImageView imageView, SeekBar seekBar, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.seekBar = seekBar;
        this.textView = textView;
    }

    /**
     * Returns the same RelativeLayout as getRoot, typed as RelativeLayout rather than View.
     */
    public RelativeLayout getRootView() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
