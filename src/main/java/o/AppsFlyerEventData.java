package o;

import java.util.Map;

/**
 * The install's attribution as AppsFlyer's conversion data gives it (its keys "af_status",
 * "media_source", "campaign", "af_channel", "af_adset", "af_ad").
 */
public class AppsFlyerEventData {
    private final Map<String, String> data;

    public AppsFlyerEventData(Map<String, String> data) {
        this.data = data;
    }

    /** A campaign brought the install (a non-organic one). */
    public boolean isCampaignTracked() {
        return "Non-organic".equalsIgnoreCase(data.get("af_status"));
    }

    public String getCampaign() {
        return data.get("campaign");
    }

    public String getContent() {
        return data.get("af_ad");
    }

    public String getSource() {
        return data.get("media_source");
    }

    public String getMedium() {
        return data.get("af_channel");
    }

    public String getAdGroup() {
        return data.get("af_adset");
    }

    public String getAppsFlyerId() {
        return data.get("appsflyer_id");
    }

    public String getAppsFlyerChannelName() {
        return data.get("af_channel");
    }
}
