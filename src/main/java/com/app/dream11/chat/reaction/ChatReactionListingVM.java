/*
 * Bindable state for a paged list of users who reacted. An observable user list is rendered
 * through an ItemBinding that binds each ChatReactionUserItemVM into the user-item layout. Loading
 * and error flags, a PaginationVM and a pagination-enabled flag drive the surrounding UI. At
 * creation, loading is true, error is false, pagination is off and the list is empty. The stored
 * listener is only exposed for the view to hand to its PaginationRecyclerView.
 */
package com.app.dream11.chat.reaction;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.ui.PaginationVM;
import com.app.dream11.core.ui.PaginationRecyclerView;
import com.app.dream11.ui.databinding.RxObservableField;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import kotlin.jvm.internal.Intrinsics;
import com.app.dream11Pro.R;

public final class ChatReactionListingVM extends BaseObservable {
    private final PaginationRecyclerView.PaginationListener paginationListener;
    /**
     * No setter exists, so rows are added to and removed from this instance. ObservableArrayList
     * then notifies the bound adapter of each change.
     */
    private final ObservableArrayList<ChatReactionUserItemVM> userList = new ObservableArrayList<>();
    private ItemBinding<ChatReactionUserItemVM> itemBinding;
    private final RxObservableField<Boolean> hasError;
    private final RxObservableField<Boolean> isLoading;
    private PaginationVM paginationVM;
    private final ObservableBoolean isPaginationEnabled;

    public final PaginationRecyclerView.PaginationListener getPaginationListener() {
        return this.paginationListener;
    }

    public final ObservableArrayList<ChatReactionUserItemVM> getUserList() {
        return this.userList;
    }

    public final ItemBinding<ChatReactionUserItemVM> getItemBinding() {
        return this.itemBinding;
    }

    public final void setItemBinding(ItemBinding<ChatReactionUserItemVM> itemBinding) {
        Intrinsics.checkNotNullParameter(itemBinding, "<set-?>");
        this.itemBinding = itemBinding;
    }

    public final RxObservableField<Boolean> getHasError() {
        return this.hasError;
    }

    public final RxObservableField<Boolean> isLoading() {
        return this.isLoading;
    }

    public final PaginationVM getPaginationVM() {
        return this.paginationVM;
    }

    public final void setPaginationVM(PaginationVM paginationVM) {
        Intrinsics.checkNotNullParameter(paginationVM, "<set-?>");
        this.paginationVM = paginationVM;
    }

    public final ObservableBoolean isPaginationEnabled() {
        return this.isPaginationEnabled;
    }

    public ChatReactionListingVM(PaginationRecyclerView.PaginationListener paginationListener) {
        this.paginationListener = paginationListener;
        // binding variable id and reaction user item layout
        ItemBinding<ChatReactionUserItemVM> of = ItemBinding.of(92, R.layout.adapter_chat_reaction_user_item);
        // Kotlin's null check throws if ItemBinding.of returns null, so itemBinding is never null.
        // Its setter keeps the same rule.
        Intrinsics.checkNotNullExpressionValue(of, "of<ChatReactionUserItemV…_chat_reaction_user_item)");
        this.itemBinding = of;
        this.hasError = new RxObservableField<>(false);
        // Starts true, so the first render shows loading before any page arrives.
        this.isLoading = new RxObservableField<>(true);
        this.paginationVM = new PaginationVM();
        this.isPaginationEnabled = new ObservableBoolean(false);
    }
}
