package common

import android.view.animation.Animation
import com.fentavio.storyly.storylypresenter.StoryPresenter

/**
 * Listens to the closing animation that a completed swipe down starts on the story screen
 * (SwipeDownCompleteHandler): once the screen has shrunk away, the story is dismissed.
 */
internal class SwipeDownAnimationListener(private val storyPresenter: StoryPresenter) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) = Unit

    override fun onAnimationEnd(animation: Animation?) = storyPresenter.dismissStory()

    override fun onAnimationRepeat(animation: Animation?) = Unit
}
