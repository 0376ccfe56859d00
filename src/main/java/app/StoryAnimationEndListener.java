/*
 * Animation listener that, when the animation ends, calls invoke on the object returned by the
 * held presenter's HaptikSDK$d().
 */
package app;

import android.view.animation.Animation;

import com.fentavio.storyly.storylypresenter.m;

import o.InlineSuggestionUi;

public final class StoryAnimationEndListener extends InlineSuggestionUi {
    public final m storylyPresenter;

    public StoryAnimationEndListener(m storylyPresenter) {
        super();
        this.storylyPresenter = storylyPresenter;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.storylyPresenter.HaptikSDK$d().invoke();
    }
}
