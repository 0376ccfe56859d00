package com.app.dream11.model;

import java.util.ArrayList;
import java.util.List;

/**
 * REST model of HttpInterface.getAPICacheConfiguration: the cache's global version (under the key
 * the app stores it by) and each API category's version (o.ApiCacheManager).
 */
public class APICategoryResponse {
    private String globalCategoryVersionKey;
    private String globalCategoryVersion;
    private List<APICategory> apiCategoryList = new ArrayList<>();

    public String getGlobalCategoryVersionKey() {
        return globalCategoryVersionKey;
    }

    public String getGlobalCategoryVersion() {
        return globalCategoryVersion;
    }

    public List<APICategory> getAPICategoryList() {
        return apiCategoryList;
    }
}
