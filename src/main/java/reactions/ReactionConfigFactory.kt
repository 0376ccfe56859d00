package reactions

import android.content.Context
import common.ReactionViewConfig

/** A reaction that the picker offers. */
typealias ReactionItem = o.Reaction

/** Builds the reaction picker's layout (ReactionViewConfig) for the given reactions. */
object ReactionConfigFactory {
    fun create(context: Context, reactions: List<ReactionItem>, block: ReactionViewConfig.Builder.() -> Unit): ReactionViewConfig =
        ReactionViewConfig.Builder(reactions).apply(block).build()
}
