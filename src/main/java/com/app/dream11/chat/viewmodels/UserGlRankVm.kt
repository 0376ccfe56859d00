/*
 * Holds the display state and click actions for one row of a group leaderboard rank list. The
 * caller fills the public fields, often using the helper functions that turn a nullable rank or
 * RankChange into strings and drawables. The click lambdas hand their events to a Handler, which
 * does the navigation. The type, totalItems and maxVisibleItems values are stored for callers to
 * read.
 */
package com.app.dream11.chat.viewmodels

import android.graphics.drawable.Drawable
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11Pro.R
import o.RankSuffix
import o.ResourceProvider

class UserGlRankVm(
    val handler: Handler,
    val resourceProvider: ResourceProvider,
    var type: TYPE,
    val totalItems: Int,
    val maxVisibleItems: Int,
    position: Int,
) {
    var data: GlRanksQuery.GlRank? = null
    lateinit var tourName: String
    lateinit var rank: String
    var rankArrowVisibility = false
    var rankArrow: Drawable? = null
    /**
     * Starts as this neutral colour and stays so until the caller assigns another.
     */
    var rankArrowColor: Int = resourceProvider.getColor(R.color.color_footer_tabs_n)
    var sportIcon: String? = null
    var glBandIcon: Int? = null
    var glPotAmount: String? = null
    var glPotDesc: String? = null
    var showWinningsPot: Boolean = false
    var showIncentivisation: Boolean = false
    var potStatusVisibility: Boolean = false
    var backgroundShape: Drawable? = null

    /**
     * Does nothing while data is null; otherwise it sends the constructor's position and fixed
     * source and status labels along with the rank fields from data.
     */
    val onEntryPointBandClicked: () -> Unit = {
        data?.let {
            handler.onGroupLeaderboardRequested(
                source = "chat_window_band",
                rank = it.rank,
                status = "active",
                tourId = it.tourId,
                rankChange = it.rankChange,
                position = position,
                rsId = it.rsId
            )
        }
    }

    val onViewAllClicked: () -> Unit = {
        handler.startMultiTour(Handler.ViewALLSource.VIEW_ALL)
    }

    val onEmptyStateClicked: () -> Unit = {
        handler.startMultiTour(Handler.ViewALLSource.EMPTY_STATE)
    }

    /**
     * A null rank means the user has no rank in that tour, so the name is wrapped in the not-found
     * string.
     */
    fun getTourName(rank: Int?, tourName: String) = rank?.let { tourName }
        ?: resourceProvider.getString(R.string.gl_leaderboard_rank_not_found_tourname, tourName)

    /**
     * A null rank gives an empty string; otherwise the rank label is joined with RankSuffix.format
     * of the number.
     */
    fun getRank(rank: Int?) =
        rank?.let {
            resourceProvider.getString(R.string.rank) + RankSuffix.format(it)
        } ?: ""

    fun getRankArrowVisibility(rankChange: RankChange?) = rankChange != null && rankChange != RankChange.NONE

    /**
     * Anything other than INC, null included, gives 180 so the arrow points down.
     */
    fun getRankArrowAngle(rankChange: RankChange?) = if (rankChange == RankChange.INC) 0 else 180

    fun getRankArrow(rankChange: RankChange?) = when (rankChange) {
        RankChange.INC -> resourceProvider.getDrawable(R.drawable.ic_vector_up)
        RankChange.DEC -> resourceProvider.getDrawable(R.drawable.ic_vector_down)
        else -> resourceProvider.getDrawable(R.drawable.ic_rectangle)
    }

    /**
     * Positions 0, 2 and 4 get the first drawable, and 1 and 3 the second.
     */
    fun getBackgroundResource(position: Int) = if (position % 2 == 0) {
        resourceProvider.getDrawable(R.drawable.background_group_leaderboard_odd_item)
    } else {
        resourceProvider.getDrawable(R.drawable.background_group_leaderboard_even_item)
    }

    /**
     * Gives a sign, not a colour: 1 for INC, -1 for DEC, and 0 for NONE or a null data.
     */
    fun getArrowColor() = when (data?.rankChange) {
        RankChange.INC -> 1
        RankChange.DEC -> -1
        else -> 0
    }

    fun getViewAllText() = resourceProvider.getString(R.string.view_all_group_leaderboard, totalItems)

    interface Handler {
        fun onGroupLeaderboardRequested(
            source: String,
            rank: Int?,
            status: String,
            tourId: Int,
            rankChange: RankChange?,
            position: Int,
            rsId: Int?
        )

        fun startMultiTour(viewAllSource: ViewALLSource)

        enum class ViewALLSource { PODIUM, VIEW_ALL, EMPTY_STATE }
    }

    enum class TYPE { TYPE_ITEM, TYPE_VIEW_ALL, TYPE_EMPTY, TYPE_SINGLE_ITEM }
}
