package o

/**
 * Returns a predicate that is true for the elements not matching [predicate].
 */
internal fun <T> noneMatchSuspend(predicate: suspend (T) -> Boolean): suspend (T) -> Boolean = {
  !predicate(it)
}
