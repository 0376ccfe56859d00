package core

/** The UPI collect page's flow: the tree's [o.UpiCollectHandler] under the name the page uses. */
typealias UpiCollectOperations = o.UpiCollectHandler
