package common

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.app.dream11.chat.reaction.ChatReactionData
import com.app.dream11.chat.reaction.ChatReactionModel
import com.app.dream11.chat.reaction.ChatReactionsVM
import com.app.dream11Pro.BR
import com.app.dream11Pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A message's reaction row, inflated through the app's binding mapper as a chat message binds it:
 * each reaction is a row item (its own layout, bound through the mapper too), the user's own one
 * marked, and the count of who reacted shows when the reactions change on a shown row.
 */
@RunWith(RobolectricTestRunner::class)
class ChatReactionsBindingTest {
  @Test
  fun theReactionsAndTheirCountShowInTheRow() {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val binding = DataBindingUtil.inflate<ViewDataBinding>(
        LayoutInflater.from(activity), R.layout.layout_chat_message_reactions, null, false)
    val vm = ChatReactionsVM(null)
    binding.setVariable(BR.reactionData, vm)
    activity.setContentView(binding.root)
    binding.executePendingBindings()
    // The message's reactions change while its row is shown.
    vm.setList(ChatReactionData(listOf(
        ChatReactionModel("like", listOf("asha", "dev")), ChatReactionModel("wow", listOf("me"))), "me"))
    binding.executePendingBindings()
    ShadowLooper.idleMainLooper()

    val row = (binding as ChatReactionsBinding).reactionsRecycler
    assertEquals(2, row.childCount)
    assertNull(row.getChildAt(0).background)
    assertNotNull(row.getChildAt(1).background)
    val count: TextView = binding.reactionCount
    assertEquals("3", count.text.toString())
    assertEquals(View.VISIBLE, count.visibility)
  }
}
