/*
 * Keeps only the most recent JSON object passed to aggregate, replacing any earlier one, and
 * parses it into SRAnalytics when getResult is called. The result is null if nothing was
 * aggregated, if the JSON lacks session_id, or if parsing fails.
 */
package com.instabug.library.sessionreplay.monitoring;

import com.instabug.library.internal.filestore.DataAggregator;


import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsRecord implements DataAggregator {

    private JSONObject analyticsJson;

    @Override
    public Object getResult() {
        return toAnalytics();
    }

    public SRAnalytics toAnalytics() {
        JSONObject json = this.analyticsJson;
        return json != null ? SRAnalytics.SRAnalyticsParser.INSTANCE.parse(json) : null;
    }

    @Override
    public void aggregate(final JSONObject data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.analyticsJson = data;
    }
}
