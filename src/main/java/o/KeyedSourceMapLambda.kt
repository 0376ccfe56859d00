/*
 * Pairs key with combine(v, r), where r comes from findValue for key in rs; rs must also be a
 * SortedMap.
 */
package o

import java.util.SortedMap

class KeyedSourceMapLambda internal constructor(
    val key: Comparable<*>,
    val ls: SortedMapWrapper,
    val rs: SortedMapWrapper) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? = findValue(rs as SortedMap<*, *>, key)
        .map { r -> key to combine(v, r) }
}
