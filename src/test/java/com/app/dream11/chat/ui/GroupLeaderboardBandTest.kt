package com.app.dream11.chat.ui

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.viewmodels.UserGlRankVm
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11Pro.R
import common.GroupChatDependencies
import common.GroupChatWindowBinding
import common.LeaderboardAdapter
import common.UserGlRankHeaderBindingImpl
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
 * tour and rank; the "view all" row after it keeps its own layout.
 */
@RunWith(RobolectricTestRunner::class)
class GroupLeaderboardBandTest {
    @Test
    fun aRankShowsAsARankRowOfTheBand() {
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).setup().get()
        val presenter = GroupChatDependencies.instance.createGroupChatWindowPresenter()
        presenter.onStart(GroupChatFlowState("band_group", "chat_list"))
        val resources = ResourceProvider(home)
        val rank = UserGlRankVm(presenter, resources, UserGlRankVm.TYPE.TYPE_ITEM, 4, 3, 0).apply {
            tourName = getTourName(2, "Monsoon league")
            this.rank = getRank(2)
        }
        val viewAll = UserGlRankVm(presenter, resources, UserGlRankVm.TYPE.TYPE_VIEW_ALL, 4, 3, 0)

        val window = DataBindingUtil.inflate<GroupChatWindowBinding>(
            LayoutInflater.from(home), R.layout.fragment_group_chat_window, null, false)
        val list = window.leaderboard.recyclerView
        list.adapter = LeaderboardAdapter<UserGlRankVm>().apply {
            setRowItemBinding(presenter.leaderboardRowItemBinding())
            setItems(listOf(rank, viewAll))
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 400)

        val rows = (0 until list.childCount).map { DataBindingUtil.getBinding<ViewDataBinding>(list.getChildAt(it))!! }
        assertEquals(2, rows.size)
        val row = rows[0] as UserGlRankHeaderBindingImpl
        assertEquals("Monsoon league", row.tourNameText.text.toString())
        assertTrue(row.rankText.text.toString(), row.rankText.text.endsWith("2nd"))
        assertTrue(rows[1] !is UserGlRankHeaderBindingImpl)
    }
}
