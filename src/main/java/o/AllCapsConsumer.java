/*
 * A listener whose constructor ignores its target and whose accept ignores every input.
 */
package o;

public final class AllCapsConsumer implements ContentReceiver.Listener {

    public AllCapsConsumer(ContentTarget.Holder target) {
    }

    @Override
    public final void accept(Object contentInfo) {
    }
}
