package common

/** Offsets in pixels around a list item (the "spacingItemDecoration" binding). */
data class ItemSpacing(val left: Int, val top: Int, val right: Int, val bottom: Int)
