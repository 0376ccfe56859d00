/*
 * Consumer that discards the object it receives and calls CardWebViewActivity.handleCardEvent().
 */
package common;

import com.alralin.cards.CardWebViewActivity;

public final class CardWebViewEventConsumer implements ObjectConsumer {
    @Override
    public final void accept(Object t) {
        CardWebViewActivity.handleCardEvent();
    }
}
