/*
 * Ignores the accepted object and passes the stored tag to TagHandler.handle.
 */
package o;

public final class TagConsumer implements ValueConsumer {
    public final String tag;

    public TagConsumer(String str) {
        this.tag = str;
    }

    @Override
    public final void accept(Object obj) {
        TagHandler.handle(this.tag);
    }
}
