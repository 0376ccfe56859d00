package o;

/**
 * Named as a type by ContentSource, SubtitleExtractor; no member of it is called.
 */
public interface OutputSink {
}
