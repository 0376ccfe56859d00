package core

import com.alralin.commons.upi.UpiApp

/** A row of the UPI apps' list (o.UpiListAdapter): the header, then one row an app. */
sealed class UpiListItem {
    object Header : UpiListItem()
    data class App(val upiApp: UpiApp) : UpiListItem()
}

/** What a tap on an app's row does. */
fun interface UpiAppItemEvents {
    fun onAppSelected(app: UpiApp)
}
