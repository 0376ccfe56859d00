package common;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;
import java.util.List;

/**
 * What a promotions request asks for: the banner size and the banner types. Either may be left
 * unset, and the request then leaves that argument out.
 */
public final class PromotionArguments {
    private final Size size;
    private final List<FeedBannerType> banners;

    private PromotionArguments(Builder builder) {
        this.size = builder.size;
        this.banners = builder.banners;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Size size() {
        return size;
    }

    public List<FeedBannerType> banners() {
        return banners;
    }

    public static final class Builder {
        private Size size;
        private List<FeedBannerType> banners;

        public Builder size(Size size) {
            this.size = size;
            return this;
        }

        public Builder banners(List<FeedBannerType> banners) {
            this.banners = banners;
            return this;
        }

        public PromotionArguments build() {
            return new PromotionArguments(this);
        }
    }
}
