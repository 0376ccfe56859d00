/*
 * Assembles one wallet session from a base64 request and checksum. The constructor builds the
 * result flow, store, launcher and support parts, and the getters expose them. fetchWalletDetails
 * runs a details request and reports Loading, then Complete or Error, to a listener.
 * onActivityResult forwards request code 787 to the result flow, and release shuts the parts down
 * and disposes pending requests.
 */
package app;

import android.app.Activity;
import android.content.Intent;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.Wallet;
import com.alralin.commons.wallets.WalletDetails;

import java.util.ArrayList;

import o.DisposableBag;

public final class WalletHandler implements WalletService, WalletComponents {
    private WalletSetup walletSetup;
    private MotionEffect motionEffect;
    private WalletExtension walletExtension;
    private final RalleNia ralleNia;
    private final WalletStore walletStore;
    private final WalletLauncher walletLauncher;
    private final CustomSupport customSupport;
    /**
     * Holds the subscriptions made by fetchWalletDetails so release() can dispose them together.
     */
    private final DisposableBag disposables;

    /**
     * Every part receives the same base64Request and checksum. Only the launcher gets the
     * activity, number and strings, only the result flow gets extra, and both of those get d.
     */
    public WalletHandler(Activity activity, Integer number, String base64Request, String checksum, String extra, ArrayList<String> strings, Double d) {
        this.disposables = new DisposableBag();
        this.ralleNia = new ActivityResultRalleNia(base64Request, checksum, extra, d);
        this.walletStore = new DefaultWalletStore(base64Request, checksum);
        this.walletLauncher = new ActivityWalletLauncher(activity, number, base64Request, checksum, strings, d);
        this.customSupport = new DefaultCustomSupport(base64Request, checksum);
    }

    @Override
    public MotionEffect getMotionEffect() {
        return this.motionEffect;
    }

    @Override
    public RalleNia getRalleNia() {
        return this.ralleNia;
    }

    @Override
    public WalletStore getWalletStore() {
        return this.walletStore;
    }

    @Override
    public WalletLauncher getWalletLauncher() {
        return this.walletLauncher;
    }

    @Override
    public CustomSupport getWalletRepository() {
        return this.customSupport;
    }

    @Override
    public WalletSetup getWalletSetup() {
        return this.walletSetup;
    }

    @Override
    public WalletExtension getWalletExtension() {
        return this.walletExtension;
    }

    /**
     * Work is subscribed on WorkerScheduler and delivered through UiScheduler, so the listener
     * gets Loading when the subscription starts and then one Complete or one Error.
     */
    @Override
    public void fetchWalletDetails(String base64Request, String checksum, final ResponseListener<WalletDetails> responseListener) {
        // 56 marks the trailing optional arguments as defaults.
        this.disposables.add(HelperReferences.fetchWalletDetails(HelperReferences.INSTANCE, base64Request, checksum, Wallet.MOBIKWIK, null, null, null, 56).subscribeOn(WorkerScheduler.get()).observeOn(UiScheduler.get()).doOnSubscribe(disposable -> notifyLoading(responseListener))
                .subscribe(walletDetails -> notifyComplete(responseListener, walletDetails), error -> notifyError(responseListener, error)));
    }

    /**
     * Each helper wraps one outcome in the matching Response type before handing it to the
     * listener.
     */
    private static final void notifyLoading(ResponseListener responseListener) {
        responseListener.onEvent(Response.Loading.INSTANCE);
    }

    private static final void notifyComplete(ResponseListener responseListener, WalletDetails walletDetails) {
        responseListener.onEvent(new Response.Complete<>(walletDetails));
    }

    private static final void notifyError(ResponseListener responseListener, Throwable error) {
        responseListener.onEvent(new Response.Error(error));
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        // Only the activity-result wallet flow handles this request code.
        if (requestCode == 787) {
            // Any RalleNia other than ActivityResultRalleNia becomes null here, so the cast below
            // cannot fail and such a flow simply ignores the result.
            RalleNia flow = getRalleNia();
            if (!(flow instanceof ActivityResultRalleNia)) {
                flow = null;
            }
            ActivityResultRalleNia resultFlow = (ActivityResultRalleNia) flow;
            if (resultFlow != null) {
                resultFlow.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    /**
     * Releases the launcher, result flow, support and store in that order, then disposes the fetch
     * subscriptions collected in disposables.
     */
    @Override
    public void release() {
        getWalletLauncher().release();
        getRalleNia().release();
        getWalletRepository().release();
        getWalletStore().release();
        this.disposables.dispose();
    }
}
