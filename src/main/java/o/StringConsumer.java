/*
 * A consumer that ignores its argument and passes its stored text to TextEventHandler.handle on
 * every call.
 */
package o;

public final class StringConsumer implements ThrowingConsumer {
    public final String $text;

    public StringConsumer(String str) {
        this.$text = str;
    }

    @Override
    public final void accept(Object obj) {
        TextEventHandler.handle(this.$text);
    }
}
