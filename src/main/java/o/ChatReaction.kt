package o

/** The chat's reactions are ReactionTypes; the Kotlin files name them ChatReaction. */
typealias ChatReaction = ReactionType
