/*
 * Callbacks for toggling, entering and leaving full screen; each gets the player.
 */
package o;

public interface FullScreenCallback {
  boolean onToggle(FullScreenPlayer player);

  boolean onEnter(FullScreenPlayer player);

  boolean onExit(FullScreenPlayer player);
}
