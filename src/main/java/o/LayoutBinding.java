/*
 * View binding that holds a FrameLayout root and two ImageViews; getRoot returns the root as a
 * View to meet the ViewBinding contract, while getRootLayout returns the same object typed as
 * FrameLayout.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class LayoutBinding implements ViewBinding {
    public final FrameLayout root;
    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;

    public LayoutBinding(FrameLayout root, ImageView primaryIcon, ImageView secondaryIcon) {
        this.root = root;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
    }

    public FrameLayout getRootLayout() {
        return this.root;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
