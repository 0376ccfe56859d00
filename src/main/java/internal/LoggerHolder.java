package internal;

import util.LogProvider;

/** Where player views take their logger (com.alneren.video.base.PlayerView): the player's log, util.LogProvider. */
public final class LoggerHolder {
    private static final LoggerHolder INSTANCE = new LoggerHolder();
    private final PlayerLogger logger = (priority, tag, message) -> LogProvider.getInstance().getLogger().log(priority, tag, message);

    public static LoggerHolder getInstance() {
        return INSTANCE;
    }

    public PlayerLogger getLogger() {
        return logger;
    }
}
