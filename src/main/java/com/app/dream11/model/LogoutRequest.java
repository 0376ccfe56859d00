package com.app.dream11.model;

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;

/**
 * Signing out of every device: only the app's info goes with it.
 */
public class LogoutRequest {
    private final AppInfoRequest appInfoBuilder;

    public LogoutRequest(AppInfoRequest appInfoBuilder) {
        this.appInfoBuilder = appInfoBuilder;
    }

    public AppInfoRequest getAppInfoBuilder() {
        return appInfoBuilder;
    }
}
