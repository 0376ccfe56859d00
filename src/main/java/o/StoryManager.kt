package o

/**
 * The stories SDK's data manager (its core has no file in the tree), as the processing steps of
 * com.fentavio.storyly.data.managers.processing call it: it takes the errors they report and the
 * processing state they store, holds the current item list and hands out its item processor.
 * Nothing in the app creates one.
 */
interface StoryManager {
    var storedValue: ProcessingState?

    val itemState: ItemState

    fun reportError(message: String?)

    fun processor(): Processor

    /** The manager's current item list, if one was loaded. */
    interface ItemState {
        fun current(): ItemListState?
    }

    /** Merges a new item list into the current one and applies an item limit. */
    interface Processor {
        fun update(current: List<ItemRecord>, updated: List<ItemRecord>)

        suspend fun applyLimit(limit: ItemLimit): List<ItemRecord>
    }
}
