/*
 * Keeps the last launch link's campaign parameters and reports them as an in-house "Campaign
 * Landing" event. track stores the parameters first, then sends the event only when utm_source is
 * present and non-empty, with each other missing parameter sent as an empty string.
 */
package common;

import android.net.Uri;

import com.app.dream11.dream11.UTMParams;
import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.NewEvents;

/**
 * Tracks the campaign a launch's link came from ("Campaign Landing"); a link without a campaign
 * source is not tracked.
 */
public class UtmTracker {

    private UTMParams utmParams;

    /** The campaign parameters of the last launch link; null before any. */
    public UTMParams getUtmParams() {
        return utmParams;
    }

    public void track(UTMParams params) {
        // Stored before the source check, so getUtmParams also returns links that sent no event.
        utmParams = params;
        String source = params.getValueForName("utm_source");
        if (source == null || source.isEmpty()) {
            return;
        }
        // landingPage takes only the deeplink's path, dropping scheme, host and query; a null
        // deeplink or a null path gives an empty string.
        NewEvents event = new NewEvents("Campaign Landing", EventCategory.UNKNOWN)
                .addProperty("landingSource", source)
                .addProperty("landingMedium", orEmpty(params.getValueForName("utm_medium")))
                .addProperty("landingContent", orEmpty(params.getValueForName("utm_content")))
                .addProperty("landindCampaign", orEmpty(params.getValueForName("utm_campaign")))
                .addProperty("landingTerm", orEmpty(params.getValueForName("utm_term")))
                .addProperty("landingRefId", orEmpty(params.getValueForName("utm_ref")))
                .addProperty("additionalInfo", params.getDeeplink())
                .addProperty("landingPage", params.getDeeplink() == null ? "" : orEmpty(Uri.parse(params.getDeeplink()).getPath()));
        Analytics.get().trackEvent(event, EventTracker.IN_HOUSE);
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
