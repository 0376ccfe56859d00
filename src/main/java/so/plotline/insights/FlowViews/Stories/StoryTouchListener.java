/*
 * Turns touches on a story into calls on the fragment's navigation listener. Every event goes
 * through a GestureDetector. Horizontal flings move to the previous or next story, and vertical
 * flings dismiss the story or trigger its action. A long press pauses, and a single tap picks next
 * or previous by which half of the image was tapped. The fragment's paused flag is shared state: a
 * long press sets it, and the next finger lift resumes playback and clears it.
 */
package so.plotline.insights.FlowViews.Stories;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class StoryTouchListener implements View.OnTouchListener {

    private final StoryFragment storyFragment;
    private final ImageView storyImage;
    private GestureDetector gestureDetector;

    public StoryTouchListener(StoryFragment fragment, ImageView storyImage) {
        this.storyFragment = fragment;
        this.storyImage = storyImage;
        this.gestureDetector = new GestureDetector(fragment.getContext(), new GestureListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.gestureDetector.onTouchEvent(event);

        // Only a lift that follows a long press resumes; ordinary taps leave paused false and skip
        // this.
        if (event.getAction() == MotionEvent.ACTION_UP && storyFragment.paused) {
            storyFragment.listener.onResume();
            storyFragment.paused = false;
        }

        // Consuming every event keeps the rest of each gesture arriving at this view.
        return true;
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private static final int SWIPE_THRESHOLD = 100;
        private static final int SWIPE_VELOCITY_THRESHOLD = 100;

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            boolean result = false;
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // A fling counts as horizontal when the X distance beats the Y distance and both the X
            // distance and the X speed exceed 100. For example, dx = -150, dy = 40 and vx = -800
            // goes to the next story.
            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_THRESHOLD
                    && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                // A rightward fling (positive dx) goes back, and a leftward fling goes forward.
                if (diffX > 0) {
                    goToPreviousStory();
                } else {
                    goToNextStory();
                }
                result = true;
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) >
                    SWIPE_VELOCITY_THRESHOLD) {
                // a vertical fling is still checked when a horizontal one falls short
                if (diffY > 0) {
                    // A downward fling (positive dy) dismisses the story, and an upward fling
                    // triggers its action.
                    swipeDown();
                } else {
                    swipeUp();
                }
                result = true;
            }
            return result;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            super.onLongPress(event);
            // The flag is set before onPause so that the ACTION_UP check in onTouch resumes
            // afterward.
            storyFragment.paused = true;
            storyFragment.listener.onPause();
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            handleTap(e);
            return super.onSingleTapUp(e);
        }
    }

    private void goToPreviousStory() {
        storyFragment.listener.previousStory();
    }

    private void goToNextStory() {
        storyFragment.listener.nextStory();
    }

    private void swipeUp() {
        storyFragment.listener.onActionClick();
    }

    private void swipeDown() {
        storyFragment.listener.onDismiss();
    }

    private void handleTap(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float screenWidth = storyImage.getWidth();
            // The split is at half the image width. With a width of 1080, a tap at x = 600 goes to
            // next and a tap at x = 400 goes to previous.
            if (event.getX() > screenWidth / 2) {
                storyFragment.listener.onNextPressed();
            } else {
                storyFragment.listener.onPreviousPressed();
            }
        }
    }
}
