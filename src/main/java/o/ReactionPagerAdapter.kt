package o

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.app.dream11.chat.reaction.ChatReactionListingFragment
import com.app.dream11.model.FlowState

/** The pages of the reactions sheet: a list of who reacted (ChatReactionListingFragment) for each flow state, at its index. */
class ReactionPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val flowStates = ArrayList<FlowState>()

    fun addFlowState(flowState: FlowState, index: Int) {
        flowStates.add(index, flowState)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment =
        ChatReactionListingFragment().apply { setFlowState(flowStates[position]) }

    override fun getCount(): Int = flowStates.size
}
