package common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One tile after a group's members that shows how many more there are (such as "+5"). */
class MoreMembersAdapter(private val layoutId: Int, private val text: String) :
    RecyclerView.Adapter<MoreMembersAdapter.ViewHolder>() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = text
    }

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
