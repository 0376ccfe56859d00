/*
 * Holds the observable state that a data-bound suggested-profiles list reads: a list of
 * ProfileData, the item binding that picks each row's layout, two boolean fields, an observable
 * boolean and a text field. The handler and scroll listener come from the constructor and are only
 * exposed. The list and one flag change through valueOf(ArrayList) and Instrument(boolean), and
 * the event listener can be replaced at any time.
 */
package o;

import com.app.dream11.ui.DreamRecyclerView;

import com.app.dream11.model.NewEvents;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import com.app.dream11Pro.R;

public final class ContactSyncViewModel {
    private final Handler mHandler;
    private final DreamRecyclerView.ScrollListener scrollListener;
    /**
     * Starts false and has no setter here; binding code can change it through the returned field.
     */
    private androidx.databinding.ObservableField<Boolean> statusFlag = new androidx.databinding.ObservableField<>(false);
    private final androidx.databinding.ObservableBoolean activeFlag;
    private final ItemBinding<ProfileData> itemBinding;
    /**
     * Visibility flag, written by Instrument(boolean) and read through values().
     */
    private androidx.databinding.ObservableField<Boolean> Instrument = new androidx.databinding.ObservableField<>(false);
    /**
     * Null until setListener is called, so readers of getListener must allow for null.
     */
    private Function1<NewEvents, Unit> listener;
    private androidx.databinding.ObservableList<ProfileData> valueOf = new androidx.databinding.ObservableArrayList<>();
    private final androidx.databinding.ObservableField<String> text;

    public interface Handler {
        void onPrimaryAction();

        void onSecondaryAction();
    }

    public ContactSyncViewModel(Handler mHandler, DreamRecyclerView.ScrollListener scrollListener, boolean shouldShowReason) {
        Intrinsics.checkNotNullParameter((Object) mHandler, "mHandler");
        Intrinsics.checkNotNullParameter((Object) scrollListener, "scrollListener");
        this.mHandler = mHandler;
        this.scrollListener = scrollListener;
        Intrinsics.checkNotNullExpressionValue(shouldShowReason ? ItemBinding.of(53, R.layout.adapter_recommended_profile_with_reason) : ItemBinding.of(53, R.layout.adapter_recommended_profile), "if (shouldShowReasonsOnR\u2026ecommended_profile)\n    }");
        // Rows use the with-reason layout only when shouldShowReason is true, and the choice is
        // fixed for the model's life.
        ItemBinding<ProfileData> binding = shouldShowReason ? ItemBinding.of(53, R.layout.adapter_chat_list_suggested_people_with_reason) : ItemBinding.of(53, R.layout.adapter_chat_list_suggested_people_without_reason);
        Intrinsics.checkNotNullExpressionValue(binding, "if (shouldShowReasonsOnR\u2026ple_without_reason)\n    }");
        this.itemBinding = binding;
        this.activeFlag = new androidx.databinding.ObservableBoolean(false);
        this.text = new androidx.databinding.ObservableField<>();
    }

    public final Handler getMHandler() {
        return mHandler;
    }

    public final DreamRecyclerView.ScrollListener valueOf() {
        return scrollListener;
    }

    public final androidx.databinding.ObservableField<Boolean> values() {
        return Instrument;
    }

    public final androidx.databinding.ObservableField<Boolean> getStatusFlag() {
        return statusFlag;
    }

    public final androidx.databinding.ObservableList<ProfileData> Instrument() {
        return valueOf;
    }

    public final ItemBinding<ProfileData> getItemBinding() {
        return itemBinding;
    }

    public final androidx.databinding.ObservableBoolean getActiveFlag() {
        return activeFlag;
    }

    public final void valueOf(ArrayList<ProfileData> profileList) {
        Intrinsics.checkNotNullParameter((Object) profileList, "profileList");
        // Clearing before adding replaces the contents, so a list delivered twice is not
        // duplicated; an empty list leaves no rows.
        valueOf.clear();
        valueOf.addAll(profileList);
    }

    public final void Instrument(boolean isVisible) {
        // Boxed into the observable field, so bound views refresh when the value changes.
        Instrument.set(Boolean.valueOf(isVisible));
    }

    public final androidx.databinding.ObservableField<String> getText() {
        return text;
    }

    public final Function1<NewEvents, Unit> getListener() {
        return listener;
    }

    public final void setListener(Function1<NewEvents, Unit> listener) {
        this.listener = listener;
    }
}
