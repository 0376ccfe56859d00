/*
 * The contract a feature-request list screen offers its presenter. The presenter sets which of the
 * loading, list, empty or error states the screen shows, and asks for the screen's context and
 * whether it lists the device's own requests.
 */
package com.instabug.featuresrequest.ui.base.featureslist;

import com.instabug.featuresrequest.models.FeatureRequest;

/** A screen listing feature requests. */
public interface FeaturesListView {
    /** The fragment showing the list. */
    Object getViewContext();

    void setupViews();

    void showLoading(boolean loading);

    void stopRefreshing();

    void showFeaturesList();

    void refreshFeatures();

    void notifyFeaturesChanged();

    void resetFeaturesList();

    void hidePlaceholderViews();

    void showEmptyView();

    void showErrorView();

    void showOfflineMessage();

    /**
     * Takes a string resource id, not text.
     */
    void showMessage(int message);

    void showLoadingMore();

    void hideLoadingMore();

    void showLoadMoreError();

    void showFeatureDetails(FeatureRequest featureRequest);

    boolean isMyFeaturesList();
}
