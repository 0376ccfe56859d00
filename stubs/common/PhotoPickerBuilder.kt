// Stand-in for the file picker library's photo picker builder (the library is not served).
package common

import android.content.Intent
import androidx.fragment.app.Fragment
import droidninja.filepicker.utils.Orientation

/**
 * pickPhoto
 * opens the system's image chooser for the fragment's result instead of the library's own picker
 * screen, for one image or more (the count kept); the picker screen's theme, orientation and camera
 * have no screen here to apply to.
 */
class PhotoPickerBuilder private constructor() {
    private var maxCount = 1

    fun setMaxCount(maxCount: Int) = apply { this.maxCount = maxCount }

    fun setActivityTheme(theme: Int) = this

    fun setOrientation(orientation: Orientation) = this

    fun enableCameraSupport(enabled: Boolean) = this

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
