/*
 * Binding base for one promotion banner card: the card view plus four bindable variables (view
 * model, banner action, list position, banner) that the layout reads.
 */
package o;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery.PromotionFeedBanner;
import com.app.dream11.offer.OfferVm;

/** The binding of one promotion banner (offer_card): its card and the variables it binds. */
public abstract class BasePromotionBannerBinding extends ViewDataBinding {
    public final CardView cardView;

    @Bindable
    protected OfferVm mOfferVm;

    @Bindable
    protected OfferVm.BannerAction mAction;

    /**
     * A boxed Integer, so the position stays null until assigned; no constructor here sets any of
     * the four variables.
     */
    @Bindable
    protected Integer mPosition;

    @Bindable
    protected PromotionFeedBanner mBanner;

    protected BasePromotionBannerBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
}
