/*
 * Binds an inflated list-item layout to typed view references by looking up each required child by
 * ID. bind checks the IDs in a fixed order and updates id before each lookup, so a failure names
 * the first missing view. The nested health view is wrapped in its own binding before the result
 * is built.
 */
package o

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import o.ViewCardHealthBinding as ViewHealthBinding

class AppItemBinding private constructor(
        private val rootView: ConstraintLayout,
        val appImageView: ImageView,
        val appTextView: TextView,
        val viewDisablePayment: View,
        val viewHealth: ViewHealthBinding)
    : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): AppItemBinding {
            var id = R.id.app_image_view
            val appImageView = ViewBindings.findChildViewById<ImageView>(rootView, id)
            if (appImageView != null) {
                id = R.id.app_text_view
                val appTextView = ViewBindings.findChildViewById<TextView>(rootView, id)
                if (appTextView != null) {
                    // The separator must exist but is not kept; this lookup only validates the
                    // layout.
                    id = R.id.separator
                    if (ViewBindings.findChildViewById<View>(rootView, id) != null) {
                        // The root is cast without a check, so a root that is not a
                        // ConstraintLayout throws ClassCastException instead of the missing-view
                        // error.
                        val layout = rootView as ConstraintLayout
                        id = R.id.viewDisablePayment
                        val viewDisablePayment = ViewBindings.findChildViewById<View>(rootView, id)
                        if (viewDisablePayment != null) {
                            id = R.id.viewHealth
                            val viewHealthView = ViewBindings.findChildViewById<View>(rootView, id)
                            if (viewHealthView != null) {
                                val wrappedViewHealth = ViewHealthBinding.bind(viewHealthView)
                                return AppItemBinding(layout, appImageView, appTextView, viewDisablePayment, wrappedViewHealth)
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; id still holds the failing ID, resolved to
            // its resource name for the message.
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
        }
    }
}
