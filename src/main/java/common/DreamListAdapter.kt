package common

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableType
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.view.ReactViewGroup
import com.garmeza.react.dreamlist.DreamListCell
import com.garmeza.react.dreamlist.DreamListConditional

/**
 * The adapter of the React list `RNDDreamList` (DreamListManager). JS renders a pool of cells once;
 * the list recycles them, and binding a row tells its cell which data index to show
 * (DreamListCell.bindIndex), so that JS fills the cell in. The header, when there is one, is row 0
 * and the footer the last row. A data row whose entry in the conditions is true shows a
 * DreamListConditional view of the pool instead of a cell.
 */
class DreamListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var header: ReactViewGroup? = null
    private var footerView: ReactViewGroup? = null
    private var footer = false
    private val cells = ArrayList<DreamListCell>()
    private val views = ArrayList<ReactViewGroup>()
    private var usedCells = 0
    private var usedConditionals = 0
    private var conditions: ReadableArray? = null
    private var data: ReadableArray? = null
    private var context: ThemedReactContext? = null

    fun addHeader(view: ReactViewGroup) {
        header = view
    }

    fun addFooter(view: ReactViewGroup) {
        footerView = view
        footer = true
    }

    fun addCell(cell: DreamListCell) {
        cells.add(cell)
    }

    fun addView(view: ReactViewGroup) {
        views.add(view)
    }

    fun setContext(context: ThemedReactContext?) {
        this.context = context
    }

    fun setConditions(conditions: ReadableArray?) {
        this.conditions = conditions
    }

    fun isFooter(): Boolean = footer

    fun setFooter(footer: Boolean) {
        this.footer = footer
    }

    fun hasFooter(): Boolean = footer && footerView != null

    /** The views JS has rendered into the list: header, footer, cells and the others. */
    fun count(): Int = (if (header != null) 1 else 0) + (if (footerView != null) 1 else 0) + cells.size + views.size

    fun currentData(): ReadableArray? = data

    fun setData(data: ReadableArray) {
        this.data = data
    }

    private fun headerCount(): Int = if (header != null) 1 else 0

    override fun getItemCount(): Int = headerCount() + (data?.size() ?: 0) + (if (hasFooter()) 1 else 0)

    override fun getItemViewType(position: Int): Int {
        if (position < headerCount()) return HEADER
        val index = position - headerCount()
        if (index >= (data?.size() ?: 0)) return FOOTER
        val rules = conditions
        return if (rules != null && index < rules.size() && rules.getType(index) == ReadableType.Boolean &&
            rules.getBoolean(index)) CONDITIONAL else CELL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = when (viewType) {
            HEADER -> header!!
            FOOTER -> footerView!!
            CONDITIONAL -> views.filter { it is DreamListConditional && it.isConditional }
                .getOrNull(usedConditionals++) ?: ReactViewGroup(parent.context)
            // Once the pool is used up, the cell is a new one with no bindings.
            else -> cells.getOrNull(usedCells++) ?: DreamListCell(context ?: (parent.context as ThemedReactContext))
        }
        (view.parent as? ViewGroup)?.removeView(view)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as? DreamListCell)?.bindIndex(position - headerCount())
    }

    private companion object {
        const val HEADER = 0
        const val FOOTER = 1
        const val CELL = 2
        const val CONDITIONAL = 3
    }
}
