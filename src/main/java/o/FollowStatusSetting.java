package o;

/**
 * The init settings that depend on the signed-in user and whom the user follows: refreshed on
 * logout and on a follow status update.
 */
public class FollowStatusSetting extends InitSetting {
}
