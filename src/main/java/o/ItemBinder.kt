package o

/**
 * Picks the layout, and the variable of it, that each item of a list is shown with: create's
 * function is asked for every item and answers through setVariable.
 */
class ItemBinder<T> private constructor(private val bind: (ItemBinder<T>, Int, T) -> Unit) {
    var variableId: Int = 0
        private set
    var layoutRes: Int = 0
        private set

    fun setVariable(variableId: Int, layoutRes: Int) {
        this.variableId = variableId
        this.layoutRes = layoutRes
    }

    fun set(variableId: Int, layoutRes: Int) = setVariable(variableId, layoutRes)

    fun onItemBind(position: Int, item: T): ItemBinder<T> {
        bind(this, position, item)
        return this
    }

    companion object {
        @JvmStatic
        fun <T> create(bind: (ItemBinder<T>, Int, T) -> Unit): ItemBinder<T> = ItemBinder(bind)

        @JvmStatic
        fun <T> of(bind: (ItemBinder<T>, Int, T) -> Unit): ItemBinder<T> = ItemBinder(bind)
    }
}
