package o

import android.view.View
import com.app.dream11.model.ErrorModel

/** The progress dialog of the bottom sheets (core/ui/NewBottomSheetFragment), as common's sheets have it. */
typealias LoadingDialog = android.app.ProgressDialog

/** Shows the error on the view's snack bar; with [hideViewOnError] the view itself is hidden. */
fun ErrorHandler.showError(view: View?, errorModel: ErrorModel?, hideViewOnError: Boolean) {
    showError(view, errorModel)
    if (hideViewOnError) {
        view?.visibility = View.GONE
    }
}
