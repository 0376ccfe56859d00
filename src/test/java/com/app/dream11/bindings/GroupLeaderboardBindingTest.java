/*
 * Exercises UserGlRankVm in two ways. Bound to the view-all row layout, it shows a count and opens
 * the leaderboards with the VIEW_ALL source. As a plain object, its getRank and getTourName build
 * display strings. A shared handler records startMultiTour sources and ignores leaderboard
 * requests. vm() builds each view model with the same numbers, and the 12 among them is the count
 * the view-all row shows.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.app.dream11.core.service.graphql.api.type.RankChange;
import com.app.dream11Pro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import o.GroupLeaderboardViewAllBindingImpl;
import o.ResourceProvider;

@RunWith(RobolectricTestRunner.class)
public class GroupLeaderboardBindingTest {
    /**
     * Collects every source passed to startMultiTour. JUnit creates a new test instance per test
     * method, so the list does not carry over between tests.
     */
    private final List<UserGlRankVm.Handler.ViewALLSource> opened = new ArrayList<>();
    private final UserGlRankVm.Handler handler = new UserGlRankVm.Handler() {
        @Override
        public void onGroupLeaderboardRequested(String source, Integer rank, String status, int tourId,
                RankChange rankChange, int position, Integer rsId) {
        }

        @Override
        public void startMultiTour(UserGlRankVm.Handler.ViewALLSource viewAllSource) {
            opened.add(viewAllSource);
        }
    };

    /**
     * Only the type varies between callers; the handler and the numeric arguments are shared.
     */
    private UserGlRankVm vm(UserGlRankVm.TYPE type) {
        return new UserGlRankVm(handler, new ResourceProvider(RuntimeEnvironment.getApplication()), type, 12, 3, 0);
    }

    @Test
    public void theViewAllRowCountsTheLeaderboardsAndOpensThem() {
        ViewGroup root = (ViewGroup) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.layout_group_leaderboard_view_all, null);
        GroupLeaderboardViewAllBindingImpl binding = new GroupLeaderboardViewAllBindingImpl(null, root);

        binding.setVariable(53, vm(UserGlRankVm.TYPE.TYPE_VIEW_ALL));
        binding.executePendingBindings();
        // The click goes to the root itself, so the root must carry the open listener.
        root.performClick();

        assertEquals("View all 12", ((TextView) root.getChildAt(0)).getText().toString());
        assertEquals(List.of(UserGlRankVm.Handler.ViewALLSource.VIEW_ALL), opened);
    }

    @Test
    public void ranksReadAsOrdinalsAndAnUnrankedTourSaysSo() {
        UserGlRankVm vm = vm(UserGlRankVm.TYPE.TYPE_ITEM);

        // Ordinal suffixes: 1 takes st, 12 takes th, 23 takes rd and 111 takes th. Cases 12 and
        // 111 cover the eleven-to-thirteen exception in the tens and the hundreds.
        assertEquals("Rank 1st", vm.getRank(1));
        assertEquals("Rank 12th", vm.getRank(12));
        assertEquals("Rank 23rd", vm.getRank(23));
        assertEquals("Rank 111th", vm.getRank(111));
        // A null rank gives an empty string rather than an error.
        assertEquals("", vm.getRank(null));
        assertEquals("IPL", vm.getTourName(4, "IPL"));
        // With a null rank, getTourName appends the not-ranked note to the tour name.
        assertEquals("IPL: not ranked yet", vm.getTourName(null, "IPL"));
    }
}
