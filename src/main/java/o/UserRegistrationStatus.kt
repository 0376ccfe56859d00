package o

import com.app.dream11.dream11.DreamApplication

/** Whether the user of the device has signed up: the device holds their user id. */
class UserRegistrationStatus {
    fun isRegistered(): Boolean = DreamApplication.getInstance().getDeviceInfo().getDatabase().getStorage().getUserId() > 0
}
