package o

// Adapts f so that it takes the map first and the entry second.
fun <K, A> swappedEntryMapper(
    f: (Map.Entry<K, A>, Map<K, A>) -> Map<K, A>
): (Map<K, A>, Map.Entry<K, A>) -> Map<K, A> = { x, y -> f(y, x) }
