package o

/**
 * Stand-in for the reactions-popup library's view state (an outside library under another name,
 * not served here): the transition a popup animates, a path of vertical offsets (from, to).
 * Only the appear transition that ChatReactionViewGroup starts.
 */
sealed class ReactionViewState {
    sealed class Transition(val path: Pair<Int, Int>) : ReactionViewState() {
        class Appear(path: Pair<Int, Int>) : Transition(path)
    }
}
