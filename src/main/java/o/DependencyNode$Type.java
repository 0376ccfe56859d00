/*
 * Consumer that ignores the value it accepts and passes its stored graph builder and message to
 * GraphBuilder.handleGraphMessage.
 */
package o;

public final class DependencyNode$Type implements ValueConsumer {
    public final GraphBuilder graph;
    public final String message;

    public DependencyNode$Type(GraphBuilder graphBuilder, String str) {
        this.graph = graphBuilder;
        this.message = str;
    }

    public final void accept(Object obj) {
        GraphBuilder.handleGraphMessage(this.graph, this.message);
    }
}
