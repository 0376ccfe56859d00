package com.app.dream11.offer;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery.PromotionFeedBanner;

import java.util.List;

/**
 * The promotion banners of one load (the offers screen's and the chat list's banner row) and the
 * handler their clicks go to. Impressions are tracked for the first load only.
 */
public class OfferVm {

    /** What a banner's binding calls when the banner is tapped. */
    public interface BannerAction {
        void onBannerClicked(PromotionFeedBanner banner, int position);
    }

    /** The presenter's side of a banner tap: the same action under the presenter's name. */
    public interface BannerClickListener extends BannerAction {
        void onBannerClick(PromotionFeedBanner banner, int position);

        @Override
        default void onBannerClicked(PromotionFeedBanner banner, int position) {
            onBannerClick(banner, position);
        }
    }

    public List<PromotionFeedBanner> response;
    private final boolean hasSentResponse;
    private BannerClickListener handler;
    private String source;
    private String loadInstanceId;

    public OfferVm(boolean hasSentResponse) {
        this.hasSentResponse = hasSentResponse;
    }

    public List<PromotionFeedBanner> getResponse() {
        return response;
    }

    public void setResponse(List<PromotionFeedBanner> response) {
        this.response = response;
    }

    public BannerClickListener getHandler() {
        return handler;
    }

    public void setHandler(BannerClickListener handler) {
        this.handler = handler;
    }

    public String getSource() {
        return source;
    }

    public String getLoadInstanceId() {
        return loadInstanceId;
    }

    /** Banner impressions are tracked on the first load only, not when the banners load again. */
    public boolean enableTracker(int position) {
        return !hasSentResponse;
    }

    public String getContentDescriptionForBannerImage(int position) {
        return "Promotion banner " + (position + 1);
    }
}
