package o

import com.app.dream11.core.service.graphql.api.type.MatchStatus

/** What a match's status says about the data of a card that shows the match. */
object MatchStatusHelper {
    /** Whether the match is over for good (completed or abandoned), so its card's data no longer changes. */
    @JvmStatic
    fun isTerminal(status: MatchStatus): Boolean = status == MatchStatus.COMPLETED || status == MatchStatus.ABANDONED
}
