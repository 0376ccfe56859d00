package o

/**
 * Named as a supertype by SortedKeyMap; no member of it is called.
 */
interface MediaItemSource<K>
