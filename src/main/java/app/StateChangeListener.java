/*
 * Contract notified of boolean state changes and of a separate reset.
 */
package app;

public abstract interface StateChangeListener
{
  public abstract void onReset();
  
  public abstract void onStateChanged(boolean newState);
}
