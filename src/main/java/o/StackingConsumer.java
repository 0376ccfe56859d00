/*
 * A listener whose constructor ignores both arguments and whose accept ignores every input.
 */
package o;

public final class StackingConsumer implements ContentReceiver.Listener {

    public StackingConsumer(ContentTarget.Holder target, boolean stack) {
    }

    @Override
    public final void accept(Object contentInfo) {
    }
}
