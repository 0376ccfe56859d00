/*
 * Drives a promotion banner feed: load fetches banners through the host on a background scheduler,
 * turns them into an OfferVm on the main thread and hands it, or the error, to the view. A banner
 * click resolves to a FlowState that is either navigated to at once or, for a generic tour
 * redirect, held in pendingState until the tour's next active match is fetched and its id is added
 * as roundID. All subscriptions go into one disposables list that disposeAll empties. attachView
 * must run before results arrive, since the callbacks use view directly.
 */
package o;

import lib.BackgroundScheduler;
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.NewEvents;
import com.app.dream11.offer.OfferVm;

import common.Mapper;
import common.PromotionArguments;
import common.QueryResponse;
import common.TimeProvider;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PromotionFeedPresenter implements OfferVm.BannerClickListener {
    /**
     * Type of the first banner in the last request that had banners; WEEKLY_LEADERBOARD_BANNER
     * changes the source reported on clicks.
     */
    private FeedBannerType bannerType;
    private List<Disposable> disposables = new ArrayList<>();
    /**
     * False only for the first OfferVm this presenter builds; nothing resets it afterwards.
     */
    private boolean hasSentResponse = false;
    ScreenTracker analytics = ScreenTracker.getInstance();
    /**
     * Most recent FlowState from a banner click, read when tour data arrives for a redirect.
     */
    FlowState pendingState = null;
    private final PromotionFeedHost host;
    private String sourceName = "";
    PromotionFeedView view;
    /**
     * While set, banner clicks are ignored.
     */
    private ClickInterceptor size;

    public PromotionFeedPresenter(PromotionFeedHost host) {
        this.host = host;
    }

    public void attachView(PromotionFeedView view) {
        this.view = view;
        this.view.setupView();
    }

    public void setSize(ClickInterceptor size) {
        this.size = size;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void load(PromotionArguments request) {
        // Cancels every earlier subscription, including pending click and tour requests, so an
        // older load cannot reach the view after this one.
        disposeAll();
        updateBannerType(request);
        this.analytics.start(this.host.getCurrentScreenName());
        // doFinally stops the screen timer started above whether the load succeeds, fails or is
        // disposed.
        this.disposables.add(this.host.loadPromotions(request).subscribeOn(BackgroundScheduler.get()).observeOn(MainScheduler.get()).map((Mapper<QueryResponse<MyPromotionsQuery.Data>, OfferVm>) response -> createOfferVm(response.getData().getSite().getPromotionFeedBanners())).compose(new ResultTransformer<>()).doFinally(() -> this.analytics.stop(this.host.getCurrentScreenName())).subscribe(offerVm -> this.view.showOffers(offerVm), throwable -> this.view.showError(throwable)));
    }

    public void loadNextRound(int tourId) {
        // Errors are swallowed, so a failed lookup simply means no navigation happens.
        this.disposables.add(this.host.loadTourMatchInfo(tourId).subscribeOn(BackgroundScheduler.get()).observeOn(MainScheduler.get()).subscribe(data -> redirectToNextRound(data, tourId), throwable -> { }));
    }

    void onTourData(int tourId, FetchMatchInfoFromTourIdQuery.Data data) throws Exception {
        redirectToNextRound(data, tourId);
    }

    private void redirectToNextRound(FetchMatchInfoFromTourIdQuery.Data data, int tourId) {
        // Redirects only when a click state is pending, at least one tour came back and the first
        // tour has a next active match; otherwise nothing happens. For example, tour 7 with next
        // match 42 navigates with roundID 42 and tracks (7, 42).
        if (this.pendingState != null && data.getTours().size() > 0 && data.getTours().get(0).getNextActiveMatchDetails() != null) {
            int id = data.getTours().get(0).getNextActiveMatchDetails().getId();
            this.pendingState.putExtra("roundID", id);
            this.view.navigate(this.pendingState);
            trackRedirection(tourId, id);
        }
    }

    private void trackRedirection(int tourId, int id) {
        // The event is built and sent on a background task rather than on the calling thread.
        BackgroundTasks.execute(() -> {
            NewEvents newEvents = new NewEvents("GenericTourURLRedirection", EventCategory.UNKNOWN);
            newEvents.addProperty("tourId", Integer.valueOf(tourId));
            newEvents.addProperty("roundid", Integer.valueOf(id));
            newEvents.addProperty("timestamp", Long.valueOf(TimeProvider.now()));
            newEvents.addProperty("userId", Integer.valueOf(this.host.getUserId()));
            this.host.trackEvent(newEvents);
            return null;
        });
    }

    /**
     * Builds and sends the same event as trackRedirection, but on the calling thread.
     */
    VoidResult trackRedirectionEvent(int tourId, int id) {
        NewEvents newEvents = new NewEvents("GenericTourURLRedirection", EventCategory.UNKNOWN);
        newEvents.addProperty("tourId", Integer.valueOf(tourId));
        newEvents.addProperty("roundid", Integer.valueOf(id));
        newEvents.addProperty("timestamp", Long.valueOf(TimeProvider.now()));
        newEvents.addProperty("userId", Integer.valueOf(this.host.getUserId()));
        this.host.trackEvent(newEvents);
        return null;
    }

    private void updateBannerType(PromotionArguments request) {
        // A null request or one without banners keeps the previous bannerType.
        if (request != null && ListChecks.hasItems(request.banners())) {
            this.bannerType = request.banners().get(0);
        }
    }

    private OfferVm createOfferVm(List<MyPromotionsQuery.PromotionFeedBanner> list) {
        OfferVm offerVm = new OfferVm(this.hasSentResponse);
        offerVm.setResponse(list);
        offerVm.setHandler(this);
        this.hasSentResponse = true;
        return offerVm;
    }

    public void disposeAll() {
        for (Disposable task : this.disposables) {
            // Null and already disposed entries are skipped; clearing afterwards keeps the list
            // from growing across loads.
            if (task != null && !task.isDisposed()) {
                task.dispose();
            }
        }
        this.disposables.clear();
    }

    @Override
    public void onBannerClick(MyPromotionsQuery.PromotionFeedBanner promotionFeedBanner, int itemPostionPlacement) {
        if (this.size == null) {
            BannerFlowResolver resolver = new BannerFlowResolver();
            // take(1) handles only the first resolved state; the click is tracked on subscription,
            // before resolution, and the banner's redirect URL is added under url before
            // handleState runs.
            this.disposables.add(resolver.resolve(promotionFeedBanner).take(1L).observeOn(MainScheduler.get()).doOnSubscribe(d -> trackBannerClick(promotionFeedBanner, itemPostionPlacement)).map((Mapper<FlowState, FlowState>) state -> {
                state.putExtra("url", promotionFeedBanner.getRedirectUrl());
                return state;
            }).subscribe((Consumer<FlowState>) this::handleState));
        }
    }

    void handleBanner(MyPromotionsQuery.PromotionFeedBanner banner, int position) throws Exception {
        trackBannerClick(banner, position);
    }

    void trackBannerClick(MyPromotionsQuery.PromotionFeedBanner banner, int itemPos) {
        // A null redirect URL is reported as an empty string.
        String redirectUrl = banner.getRedirectUrl() != null ? banner.getRedirectUrl() : "";
        String str = this.sourceName;
        // The weekly leaderboard banner type overrides the configured sourceName.
        if (this.bannerType == FeedBannerType.WEEKLY_LEADERBOARD_BANNER) {
            str = "Weekly Leaderboard";
        }
        PromotionFeedHost tracker = this.host;
        // The position is reported 1-based: itemPos 0 is sent as 1. An empty artwork list is
        // reported as an empty URL, and the banner id fills both id fields.
        tracker.trackEvent(new BannerClickedEvent(new PromotionIdField(banner.getId() + ""), new BannerIdField(banner.getId() + ""), new ArtworkUrlField(banner.getArtwork().isEmpty() ? "" : banner.getArtwork().get(0).getSrc()), new RedirectUrlField(redirectUrl), new PositionField(itemPos + 1), new SourceField(str), new ExtraField("")));
    }

    void handleState(FlowState flowState) {
        this.pendingState = flowState;
        // A generic tour redirect needs both a tourID key and a true genericRedirectionUrl flag;
        // it fetches the next round only for a logged-in user and otherwise does nothing, with
        // pendingState left set. Any other state is navigated to at once.
        if (flowState.containsKey("tourID") && flowState.getBoolean("genericRedirectionUrl")) {
            if (isLoggedIn().booleanValue()) {
                loadNextRound(getTourId(this.pendingState));
            }
        } else {
            this.view.navigate(flowState);
        }
    }

    protected int getTourId(FlowState flowState) {
        // -1 is passed as the fallback for a state without tourID.
        return FlowStateExtras.getInt(flowState, "tourID", -1);
    }

    public Boolean isLoggedIn() {
        return this.host.isLoggedIn();
    }
}
