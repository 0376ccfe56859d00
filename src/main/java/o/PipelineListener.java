package o;

/**
 * One of the listeners a PipelineConfig keeps (its {@code listeners}).
 */
public interface PipelineListener {
}
