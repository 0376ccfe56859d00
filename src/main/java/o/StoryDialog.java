/*
 * A full-screen dialog that plays the stories of a list of groups, one group at a time. Each story
 * has a row of progress bars and an overlay view built from the story's layout. showCurrentGroup
 * binds the header, builds a non-swipeable ViewPager2 of story fragments and loads the overlay.
 * The StoryNavigationListener callbacks then step through the stories and, past either end of a
 * group, through the groups; moving past the first or last group closes the dialog. A poller
 * checks every 100 ms and advances once the current bar, which is animated over the story's
 * duration, reaches 100. Views are looked up in onCreate, so the navigation methods work only
 * after the dialog has been shown.
 */
package o;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import common.StoryGroup;

import org.json.JSONObject;

public class StoryDialog extends Dialog  implements StoryNavigationListener {
    /**
     * Held by reference, not copied; StoryThumbnailAdapter passes its own list here and later
     * refills that same list in place.
     */
    public List<StoryGroup> groups;
    public StoriesConfig config;
    public ImageView closeButton;
    public MaterialTextView titleView;
    public ImageView thumbnail;
    public ViewPager2 viewPager;
    public final ViewPager2.PageTransformer pageTransformer = new NoOpPageTransformer();

    /**
     * Called from dismiss after the window closes; the thumbnail adapter passes one that reloads
     * the viewed positions.
     */
    public final StoryThumbnailAdapter.OnDismissListener onDismissListener;
    public StoryDialog(
            @NonNull Context context, List<StoryGroup> groups,
            int groupIndex , StoriesConfig config, Map<String, Integer> positions,
            StoryThumbnailAdapter.OnDismissListener onDismissListener) {
        // Uses the full-screen dialog style, and onCreate also forces the window to MATCH_PARENT.
        super(context, R.style.plotline_dialog_fullscreen);
        this.groups = groups;
        this.groupIndex = groupIndex;
        this.config = config;
        // Kept by reference, so setupPager reads the caller's map from group id to last viewed
        // story index.
        this.positions = positions;
        this.onDismissListener = onDismissListener;
    }

    /**
     * Field initializers run before the constructor body, so this empty map is always replaced by
     * the constructor argument.
     */
    public Map<String, Integer> positions = new HashMap<>();
    public FrameLayout storyContainer;
    /**
     * The overlay built by ViewBuilder for the current story. loadStoryView replaces it, and it
     * fades with the other controls on pause and resume. It is null before the first load.
     */
    public android.view.View webView;
    public LinearLayout progressContainer;
    /**
     * Created without a Looper argument, so it posts to the looper of the thread that builds the
     * dialog; the progress poller runs on that thread.
     */
    public android.os.Handler handler = new android.os.Handler();
    public Runnable progressRunnable;
    /**
     * Animates the current bar. It is replaced on every onStoryShown, paused on pause or dismiss,
     * and resumed on resume.
     */
    public ObjectAnimator progressAnimator;
    public int groupIndex;
    /**
     * Ids of the stories whose onStoryShown has run in this dialog; setupProgressBars uses it to
     * restart the animation when a story is revisited.
     */
    public HashMap<String, Boolean> seenStories = new HashMap<>();


    @Override
    public void onDismiss() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Closes the window first, then stops the bar animation, notifies the listener and removes
        // the poller, so nothing advances a closed dialog.
        super.dismiss();
        if (progressAnimator != null) {
            progressAnimator.pause();
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
        cancelProgressTimer();
    }

    /**
     * Takes the pending poller off the handler and clears the reference; it does nothing when no
     * poller is pending.
     */
    public final void cancelProgressTimer() {
        if (progressRunnable != null) {
            handler.removeCallbacks(progressRunnable);
            progressRunnable = null;
        }
    }

    public final StoryGroup currentGroup() {
        return groups.get(groupIndex);
    }
    /**
     * Reads the pager's current item, so it needs onCreate to have run and the current group to
     * hold that index.
     */
    public final Story currentStory() {
        return currentGroup().stories.get(viewPager.getCurrentItem());
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.plotline_dialog_stories);

        storyContainer = findViewById(R.id.plotline_fl_story);

        viewPager = findViewById(R.id.view_pager_stories);
        viewPager.setPageTransformer(pageTransformer);
        // Swiping is off, so pages change only through the navigation callbacks, which call
        // setCurrentItem.
        viewPager.setUserInputEnabled(false);

