package o;

import com.app.dream11.model.FlowState;
import com.app.dream11.offer.OfferVm;

/** The view the promotions presenter fills: the loaded banners, an error, a banner's screen. */
public interface PromotionFeedView {
    void setupView();

    void showOffers(OfferVm offerVm);

    void showError(Throwable throwable);

    void navigate(FlowState flowState);
}
