package o

import android.os.Bundle

/** A React screen to open: its route name and the params it starts with (o.RouteBundles makes its extras). */
class ReactRouteRequest(val name: String, val params: Bundle)
