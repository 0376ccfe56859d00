package o;

import app.SimpleAnimationListener;

/**
 * The do-nothing Animation.AnimationListener (app.SimpleAnimationListener) under the name that the
 * stories SDK's app/StoryAnimationEndListener extends.
 */
public abstract class InlineSuggestionUi extends SimpleAnimationListener {
}
