package o;

/**
 * The badge of a story group's style, named only as a type (by o/StoryGroupStyle; the stories SDK's
 * core, which reads it, has no file).
 */
public interface BadgeStyle {
}
