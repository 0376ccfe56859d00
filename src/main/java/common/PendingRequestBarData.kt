package common

import o.PendingRequestCallback

/** What the pending requests' component gets from its screen: the screen's callbacks and where it shows (the route's source). */
class PendingRequestBarData(val callback: PendingRequestCallback, val source: String)
