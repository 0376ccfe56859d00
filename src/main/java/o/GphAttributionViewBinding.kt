/*
 * Binds the attribution layout: a ConstraintLayout root holding avatar and channel views, a back
 * row, a GIF view, a select button and a verified badge. inflate inflates the layout resource,
 * optionally adds it to a parent, and passes the result to bind. bind casts the root, then looks
 * up each child in a fixed nested order and returns a binding only when every lookup succeeds.
 * When a child is missing, bind throws an exception naming the first id that failed. topHandle is
 * required by that check but is not kept in the binding.
 */
package o

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.giphy.sdk.ui.views.GifView

/**
 * rootLayout and container are both filled from the same cast view in bind, so they reference one
 * object.
 */
class GphAttributionViewBinding private constructor(
    private val rootLayout: ConstraintLayout,
    @JvmField val container: ConstraintLayout,
    @JvmField val avatar: GifView,
    @JvmField val channelName: TextView,
    @JvmField val giphyHandle: TextView,
    @JvmField val attributionBack: LinearLayout,
    @JvmField val gphBackArrow: ImageView,
    @JvmField val gphBackText: TextView,
    @JvmField val gphChannelView: ConstraintLayout,
    @JvmField val gphGifView: GifView,
    @JvmField val gphSelectGifBtn: Button,
    @JvmField val verifiedBadge: ImageView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout {
        return rootLayout
    }
    companion object {
        // Looks up every required child; the id of the first missing one is reported.
        @JvmStatic
        fun bind(view: View): GphAttributionViewBinding {
            var id: Int
            // The cast comes before any lookup, so a root of another type fails with
            // ClassCastException rather than the missing-view message.
            val container = view as ConstraintLayout
            val avatar = view.findViewById<GifView>(R.id.channelAvatar)
            if (avatar != null) {
                val channelName = view.findViewById<TextView>(R.id.channelName)
                if (channelName != null) {
                    val giphyHandle = view.findViewById<TextView>(R.id.giphyHandle)
                    if (giphyHandle != null) {
                        val attributionBack = view.findViewById<LinearLayout>(R.id.gphAttributionBack)
                        if (attributionBack != null) {
                            val gphBackArrow = view.findViewById<ImageView>(R.id.gphBackArrow)
                            if (gphBackArrow != null) {
                                val gphBackText = view.findViewById<TextView>(R.id.gphBackText)
                                if (gphBackText != null) {
                                    val gphChannelView = view.findViewById<ConstraintLayout>(R.id.gphChannelView)
                                    if (gphChannelView != null) {
                                        val gphGifView = view.findViewById<GifView>(R.id.gphGifView)
                                        if (gphGifView != null) {
                                            val gphSelectGifBtn = view.findViewById<Button>(R.id.gphSelectGifBtn)
                                            if (gphSelectGifBtn != null) {
                                                // topHandle is only tested for presence; a layout
                                                // without it still fails, even though no field
                                                // stores it.
                                                if (view.findViewById<ImageView>(R.id.topHandle) != null) {
                                                    val badge = view.findViewById<ImageView>(R.id.verifiedBadge)
                                                    if (badge != null) {
                                                        // Arguments follow constructor order, with container
                                                        // passed twice to fill rootLayout and container.
                                                        return GphAttributionViewBinding(container, container, avatar, channelName, giphyHandle, attributionBack, gphBackArrow, gphBackText, gphChannelView, gphGifView, gphSelectGifBtn, badge)
                                                    }
                                                    // Only reached when verifiedBadge is missing, since
                                                    // the if above returns; there is no else because of
                                                    // that return.
                                                    id = R.id.verifiedBadge
                                                } else {
                                                    id = R.id.topHandle
                                                }
                                            } else {
                                                id = R.id.gphSelectGifBtn
                                            }
                                        } else {
                                            id = R.id.gphGifView
                                        }
                                    } else {
                                        id = R.id.gphChannelView
                                    }
                                } else {
                                    id = R.id.gphBackText
                                }
                            } else {
                                id = R.id.gphBackArrow
                            }
                        } else {
                            id = R.id.gphAttributionBack
                        }
                    } else {
                        id = R.id.giphyHandle
                    }
                } else {
                    id = R.id.channelName
                }
            } else {
                id = R.id.channelAvatar
            }
            // Message names the first child missing in lookup order; for example, if both
            // gphBackText and verifiedBadge are absent, only gphBackText is reported.
            throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
        }
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GphAttributionViewBinding {
            // Inflates with attachToParent false so that LayoutInflater does not attach the view
            // itself; a non-null parent still supplies the layout params for the root.
            val root = inflater.inflate(R.layout.gph_attribution_view, parent, false)
            if (attachToParent) {
                // parent!! throws if attachToParent is true while parent is null.
                parent!!.addView(root)
            }
            // Binding runs after any attach, so a layout missing a required child throws after it
            // has already been added to the parent.
            return bind(root)
        }
    }
}
