package o;

/**
 * One of the listeners a PipelineConfig keeps (its {@code listeners}); nothing in the tree calls a member of it.
 */
public interface PipelineListener {
}
