/*
 * Bundles the components for one wallet payment request, all built from the same encoded request
 * and checksum, and exposes them through getters. It also fetches the wallet balance and reports
 * loading, the result or an error to a listener. release frees each component and disposes the
 * subscriptions collected from those fetches.
 */
package core;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;

import internal.LoadingNotifier;
import o.DisposableBag;
import kotlin.jvm.internal.Intrinsics;

public final class WalletController implements WalletOperations, WalletLifecycle {
  private final DrawComponent draw;
  private final LayoutComponent layout;
  private final LayoutFeaturesComponent layoutFeatures;
  private final IndexerComponent indexer;
  private final CarouselComponent carousel;
  private final UpdaterComponent updater;
  /**
   * Collects each balance subscription made by loadWalletDetails, so release can dispose any still
   * held.
   */
  private final DisposableBag spans = new DisposableBag();
  private EffectComponent motionEffect;

  /**
   * activity and requestCode reach only the layout-features and updater components; base64Request
   * and checksum must be non-null.
   */
  public WalletController(Activity activity, Integer requestCode, String base64Request, String checksum, ArrayList<String> allowedMethods, String tokenCancellationMessage, Double amount) {
    Intrinsics.checkNotNullParameter(base64Request, "base64Request");
    Intrinsics.checkNotNullParameter(checksum, "checksum");

    draw = new DefaultDrawComponent(base64Request, checksum, tokenCancellationMessage, amount);
    layout = new DefaultLayoutComponent(base64Request, checksum);
    layoutFeatures = new DefaultLayoutFeaturesComponent(activity, requestCode, base64Request, checksum, allowedMethods, amount);
    indexer = new RemoteWalletRepository(base64Request, checksum);
    carousel = new DefaultCarouselComponent(base64Request, checksum);
    updater = new DefaultUpdaterComponent(activity, requestCode, base64Request, checksum, amount);
  }

  @Override public EffectComponent getMotionEffect() {
    return motionEffect;
  }

  @Override public DrawComponent getDraw() {
    return draw;
  }

  @Override public LayoutComponent getLayout() {
    return layout;
  }

  @Override public LayoutFeaturesComponent getLayoutFeatures() {
    return layoutFeatures;
  }

  @Override public IndexerComponent indexer() {
    return indexer;
  }

  @Override public CarouselComponent getCarousel() {
    return carousel;
  }

  @Override public UpdaterComponent getUpdater() {
    return updater;
  }

  @Override
  public void loadWalletDetails(final String base64Request, final String checksum,
      final ResponseListener<WalletDetails> listener) {
    // Each call adds a new subscription without cancelling earlier ones, and each reports to its
    // own listener. The amount is decoded from base64Request itself, not taken from the
    // constructor's amount; the fetch runs on the io scheduler, and its results arrive on the main
    // scheduler.
    spans.add(
        (WalletRepository.fetchWalletBalance(
            base64Request,
            checksum,
            Wallet.ALRALIN,
            Double.valueOf(ExtensionsKt.asAuthModel(base64Request).getAmount()),
            RequestTokens.current(),
            null))
            .executeOn(WorkerSchedulers.io())
            .deliverOn(UiSchedulers.main())
            .beforeStart(new LoadingNotifier(listener))
        .subscribe(
            walletDetails -> postComplete(listener, walletDetails),
            throwable -> postError(listener, throwable)
        )
    );
  }

  private static final void postLoading(ResponseListener $listener) {
    Intrinsics.checkNotNullParameter($listener, "$listener");
    $listener.onEvent((Response) Response.Loading.INSTANCE);
  }

  private static final void postComplete(ResponseListener $listener,
                                         WalletDetails walletDetails)
  {
    Intrinsics.checkNotNullParameter($listener, "$listener");
    $listener.onEvent((Response) new Response.Complete<>(walletDetails));
  }

  private static final void postError(ResponseListener $listener, Throwable throwable) {
    Intrinsics.checkNotNullParameter($listener, "$listener");
    Intrinsics.checkNotNullExpressionValue(throwable, "");
    $listener.onEvent((Response) new Response.Error(throwable));
  }

  @Override
  public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    DrawComponent follow;
    // Only request code 1511 is forwarded; because the constructor always sets draw to a
    // DefaultDrawComponent, the type check passes for that code.
    if (requestCode == 1511 && (follow = getDraw()) instanceof DefaultDrawComponent) {
      ((DefaultDrawComponent) follow).onActivityResult(requestCode, resultCode, intent);
    }
  }

  @Override
  public void release() {
    // motionEffect is never assigned in this class and may be null, so it is the only component
    // checked before release.
    EffectComponent motionEffect = getMotionEffect();
    if (motionEffect != null) {
      motionEffect.release();
    }
    getDraw().release();
    getLayoutFeatures().release();
    indexer().release();
    getLayout().release();
    getCarousel().release();
    getUpdater().release();
    spans.dispose();
  }

  /**
   * Posts Response.Loading to the listener directly, on the caller's thread.
   */
  public static void notifyLoading(ResponseListener listener) {
    postLoading(listener);
  }
}
