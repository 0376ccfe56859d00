/*
 * Declares a file-private, lazily created concurrent map with Any keys and values.
 */
package o

import java.util.concurrent.ConcurrentHashMap

private val map by lazy { ConcurrentHashMap<Any, Any>() }
