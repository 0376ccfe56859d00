package shared

import android.content.pm.PackageManager
import android.os.Build
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.DreamApplication

/** Picture-in-picture: switched on in the client config ("is_pip_enabled") and possible on the device. */
class PipSettings {
    fun isPipEnabled(): Boolean = ServiceFactory.getInstance().appService.get().getBoolean("is_pip_enabled")

    fun isPipAllowed(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        DreamApplication.getInstance().packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
}
