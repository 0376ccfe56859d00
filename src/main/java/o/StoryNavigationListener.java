/*
 * Navigation, action and pause or resume events that StoryDialog implements and StoryPagerAdapter
 * hands to each story fragment.
 */
package o;

public interface StoryNavigationListener {
    void onNextPressed();
    void onPreviousPressed();
    void nextStory();
    void previousStory();
    void onActionClick();
    void onStoryShown();
    void onDismiss();
    void onPause();
    void onResume();
}
