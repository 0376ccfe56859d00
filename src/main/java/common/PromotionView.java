package common;

import com.app.dream11.model.FlowState;
import com.app.dream11.offer.OfferVm;

import o.PromotionFeedView;

/**
 * The banner view's side of the promotions presenter (o.PromotionFeedView under the view's own
 * names): loaded banners, an error, a banner's screen, and no banners to show.
 */
public interface PromotionView extends PromotionFeedView {
    void onPromotionsLoaded(OfferVm offerVm);

    void onError(Throwable throwable);

    void onFlowState(FlowState flowState);

    void hide();

    @Override
    default void showOffers(OfferVm offerVm) {
        onPromotionsLoaded(offerVm);
    }

    @Override
    default void showError(Throwable throwable) {
        onError(throwable);
    }

    @Override
    default void navigate(FlowState flowState) {
        onFlowState(flowState);
    }
}
