/*
 * Adapts promotion feed banners into data-bound list items. The adapter starts with an empty list.
 * setViewModel, or bind, stores the OfferVm, replaces the items with its response list and
 * refreshes the whole list. createBinding reads the view model when it inflates each banner layout
 * and gives that binding the view model and its handler, so a view model set after a binding
 * exists does not reach that binding. bindItem then sets the position and the banner for each row.
 */
package o;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.app.dream11.R;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.offer.OfferVm;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionBannerAdapter extends DataBindingListAdapter<MyPromotionsQuery.PromotionFeedBanner> {
    private OfferVm viewModel;

    public PromotionBannerAdapter() {
        super(emptyBanners());
    }

    private static List<MyPromotionsQuery.PromotionFeedBanner> emptyBanners() {
        List list = Collections.emptyList();
        Intrinsics.checkNotNullExpressionValue(list, "emptyList()");

        return list;
    }

    @Override
    protected androidx.databinding.ViewDataBinding createBinding(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter((Object) viewGroup, "container");
        androidx.databinding.ViewDataBinding viewDataBinding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.item_promotion_banner, viewGroup, false);
        OfferVm offerVm = viewModel;
        // The handler is null when no view model has been set yet.
        viewDataBinding.setVariable(30, offerVm != null ? offerVm.getHandler() : null);
        viewDataBinding.setVariable(54, viewModel);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "viewDataBinding");

        return viewDataBinding;
    }

    @Override
    protected void bindItem(androidx.databinding.ViewDataBinding viewDataBinding, int n) {
        Intrinsics.checkNotNullParameter(viewDataBinding, "convertViewBinding");

        viewDataBinding.setVariable(64, n);
        viewDataBinding.setVariable(55, (Object) getItems().get(n));
    }

    public final void setViewModel(OfferVm offerVm) {
        this.viewModel = offerVm;
        // A null view model clears the stored reference but leaves the current items and display
        // unchanged.
        if (offerVm != null) {
            List<MyPromotionsQuery.PromotionFeedBanner> items = offerVm.response;
            Intrinsics.checkNotNullExpressionValue(items, "it.response");
            setItems(items);
            notifyDataSetChanged();
        }

    }

    /** The banner view's name for setViewModel. */
    public final void bind(OfferVm offerVm) {
        setViewModel(offerVm);
    }
}
