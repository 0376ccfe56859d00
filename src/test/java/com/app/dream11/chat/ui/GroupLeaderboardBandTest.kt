/*
 * Renders the group window's leaderboard band in a real RecyclerView and inspects the bound rows.
 * Each test starts a presenter from createGroupChatWindowPresenter on a flow state and builds
 * UserGlRankVm items, either directly or through onUserGlRankSuccess and getLeaderBoardItems. It
 * then hands the items to bandRows. bandRows inflates the window layout, puts a LeaderboardAdapter
 * with the presenter's row binding on the band's list and lays it out at a fixed size so the rows
 * get created. The assertions read text from each row's binding, so the row layout picked for each
 * item is what gets tested.
 */
package com.app.dream11.chat.ui

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11Pro.R
import common.GroupChatWindowBinding
import common.LeaderboardAdapter
import common.UserGlRankHeaderBindingImpl
import bindings.LayoutGroupLeaderboardSingleRowBinding
import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.Social.chat.GlRanksQuery
import com.app.dream11.core.service.graphql.api.type.RankChange
import com.app.dream11.model.GameConfig
import com.google.gson.Gson
import o.ResourceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The group window's leaderboard band as the fragment fills it (updateList): the presenter's row
 * binding on the band's list. A rank shows as a rank row (layout_group_leaderboard_row) with its
 * tour and rank; the "view all" row after it keeps its own layout. A group's only rank (a count of
 * one from the server) shows as the single row across the band.
 */
@RunWith(RobolectricTestRunner::class)
class GroupLeaderboardBandTest {
    @Test
    fun aRankShowsAsARankRowOfTheBand() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val presenter = o.Keep.getInstance().createGroupChatWindowPresenter()
        presenter.onStart(GroupChatFlowState("band_group", "chat_list"))
        val resources = ResourceProvider(home)
        // A rank item. Its tour name comes from getTourName, and getRank(2) must render as text
        // ending in "2nd".
        val rank = UserGlRankVm(presenter, resources, UserGlRankVm.TYPE.TYPE_ITEM, 4, 3, 0).apply {
            tourName = getTourName(2, "Monsoon league")
            this.rank = getRank(2)
        }
        // The view-all item follows the rank, so the adapter must give it a row layout other than
        // the rank header.
        val viewAll = UserGlRankVm(presenter, resources, UserGlRankVm.TYPE.TYPE_VIEW_ALL, 4, 3, 0)

        val rows = bandRows(home, presenter, listOf(rank, viewAll))
        assertEquals(2, rows.size)
        val row = rows[0] as UserGlRankHeaderBindingImpl
        assertEquals("Monsoon league", row.tourNameText.text.toString())
        // endsWith allows any prefix ahead of the ordinal, and the row's actual text goes into the
        // failure message.
        assertTrue(row.rankText.text.toString(), row.rankText.text.endsWith("2nd"))
        assertTrue(rows[1] !is UserGlRankHeaderBindingImpl)
    }

    @Test
    fun aGroupsOnlyRankShowsAsTheSingleRow() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        // Registers one game whose wlsId is "1", the same wlsId the rank below carries.
        ServiceFactory.getInstance().gameConfigService.get().setGames(
            listOf(Gson().fromJson("""{"id": "1", "gameId": "1", "gameName": "cricket", "wlsId": "1", "wlsConfig": {}}""", GameConfig::class.java)), false)
        val presenter = o.Keep.getInstance().createGroupChatWindowPresenter()
        presenter.onStart(GroupChatFlowState("band_group", "chat_list"))
        // Feeds a successful ranks answer with glCount 1 and a single rank; with a count of one,
        // the band's items become the single-row layout.
        presenter.onUserGlRankSuccess(GlRanksQuery.Data(GlRanksQuery.GlBand(glCount = 1, glRanks = listOf(
            GlRanksQuery.GlRank(tourId = 7, tourName = "Monsoon league", rank = 1, rankChange = RankChange.INC, wlsId = 1,
                incentivisationEnabled = false, rsId = null, rsStatus = null, glPotAmountInfo = null)))))

        // single() fails unless exactly one row was laid out.
        val row = bandRows(home, presenter, presenter.getLeaderBoardItems()).single() as LayoutGroupLeaderboardSingleRowBinding
        assertEquals("Monsoon league", row.textView2.text.toString())
        assertTrue(row.textView1.text.toString(), row.textView1.text.endsWith("1st"))
        // textView4 must stay hidden for this rank.
        assertEquals(View.GONE, row.textView4.visibility)
    }

    /** The band's list as updateList fills it, laid out; the binding of each row shown. */
    private fun bandRows(home: ReactHomeActivity, presenter: com.app.dream11.chat.presenters.GroupChatWindowPresenter,
                         items: List<UserGlRankVm>): List<ViewDataBinding> {
        // Inflated without a parent, so nothing attaches the list to a window and it needs the
        // explicit measure and layout below.
        val window = DataBindingUtil.inflate<GroupChatWindowBinding>(
            LayoutInflater.from(home), R.layout.fragment_group_chat_window, null, false)
        val list = window.leaderboard.recyclerView
        list.adapter = LeaderboardAdapter<UserGlRankVm>().apply {
            setRowItemBinding(presenter.leaderboardRowItemBinding())
            setItems(items)
        }
        // Without a measure and layout pass the RecyclerView creates no children; 1080 by 400
        // pixels gives the rows room to be laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)
        // Reads each child's binding back from its view, in the order the rows were laid out.
        return (0 until list.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it))!! }
    }
}