        thumbnail = findViewById(R.id.story_thumbnail);
        titleView = findViewById(R.id.tv_story_title);

        closeButton = findViewById(R.id.iv_close_button);
        progressContainer = findViewById(R.id.progress_container);
        // All views must be found before this call, because showCurrentGroup binds the header,
        // pager and bars. Any failure is printed and the dialog still opens.
        try {
            showCurrentGroup();
        } catch (Exception e) {
            e.printStackTrace();
        }

        android.view.Window w = getWindow();
        if (w != null) w.setLayout(
                android.view.WindowManager.LayoutParams.MATCH_PARENT,
                android.view.WindowManager.LayoutParams.MATCH_PARENT);

        // The slide-in from the bottom plays on the decor view, so the whole window content moves.
        android.view.animation.Animation slideIn = android.view.animation.AnimationUtils.loadAnimation(
                getContext(), R.anim.plotline_story_slide_in_bottom);
        getWindow().getDecorView().startAnimation(slideIn);
        closeButton.setOnClickListener(e -> close());
    }

    private void close() {
        this.dismiss();
    }

    @Override
    public void onStoryShown() {
        // Marks the story as seen and animates its bar from 0 to 100; the poller then sees 100 and
        // advances.
        seenStories.put(currentStory().id, true);
        animateProgress(currentProgressBar(), currentStory());
    }

    @Override
    public void onNextPressed() {
        int i = viewPager.getCurrentItem();
        // A null adapter counts as the end of the group. Example: with 4 stories at item 3, 3 >= 3
        // holds, so control passes to the next group.
        if (viewPager.getAdapter() == null || i >= viewPager.getAdapter().getItemCount() - 1) {
            // If at the end of the group, go to the next group
            nextStory();
        } else {
            // Jumps without a smooth scroll, then logs the view, rebuilds the bars (which restarts
            // the poller) and replaces the overlay. The bars need the new current item so they can
            // fill the earlier ones.
            viewPager.setCurrentItem(i + 1, false);
            trackStoryView();
            setupProgressBars();
            loadStoryView();
        }
    }

    @Override
    public void onPreviousPressed() {
        int i = viewPager.getCurrentItem();
        // At item 0, control falls back to the previous group instead of going to a negative
        // index.
        if (i > 0) {
            viewPager.setCurrentItem(i - 1, false);
            trackStoryView();
            setupProgressBars();
            loadStoryView();
        } else {
            // If at the beginning of the group, go to the previous group
            previousStory();
        }
    }

    @Override
    public void nextStory() {
        // Past the last group the dialog closes; otherwise the next group opens at the resume
        // position chosen by setupPager.
        if (groupIndex < groups.size() - 1) {
            groupIndex++;
            showCurrentGroup();
        } else {
            dismiss();
        }
    }

    @Override
    public void previousStory() {
        // The previous group opens at its own resume position, not at its last story; from the
        // first group the dialog closes.
        if (groupIndex > 0) {
            groupIndex--;
            showCurrentGroup();
        } else {
            dismiss();
        }
    }

    @Override
    public void onActionClick() {
        // Uses the first BUTTON action found in the layout tree. When there is none, the click is
        // not logged and the dialog stays open.
        ElementAction data = findActionResult(currentStory().layout);
        if (data == null) return;
        String ctaType = data.type;
        String ctaValue = data.value;
        String label = data.label;
        String platform = data.platform;
        Context ctx = ContextUnwrapper.getActivity(getContext());
        if (ctaType != null) {
            switch (ctaType) {
                case "REDIRECT":
                    // Only values marked ANDROID are acted on. An app-set redirect handler takes
                    // the value; without one, the value is opened as a URI through ACTION_VIEW
                    // from the host activity, and nothing launches when no activity is found.
                    if (ctaValue != null && platform.equals("ANDROID")) {
                        try {
                            if (SdkState.getInstance().getRedirectHandler() != null) {
                                SdkState.getInstance().getRedirectHandler().onRedirect(ctaValue);
                            } else {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(android.net.Uri.parse(ctaValue));
                                if (ctx != null) ctx.startActivity(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case "CALLBACK":
                    if (ctaValue != null && platform.equals("ANDROID")) {
                        try {
                            // The value must be a JSON object. Each key's value is read with
                            // getString into a flat string map for the app's callback handler, and
                            // nothing is sent when no handler is set. Bad JSON is caught and
                            // printed.
                            JSONObject json = new JSONObject(ctaValue);
                            if (SdkState.getInstance().getCallbackHandler() != null) {
                                HashMap<String, String> props = new HashMap<>();
                                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                                    String key = it.next();
                                    props.put(key, json.getString(key));
                                }
                                SdkState.getInstance().getCallbackHandler().onCallback(props);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }

        // Logged for every action found, whatever its type, and the dialog then closes.
        InsightsTracker.saveStoryAction(currentGroup().id, currentStory().id, "click", label, false);
        dismiss();
    }

    @Override
    public void onPause() {
        // Fades out the controls and the overlay, freezes the bar animation and stops the poller,
        // so the story holds still until onResume.
        fadeOut(titleView);
        fadeOut(thumbnail);
        fadeOut(progressContainer);
        fadeOut(closeButton);
        fadeOut(webView);
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.pause();
        }
        cancelProgressTimer();

    }

    @Override
    public void onResume() {
        fadeIn(titleView);
        fadeIn(thumbnail);
        fadeIn(progressContainer);
        fadeIn(closeButton);
        fadeIn(webView);

        // Resumes a paused animation and restarts polling; the poller advances only once the bar
        // reaches 100.
        if (progressAnimator != null && progressAnimator.isPaused()) {
            progressAnimator.resume();
        }
        startProgressTimer();
    }


    public final void showCurrentGroup() {
        // Order matters here: setupPager sets the current item that loadStoryView then reads.
        bindGroupHeader();
        setupPager();
        loadStoryView();
    }

    public void goToStory(int i) {
        // Jumps to index i in the current group. It is called right after show(), so the views
        // created in onCreate already exist.
        viewPager.setCurrentItem(i, false);
        trackStoryView();
        setupProgressBars();
        loadStoryView();
    }

    public void bindGroupHeader() {
        StoryGroup group = groups.get(groupIndex);
        ViewBuilder.bindText(titleView.getContext(), new LayoutElement(), config.storyTitleStyle,
                titleView, group.title);
        String logoUrl = group.thumbnailUrl;
        // The group thumbnail is circle-cropped, and the close icon comes from the config.
        Glide.with(thumbnail.getContext()).load(logoUrl).transform(new CircleCropTransformation()).into(thumbnail);
        Glide.with(closeButton.getContext()).load(config.closeIcon).into(closeButton);
    }


    public final void loadStoryView() {
        // Reads the current item directly, so the pager item must be set before this runs.
        Story story = groups.get(groupIndex).stories.get(viewPager.getCurrentItem());

        WidgetData xdkData = new WidgetData();
        xdkData.id = story.id;
        xdkData.layout = story.layout;

        Activity activity = ContextUnwrapper.getActivity(getContext());
        // Without a host activity, the previous overlay stays in place.
        if (activity == null) return;

        // The old overlay is removed before the new one is built, so only one overlay sits in the
        // container.
        storyContainer.removeView(webView);

        webView = ViewBuilder.createView(activity, xdkData,
                new WidgetCallbacks.EventListener() {
                    @Override
                    public void onEvent(String type, String url,
                                                       String position, String name,
                                                       String value, boolean isRequired,
                                                       boolean isError) {
                        // Any event from the overlay is treated as the story's action click,
                        // whatever its arguments.
                        StoryDialog.this.onActionClick();
                    }
                });

        if (webView != null) {
            // The overlay is sized to its content and pinned to the bottom center of the story
            // container.
            webView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            storyContainer.addView(webView);
        }
    }

    public ElementAction findActionResult(LayoutElement res) {
        // Depth-first, pre-order search. If this element is a BUTTON, its action is returned as
        // is, even when null; otherwise the first non-null result among the children, in order, is
        // returned.
        if (res.type.equals("BUTTON")) return res.action;
        for (LayoutElement child : res.children) {
            ElementAction result = findActionResult(child);
            if (result != null) return result;
        }
        return null;
    }

    public final void trackStoryView() {
        String groupId = currentGroup().id;
        // Logs a show action whose last flag is true only for the group's final story; for
        // example, 4 stories at item 3 gives 4 == 3 + 1. SaveRecordTask then gets the group id and
        // index on the shared thread pool.
        InsightsTracker.saveStoryAction(groupId, currentStory().id,
                              "show", "", currentGroup().stories.size() == viewPager.getCurrentItem() + 1);
        new SaveRecordTask(groupId, viewPager.getCurrentItem())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Returns the bar at the pager's index, or null before the bars exist or when the index is
     * past them.
     */
    public final ProgressBar currentProgressBar() {
        int current = viewPager.getCurrentItem();
        if (progressContainer != null && current < progressContainer.getChildCount()) {
            return (ProgressBar) progressContainer.getChildAt(current);
        }
        return null;
    }

    public final void setupPager() {
        StoryGroup group = currentGroup();
        // Resumes after the last viewed story, or restarts at 0 when there is no record or the
        // last story was already viewed. Example: with 5 stories and last viewed 2, 4 > 2 holds,
        // so it starts at 3; with last viewed 4, 4 > 4 is false, so it starts at 0.
        int startIndex = positions.containsKey(group.id)
                ? (group.stories.size() - 1 > positions.get(group.id)
                ? positions.get(group.id) + 1 : 0)
                : 0;

        // The host must be a FragmentActivity for this cast; StoryThumbnailAdapter checks this
        // before opening a dialog.
        viewPager.setAdapter(new StoryPagerAdapter(
                (androidx.fragment.app.FragmentActivity) ContextUnwrapper.getActivity(getContext()),
                groups.get(groupIndex).stories, config, this));
        // Set after the adapter, so the index falls within the new item count.
        viewPager.setCurrentItem(startIndex);
        setupProgressBars();
        trackStoryView();
    }

    public final void setupProgressBars() {
        // The old bars and poller are dropped first, so a single poller watches the new bars.
        progressContainer.removeAllViews();
        cancelProgressTimer();
        int total = groups.get(groupIndex).stories.size();
        double bWidth = computeBarWidth(total);
        double gap = ViewUtils.dpToPx(3.0F);

        for (int i = 0; i < total; i++) {
            ProgressBar pb = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            int progressColor = Color.parseColor("#ffffff");
            int backgroundColor = Color.parseColor("#898989");
            ProgressBarTint.setProgressColor(pb, progressColor);
            ProgressBarTint.setBackgroundColor(pb, backgroundColor);

            // Every bar except the last gets a right margin equal to the gap, which matches the
            // count - 1 gaps in computeBarWidth.
            ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams((int) bWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i < total - 1) {
                lp.setMargins(0, 0, (int) gap, 0);
            }
            pb.setLayoutParams(lp);
            progressContainer.addView(pb);

            // Stories before the current one show full; the current and later ones show empty.
            if (i < viewPager.getCurrentItem()) {
                pb.setProgress(100);
            } else {
                pb.setProgress(0);
            }
        }
        startProgressTimer();
        // A revisited story is animated again right away, because its bar was just reset to 0.
        if(seenStories.containsKey(currentStory().id)) {
            onStoryShown();
        }
    }

    // Polls the current bar and moves on once it is full.
    public final void startProgressTimer() {
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                ProgressBar pb = currentProgressBar();
                if (pb != null && pb.getProgress() >= 100) {
                    onNextPressed();
                } else {
                    // Rechecks every 100 ms. On reaching 100 it stops rescheduling and calls
                    // onNextPressed, which starts a fresh poller or closes the dialog.
                    handler.postDelayed(this, 100);
                }
            }
        };
        // The first check runs on a later handler turn, not synchronously.
        handler.post(progressRunnable);
    }

    public final double computeBarWidth(int count) {
        double available = AppUtils.getScreenWidth(getContext());
        double gap = ViewUtils.dpToPx(3.0F);
        // Example: a width of 1080, 4 bars and a 9 px gap gives (1080 - 27) / 4 = 263.25, which
        // setupProgressBars casts to 263.
        return (available - gap * (count - 1)) / count;
    }

    public final void animateProgress(ProgressBar pb, Story story) {
        // Runs the bar from 0 to 100 linearly over story.duration milliseconds; the poller waits
        // for that 100.
        progressAnimator = ObjectAnimator.ofInt(pb, "progress", 0, 100);
        progressAnimator.setDuration(story.duration.intValue());
        android.view.animation.Interpolator linearInterpolator = new android.view.animation.LinearInterpolator();
        progressAnimator.setInterpolator(linearInterpolator);
        progressAnimator.start();
    }

    public static void fadeOut(View v) {
        if (v == null) return;
        // Both fades take 300 ms, start from full or zero opacity regardless of the view's current
        // alpha, and skip null views.
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f);
        fadeOut.setDuration(300);
        fadeOut.start();

    }

    public static void fadeIn(View v) {
        if (v == null) return;
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(v, "alpha", 0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.start();
    }
}
