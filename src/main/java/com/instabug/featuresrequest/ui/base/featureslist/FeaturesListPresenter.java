/*
 * Drives a paged list of feature requests: it reads and updates a shared FeaturesListModel and
 * pushes every visible change to a FeaturesListView. Construction at once loads the model's
 * current page and subscribes to the feature event bus. A vote updates the feature's state, writes
 * it to FeatureRequestsCache, starts the sync job, broadcasts it on the bus and tells the view to
 * redraw. Each bus event later triggers a delayed view refresh. Page loads run on the IO pool, go
 * through FeaturesRequestService with a FeaturesFetchCallback, and post view changes back to the
 * main thread. onDestroy disposes the subscription and clears the model, so an instance is not
 * meant to be reused after it.
 */
package com.instabug.featuresrequest.ui.base.featureslist;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.cache.FeatureRequestsCache;
import com.instabug.featuresrequest.eventbus.FeatureRequestsEventBus;
import com.instabug.featuresrequest.models.FeatureRequest;
import com.instabug.featuresrequest.network.service.FeaturesRequestService;
import com.instabug.featuresrequest.network.service.FeaturesSyncJob;
import com.instabug.featuresrequest.settings.FeaturesRequestSettings;
import com.instabug.featuresrequest.ui.base.FeaturesListModel;
import com.instabug.featuresrequest.utils.FeaturesRequestUtils;
import com.instabug.library.Instabug;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.threading.PoolProvider;

import io.reactivex.disposables.CompositeDisposable;

import org.json.JSONException;

public abstract class FeaturesListPresenter extends BasePresenter {

    private final FeaturesListView view;
    FeaturesListModel featuresModel;
    private CompositeDisposable voteSubscription;

    /**
     * fetchMine chooses the user's own list; the first load always skips the cache and shows
     * progress on first load.
     */
    public FeaturesListPresenter(FeaturesListView view, FeaturesListModel model, boolean fetchMine) {
        super(view);
        this.view = view;
        featuresModel = model;
        loadFeatures(model, model.getCurrentPage(), false, FeaturesRequestSettings.isSortedByTop(), fetchMine, true);
        subscribeToVoteEvents();
    }

    /**
     * The view context is cast to Fragment, so a view whose context is not a Fragment throws here;
     * the sync starts only while that fragment still has a Context.
     */
    private void startFeaturesSync() {
        if (view != null && ((Fragment) view.getViewContext()).getContext() != null)
            FeaturesSyncJob.getInstance().start();
    }

