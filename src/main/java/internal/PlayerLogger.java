package internal;

import player.TrackLogger;

/** The logger of a player view (com.alneren.video.base.PlayerView): a priority, tag and message. */
public interface PlayerLogger extends TrackLogger {
}
