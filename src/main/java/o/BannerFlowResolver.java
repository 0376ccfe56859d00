/*
 * Maps a tapped promotion banner to the flow state that the app's deep-link handling navigates to.
 */
package o;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.model.DataHolderFactory;
import com.app.dream11.model.FlowState;

import common.AppState;
import common.DeepLinkHandler;
import common.RulesEngine;
import io.reactivex.Observable;

/** The screen a promotion banner opens: the app's DeepLinkHandler.navigateToPromotionBanner. */
public final class BannerFlowResolver {
    public Observable<FlowState> resolve(MyPromotionsQuery.PromotionFeedBanner banner) {
        // Defer builds a fresh handler per subscription, so the data provider is read at subscribe
        // time; the Maybe step emits at most one state.
        return Observable.defer(() -> new DeepLinkHandler(DataHolderFactory.getInstance().getProvider(),
                new RulesEngine(new AppState())).navigateToPromotionBanner(banner).toMaybe().toObservable());
    }
}
