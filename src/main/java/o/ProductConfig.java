/*
 * Value holder for product display settings: a price formatter, fallback and cart flags, and a
 * feed map of item lists keyed by string. equals, hashCode and toString cover all four fields. The
 * nested Builder assembles an instance with the cart enabled unless told otherwise.
 */
package o;

import java.util.List;
import java.util.Map;

public final class ProductConfig {
    /**
     * This is the only field with a setter, and changing it changes equals and hashCode, so it
     * should not be set while the object sits in a hashed collection.
     */
    private PriceFormatter priceFormatter;
    private boolean isFallbackEnabled;
    private boolean isCartEnabled;
    private Map<String, ? extends List<FeedItem>> feed;

    public ProductConfig(
            PriceFormatter priceFormatter,
            boolean isFallbackEnabled,
            boolean isCartEnabled,
            Map<String, ? extends List<FeedItem>> feed
    ) {
        this.priceFormatter = priceFormatter;
        this.isFallbackEnabled = isFallbackEnabled;
        this.isCartEnabled = isCartEnabled;
        this.feed = feed;
    }

    public final boolean isFallbackEnabled() {
        return this.isFallbackEnabled;
    }

    public final PriceFormatter getPriceFormatter() {
        return this.priceFormatter;
    }

    public final void setPriceFormatter(PriceFormatter priceFormatter) {
        this.priceFormatter = priceFormatter;
    }

    public final boolean isCartEnabled() {
        return this.isCartEnabled;
    }

    public final Map<String, List<FeedItem>> getFeed() {
        // Unchecked cast that narrows the wildcard value type to List<FeedItem>; the stored map
        // itself is returned, not a copy.
        return (Map)this.feed;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ProductConfig) {
                ProductConfig config = (ProductConfig)other;
                // Formatter and feed go through EqualityUtils.areEqual, and the two flags are
                // compared directly; the first mismatch returns false.
                if (EqualityUtils.areEqual(this.priceFormatter, config.priceFormatter)) {
                    if (this.isFallbackEnabled != config.isFallbackEnabled) {
                        return false;
                    }

                    if (this.isCartEnabled != config.isCartEnabled) {
                        return false;
                    }

                    if (EqualityUtils.areEqual(this.feed, config.feed)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        PriceFormatter formatter = this.priceFormatter;
        int formatterHash = formatter == null ? 0 : formatter.hashCode();
        int fallbackHash = this.isFallbackEnabled ? 1 : 0;
        int cartHash = this.isCartEnabled ? 1 : 0;
        Map<String, ? extends List<FeedItem>> feedMap = this.feed;
        // Standard 31-multiplier combination, with null counted as 0 and true as 1. For example, a
        // null formatter, both flags true and a null feed give ((0*31+1)*31+1)*31+0 = 992.
        return ((formatterHash * 31 + fallbackHash) * 31 + cartHash) * 31 + (feedMap != null ? feedMap.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StorylyProductConfig(priceFormatter=" + this.priceFormatter + ", isFallbackEnabled=" + this.isFallbackEnabled + ", isCartEnabled=" + this.isCartEnabled + ", feed=" + this.feed + ')';
    }

    public static final class Builder {
        private PriceFormatter priceFormatter;
        private boolean fallbackEnabled;
        private Map<String, ? extends List<FeedItem>> feed;
        /**
         * Cart defaults to true, while fallback defaults to false and feed to null.
         */
        private boolean cartEnabled = true;

        public Builder() {}

        public final Builder setFeed(Map<String, ? extends List<FeedItem>> feed) {
            this.feed = feed;
            return this;
        }

        public final Builder setFallbackEnabled(boolean fallbackEnabled) {
            this.fallbackEnabled = fallbackEnabled;
            return this;
        }

        public final Builder setCartEnabled(boolean cartEnabled) {
            this.cartEnabled = cartEnabled;
            return this;
        }

        public final ProductConfig build() {
            // priceFormatter is never assigned inside the builder, so built configs start with a
            // null formatter until setPriceFormatter is called.
            PriceFormatter icon = this.priceFormatter;
            boolean cartEnabled = this.cartEnabled;
            boolean fallbackEnabled = this.fallbackEnabled;
            Map<String, ? extends List<FeedItem>> feed = this.feed;
            return new ProductConfig(icon, fallbackEnabled, cartEnabled, feed);
        }
    }
}
