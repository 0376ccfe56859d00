package com.app.dream11.model;

/**
 * An API category of the cache configuration (APICategoryResponse) and its version.
 */
public class APICategory {
    private String category;
    private String categoryVersion;

    public String getCategory() {
        return category;
    }

    public String getCategoryVersion() {
        return categoryVersion;
    }
}
