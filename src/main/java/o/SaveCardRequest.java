/*
 * Runs the pay-and-save-card call through CardRepository and reports its progress to a
 * ResponseListener. The listener first gets Loading, along with a card-save analytics event. It
 * then gets Complete with the returned card's URL, or Error with the failure. The subscription is
 * kept in disposable, which Instrument disposes.
 */
package o;

import com.alralin.commons.ExtensionsKt;
import com.alralin.commons.Response;
import com.alralin.commons.ResponseListener;
import com.alralin.commons.cards.CardDetails;
import com.alralin.commons.cards.ConsentType;
import com.alralin.graphql.api.PayAndSaveCardMutation;
import internal.CardAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class SaveCardRequest implements isHeightWrapContent {
    private final String base64Request;
    private final String checksum;
    private final CardDetails cardDetails;
    private final ConsentType consentType;
    private final hasSpans disposable;

    public SaveCardRequest(String base64Request, String checksum, CardDetails cardDetails, ConsentType consentType) {
        Intrinsics.checkNotNullParameter(base64Request, "base64Request");
        Intrinsics.checkNotNullParameter(checksum, "checksum");
        Intrinsics.checkNotNullParameter(cardDetails, "cardDetails");
        Intrinsics.checkNotNullParameter(consentType, "consentType");
        this.base64Request = base64Request;
        this.checksum = checksum;
        this.cardDetails = cardDetails;
        this.consentType = consentType;
        this.disposable = new hasSpans();
    }

    public void load(final ResponseListener<String> responseListener) {
        Intrinsics.checkNotNullParameter(responseListener, "listener");
        // The call subscribes on the requestStop.$values() scheduler and delivers on
        // AndroidMainScheduler's. doOnSubscribe sends Loading when the subscription starts, so
        // Loading always comes before Complete or Error.
        this.disposable.$values(CardRepository.INSTANCE.payAndSaveCard(this.base64Request, this.checksum, this.cardDetails, this.consentType).subscribeOn(requestStop.$values()).observeOn(AndroidMainScheduler.$values()).doOnSubscribe(new SaveCardLoadingNotifier(this, responseListener)::accept).subscribe(card -> emitCard(responseListener, card), t -> {
            emitError(responseListener, t);
        }));
    }

    private static final void emitLoading(SaveCardRequest chain, ResponseListener listener) {
        Intrinsics.checkNotNullParameter(chain, "");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        // The analytics event gets the auth model that ExtensionsKt builds from the request's
        // base64 string.
        CardAnalytics.INSTANCE.trackCardSaveInitiated(ExtensionsKt.asAuthModel(chain.base64Request));
        listener.onEvent((Response) Response.Loading.INSTANCE);
    }

    private static final void emitCard(ResponseListener $listener, PayAndSaveCardMutation.PayAndSaveCard card) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        // Only the card's URL is passed on, and nothing else from the mutation result.
        $listener.onEvent((Response) new Response.Complete<>(card.getUrl()));
    }

    private static final void emitError(ResponseListener $listener, Throwable it) {
        Intrinsics.checkNotNullParameter($listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(it, "");
        // The throwable is passed to the listener unchanged, inside Response.Error.
        $listener.onEvent((Response) new Response.Error(it));
    }

    @Override // o.HeldRequest
    public void Instrument() {
        // Disposing ends the subscription that load made, so after this the listener should get no
        // further events from it.
        this.disposable.dispose();
    }

    public static void notifyLoading(SaveCardRequest chain, ResponseListener listener) {
        emitLoading(chain, listener);
    }
}
