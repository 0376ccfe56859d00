package common

import android.app.ProgressDialog
import com.facebook.react.ReactDelegate

/** What the React modules read the application's React delegate from (com.app.dream11.react.DelegateProvider). */
interface ReactDelegateProvider {
    val reactDelegate: ReactDelegate
}

/** The indefinite progress indicator that the React modules show over the activity in front: Android's ProgressDialog. */
typealias IndefiniteProgress = ProgressDialog
