package internal;

/** The options a player view is set up with (com.alneren.video.base.PlayerView); named only as a type. */
public final class PlayerOptions {
}
