package o;

/**
 * What o/HandlerCompat makes: it holds the session and the flows it is made with.
 */
public final class ExecutorCompat {
    final ClientSession session;
    final EnvironmentCompat flows;

    public ExecutorCompat(ClientSession session, EnvironmentCompat flows) {
        this.session = session;
        this.flows = flows;
    }
}
