package o

import android.view.View
import com.app.dream11.model.ErrorModel

/** Shows the error on the view's snack bar; with [hideViewOnError] the view itself is hidden. */
fun ErrorHandler.showError(view: View?, errorModel: ErrorModel?, hideViewOnError: Boolean) {
    showError(view, errorModel)
    if (hideViewOnError) {
        view?.visibility = View.GONE
    }
}
