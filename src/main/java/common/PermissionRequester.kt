package common

import android.app.Activity

/** Asks for a permission on the screen (PermissionHelper); with no screen, it counts as refused. */
object PermissionRequester {
    @JvmStatic
    fun request(permission: String, listener: PermissionResultListener, activity: Activity?, requestCode: Int) {
        if (activity == null) {
            listener.onResult(false)
            return
        }
        PermissionHelper.request(permission, object : PermissionRequest {
            override fun onGranted() = listener.onResult(true)

            override fun onDenied() = listener.onResult(false)
        }, activity, requestCode)
    }
}
