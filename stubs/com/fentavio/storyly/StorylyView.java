// Stand-in for the stories SDK's story bar view (the SDK is not served, and its core is not in this project).
package com.fentavio.storyly;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentavio.storyly.analytics.StorylyEvent;
import com.fentavio.storyly.config.styling.group.StoryGroupView;
import com.fentavio.storyly.storylypresenter.StoryScreen;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import common.ApiUrls;
import o.StoryGroup;
import o.StoryGroupFactory;
import o.StorylyListener;
import o.StorylyShowListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The story bar, as o/StorylyShowListener (when the story dialog shows, the story groups play from
 * the given index),
 * o/StorylyListener (the groups loaded, the story events) and the React manager STStorylyManager (the instance's
 * token and group size) use it. It asks the SDK's server (the stand-in server's /stories/groups, at
 * the backend's URL) for
 * the instance's story groups, shows one label a group (or the view that its StoryGroupFactory makes for it, when the
 * app gives one), and a tapped group opens in a full-screen dialog showing the stand-in story screen
 * (storylypresenter/StoryScreen: the group's stories with their text, product and comment layers, and its share sheet).
 */
public class StorylyView extends FrameLayout {
    private static final OkHttpClient client = new OkHttpClient();

    /** The story events the view hands its listener. */
    public enum Event implements StorylyEvent {
        StoryGroupOpened, StoryShown, CheckoutButtonClicked
    }

    /** A story group of the server's answer: its id, title and stories (each with its id, title and layers). */
    public static final class Group implements StoryGroup {
        public final JSONObject json;

        Group(JSONObject json) {
            this.json = json;
        }

        public String getTitle() {
            return json.optString("title");
        }
    }

    public final LinearLayout bar;
    public final List<Group> storyGroups = new ArrayList<>();
    public String storylyId;
    public StoryGroupSize groupSize = StoryGroupSize.Large;
    public StorylyListener storylyListener;
    /** Makes the groups' views when the app gives its own (else each group is a label). */
    public StoryGroupFactory storyGroupViewFactory;
    public FrameLayout storyFrame;
    public Dialog storyDialog;
    public StoryScreen storyScreen;
    public Group openedGroup;
    /** The user's answer of the story event being told (a sent comment), else null. */
    public String reaction;

    public StorylyView(Context context) {
        super(context);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        bar = new LinearLayout(context);
        scroll.addView(bar);
        addView(scroll);
    }

    public void setStorylyInit(String storylyId, StoryGroupSize groupSize) {
        this.storylyId = storylyId;
        this.groupSize = groupSize;
        HttpUrl url = HttpUrl.get(ApiUrls.getBaseUrl() + "stories/groups").newBuilder().addQueryParameter("token", storylyId).build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response answer = response) {
                    if (answer.isSuccessful() && answer.body() != null) {
                        JSONArray groups = new JSONObject(answer.body().string()).getJSONArray("groups");
                        new Handler(Looper.getMainLooper()).post(() -> showGroups(groups));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    private void showGroups(JSONArray groups) {
        storyGroups.clear();
        bar.removeAllViews();
        int size = groupSize == StoryGroupSize.Small ? 56 : 80;
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < groups.length(); i++) {
            Group group = new Group(groups.optJSONObject(i));
            storyGroups.add(group);
            final int index = i;
            if (storyGroupViewFactory != null) {
                StoryGroupView cell = storyGroupViewFactory.createView();
                cell.setOnClickListener(v -> openStoryGroup(index));
                bar.addView(cell);
                cell.populateView(group);
                continue;
            }
            TextView label = new TextView(getContext());
            label.setText(group.getTitle());
            label.setTextSize(groupSize == StoryGroupSize.Small ? 12 : 14);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(Color.rgb(0x6A, 0x1B, 0x9A));
            label.setOnClickListener(v -> openStoryGroup(index));
            bar.addView(label, new LinearLayout.LayoutParams((int) (size * density), (int) (size * density)));
        }
        if (storylyListener != null) {
            storylyListener.onStoryGroupsLoaded(this, new ArrayList<>(storyGroups));
        }
    }

    /** Opens the story group at [index] in the story dialog, which plays it once shown. */
    public void openStoryGroup(int index) {
        storyDialog = new Dialog(getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        storyFrame = new FrameLayout(getContext());
        storyDialog.setContentView(storyFrame);
        storyDialog.setOnShowListener(new StorylyShowListener(this, storyGroups, null, index));
        storyDialog.show();
    }

    /** Plays the story groups from the one at [index]: its first story with its layers. */
    protected void showStoryGroups(List<?> groups, PlayMode playMode, int index) {
        openedGroup = (Group) groups.get(index);
        if (storylyListener != null) {
            storylyListener.onStoryEvent(this, Event.StoryGroupOpened);
        }
        storyScreen = new StoryScreen(getContext(), this, openedGroup, storyDialog);
        storyFrame.removeAllViews();
        storyFrame.addView(storyScreen);
        storyScreen.showStory(0);
        if (storylyListener != null) {
            storylyListener.onStoryEvent(this, Event.StoryShown);
        }
    }

    public static void InstrumentAction(StorylyView view, List<?> storyGroups, PlayMode playMode, int index) {
        view.showStoryGroups(storyGroups, playMode, index);
    }
}
