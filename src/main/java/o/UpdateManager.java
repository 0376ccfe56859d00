package o;

/**
 * The app update manager's side of the update service: its connection, through which its calls
 * run and which drops a call's task once the service has answered (o.InstallStateCallback).
 */
final class UpdateManager {
    final ServiceConnector remoteManager;

    UpdateManager(ServiceConnector remoteManager) {
        this.remoteManager = remoteManager;
    }
}
