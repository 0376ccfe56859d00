package o

/** Arrow's Option, as o/SessionMapUtils.kt names it: o.ArrowOption. */
typealias ExtrasOption<A> = ArrowOption<A>

/** A present option (Arrow's Some): o.ICustomTabsService$Stub$Proxy. */
typealias PresentOption<A> = `ICustomTabsService$Stub$Proxy`<A>

/** The empty option (Arrow's None): o.postMessage. */
typealias EmptyOption = postMessage

/** Arrow's Tuple2 of a map entry: o.Tuple2. */
typealias KeyValuePair<K, A> = Tuple2<K, A>

/** Arrow's MapK: a map wrapped as one value, read as the map itself (what o/SessionMapUtils.kt's sessionOf makes). */
data class ExtrasMap<K, out A>(private val map: Map<K, A>) : Map<K, A> by map

/** The map holding just the one entry. */
fun <K, A> singleEntryMap(entry: KeyValuePair<K, A>): Map<K, A> = mapOf(entry.first to entry.second)