    private void subscribeToVoteEvents() {
        // A disposed CompositeDisposable disposes anything added to it straight away, so a fresh
        // one is made whenever the old one is missing or disposed.
        if (voteSubscription == null || voteSubscription.isDisposed())
            voteSubscription = new CompositeDisposable();

        // onVoteUp and onVoteRemoved post to this same bus, so the presenter's own votes also
        // arrive here and schedule a refresh.
        voteSubscription.add(FeatureRequestsEventBus.getInstance().subscribe(featureRequest -> {
            // Refresh the view 1 second after a vote event when the list has features
            if (featuresModel.getFeatures() != null && !featuresModel.getFeatures().isEmpty()) {
                // The refresh is posted to the main looper, so refreshFeatures runs on the UI
                // thread whichever thread the bus emits on.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null)
                            view.refreshFeatures();
                    }
                }, 1000);
            }
        }));
    }

    /**
     * Returns the number of features the model holds; onRefreshRequested and showErrorState read
     * zero as "nothing loaded".
     */
    public int getSortOption() {
        return featuresModel.getFeaturesCount();
    }

    /**
     * sortBy is used as a list position: the feature at that index in the model is shown in
     * detail.
     */
    public void onSortOptionChanged(int sortBy) {
        if (view != null)
            view.showFeatureDetails(featuresModel.getFeature(sortBy));
    }

    /**
     * Binds the feature at this adapter position onto the row; the position must lie within the
     * model's feature count.
     */
    public void populateFeatureItem(int position, FeatureItemView adapterDelegate) {
        FeatureRequest featureRequest = featuresModel.getFeature(position);
        adapterDelegate.setTitle(featureRequest.getTitle());
        adapterDelegate.setFeature(featureRequest);
        adapterDelegate.setStatus(featureRequest.getStatus());
        adapterDelegate.setVotesCount(featureRequest.getVotesCount());
        adapterDelegate.setDate(featureRequest.getDate());
        adapterDelegate.setLiked(featureRequest.isLiked());
        adapterDelegate.bindVoteAction(featureRequest);
    }

    /**
     * The order is fixed: set the vote state, cache it (failures are dropped), start sync,
     * broadcast, then redraw. onVoteUp follows the same steps.
     */
    public void onVoteRemoved(FeatureRequest featureRequest) {
        featureRequest.setVoteState(FeatureRequest.VoteState.USER_UN_VOTED);
        try {
            FeatureRequestsCache.updateFeature(featureRequest);
        } catch (JSONException e) {
            // Caching failures are ignored; the vote is still posted
        }
        startFeaturesSync();
        FeatureRequestsEventBus.getInstance().post(featureRequest);
        if (view != null)
            view.notifyFeaturesChanged();
    }

    /**
     * Runs on the IO pool. If features can be fetched and an application context exists, it
     * fetches the page, and page 1 alone shows the loading indicator. Otherwise the failure is
     * shown by how much is loaded: with 0 features the full error view appears; with, say, 20
     * features loaded and page 3 requested, only the load-more error appears.
     */
    public void loadFeatures(FeaturesListModel model, int pageNumber, boolean fromCache, boolean sortedByTop, boolean fromMyFeatures, boolean showProgressOnFirstLoad) {
        PoolProvider.postIOTask(() -> {
            if (FeaturesRequestUtils.canFetchFeatures() && Instabug.getApplicationContext() != null) {
                if (pageNumber == 1) {
                    PoolProvider.postMainThreadTask(() -> {
                        if (view != null)
                            view.showLoading(true);
                    });
                }

                // Results and errors come back through the callback, which keeps this presenter,
                // the progress flag and the model.
                FeaturesRequestService.getInstance().getFeatures(pageNumber, fromCache, sortedByTop, fromMyFeatures, new FeaturesFetchCallback(this, showProgressOnFirstLoad, model));
            } else {
                PoolProvider.postMainThreadTask(() -> {
                    if (view == null)
                        return;

                    if (model.getFeaturesCount() == 0)
                        view.showErrorView();
                    else
                        view.showLoadMoreError();
                });
            }
        });
    }

    public void onViewAttached() {
        if (view != null)
            view.setupViews();
    }

    /**
     * Same steps as onVoteRemoved, but it marks the feature as voted up.
     */
    public void onVoteUp(FeatureRequest featureRequest) {
        featureRequest.setVoteState(FeatureRequest.VoteState.USER_VOTED_UP);
        try {
            FeatureRequestsCache.updateFeature(featureRequest);
        } catch (JSONException e) {
            // Caching failures are ignored; the vote is still posted
        }
        startFeaturesSync();
        FeatureRequestsEventBus.getInstance().post(featureRequest);
        if (view != null)
            view.notifyFeaturesChanged();
    }

    /**
     * Returns whether the model reports a further page.
     */
    public boolean isSortedByTop() {
        return featuresModel.hasNextPage();
    }

    public void onLoadingFinished() {
        if (view != null)
            view.stopRefreshing();
    }

    /**
     * Hides the placeholders, then starts a fresh fetch from page 1 through fetchFeatures.
     */
    public void showEmptyState() {
        if (view != null) {
            view.hidePlaceholderViews();
            fetchFeatures();
        }
    }

    /**
     * Retry applies only past page 1. If the model has another page, the current page is reloaded
     * without first-load progress. Otherwise only the load-more footer is hidden.
     */
    public void onRetryClicked() {
        if (view != null && featuresModel.getCurrentPage() != 1) {
            if (featuresModel.hasNextPage()) {
                view.showLoadingMore();
                loadFeatures(featuresModel, featuresModel.getCurrentPage(), false, FeaturesRequestSettings.isSortedByTop(), view.isMyFeaturesList(), false);
            } else
                view.hideLoadingMore();
        }
    }

    /**
     * The refreshing flag is set before any check, so it is set even when the view or context is
     * missing.
     */
    public void fetchFeatures() {
        featuresModel.setRefreshing(true);
        if (view != null && Instabug.getApplicationContext() != null) {
            if (NetworkManager.isOnline()) {
                // When online, the list is reset and reloaded from page 1 with the current sort
                // and list type.
                view.resetFeaturesList();
                view.hidePlaceholderViews();
                loadFeatures(featuresModel, 1, false, FeaturesRequestSettings.isSortedByTop(), view.isMyFeaturesList(), true);
            } else if (featuresModel.getFeaturesCount() == 0) {
                // Connectivity is read again here to pick between the empty view and the error
                // view.
                if (NetworkManager.isOnline())
                    view.showEmptyView();
                else
                    view.showErrorView();
            } else {
                // Offline but with data: the loaded list stays and only an offline message is
                // shown.
                view.showOfflineMessage();
                view.hideLoadingMore();
            }
        }
    }

    /**
     * Acts only while the view's fragment is added and has a Context. It stops the loading
     * indicator, then shows the list if features exist, or else the empty view when online and the
     * error view when offline.
     */
    protected void onRefreshRequested() {
        if (view != null && ((Fragment) view.getViewContext()).isAdded() && ((Fragment) view.getViewContext()).getContext() != null) {
            view.showLoading(false);
            if (getSortOption() == 0) {
                if (NetworkManager.isOnline())
                    view.showEmptyView();
                else
                    view.showErrorView();
            } else {
                view.showFeaturesList();
            }
        }
    }

    /**
     * With no features the full error view is shown. Otherwise the loaded list stays and a message
     * plus the load-more error are shown.
     */
    protected void showErrorState() {
        if (view == null) {
            return;
        }

        view.showLoading(false);

        if (getSortOption() == 0) {
            view.showErrorView();
        } else {
            view.showMessage(R.string.feature_requests_error_state_title);
            view.showLoadMoreError();
        }
    }

    public void onRefresh() {
        fetchFeatures();
    }

    @Override
    public void onDestroy() {
        if (voteSubscription != null) {
            voteSubscription.dispose();
        }

        featuresModel.clear();
    }
}
