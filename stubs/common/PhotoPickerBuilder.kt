package common

import android.content.Intent
import androidx.fragment.app.Fragment
import droidninja.filepicker.utils.Orientation

/**
 * Stand-in for the file picker library's photo picker builder (the library is not served): the
 * settings are kept, and pickPhoto opens the system's image chooser for the fragment's result
 * instead of the library's own picker screen.
 */
class PhotoPickerBuilder private constructor() {
    private var maxCount = 1
    private var theme = 0
    private var orientation = Orientation.UNSPECIFIED
    private var cameraSupport = true

    fun setMaxCount(maxCount: Int) = apply { this.maxCount = maxCount }

    fun setActivityTheme(theme: Int) = apply { this.theme = theme }

    fun setOrientation(orientation: Orientation) = apply { this.orientation = orientation }

    fun enableCameraSupport(enabled: Boolean) = apply { cameraSupport = enabled }

    fun pickPhoto(fragment: Fragment, requestCode: Int) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1)
        fragment.startActivityForResult(Intent.createChooser(intent, null), requestCode)
    }

    companion object {
        @JvmStatic
        fun getInstance() = PhotoPickerBuilder()
    }
}
