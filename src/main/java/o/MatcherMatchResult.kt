/*
 * Exposes a java.util.regex.Matcher that holds a found match as a RegexMatch. Groups and
 * groupValues read the shared matcher on each access instead of copying it, while next() searches
 * with a new matcher over the same input.
 */
package o

import java.util.regex.Matcher

internal class MatcherMatchResult(
    private val matcher: Matcher,
    private val input: CharSequence
) : RegexMatch {

    inner class Groups : ReadOnlyCollection<RegexGroup?>(), RegexGroupCollection {
        override fun get(index: Int): RegexGroup? {
            // A negative start yields null instead of a RegexGroup.
            val touched = currentMatch().range(index)

            return if (touched.start >= 0) {
                val s = matcher.group(index)
                RegexGroup(s, touched)
            } else {
                null
            }
        }

        override fun isEmpty(): Boolean = false

        override val size: Int
            get() = matcher.groupCount() + 1

        override fun iterator(): Iterator<RegexGroup?> {
            return indices.asSequence().map { this[it] }.iterator()
        }

    }

    private val groups = Groups()

    private var groupValuesList: List<String>? = null

    private fun currentMatch() = matcher

    override val range
        get() = currentMatch().range()

    override val groupValues: List<String>
        get() {
            if (groupValuesList == null) {
                groupValuesList = object : ReadOnlyList<String>() {

                    override fun get(index: Int): String {
                        // A group with no text reads as an empty string, not null.
                        return matcher.group(index) ?: ""
                    }

                    override val size: Int
                        get() = matcher.groupCount() + 1

                }
            }
            return groupValuesList!!
        }

    /**
     * Attempts to match the next occurrence of the pattern starting from the end of the current match.
     *
     * @return a RegexMatch instance for next match or `null` if the match cannot be found.
     */
    override fun next(): RegexMatch? {
        // An empty match, say 5..5, moves the start to 6 so the search cannot find it again, while
        // a match 2..5 resumes at 5.
        val nextStart = currentMatch().end() + if (currentMatch().end() == currentMatch().start()) 1 else 0
        // After an empty match at the very end, nextStart exceeds the length and the result is
        // null.
        return if (nextStart <= input.length) {
            matcher.pattern().matcher(input).findNext(nextStart, input)
        } else null
    }
}
