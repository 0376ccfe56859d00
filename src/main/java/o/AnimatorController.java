/*
 * Contract for a controller around an AnimatorSet: starting, cancelling and resetting it, taking
 * content, and reporting duration, running state and listeners.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorSet;

import java.util.List;

public interface AnimatorController {
   AnimatorSet getAnimatorSet();

   boolean isRunning();

   void start();

   void cancel();

   void setContentInfo(AnimationContent content);

   int getDuration();

   void reset();

   List<Animator.AnimatorListener> getListeners();

   void addListener(Animator animator);
}
