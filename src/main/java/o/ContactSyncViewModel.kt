package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.DreamRecyclerView
import com.app.dream11Pro.R
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The recommended profiles' strip (chat_profile_view): its title and subtitle, the profiles (a row
 * each, ProfileData bound as variable 53), "view all" while more are there than shown, and whether
 * it shows at all (once profiles are in), with the find-people band. Its actions go to the listener, its scrolling to the
 * scroll listener. (o/ContactSyncViewModel.java is the same model with other member names.)
 */
class ContactSyncViewModel(
    val listener: ViewListener,
    val scrollListener: DreamRecyclerView.ScrollListener,
    shouldShowReasons: Boolean
) : BaseObservable() {

    interface ViewListener {
        fun onViewAllClicked()

        fun onPageHidden()
    }

    val title = ObservableField<String>()
    val subtitle = ObservableField<String>()
    val isVisible = ObservableBoolean(false)
    val canAddFlag = ObservableBoolean(false)
    val shouldShowReasons = ObservableBoolean(shouldShowReasons)
    /** The find-people band (its tap is the listener's onPageHidden), while contacts aren't synced. */
    val findContactVisible = ObservableBoolean(false)
    val profileList = ObservableArrayList<ProfileData>()
    val itemBinding: ItemBinding<ProfileData> =
        ItemBinding.of(53, R.layout.adapter_chat_list_suggested_people_with_reason)
    private var trackingListener: ((NewEvents) -> Unit)? = null

    /** The profiles shown; setting them replaces the list. */
    var profiles: List<ProfileData>
        get() = profileList
        set(value) {
            profileList.clear()
            profileList.addAll(value)
        }

    /** True while the strip shows loaded profiles. */
    var loading: Boolean
        get() = isVisible.get()
        set(value) = isVisible.set(value)

    fun setTrackingListener(listener: (NewEvents) -> Unit) {
        trackingListener = listener
    }
}
