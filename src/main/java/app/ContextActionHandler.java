/*
 * Contract for acting on an ActionPayload using an Android Context.
 */
package app;

import android.content.Context;

public abstract interface ContextActionHandler
{
  public abstract void handle(Context context, ActionPayload payload);
}
