package o

import java.util.regex.Matcher
import kotlin.text.MatchGroup

/**
 * A match of a java.util.regex [Matcher] over [input] as a Kotlin MatchResult (the stdlib keeps its
 * own private): next() goes on from the end of this match, one further after an empty match.
 */
internal class notifyMoved(private val matcher: Matcher, private val input: CharSequence) : MatchResult {
    override val range: IntRange
        get() = matcher.start() until matcher.end()

    override val value: String
        get() = matcher.group()

    override val groups: MatchGroupCollection = object : AbstractCollection<MatchGroup?>(), MatchGroupCollection {
        override val size: Int
            get() = matcher.groupCount() + 1

        override fun iterator(): Iterator<MatchGroup?> = (0 until size).asSequence().map { this[it] }.iterator()

        override fun get(index: Int): MatchGroup? =
            if (matcher.start(index) >= 0) MatchGroup(matcher.group(index), matcher.start(index) until matcher.end(index)) else null
    }

    override val groupValues: List<String>
        get() = object : AbstractList<String>() {
            override val size: Int
                get() = matcher.groupCount() + 1

            override fun get(index: Int): String = matcher.group(index) ?: ""
        }

    override fun next(): MatchResult? {
        val nextIndex = matcher.end() + if (matcher.end() == matcher.start()) 1 else 0
        if (nextIndex > input.length) return null
        val nextMatcher = matcher.pattern().matcher(input)
        return if (nextMatcher.find(nextIndex)) notifyMoved(nextMatcher, input) else null
    }
}
