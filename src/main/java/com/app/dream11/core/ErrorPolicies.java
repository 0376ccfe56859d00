package com.app.dream11.core;

import com.app.dream11.model.DefaultErrorMessage;

import java.util.ArrayList;
import java.util.List;

/** The app's error policies (assets/errorpolicy.json): per API, and the default messages per action. */
public class ErrorPolicies {
    private List<ApiErrorPolicy> apiErrorPolicies = new ArrayList<>();
    private List<DefaultErrorMessage> defaultMessages = new ArrayList<>();

    public List<ApiErrorPolicy> getApiErrorPolicies() {
        return apiErrorPolicies;
    }

    public List<DefaultErrorMessage> getDefaultMessages() {
        return defaultMessages;
    }
}
