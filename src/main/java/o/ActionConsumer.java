/*
 * Adapts an item consumer to an action target: each accepted item is ignored and the target's
 * perform runs once.
 */
package o;

public final class ActionConsumer implements ItemConsumer {
    public final ActionTarget target;

    public ActionConsumer(ActionTarget actionTarget) {
        this.target = actionTarget;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        this.target.perform();
    }
}
