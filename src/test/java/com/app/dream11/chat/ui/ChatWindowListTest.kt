package com.app.dream11.chat.ui

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import com.garmeza.androidhelpers.adapters.BaseAdapter
import com.garmeza.androidhelpers.adapters.HeaderFooterWithChildrenAdapter
import common.AdapterComposer
import common.BaseAdapterBindingCallback
import common.ItemListAdapter
import common.SectionItem
import common.SectionedAdapter
import common.SectionedList
import common.SimpleDataAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import o.ChatDateHeaderBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The chat window's message list: its rows' item_* layouts (aliases of the app's adapter_chat_*
 * layouts) get the bindings of the layouts they name, and the list shows each day as its date row
 * followed by that day's messages, in day order, following the days as messages come and go.
 */
@RunWith(RobolectricTestRunner::class)
class ChatWindowListTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    private fun bindingOf(layout: Int): ViewDataBinding? = DataBindingUtil.inflate(inflater, layout, parent, false)

    @Test
    fun aliasLayoutsTakeTheBindingsOfTheLayoutsTheyName() {
        val friend = bindingOf(R.layout.item_text_message_friend)
        assertNotNull(friend)
        assertEquals(bindingOf(R.layout.adapter_chat_message_other)!!.javaClass, friend!!.javaClass)
        assertEquals(bindingOf(R.layout.adapter_chat_admin_message_template)!!.javaClass,
            bindingOf(R.layout.item_admin_template_message)!!.javaClass)
        assertTrue(bindingOf(R.layout.message_date_text) is ChatDateHeaderBinding)
    }

    @Test
    fun eachDayShowsItsDateRowThenItsMessagesInDayOrder() {
        val days = SectionedList<Long, String>()
        val list = SectionedAdapter(object : BaseAdapterBindingCallback<SectionItem<Long, String>> {
            override fun getAdapter(section: SectionItem<Long, String>): BaseAdapter {
                val messages = ItemListAdapter<String>()
                messages.setItems(section.getItems())
                messages.setItemBinding(ItemBinding.of<String>(BR.obj, R.layout.item_text_message_friend))
                return AdapterComposer(messages).apply {
                    addViewModel(SimpleDataAdapter(R.layout.message_date_text, section.getKey()))
                }
            }
        })
        list.pushAll(days.getSections())

        days.getSection(20L).append(listOf("see you there", "on my way"))
        days.getSection(10L).append(listOf("who is in?"))
        val date = R.layout.message_date_text
        val message = R.layout.item_text_message_friend
        assertEquals(listOf(date, message, date, message, message), (0 until list.count).map { list.getItemLayoutType(it) })
        // the row after a date row is its day's first message
        val first = list.getSubAdapterAndDecodedPosition(3)
        assertTrue(first.subAdapter is HeaderFooterWithChildrenAdapter)
        assertEquals(1, first.decodedPosition)

        // a day whose last message goes loses its date row
        days.removeItem(days.getSection(10L), "who is in?")
        assertEquals(listOf(date, message, message), (0 until list.count).map { list.getItemLayoutType(it) })
    }
}
