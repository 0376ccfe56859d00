/*
 * Adds to WalletModule one call fetching WalletDetails for an Activity, answered through a
 * ResponseListener.
 */
package o;

import android.app.Activity;

import com.alralin.commons.ResponseListener;
import com.alralin.commons.wallets.WalletDetails;

public interface WalletDetailsProvider extends WalletModule {

    void fetchWalletDetails(Activity activity, ResponseListener<WalletDetails> responseListener);

}
