package o

/** What CacheHolder wraps itself in (its lazy wrapper); no file calls a member of it. */
class CacheHolderWrapper(private val holder: CacheHolder)
