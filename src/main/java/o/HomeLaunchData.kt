package o

import java.io.Serializable

/** A React screen that the home activity opens: its route and the params it starts with. */
class HomeLaunchData(val route: String, val params: Map<String, Serializable>? = null)
