package shared

/** A popup menu item as the one-to-one chat window builds it: o.ActionMenuItemView. */
typealias PopupMenuItem = o.ActionMenuItemView
