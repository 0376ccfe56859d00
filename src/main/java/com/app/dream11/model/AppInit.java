package com.app.dream11.model;

/**
 * REST model that HttpInterface returns (/init/v3); it holds the fields that its callers read.
 */
public class AppInit {
    private String appUrl;

    public String getAppUrl() {
        return appUrl;
    }
}
