/*
 * Provides wallet flows backed by Amazon Pay and fetches wallet details for a listener. The
 * constructor builds the link, payment and status flows from the same encoded request and
 * checksum; requestDetails runs a repository fetch on an IO thread, delivers Complete or Error on
 * the main thread, and keeps the subscription in a bag. onActivityResult forwards activity results
 * to the link or payment flow by request code, and dispose releases the three flows and disposes
 * the bag holding the fetch subscriptions.
 */
package o;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class WalletDetailsRequester implements WalletProvider, WalletLifecycle {
    private final WalletLinkFlow motionEffect;
    private final WalletPaymentFlow preDraw;
    private final WalletStatusFlow preLayout;
    /**
     * No code in this class assigns these four flows, so their getters return null.
     */
    private WalletFeaturesFlow layoutFeatures;
    private WalletSupportFlow customSupport;
    private WalletSetupFlow preSetup;
    private WalletTransformFlow transformer;
    private final DisposableBag disposables = new DisposableBag();
    
    /**
     * base64Request and checksum must be non-null; list and amount are not checked here and go
     * only to the payment flow.
     */
    public WalletDetailsRequester(final String base64Request, final String checksum, final ArrayList<String> list, final Double amount) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        this.motionEffect = (WalletLinkFlow)new AmazonPayLinkFlow(base64Request, checksum);
        this.preDraw = (WalletPaymentFlow)new AmazonPayPaymentFlow(base64Request, checksum, list, amount);
        this.preLayout = (WalletStatusFlow)new AmazonPayStatusFlow(base64Request, checksum);
    }
    
    @Override
    public WalletLinkFlow getMotionEffect() {
        return this.motionEffect;
    }
    
    @Override
    public WalletPaymentFlow getPreDraw() {
        return this.preDraw;
    }
    
    @Override
    public WalletStatusFlow getPreLayout() {
        return this.preLayout;
    }
    
    @Override
    public WalletFeaturesFlow getLayoutFeatures() {
        return this.layoutFeatures;
    }
    
    @Override
    public WalletSupportFlow getCustomSupport() {
        return this.customSupport;
    }
    
    @Override
    public WalletSetupFlow getPreSetup() {
        return this.preSetup;
    }
    
    @Override
    public WalletTransformFlow getTransformer() {
        return this.transformer;
    }
    
    @Override
    public void requestDetails(final String base64Request, final String checksum, final ResponseListener<WalletDetails> responseListener) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(responseListener, "listener");
        final DisposableBag disposables = this.disposables;
        // The fetch runs on an IO scheduler and its results arrive on the Android main thread;
        // LoadingNotifier is attached through doOnSubscribe, so it runs when the subscription
        // starts, before any result. Adding the disposable to the bag lets dispose reach a fetch
        // still in flight.
        disposables.add(WalletRepository.fetchWalletDetails(WalletRepository.INSTANCE, base64Request, checksum, Wallet.AMAZONPAY, null, null, null, 56).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new LoadingNotifier(responseListener)).subscribe(details -> emitComplete(responseListener, details), error -> {
            emitError(responseListener, error);
        }));
    }
    
    private static final void emitLoading(final ResponseListener listener) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent(Response.Loading.INSTANCE);
    }
    
    private static final void emitComplete(final ResponseListener listener, final WalletDetails details) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        listener.onEvent(new Response.Complete<>(details));
    }
    
    private static final void emitError(final ResponseListener listener, final Throwable error) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // The error is checked for null before being wrapped in Response.Error.
        Intrinsics.checkNotNullExpressionValue(error, "it");
        listener.onEvent(new Response.Error(error));
    }
    
    @Override
    public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent intent) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Request code 1 goes to the link flow and 2 to the payment flow; other codes are ignored.
        // The casts hold because the constructor stores only Amazon Pay flows in these final
        // fields.
        switch (requestCode) {
            case 1: {
                ((AmazonPayLinkFlow)this.getMotionEffect()).onActivityResult(requestCode, resultCode, intent);
                break;
            }
            case 2: {
                ((AmazonPayPaymentFlow)this.getPreDraw()).onActivityResult(requestCode, resultCode, intent);
                break;
            }
        }
    }
    
    @Override
    public void dispose() {
        // Releases the three flows first, then disposes the bag holding every subscription made by
        // requestDetails.
        this.getMotionEffect().release();
        this.getPreDraw().release();
        this.getPreLayout().release();
        this.disposables.dispose();
    }
    
    /**
     * Public entry points to the private emit helpers, which send Loading or Complete responses to
     * the listener.
     */
    public static void onLoading(final ResponseListener listener) {
        emitLoading(listener);
    }
    
    public static void onComplete(final ResponseListener listener, final WalletDetails details) {
        emitComplete(listener, details);
    }
}
