package core

/** What a UPI app hands back, as JSON for the gateway: [o.UpiResultParser]. */
typealias UpiResultParser = o.UpiResultParser
