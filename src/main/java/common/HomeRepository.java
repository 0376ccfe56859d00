/*
 * Repository for the home screen that combines profile API calls from the data source with config
 * flags and stored state. fetchProfileLite is the one call with a side effect: each result updates
 * the onboarding flag both in this repository and in the database instance.
 */
package common;

import com.app.dream11.core.service.graphql.api.ProfileLiteQuery;
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation;
import com.app.dream11.model.GameConfig;
import com.app.dream11.model.IAppDataProvider;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Inject;
import o.MiniProfileMapper;
import o.MiniProfileWrapper;
import o.ServiceProvider;

public class HomeRepository extends BaseRepository {

  private final ApiDataSource dataSource;
  private final AppService configStore;

  @Inject
  public HomeRepository(ServiceProvider serviceProvider, IAppDataProvider dataProvider) {
    super(dataProvider, serviceProvider);
    this.dataSource = serviceProvider.getDataSource();
    this.configStore = serviceProvider.getConfigStore();
  }

  @Override
  public boolean isOnBoarding() {
    return super.isOnBoarding();
  }

  public boolean isHofTab(int tabId) {
    // True only when tabId equals the id the database instance reports at the time of the call.
    return tabId == database.getInstance().getHofTabId();
  }

  public boolean isHofOnBottomBar() {
    return configStore.getBoolean("show_hof_on_bottom_bar");
  }

  public Observable<MiniProfileWrapper> fetchMiniProfile(int userId, Boolean isLoading) {
    // Each emitted item is converted with a new MiniProfileMapper.
    return dataSource.getProfileApi().fetchMiniProfile(userId, isLoading)
        .map(data -> new MiniProfileMapper().toWrapper(data));
  }

  public ArrayList<String> getGameSlugs() {
    ArrayList<String> gameSlugs = new ArrayList<>();
    // Gives one slug per game, in the order getGames returns them.
    for (GameConfig game : getGames()) {
      gameSlugs.add(game.getWLSSlug());
    }
    return gameSlugs;
  }

  public Observable<UnblockAndFollowMutation.Data> getUnblockAndFollow(String userId) {
    return dataSource.getProfileApi().unblockAndFollow(userId);
  }

  public Observable<ProfileLiteQuery.Data> fetchProfileLite() {
    // The request is subscribed on the io scheduler, so the doOnNext writes run on that thread
    // before downstream observers see the item.
    return dataSource.getProfileApi().fetchProfileLite().subscribeOn(Schedulers.io())
        .doOnNext(data -> {
          // The config flag is read once for each store, so both stores get the same value unless
          // disable_onboarding changes between the two reads.
          setIsOnBoarding(shouldShowOnboarding(data.getMe().getShowOnboarding()));
          database.getInstance().setOnBoarding(shouldShowOnboarding(data.getMe().getShowOnboarding()));
        });
  }

  // Onboarding is shown only when the server asks for it and config does not disable it.
  private boolean shouldShowOnboarding(boolean showOnboarding) {
    return !serviceProvider.getConfigStore().getBoolean("disable_onboarding") && showOnboarding;
  }
}
