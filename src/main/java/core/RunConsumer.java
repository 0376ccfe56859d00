/*
 * A ValueConsumer that ignores each accepted value and passes its stored run target to
 * RunTarget.handle.
 */
package core;

public final class RunConsumer implements ValueConsumer {
    public final RunTarget run;

    public RunConsumer(RunTarget run) {
        this.run = run;
    }

    @Override
    public final void accept(Object value) {
        RunTarget.handle(this.run);
    }
}
