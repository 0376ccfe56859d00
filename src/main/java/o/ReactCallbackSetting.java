package o;

/**
 * The init settings that the React side changes: refreshed when React calls back.
 */
public class ReactCallbackSetting extends InitSetting {
}
