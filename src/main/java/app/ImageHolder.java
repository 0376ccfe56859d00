package app;

import android.view.View;

/**
 * Holds the view that an image is shown in; DimOnLoadListener dims it once the image is ready.
 */
public interface ImageHolder {
    View getView();
}
