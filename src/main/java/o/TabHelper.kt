package o

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.app.dream11Pro.R
import com.google.android.material.tabs.TabLayout

/** The reactions sheet's tabs: one a reaction, its picture and its count, tagged with its key. */
object TabHelper {
    @JvmStatic
    fun addTab(tabLayout: TabLayout, index: Int, key: String, count: String, drawable: Int) {
        val view = LayoutInflater.from(tabLayout.context).inflate(R.layout.layout_reaction_tab, tabLayout, false)
        view.findViewById<ImageView>(R.id.ivTabReaction)!!.setImageResource(drawable)
        view.findViewById<TextView>(R.id.tvTabCountValue)!!.text = count
        tabLayout.addTab(tabLayout.newTab().setCustomView(view).setTag(key), index, false)
    }
}
