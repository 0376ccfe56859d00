package o

/**
 * An item the stories SDK's processing steps filter and read (ActiveItemFilter,
 * NonInvokedItemFilter, ItemFieldSelector): whether it was invoked, whether it is active, and its
 * field value, if any.
 */
class ItemRecord(
    @JvmField val fieldValue: Any?,
    @JvmField var invoked: Boolean,
    @JvmField var active: Boolean,
) {
    /** The item's field value, as ItemValueMapper reads it. */
    fun value(): Any? = fieldValue
}
