package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.app.dream11Pro.R
import me.tatarka.bindingcollectionadapter2.ItemBinding
import common.TaggedViewEventHandler
import o.ResourceProvider

/**
 * The group chat's leaderboard band (layout_group_leaderboard): the rows of the members' ranks, shown
 * once the group's ranks have loaded. A tap on the band starts the multi-tour leaderboard.
 */
class GroupLeaderboardVM(
    val resourceProvider: ResourceProvider,
    private val interaction: GroupLeaderboardInteraction
) {
    val leaderboard = ObservableArrayList<UserGlRankVm>()

    /**
     * How each row of the band is shown, by its type: a rank, a group's only rank (across the band),
     * the "view all" row or the empty state, bound to the row as its vm (variable 53).
     */
    val leaderboardRowItemBinding: ItemBinding<UserGlRankVm> =
        ItemBinding.of { itemBinding, _, item ->
            itemBinding.set(53, when (item.type) {
                UserGlRankVm.TYPE.TYPE_VIEW_ALL -> R.layout.layout_group_leaderboard_view_all
                UserGlRankVm.TYPE.TYPE_EMPTY -> R.layout.layout_group_leaderboard_empty_state
                UserGlRankVm.TYPE.TYPE_SINGLE_ITEM -> R.layout.layout_group_leaderboard_single_row
                else -> R.layout.layout_group_leaderboard_row
            })
        }
    val leaderboardEntryPointBandVisibility = ObservableField(false)
    val taggedViewEventHandler = ObservableField<TaggedViewEventHandler>()
    val groupLeaderBoardBackground = ObservableField<Drawable>()

    fun addLeaderboardItem(item: UserGlRankVm) {
        leaderboard.add(item)
    }

    fun startMultiTour() {
        interaction.startMultiTour(UserGlRankVm.Handler.ViewALLSource.PODIUM)
    }

    interface GroupLeaderboardInteraction {
        fun startMultiTour(source: UserGlRankVm.Handler.ViewALLSource)
    }
}
