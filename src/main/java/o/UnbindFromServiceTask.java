/*
 * Task that, when the connector holds a service, logs, unbinds its connection from the context,
 * and clears the bound flag, service and connection; onUnbindFinished runs whether or not a
 * service was held.
 */
package o;

final class UnbindFromServiceTask extends AbstractTaskRunnable {
    final ServiceConnector connector;

    UnbindFromServiceTask(ServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void doRun() {
        if (ServiceConnector.getService(this.connector) != null) {
            ServiceConnector.getLogger(this.connector).info("Unbind from service.", new Object[0]);
            ServiceConnector.getContext(this.connector).unbindService(ServiceConnector.getConnection(this.connector));
            ServiceConnector.markUnbound(this.connector);
            ServiceConnector.setService(this.connector, null);
            ServiceConnector.clearConnection(this.connector);
        }
        ServiceConnector.onUnbindFinished(this.connector);
    }
}
