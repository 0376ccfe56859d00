package core

/** The UPI collect page's flow: [o.UpiCollectHandler]. */
typealias UpiCollectOperations = o.UpiCollectHandler
