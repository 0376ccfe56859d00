/*
 * Bridges a Play Services task completion to the owner's complete call, passing the stored
 * completion source.
 */
package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class OnTaskCompleteListener implements OnCompleteListener {
   public final TaskCompletionHandler owner;
   public final TaskCompletionSource source;

   public OnTaskCompleteListener(TaskCompletionHandler owner, TaskCompletionSource source) {
      this.owner = owner;
      this.source = source;
   }

   @Override
   public final void onComplete(Task task) {
      // The task argument is not read, so its result or failure is not passed on.
      this.owner.complete(this.source);
   }
}
