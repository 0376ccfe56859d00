/*
 * Builds a GroupLeaderboardVM whose open callback appends the requested source to a list. It
 * inflates the band layout through DataBindingUtil and casts the result to
 * GroupLeaderboardBandBindingImpl to reach its unnamed bound views. After the test sets the
 * visibility flag, the background and the event handler, a single executePendingBindings applies
 * all three. The clicks then show one tagged event and two openings, each from the PODIUM source.
 * The views are addressed as mboundView0 to mboundView4, so the checks depend on how the layout
 * numbers them.
 */
package com.app.dream11.bindings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.dream11.chat.viewmodels.GroupLeaderboardVM;
import com.app.dream11.chat.viewmodels.UserGlRankVm;
import com.app.dream11.model.NewEvents;
import com.app.dream11Pro.BR;
import com.app.dream11Pro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import o.ResourceProvider;
import o.GroupLeaderboardBandBindingImpl;

/**
 * A group chat's leaderboard band, inflated through the app's binding mapper: the band shows once
 * its entry point is visible, its tagged background reports its event to the group's handler, and a
 * tap on the band or its arrow opens the leaderboards from the podium.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupLeaderboardBandBindingTest {
    @Test
    public void theBandShowsReportsItsTagAndOpensTheLeaderboards() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<UserGlRankVm.Handler.ViewALLSource> opened = new ArrayList<>();
        // opened::add is the view-all handler, so every open request lands in this list.
        GroupLeaderboardVM vm = new GroupLeaderboardVM(new ResourceProvider(activity), opened::add);
        List<String> events = new ArrayList<>();

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.layout_group_leaderboard, null, false);
        binding.setVariable(BR.groupLeaderboardVm, vm);
        binding.executePendingBindings();
        GroupLeaderboardBandBindingImpl band = (GroupLeaderboardBandBindingImpl) binding;
        // Before any field is set, the visibility field is false and the inner view is hidden.
        assertEquals(View.GONE, band.mboundView1.getVisibility());

        vm.getLeaderboardEntryPointBandVisibility().set(true);
        vm.getGroupLeaderBoardBackground().set(new ColorDrawable(0xFF3949AB));
        // The tagged-view handler is itself an observable field, so it can be installed after the
        // first bind and still be picked up.
        vm.getTaggedViewEventHandler().set((NewEvents event) -> events.add(event.getEventName()));
        binding.executePendingBindings();
        // Both views are clicked, yet the events list must hold a single name while opened holds
        // two entries.
        band.mboundView0.performClick();
        band.mboundView3.performClick();

        assertEquals(View.VISIBLE, band.mboundView1.getVisibility());
        // Only the background's drawable type is checked, not its colour.
        assertTrue(band.mboundView4.getBackground() instanceof ColorDrawable);
        assertEquals(List.of("group_leaderboard_band"), events);
        assertEquals(List.of(UserGlRankVm.Handler.ViewALLSource.PODIUM, UserGlRankVm.Handler.ViewALLSource.PODIUM), opened);
    }
}
