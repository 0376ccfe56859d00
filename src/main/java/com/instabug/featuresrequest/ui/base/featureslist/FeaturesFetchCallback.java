/*
 * Carries the outcome of a page fetch back to the list. Both outcomes are posted to the main
 * thread, so the model and the presenter's views are only touched there. On success the page goes
 * into the model and refreshing ends before the presenter is told. On error, refreshing ends and
 * the presenter shows its error state.
 */
package com.instabug.featuresrequest.ui.base.featureslist;

import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.ui.base.FeaturesListModel;
import com.instabug.library.util.threading.PoolProvider;

import java.util.List;

/** Takes a fetched page of feature requests into the list's model, then has the list shown. */
public class FeaturesFetchCallback {
    private final FeaturesListPresenter presenter;
    private final boolean showProgressOnFirstLoad;
    private final FeaturesListModel model;

    public FeaturesFetchCallback(FeaturesListPresenter presenter, boolean showProgressOnFirstLoad, FeaturesListModel model) {
        this.presenter = presenter;
        this.showProgressOnFirstLoad = showProgressOnFirstLoad;
        this.model = model;
    }

    public void onSuccess(int pageNumber, List<FeatureRequest> page, boolean hasNextPage) {
        PoolProvider.postMainThreadTask(() -> {
            // Page 1 replaces the list and later pages are appended. The model's next page becomes
            // pageNumber + 1, so page 2 leaves 3.
            model.addPage(pageNumber, page, hasNextPage);
            model.setRefreshing(false);
            presenter.onRefreshRequested();
            if (showProgressOnFirstLoad) {
                presenter.onLoadingFinished();
            }
        });
    }

    public void onError(Throwable error) {
        PoolProvider.postMainThreadTask(() -> {
            model.setRefreshing(false);
            presenter.showErrorState();
        });
    }
}
