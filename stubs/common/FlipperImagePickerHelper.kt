package common

import android.app.Activity
import android.content.Intent

/**
 * Stand-in for the file picker library's photo picker as the image picker screen opens it (the
 * library is not served): the settings are kept, and launchPicker opens the system's image chooser
 * for the activity's result instead of the library's own picker screen (whose result lists the
 * picked files under "SELECTED_PHOTOS").
 */
class FlipperImagePickerHelper private constructor() {
    private var maxFiles = 1
    private var square = false

    fun setMaxFiles(maxFiles: Int) = apply { this.maxFiles = maxFiles }

    fun setSquareOption(square: Boolean) = apply { this.square = square }

    fun launchPicker(activity: Activity, requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxFiles > 1)
        activity.startActivityForResult(Intent.createChooser(intent, null), requestCode)
    }

    companion object {
        @JvmStatic
        fun Instance() = FlipperImagePickerHelper()
    }
}
