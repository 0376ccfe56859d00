package o;

/**
 * The content that an AnimatorController animates.
 */
public interface AnimationContent {
}
