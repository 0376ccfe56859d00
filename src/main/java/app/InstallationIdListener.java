/*
 * Completes a task with the installation id once an entry is unregistered, registered or errored,
 * returning true only then; trySetResult leaves an already completed task unchanged, and
 * onException never handles errors.
 */
package app;

import com.google.android.gms.tasks.TaskCompletionSource;

class InstallationIdListener implements InstallationStateListener {
  final TaskCompletionSource<String> taskSource;
  public InstallationIdListener(TaskCompletionSource<String> taskSource) {
    this.taskSource = taskSource;
  }
  @Override
  public boolean onStateReached(InstallationEntry persistedInstallationEntry) {
    if (persistedInstallationEntry.isUnregistered()
        || persistedInstallationEntry.isRegistered()
        || persistedInstallationEntry.isErrored()) {
      taskSource.trySetResult(persistedInstallationEntry.getInstallationId());
      return true;
    }
    return false;
  }

  @Override
  public boolean onException(Exception exception) {
    return false;
  }
}
