package com.instabug.apm.cache.model;

import com.instabug.apm.compose.compose_spans.model.ComposeSpansCacheModel;

import java.util.List;

/** A stored APM session, with what each feature's cache mapper adds to it. */
public class SessionCacheModel {
    private List<ComposeSpansCacheModel> composeSpans;

    public List<ComposeSpansCacheModel> getComposeSpans() {
        return composeSpans;
    }

    public void setComposeSpans(List<ComposeSpansCacheModel> composeSpans) {
        this.composeSpans = composeSpans;
    }
}
