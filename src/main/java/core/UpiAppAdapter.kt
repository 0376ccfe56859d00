package core

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.commons.upi.UpiApp

/** A row of the UPI apps' list: the header, then one row an app. */
sealed class UpiListItem {
    object Header : UpiListItem()
    data class App(val app: UpiApp) : UpiListItem()
}

/** What a tap on an app's row does. */
fun interface UpiAppItemEvents {
    fun onAppSelected(app: UpiApp)
}

/** The UPI apps' list: the header row, then each app with its icon and name. */
class UpiAppAdapter(private val events: UpiAppItemEvents, private val items: List<UpiListItem>) :
    RecyclerView.Adapter<UpiAppAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemViewType(position: Int) = if (items[position] is UpiListItem.Header) 0 else 1

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == 0) R.layout.item_upi_header else R.layout.item_upi_app
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position] as? UpiListItem.App ?: return
        holder.itemView.requireViewById<TextView>(R.id.upi_app_name).text = item.app.displayName
        holder.itemView.requireViewById<ImageView>(R.id.upi_app_icon).setImageDrawable(item.app.getAppIcon(holder.itemView.context))
        holder.itemView.setOnClickListener { events.onAppSelected(item.app) }
    }
}
