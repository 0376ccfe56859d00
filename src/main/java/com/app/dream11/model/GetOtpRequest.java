package com.app.dream11.model;

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;

/**
 * The request for an OTP to a mobile number: the number, the site's slug and the app's info.
 */
public class GetOtpRequest {
    private final String mobileNum;
    private final String wlsSlug;
    private final AppInfoRequest appInfoBuilder;

    public GetOtpRequest(String mobileNum, String wlsSlug, AppInfoRequest appInfoBuilder) {
        this.mobileNum = mobileNum;
        this.wlsSlug = wlsSlug;
        this.appInfoBuilder = appInfoBuilder;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getWlsSlug() {
        return wlsSlug;
    }

    public AppInfoRequest getAppInfoBuilder() {
        return appInfoBuilder;
    }
}
