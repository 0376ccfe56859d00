package core

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.ui.ActionMode

// What the SDK's message sheet (com.alralin.ui.ActionBottomSheet) uses.

fun <T> argument(key: String) = FragmentArgument<T?>(key, null)

fun <T> argumentOrDefault(key: String, default: T) = FragmentArgument(key, default)

fun <T> listArgument(key: String, default: T) = FragmentArgument<T?>(key, default)

/** A parent fragment of the message sheet. */
interface ActionBottomSheetListener

object BottomSheetArguments {
    /** The message sheet's image, header, messages and points, link, mode and buttons' texts. */
    data class ActionInformation(
        val requestCode: Int,
        val imageUrl: String?,
        val headerText: String?,
        val longMessages: ArrayList<String>?,
        val descriptionPointers: ArrayList<String>?,
        val actionMode: ActionMode,
        val infoLinkText: String?,
        val infoLink: String?,
        val primaryText: String?,
        val secondaryText: String?
    )
}

/** A line of a sheet: a message, or a bullet point. */
data class ActionItem(val text: String, val isPoint: Boolean = false)

/** The sheet's lines, one text row each ("• " before a point). */
class ActionItemAdapter(private val items: List<ActionItem>) : RecyclerView.Adapter<ActionItemAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(0, 8, 0, 8)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = if (item.isPoint) "\u2022 " + item.text else item.text
    }

    override fun getItemCount() = items.size
}
