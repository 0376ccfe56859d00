/*
 * Shows an image from a local path or URL in a crop view, lets the user rotate it and adjust the
 * crop overlay, and saves the crop as a PNG in the cache directory. onCreate reads the
 * "image_path" extra into sourceUri, then binds the views and attaches listeners only when a URI
 * was found. The companion helpers handle the button actions, and the two overridden callbacks
 * handle load and crop completion. Rotation and overlay release set flags that are combined into
 * one analytics label when the crop succeeds. The saved file is then returned with the activity
 * result.
 */
package com.app.dream11.crop

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ImageEdited
import app.ImageType
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowStateResult
import com.app.dream11.ui.CustomTextView
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import common.AnalyticsDimension
import common.AnalyticsTracker
import common.SafeExecutor
import common.ToastUtils
import common.UriUtils

class CropImageActivity : BaseActivity(), CropImageView.OnSetImageUriCompleteListener,
    CropImageView.OnCropImageCompleteListener {

    private var cancelButton: CustomTextView?= null
    private var cropButton: CustomTextView ?=null
    private var rotateButton: ImageView? = null
    private val source: String by lazy { intent?.extras?.getString("source") ?: "" }
    /**
     * Set by any rotate click and never cleared, so four rotations that bring the image back
     * upright still count as rotated.
     */
    private var isRotated: Boolean = false
    /**
     * Set whenever the user releases the crop overlay, even if the crop box ends where it started.
     */
    private var isCropped: Boolean = false

    private var sourceUri: Uri? = null
    private var cropImageView: CropImageView? = null
    /**
     * The same name is used for every crop, so each save overwrites the previous cropped image in
     * cacheDir.
     */
    private var fileName = "cropImage.png"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_activity_crop_image)

        val it = intent
        if (it != null) {
            val extras = it.extras
            if (extras != null) {
                val value = extras["image_path"]
                if (value != null) {
                    val imagePath = value as String
                    sourceUri = if (UriUtils.isUrl(imagePath)
                    ) Uri.parse(imagePath) else Uri.fromFile(
                        File(
                            imagePath
                        )
                    )
                }
            }
        }
        bindViews()
        setupListeners()
    }

    private fun bindViews() {
        cropImageView = findViewById(R.id.cropImage)
        cropButton = findViewById(R.id.crop)
        rotateButton = findViewById(R.id.rotate)
        cancelButton = findViewById(R.id.cancel);
    }

    private fun setupListeners() {
        // With no sourceUri none of the listeners are attached, so even the cancel button does
        // nothing.
        sourceUri?.let { uri ->
            cropImageView?.setBackgroundColor(ContextCompat.getColor(this,R.color.dim_black_7f))
            cropImageView?.setImageUriAsync(uri)
            cropImageView?.setOnSetImageUriCompleteListener(this)
            cropImageView?.setOnCropImageCompleteListener(this)
            cropImageView?.setOnSetCropOverlayReleasedListener { markCropped(this) }
            cropButton?.setOnClickListener { saveCroppedImage(this) }
            rotateButton?.setOnClickListener { rotateImage(this) }
            cancelButton?.setOnClickListener { closeActivity(this) }
        }
    }

    /**
     * Only shows a toast when error is non-null; the screen stays open either way.
     */
    override fun valueOf(error: Exception?) {
        if (error != null) {
            ToastUtils.showToast(
                this,
                getString(R.string.default_crop_image_error)
            )
        }

    }

    /**
     * On error it shows a toast and returns without setting a result, so the user can retry.
     */
    override fun `$values`(result: CropImageView.CropResult?) {
        if (result?.error != null) {
            ToastUtils.showToast(this, getString(R.string.default_crop_image_error))
            return
        }
        // Reports which edits the user applied before saving
        SafeExecutor.execute {
            // Labels the edit from the two flags, for example isCropped true and isRotated false
            // gives "crop", and both true gives "both".
            AnalyticsTracker().track(ImageEdited(AnalyticsDimension.Source(source), ImageType(if(isCropped&&isRotated) "both" else if(isCropped) "crop" else if(isRotated) "rotate" else "none")))
        }
        // Resolves the same cacheDir/fileName location that saveCroppedImage wrote to, so the
        // returned File is the saved crop.
        val file = File(cacheDir, fileName).absoluteFile
        setResultAndFinish(FlowStateResult(true).apply {
            putExtra("image_path", file)
        })
    }

    companion object {
        private fun saveCroppedImage(activity: CropImageActivity) {
            // Saving runs asynchronously, and the result arrives later in the `$values` override
            // registered as the crop-complete listener.
            activity.cropImageView?.saveCroppedImageAsync(Uri.fromFile(File(activity.cacheDir, activity.fileName)))
        }

        private fun rotateImage(activity: CropImageActivity) {
            activity.isRotated=true
            // Each click rotates by a further 90 degrees from the current orientation.
            activity.cropImageView?.rotateImage(90)
        }

        private fun markCropped(activity: CropImageActivity) {
            activity.isCropped = true
        }

        private fun closeActivity(activity: CropImageActivity) {
            activity.finish()
        }
    }

}
