/*
 * Supplies ViewPager2 with one StoryFragment per story. Each fragment is built from the story's
 * content and wired to the shared navigation listener and config.
 */
package o;

import androidx.annotation.NonNull;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

import so.plotline.insights.FlowViews.Stories.StoryFragment;

public class StoryPagerAdapter extends FragmentStateAdapter {
    public final StoriesConfig config;
    public List<Story> items;
    public StoryNavigationListener navigationListener;
    public StoryPagerAdapter(@NonNull androidx.fragment.app.FragmentActivity fragmentActivity,
                             List<Story> items, StoriesConfig config,
                             StoryNavigationListener navigationListener) {
        super(fragmentActivity);
        this.items = items;
        this.navigationListener = navigationListener;
        this.config = config;
    }

    @NonNull
    @Override
    public androidx.fragment.app.Fragment createFragment(int i) {
        // FragmentStateAdapter calls this for each position as it is needed. The fragment gets the
        // listener and config after creation, so its events reach StoryDialog.
        Story item = items.get(i);
        StoryFragment f = StoryFragment.newInstance(item.content);
        f.setListener(navigationListener);
        f.setConfig(config);
        return f;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
