/*
 * Checks how the group page combines membership, the frozen state and the mute into two derived
 * flags: whether the user may write and whether the mute notice shows. page() starts a presenter
 * and returns its pageVM with a callback attached to both derived fields. state() sets the three
 * inputs, and each step then reads the two flags back.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.Observable
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.dream11.ReactHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Who may write in a group window: a member who is not muted, while the group is not frozen; a
 * muted member sees the mute notice instead, and one who left sees neither.
 */
@RunWith(RobolectricTestRunner::class)
class GroupChatVMTest {
    /**
     * A callback that does nothing. It is attached to both derived fields before any input
     * changes.
     */
    private val watching = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {}
    }

    private fun page(): GroupChatVM {
        Robolectric.buildActivity(ReactHomeActivity::class.java).setup()
        val presenter = o.Keep.getInstance().createGroupChatWindowPresenter()
        presenter.onStart(GroupChatFlowState("vm_rules_group", "chat_list"))
        return presenter.pageVM.also {
            it.canUserSendMessage.addOnPropertyChangedCallback(watching)
            it.showUserMutedMessage.addOnPropertyChangedCallback(watching)
        }
    }

    /**
     * Sets all three inputs, one after another, before either derived flag is read.
     */
    private fun GroupChatVM.state(member: Boolean, frozen: Boolean, muted: Boolean) {
        isUserMemberOfGroup.set(member)
        isGroupFrozen.set(frozen)
        isUserMuted.set(muted)
    }

    @Test
    fun onlyAMemberWhoIsNotMutedMayWrite() {
        val page = page()
        page.state(member = true, frozen = false, muted = false)
        assertEquals(true, page.canUserSendMessage.get())
        assertEquals(false, page.showUserMutedMessage.get())

        page.state(member = true, frozen = false, muted = true)
        assertEquals(false, page.canUserSendMessage.get())
        assertEquals(true, page.showUserMutedMessage.get())

        // A muted user who is not a member gets neither writing nor the mute notice, so membership
        // outranks the mute.
        page.state(member = false, frozen = false, muted = true)
        assertEquals(false, page.canUserSendMessage.get())
        assertEquals(false, page.showUserMutedMessage.get())
    }
}
