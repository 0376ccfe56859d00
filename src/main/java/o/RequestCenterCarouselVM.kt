/*
 * View model for a carousel of pending requests. setItems stores the full list and shows at most
 * five of them. removeItem drops one item and refills the visible list from the rest. Every label
 * and flag is mapped from itemCount, and showCarousel also needs a non-empty list. setItems leaves
 * itemCount alone, so the count must be set from outside.
 */
package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.R
import com.app.dream11.chat.viewmodels.RequestCenterItemVM
import com.app.dream11.ui.databinding.RxObservableField
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import me.tatarka.bindingcollectionadapter2.ItemBinding
import common.NumberFormatUtil as CountFormatter

class RequestCenterCarouselVM(val callback: Callback,
                        val resourceProvider: ResourceProvider
) : BaseObservable() {

    /**
     * Starts at 0, and all count labels and flags are derived from it.
     */
    val itemCount = RxObservableField<Int>(0)
    private val items: ArrayList<RequestCenterItemVM> = ArrayList()

    val visibleItems: ObservableArrayList<RequestCenterItemVM> = ObservableArrayList()
    private val maxVisible = 5

    /**
     * For 3, this gives the pending_request plural for quantity 3 with the formatted count; 0 or
     * below gives "".
     */
    private val pluralLabel: (Int) -> String = { count ->
        if (count > 0) resourceProvider.getQuantityString(R.plurals.pending_request, count, CountFormatter.formatCount(count))
        else ""
    }
    val titleCountLabel = RxObservableField<String>(itemCount.asObservable().map(pluralLabel))

    /**
     * 150 shows the many_request string, 42 shows "42", and 0 shows "0" because there is no lower
     * bound.
     */
    private val overflowLabel: (Int) -> String = { count ->
        if (count > 99) resourceProvider.getString(R.string.many_request) else count.toString()
    }
    val overflowCountLabel = RxObservableField<String>(itemCount.asObservable().map(overflowLabel))

    /**
     * For 1, this gives the single_request string with "1" filled in; 0 gives "".
     */
    private val singleLabel: (Int) -> String = { count ->
        if (count > 0) resourceProvider.getString(R.string.single_request, CountFormatter.formatCount(count))
        else ""
    }
    val singleItemCountLabel = RxObservableField<String>(itemCount.asObservable().map(singleLabel))

    private val hasItems: (Int) -> Boolean = { it > 0 }
    val hasItemsFlag = RxObservableField<Boolean>(itemCount.asObservable().map(hasItems))
    val isLoading = ObservableField<Boolean>(false)

    private val isListEmpty = RxObservableField<Boolean>(true)

    // visible only while there are pending requests and the list holds items
    val showCarousel = RxObservableField<Boolean>(Observable.combineLatest(
        itemCount.asObservable(),
        isListEmpty.asObservable(),
        BiFunction<Int, Boolean, Boolean> { i, b -> i > 0 && !b }
    ))

    /**
     * The resource dimension is truncated with toInt wherever a margin is built below.
     */
    private val margin = resourceProvider.getDimension(R.dimen.subMenuMarginDimen)

    // leading margin for the first item, trailing margin for the last one
    val marginProvider: (Int, Int) -> ItemMargins = { position, itemCount ->
        when (position) {
            // Position 0 is checked first, so in a one-item list the only item gets just the
            // leading margin.
            0 -> ItemMargins(margin.toInt(), 0, 0, 0)
            itemCount - 1 -> ItemMargins(0, 0, margin.toInt(), 0)
            else -> ItemMargins(0, 0, 0, 0)
        }
    }

    // binds each item view model to the carousel item layout
    val itemBinding = ItemBinding.of<RequestCenterItemVM> { itemBinding, _, _ ->
        itemBinding.set(41, R.layout.adapter_pending_request_carousal_item)
    }

    /**
     * True from six items on, when there are more requests than visible slots.
     */
    private val countAboveFive: (Int) -> Boolean = { it > 5 }
    val showMore = RxObservableField<Boolean>(itemCount.asObservable().map(countAboveFive))

    val isNetworkLoading: ObservableBoolean = ObservableBoolean(false)

    interface Callback {
        fun invoke()
    }
    
    /**
     * Both lists are cleared before refilling, and items keeps its own copy of the elements. With
     * 8 items, only the first five go into visibleItems.
     */
    fun setItems(list: ArrayList<RequestCenterItemVM>) {
        items.clear()
        visibleItems.clear()
        items.addAll(list)
        if (items.size > maxVisible) {
            visibleItems.addAll(items.subList(0, maxVisible))
        } else {
            visibleItems.addAll(items)
        }
        // This feeds showCarousel together with itemCount.
        isListEmpty.set(items.isEmpty())
    }

    fun removeItem(itemVM: RequestCenterItemVM) {
        items.remove(itemVM)
        val wasVisible = visibleItems.remove(itemVM)
        // The count drops by one on every call, even if itemVM was not in the list. A null count
        // falls back to the size after removal, minus one.
        itemCount.set((itemCount.get() ?: items.size) - 1)
        // refill the last visible slot from the remaining items
        if (wasVisible && items.size >= maxVisible) {
            // Example: with 7 items, removing the third leaves 6. Index 4 then holds the former
            // sixth item, which becomes the fifth visible one.
            visibleItems.add(items[maxVisible - 1])
        }
        // An empty list hides the carousel through showCarousel, whatever itemCount holds.
        isListEmpty.set(items.isEmpty())
    }

}
