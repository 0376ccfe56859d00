package o;

/**
 * One cue of a timeline.
 */
public interface CueItem {
}
