package o

import com.app.dream11.dream11.DreamApplication
import common.DefaultLogoutPendingHandler
import io.reactivex.Completable

/**
 * Signs the user out on this device: the logout is first marked pending, so that a process that
 * ends before it completes finishes it on the next start, then the stored identity is cleared.
 */
class LogoutUseCase {
    fun logout(): Completable = Completable.fromAction {
        DreamApplication.getInstance().userPrefs.putBoolean("is_logout_pending", true)
        DefaultLogoutPendingHandler.INSTANCE.handlePendingLogout()
    }
}
