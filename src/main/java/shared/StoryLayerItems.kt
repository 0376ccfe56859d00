package shared

/*
 * The stories SDK's story layer items and their data, as the
 * story presenter's handlers read them (LayerItemDispatcher, AnalyticsEventHandler,
 * ResultCallbackHandler): only the members they read.
 */

/** A layer of a story item, with its data. */
interface StorylyLayerItem {
    val layer: LayerData?
}

/** The data of a story layer; each kind of layer has its own. */
interface LayerData

/** The products of a product layer, by the key they are listed under. */
interface ProductData {
    val products: Map<String, List<Any>>?
}

/** A layer that shows products. */
interface ProductLayerData : LayerData {
    fun productData(): ProductData?
}

/** A product list layer: its own products and its text. */
interface ProductListLayerData : ProductLayerData {
    val products: List<Any>?
    val text: String?
}

interface TextLayerData : LayerData {
    val text: String?
}

interface InputLayerData : LayerData {
    val text: String?
}

/** A layer with no text of its own. */
interface StaticLayerData : LayerData

interface OptionLayerData : LayerData {
    val text: String?
}

interface ValueLayerData : LayerData {
    val value: String?
}

interface ResultLayerData : LayerData {
    val result: String?
}

/** The data that an analytics event carries, named only as a type. */
interface EventData

/** The properties of an analytics event, named only as a type. */
interface EventProperties

/**
 * A product in the cart: its product and quantity, as the presenter's PayloadJsonWriter reads them
 * (the other handlers name it only as a type).
 */
interface CartItem {
    fun product(): CartProduct?

    fun quantity(): Int

    /** The line's product and total, as the cart sheet's list (CartListView) shows them. */
    val item: o.ProductItem
    val totalPrice: Float
}

/** A cart's product, which writes its fields, with the presenter's title and options, into a JSON payload. */
interface CartProduct {
    fun writeTo(builder: o.setGlyphChecker, title: String?, options: PresenterOptions?, quantity: Int)
}

/** The presenter's options, named only as a type. */
interface PresenterOptions

/** The result of a cart operation, named only as a type. */
interface OperationResult
