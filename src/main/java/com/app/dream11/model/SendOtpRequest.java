package com.app.dream11.model;

import com.app.dream11.core.service.graphql.api.type.AppInfoRequest;

/**
 * The OTP that was sent to a mobile number, handed back to verify the number.
 */
public class SendOtpRequest {
    private final String mobileNum;
    private final String otp;
    private final AppInfoRequest appInfoBuilder;

    public SendOtpRequest(String mobileNum, String otp, AppInfoRequest appInfoBuilder) {
        this.mobileNum = mobileNum;
        this.otp = otp;
        this.appInfoBuilder = appInfoBuilder;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getOtp() {
        return otp;
    }

    public AppInfoRequest getAppInfoBuilder() {
        return appInfoBuilder;
    }
}
