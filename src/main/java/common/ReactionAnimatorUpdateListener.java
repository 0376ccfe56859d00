/*
 * Animator listener that forwards every frame to ReactionViewGroup.updateReactions together with
 * the view, reaction list and callback it was built with.
 */
package common;

import android.animation.ValueAnimator;

import com.app.dream11.reaction.views.ReactionViewGroup;

import java.util.List;

public final class ReactionAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final List reactions;
  public final ReactionAnimations.ReactionAnimationCallback callback;
  public final ReactionViewGroup reactionView;
  public final ValueAnimator animator;

  public ReactionAnimatorUpdateListener(final ReactionViewGroup reactionViewGroup, final List list, final ReactionAnimations.ReactionAnimationCallback reactionAnimationCallback, final ValueAnimator valueAnimator) {
    this.reactionView = reactionViewGroup;
    // The list reference is stored as given, not copied.
    this.reactions = list;
    this.callback = reactionAnimationCallback;
    this.animator = valueAnimator;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    ReactionViewGroup.updateReactions(this.reactionView, this.reactions, this.callback, animation);
  }
}
