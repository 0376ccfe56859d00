package o;

import android.graphics.Rect;

import com.app.dream11.crop.NativeCropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class CropRectChangeHandler implements CropImageView.values_2 {
    public final NativeCropImageActivity activity;

    public CropRectChangeHandler(NativeCropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void Instrument(Rect rect) {
        NativeCropImageActivity.handleCropRectChange(this.activity);
    }
}
