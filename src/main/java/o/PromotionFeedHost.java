package o;

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.model.NewEvents;

import common.PromotionArguments;
import common.QueryResponse;
import io.reactivex.Observable;

/** What the promotions presenter asks of the screen's features: the queries, the user, the events. */
public interface PromotionFeedHost {
    String getCurrentScreenName();

    Observable<QueryResponse<MyPromotionsQuery.Data>> loadPromotions(PromotionArguments request);

    Observable<FetchMatchInfoFromTourIdQuery.Data> loadTourMatchInfo(int tourId);

    int getUserId();

    Boolean isLoggedIn();

    void trackEvent(NewEvents event);
}
