// Stand-in for the file picker library's photo picker (the library is not served).
package common

import android.app.Activity
import android.content.Intent

/**
 * The photo picker as the image picker screen opens it: the file count is kept (the square option
 * has no crop screen here to apply
 * to), and launchPicker opens the system's image chooser
 * for the activity's result instead of the library's own picker screen (whose result lists the
 * picked files under "SELECTED_PHOTOS").
 */
class FlipperImagePickerHelper private constructor() {
    private var maxFiles = 1

    fun setMaxFiles(maxFiles: Int) = apply { this.maxFiles = maxFiles }

    fun setSquareOption(square: Boolean) = this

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
