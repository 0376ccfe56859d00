package o

fun <K, A> Map<K, A>.sessionOf(): ExtrasMap<K, A> = ExtrasMap(this)

// A present key/value pair becomes a single-entry map, an empty option an empty map.
fun <K, A> ExtrasOption<KeyValuePair<K, A>>.sessionOf(): ExtrasMap<K, A> = when (this) {
    is PresentOption -> singleEntryMap(this.InstrumentAction()).sessionOf()
    is EmptyOption -> emptyMap<K, A>().sessionOf()
}

/**
 * When keys repeat, the later entry overwrites the earlier one in the resulting map.
 */
fun <K, A> List<Map.Entry<K, A>>.sessionOfEntries(): ExtrasMap<K, A> =
    this.map { it.key to it.value }.toMap().sessionOf()

fun <K, A> Map<K, A>.optionOf(key: K): ExtrasOption<A> = get(key)?.let { ExtrasOption.`$values`(it) } ?: EmptyOption

/**
 * Adds or replaces key in a new map; the receiver stays unchanged.
 */
fun <K, A> ExtrasMap<K, out A>.withEntry(key: K, value: A): ExtrasMap<K, A> =
    (this + (key to value)).sessionOf()
