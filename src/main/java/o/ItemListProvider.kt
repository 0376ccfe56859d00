package o

/** Gives the stories SDK's data manager a fresh item list each time it is asked (ItemListUpdateAction). */
fun interface ItemListProvider {
    fun provide(): List<ItemRecord>
}
