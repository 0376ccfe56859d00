/*
 * Carries the values of one feed banner click as an immutable analytics event and flattens them
 * into a string-keyed property map for reporting. Six of the seven values are required; source is
 * optional and is left out of the map when absent. equals, hashCode and toString all cover the
 * same seven fields, so events built from equal values compare and hash alike.
 */
package o;

import app.BannerIdValue;
import app.IdValue;
import app.RedirectUrlValue;
import app.SlotPositionValue;
import app.SourceValue;
import app.UtmRedirectionValue;

import app.AnalyticsEvent;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class FeedBannerClickedEvent implements AnalyticsEvent
{
    private final BannerIdValue bannerId;
    private final IdValue id;
    private final ImageUrlValue imageUrl;
    private final RedirectUrlValue redirectUrl;
    private final SourceValue source;
    private final SlotPositionValue slotPosition;
    private final UtmRedirectionValue utmRedirection;
    
    /**
     * Every argument except source is checked up front and rejected when null, which lets
     * getProperties and hashCode dereference those fields without guards.
     */
    public FeedBannerClickedEvent(final BannerIdValue bannerId, final IdValue id, final ImageUrlValue imageUrl, final RedirectUrlValue redirectUrl, final SlotPositionValue slotPosition, final SourceValue source, final UtmRedirectionValue utmRedirection) {
        Intrinsics.checkNotNull(bannerId, "_bannerId");
        Intrinsics.checkNotNull(id, "_id");
        Intrinsics.checkNotNull(imageUrl, "_imageUrl");
        Intrinsics.checkNotNull(redirectUrl, "_redirectUrl");
        Intrinsics.checkNotNull(slotPosition, "_slotPosition");
        Intrinsics.checkNotNull(utmRedirection, "_utm_redirection");
        this.bannerId = bannerId;
        this.id = id;
        this.imageUrl = imageUrl;
        this.redirectUrl = redirectUrl;
        this.slotPosition = slotPosition;
        this.source = source;
        this.utmRedirection = utmRedirection;
    }
    
    @Override
    public Map<String, Object> getProperties() {
        final Map map = new HashMap();
        map.put("eventName", "FeedBannerClicked");
        map.put("bannerId", this.bannerId.value());
        map.put("id", this.id.value());
        map.put("imageUrl", this.imageUrl.getUrl());
        map.put("redirectUrl", this.redirectUrl.value());
        map.put("slotPosition", this.slotPosition.value());
        final SourceValue source = this.source;
        // A null source leaves the key out entirely instead of storing a null entry.
        if (source != null) {
            map.put("source", source.value());
        }
        map.put("utm_redirection", this.utmRedirection.value());
        return (Map<String, Object>)map;
    }
    
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeedBannerClickedEvent)) {
            return false;
        }
        final FeedBannerClickedEvent event = (FeedBannerClickedEvent)other;
        // Fields are compared in declaration order with null-tolerant equality, so a null source
        // on both sides counts as equal.
        if (!Intrinsics.areEqual(this.bannerId, event.bannerId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, event.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUrl, event.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.redirectUrl, event.redirectUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slotPosition, event.slotPosition)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, event.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.utmRedirection, event.utmRedirection)) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        final int bannerIdHash = this.bannerId.hashCode();
        final int idHash = this.id.hashCode();
        final int imageUrlHash = this.imageUrl.hashCode();
        final int redirectUrlHash = this.redirectUrl.hashCode();
        final int slotPositionHash = this.slotPosition.hashCode();
        final SourceValue source = this.source;
        // Combines the hashes left to right as h = h * 31 + next, in the same field order equals
        // uses; a null source contributes 0 at its position.
        return (((((bannerIdHash * 31 + idHash) * 31 + imageUrlHash) * 31 + redirectUrlHash) * 31 + slotPositionHash) * 31
                + (source == null ? 0 : source.hashCode())) * 31 + this.utmRedirection.hashCode();
    }
    
    @Override
    public String toString() {
        // Produces text such as FeedBannerClicked(_bannerId=..., _id=..., ...) from each field's
        // own toString, printing null for a missing source.
        return new StringBuilder("FeedBannerClicked(_bannerId=").append(this.bannerId).append(", _id=").append(this.id)
                .append(", _imageUrl=").append(this.imageUrl).append(", _redirectUrl=").append(this.redirectUrl)
                .append(", _slotPosition=").append(this.slotPosition).append(", _source=").append(this.source)
                .append(", _utm_redirection=").append(this.utmRedirection).append(')').toString();
    }
}
