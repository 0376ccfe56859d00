package o;

import app.SimpleAnimationListener;

/**
 * The do-nothing Animation.AnimationListener (app.SimpleAnimationListener).
 */
public abstract class InlineSuggestionUi extends SimpleAnimationListener {
}
