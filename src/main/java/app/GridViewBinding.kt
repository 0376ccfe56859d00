/*
 * Inflates the grid layout into a required parent and wraps that parent as the binding root,
 * exposing its SmartGridRecyclerView.
 */
package app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.giphy.sdk.ui.universallist.SmartGridRecyclerView

class GridViewBinding private constructor(
  private val rootView: View,
  @JvmField val gifsRecycler: SmartGridRecyclerView
) : ViewBinding {
  override fun getRoot(): View = rootView

  companion object {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?): GridViewBinding {
      if (parent == null) {
        throw NullPointerException("parent")
      }
      // The two-argument inflate attaches to parent, so the parent itself is then bound and
      // returned as root.
      inflater.inflate(R.layout.gph_grid_view, parent)
      return bind(parent)
    }

    @JvmStatic
    fun bind(view: View): GridViewBinding {
      val gifsRecycler = R.id.gifsRecycler
      val gifsRecyclerView =
          view.findViewById<SmartGridRecyclerView>(gifsRecycler) ?: throw
              NullPointerException("Missing required view with ID: ".plus(
                  view.resources.getResourceName(gifsRecycler)))
      return GridViewBinding(view, gifsRecyclerView)
    }
  }
}
