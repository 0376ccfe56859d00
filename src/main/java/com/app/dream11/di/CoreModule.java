/*
 * Supplies shared app objects, each read from a static holder or singleton accessor, through
 * methods marked with the fling annotation; only the app-state method changes state before
 * returning.
 */
package com.app.dream11.di;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;

import o.ActionBarTab;
import o.AppHelper;
import o.AppState;
import o.PermissionHolder;
import o.PermissionRequest;
import o.ApiClient;
import o.TabCache;
import o.TabCacheHolder;
import o.fling;

public final class CoreModule {
    @fling
    public final TabCache<ActionBarTab> provideTabCache() {
        // Raw cast to the generic type; the element type is not checked at runtime.
        return (TabCache) TabCacheHolder.tabCache;
    }

    @fling
    public final IAppDataProvider provideDataProvider() {
        IAppDataProvider provider = DataHolderFactory.getInstance().getProvider();
        return provider;
    }

    @fling
    public final ApiClient provideApiClient() {
        ApiClient apiClient = ServiceFactory.getInstance().provider;
        return apiClient;
    }

    @fling
    public final PermissionRequest providePermissionRequest() {
        return (PermissionRequest) PermissionHolder.permissionRequest;
    }

    @fling
    public final AppState provideAppState() {
        AppHelper appHelper = AppHelper.instance;
        DreamApplication dreamApplication = DreamApplication.getInstance();
        // Each call re-initializes the helper with the application and an empty list, then turns
        // debug off, before the instance is read and cast.
        AppHelper.init(dreamApplication, new ArrayList());
        AppHelper appHelperAgain = AppHelper.instance;
        AppHelper.setDebug(false);
        return (AppState) AppHelper.instance;
    }
}
