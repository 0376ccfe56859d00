package o;

/**
 * The badge of a story group's style, named only as a type (by o/StoryGroupStyle).
 */
public interface BadgeStyle {
}
