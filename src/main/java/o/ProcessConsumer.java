/*
 * Adapts a ProcessTarget to a Consumer: each accepted value is ignored, and target.process() runs
 * instead.
 */
package o;

public final class ProcessConsumer implements java.util.function.Consumer {
    public final ProcessTarget target;

    public ProcessConsumer(ProcessTarget target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        this.target.process();
    }
}
