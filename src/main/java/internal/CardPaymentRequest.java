/*
 * Runs a pay-with-card call in the background and reports its outcome to a ResponseListener on the
 * main thread. execute subscribes to CardPaymentService.payWithCard with the five constructor
 * values and passes a LoadingNotifier to doOnSubscribe. Success becomes a Complete response
 * carrying the returned token's URL, and failure becomes an Error response. Each subscription goes
 * into a DisposableBag, so dispose releases every call this instance has started.
 */
package internal;

import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.PayWithCardMutation;
import kotlin.jvm.internal.Intrinsics;
import lib.BackgroundScheduler;
import lib.MainThreadScheduler;
import o.DisposableBag;

public final class CardPaymentRequest implements DisposableRequest {
    /**
     * Static public entry that sends Response.Loading to the given listener through onLoading, so
     * no instance is needed.
     */
    public static void showLoading(ResponseListener $listener) {
        onLoading($listener);
    }

    /**
     * Holds the subscription from each execute call until dispose releases them together.
     */
    private final DisposableBag disposables;
    private final String base64Request;
    private final String checksum;
    private final String cvv;
    private final String cardToken;
    private final ConsentType consentType;

    public CardPaymentRequest(String base64Request,
                              String checksum,
                              String cvv,
                              String cardToken,
                              ConsentType consentType) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        Intrinsics.checkNotNullParameter(cardToken, "cardToken");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        this.base64Request = base64Request;
        this.checksum = checksum;
        this.cvv = cvv;
        this.cardToken = cardToken;
        this.consentType = consentType;
        this.disposables = new DisposableBag();
    }

    public void execute(ResponseListener<String> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        // subscribeOn runs the call on the background scheduler and observeOn moves results to the
        // main thread, so listener callbacks run there; calling execute twice starts two separate
        // calls, both kept in the bag.
        this.disposables.add(CardPaymentService.INSTANCE.payWithCard(base64Request, checksum, cvv, cardToken, consentType).subscribeOn(BackgroundScheduler.get()).observeOn(MainThreadScheduler.get()).doOnSubscribe(new LoadingNotifier(listener)).subscribe(token -> onComplete(listener, token), e -> {
            onError(listener, e);
        }));
    }

    private static final void onLoading(ResponseListener $listener) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        $listener.onEvent((Response) Response.Loading.INSTANCE);
    }

    private static final void onComplete(ResponseListener $listener, PayWithCardMutation.PayWithCardToken it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        // Only the token's URL reaches the listener; the rest of the token object is dropped.
        $listener.onEvent((Response) new Response.Complete(it.getUrl()));
    }

    private static final void onError(ResponseListener $listener, Throwable it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        // The throwable is checked for null before it is wrapped, so Error never carries null.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        $listener.onEvent((Response) new Response.Error(it));
    }

    @Override
    public void dispose() {
        // Disposes the bag that holds every subscription made by execute on this instance.
        this.disposables.dispose();
    }
}
