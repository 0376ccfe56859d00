/*
 * Executor that runs each submitted task on the Android main thread by posting it to a main-looper
 * Handler.
 */
package o;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class ArrayLinkedVariables implements Executor {
   Handler handler;

   public ArrayLinkedVariables() {
      this.handler = new Handler(Looper.getMainLooper());
   }

   @Override
   public void execute(Runnable r) {
      this.handler.post(r);
   }
}
