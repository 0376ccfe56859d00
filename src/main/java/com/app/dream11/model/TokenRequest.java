package com.app.dream11.model;

import common.Device;

/**
 * REST model that HttpInterface sends to /refreshToken: the refresh token that the session renews
 * (UserSession sets it), with the app's info.
 */
public class TokenRequest {
    private String refreshToken;
    private final String appId;

    public TokenRequest() {
        appId = null;
    }

    public TokenRequest(Device device, IEventDataProvider eventData) {
        appId = new BaseDeviceRequest(device, eventData).getAppInfoBuilder().getAppId().value;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
