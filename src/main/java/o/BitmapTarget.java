/*
 * Image target that casts each resource it receives to Bitmap and shows it in the wrapped
 * ImageView.
 */
package o;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapTarget extends ImageTarget {
    public BitmapTarget(ImageView imageView) {
        super(imageView);
    }

    protected void showBitmap(Bitmap loadedImage) {
        ((ImageView) this.view).setImageBitmap(loadedImage);
    }

    @Override
    protected void setResource(Object resource) {
        // A resource that is not a Bitmap throws ClassCastException here.
        showBitmap((Bitmap) resource);
    }
}
