package com.app.dream11.model;

import com.apollographql.apollo.api.Input;
import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;

import common.Device;

/**
 * Signing out of every device: only the app's info goes with it, with the game it is signed in to.
 */
public class LogoutRequest {
    private AppInfoRequest appInfoBuilder;

    public LogoutRequest(AppInfoRequest appInfoBuilder) {
        this.appInfoBuilder = appInfoBuilder;
    }

    public LogoutRequest(Device device, IEventDataProvider eventData) {
        this(new BaseDeviceRequest(device, eventData).getAppInfoBuilder());
    }

    public void setWlsSlug(String wlsSlug) {
        appInfoBuilder = new AppInfoRequest(appInfoBuilder.isUserWouldLike(), appInfoBuilder.getAppId(),
                appInfoBuilder.getAppsFlyerId(), appInfoBuilder.getAppsFlyerChannelName(), Input.optional(wlsSlug));
    }

    public AppInfoRequest getAppInfoBuilder() {
        return appInfoBuilder;
    }
}
