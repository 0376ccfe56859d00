/*
 * Shows an image passed in through the "image_path" extra in a crop view, lets the user rotate it
 * in 90-degree steps or move the crop window, and saves the result into a new file in the app
 * cache. onCreate prepares the cache folder and file name before the listeners are wired, because
 * the done button writes to that file and the crop-complete callback reads it back. Rotating and
 * releasing the crop window each set a flag, and the two flags pick the action type sent to
 * analytics. The saved file goes back to the caller as a File under "image_path".
 */
package com.app.dream11.crop

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.app.dream11.R
import com.app.dream11.ui.CustomTextView
import com.theartofdev.edmodo.cropper.CropImageView
import app.ImageType
import app.ImageEdited
import common.AnalyticsDimension as EventProperty
import common.AnalyticsTracker as EventTracker
import common.isUri
import common.runTask
import common.ToastUtils.showToast as showMessage
import java.io.File
import o.CropRectChangeHandler

class NativeCropImageActivity : AppCompatActivity(),
    CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    private var imageUri: Uri? = null
    private var cropImageView: CropImageView? = null
    private var doneButton: CustomTextView? = null
    private var rotateButton: ImageView? = null
    private var cancelButton: CustomTextView? = null
    private var cacheDir: File? = null
    private val imageDirName = "d11ImageDir"
    private val pathSeparator = "/"
    /**
     * Replaced in onCreate by the current millisecond count, so each launch writes to its own file
     * name inside the image folder.
     */
    private var fileName = "d11Image"
    private var isCropEnabled = false
    private var isRotated = false
    /**
     * Read lazily from the "source" extra. A missing extra gives an empty string, and that is what
     * analytics receives.
     */
    private val sourceLazy =
        lazy { intent?.extras?.getString("source") ?: "" }

    private val source by sourceLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the orientation is requested before the superclass setup.
        // On API 26 the orientation is left unlocked.
        lockOrientation()
        super.onCreate(savedInstanceState)
        createCacheDir()
        fileName = System.currentTimeMillis().toString()
        setContentView(R.layout.layout_crop_activity)
        // A string that passes isUri is parsed as a URI, and any other string is treated as a
        // filesystem path and wrapped as a file URI. A missing extra leaves imageUri null.
        val path = intent?.extras?.get("image_path") as String?
        imageUri = path?.let {
            if (path.toString().isUri) path.toUri() else Uri.fromFile(File(path))
        }
        bindViews()
        setupListeners()
    }

    private fun bindViews() {
        cropImageView = findViewById(R.id.cropImageView)
        doneButton = findViewById(R.id.doneBtn)
        rotateButton = findViewById(R.id.rotateButton)
        cancelButton = findViewById(com.instabug.all.R.id.cancel)
    }

    private fun lockOrientation() {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun createCacheDir() {
        try {
            val imagesDir = File(getCacheDir().toString() + pathSeparator + imageDirName)
            // A folder left from an earlier launch is deleted with its contents. Any exception is
            // printed and leaves cacheDir null.
            if (imagesDir.exists()) imagesDir.deleteRecursively()
            imagesDir.mkdir()
            cacheDir = imagesDir
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setupListeners() {
        // With no image URI, no listeners are attached, so the done, rotate and cancel buttons do
        // nothing.
        imageUri?.let { uri ->
            this.cropImageView?.setBackgroundColor(
                ContextCompat.getColor(
                    this@NativeCropImageActivity,
                    R.color.colorPrimary
                )
            )
            this.cropImageView?.setImageUriAsync(uri)
            this.cropImageView?.setOnSetImageUriCompleteListener(this)
            this.cropImageView?.setOnCropImageCompleteListener(this)
            this.cropImageView?.setOnSetCropOverlayReleasedListener(CropRectChangeHandler(this))
            this.doneButton?.setOnClickListener {
                // Saves asynchronously to cacheDir/fileName. The completion callback below checks
                // that same file.
                this.cropImageView?.saveCroppedImageAsync(Uri.fromFile(File(cacheDir, fileName)))
            }
            this.rotateButton?.setOnClickListener {
                // The flag stays set even if later rotations bring the image back to its starting
                // angle.
                this.isRotated = true
                this.cropImageView?.rotateImage(90)
            }
            cancelButton?.setOnClickListener {
                finish()
            }
        }
    }

    // Called once the image has been loaded into the crop view
    override fun valueOf(error: Exception?) {
        // Only a failed load shows the message, and the activity stays open.
        error?.let { exception ->
            showMessage(this@NativeCropImageActivity, getString(R.string.native_crop_image_error))
        }
    }

    // Called once the cropped image has been saved: reports the action and returns the file
    override fun `$values`(result: CropImageView.CropResult?) {
        val output = File(cacheDir, fileName)
        // A missing or zero-length output file counts as failure, so the caller gets
        // RESULT_CANCELED with no data.
        if (!output.exists() || output.length() == 0L) {
            showMessage(this@NativeCropImageActivity, getString(R.string.native_crop_image_error))
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        runTask {
            // Both flags set gives "both", only the crop flag gives "crop", only the rotate flag
            // gives "rotate", and neither gives "none".
            val actionType = if (isCropEnabled && isRotated) "both" else if (isCropEnabled) "crop" else if (isRotated) "rotate" else "none"
            EventTracker().track(ImageEdited(EventProperty.Source(source), ImageType(actionType)))
        }
        // The extra holds a File rather than a string, so the caller must cast it to File.
        val intent = Intent().apply { putExtra("image_path", File(cacheDir, fileName).absoluteFile) }
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        // o.CropRectChangeHandler's call when the user lets go of the crop window.
        @JvmStatic
        fun handleCropRectChange(activity: NativeCropImageActivity) {
            // Sets the flag that the crop result reads when it reports the action type.
            activity.isCropEnabled = true
        }
    }
}
