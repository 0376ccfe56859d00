/*
 * Extension whose single method supplies a PreDrawListener.
 */
package common;

public interface ExitAnimationCallback extends Extension<ExitAnimationCallback> {
    PreDrawListener createPreDrawListener();
}
