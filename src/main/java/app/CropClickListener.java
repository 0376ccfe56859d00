/*
 * Every click on the attached view is passed to NativeCropImageActivity's static click handler,
 * along with the activity given at construction.
 */
package app;

import android.view.View;

import com.app.dream11.crop.NativeCropImageActivity;

public final class CropClickListener implements View.OnClickListener {

    public final NativeCropImageActivity activity;

    public CropClickListener(final NativeCropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        NativeCropImageActivity.handleClick(this.activity);
    }
}
