/*
 * Forwards each crop overlay release to NativeCropImageActivity.handleCropRectChange for the
 * activity given at construction. The released rectangle is ignored, and the handler holds no
 * state beyond that activity reference.
 */
package o;

import android.graphics.Rect;

import com.app.dream11.crop.NativeCropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropRectChangeHandler implements CropImageView.OnSetCropOverlayReleasedListener {
    public final NativeCropImageActivity activity;

    public CropRectChangeHandler(NativeCropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCropOverlayReleased(Rect rect) {
        NativeCropImageActivity.handleCropRectChange(this.activity);
    }
}
