package o;

/**
 * The player that FullScreenCallback is told of; no member of it is called.
 */
public class FullScreenPlayer {
}
