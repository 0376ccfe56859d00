/*
 * Joins RepeatSource and MediaItemSource for Comparable keys of type K.
 */
package o

interface SortedKeyMap<K : Comparable<K>> :
    RepeatSource<ChannelReady<out Any?, out K>>,
    MediaItemSource<K>
