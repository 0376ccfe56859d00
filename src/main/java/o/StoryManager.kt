package o

/**
 * The stories SDK's data manager, as the processing steps of
 * com.fentavio.storyly.data.managers.processing call it: it takes the errors they report and the
 * processing state they store, holds the current item list and hands out its item processor; the
 * products handler (ProductsResponseHandler) hands it a failed response, parses a products body
 * with its Json into its product manager and ends its processing. Nothing in the app creates one.
 */
interface StoryManager {
    var storedValue: ProcessingState?

    val itemState: ItemState

    fun reportError(message: String?)

    fun processor(): Processor

    /** The Json the manager reads the server's answers with. */
    val json: kotlinx.serialization.json.Json

    fun config(): Config

    fun productManager(): ProductManager

    /** Takes the data of a failed response. */
    fun handleResponseData(data: NetworkData)

    fun setProcessing(processing: Boolean)

    interface Config {
        /** The SDK's story id (storylyId) the app configured. */
        fun id(): String

        fun options(): Options
    }

    interface Options {
        fun productOptions(): ProductOptions
    }

    /** The product settings of the configuration, named only as a type. */
    interface ProductOptions

    /** The products the manager keeps, and the items they are matched to. */
    interface ProductManager {
        val products: Products

        fun syncItems(items: List<ItemRecord>, options: ProductOptions)
    }

    /** The product set; the handler replaces it while holding it as the lock. */
    interface Products {
        var value: Set<ProductItem>

        fun get(): Set<ProductItem>
    }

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
