package common

/** A popup menu item as the group chat window builds it: o.ActionMenuItemView (id, title, icon, data, listener). */
typealias PopupMenuItem = o.ActionMenuItemView
