/*
 * Holds typed references to a LinearLayout root and its four TextView children, created only
 * through the static bind. bind casts the given view to LinearLayout, then looks up each child in
 * a fixed order, nesting each lookup inside the success of the one before. It constructs the
 * binding only if all four are found. Otherwise it records the id of the first missing child and
 * throws. getRoot hands back the cast view that bind received.
 */
package o

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

class GphActionViewBinding private constructor(
    private val rootLayout: LinearLayout,
    @JvmField val actionMore: TextView,
    @JvmField val actionRemove: TextView,
    @JvmField val actionViewGiphy: TextView,
    @JvmField val copyLink: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout {
        return rootLayout
    }
    companion object {
        // Looks up every required child; the id of the first missing one is reported.
        @JvmStatic
        fun bind(view: View): GphActionViewBinding {
            // Left uninitialised because each failure branch assigns it exactly once, and the
            // success path returns before it is read.
            var id: Int
            // The cast runs before any lookup, so a view that is not a LinearLayout fails with
            // ClassCastException instead of the missing-view message.
            val rootView = view as LinearLayout
            val actionMore = view.findViewById<TextView>(R.id.gphActionMore)
            if (actionMore != null) {
                val actionRemove = view.findViewById<TextView>(R.id.gphActionRemove)
                if (actionRemove != null) {
                    val actionViewGiphy = view.findViewById<TextView>(R.id.gphActionViewGiphy)
                    if (actionViewGiphy != null) {
                        val copyLink = view.findViewById<TextView>(R.id.gphCopyLink)
                        if (copyLink != null) {
                            return GphActionViewBinding(
                                rootView,
                                actionMore,
                                actionRemove,
                                actionViewGiphy,
                                copyLink
                            )
                        } else {
                            id = R.id.gphCopyLink
                        }
                    } else {
                        id = R.id.gphActionViewGiphy
                    }
                } else {
                    id = R.id.gphActionRemove
                }
            } else {
                id = R.id.gphActionMore
            }
            // Reached only from the else branches; getResourceName turns the numeric id into its
            // resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
        }
    }
}
