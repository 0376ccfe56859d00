package o

/**
 * List lookups of the card mappers: the first or last entry of a list that may be missing, and
 * the artwork to show from a card type's artwork list (its first one).
 */
object CollectionUtils {
    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = list?.firstOrNull()

    @JvmStatic
    fun <T> lastOrNull(list: List<T>?): T? = list?.lastOrNull()

    @JvmStatic
    fun <T> resolveArtwork(artwork: List<T>?): T? = artwork?.firstOrNull()

    @JvmStatic
    fun <T> toMutableList(collection: Collection<T>): MutableList<T> = collection.toMutableList()

    @JvmStatic
    fun <T> emptyList(): List<T> = kotlin.collections.emptyList()

    /** The gesture handler package's lists: one element, or the elements of an array. */
    @JvmStatic
    fun <T> singletonList(element: T): List<T> = java.util.Collections.singletonList(element)

    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.toList()
}
