/*
 * Consumer that ignores the accepted value and forwards its stored message to
 * GraphBuilder.handleMessage.
 */
package o;

public final class DependencyNode implements ValueConsumer {
    public final String message;

    public DependencyNode(String str) {
        this.message = str;
    }

    public final void accept(Object obj) {
        GraphBuilder.handleMessage(this.message);
    }
}
