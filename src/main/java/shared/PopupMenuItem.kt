package shared

/** The popup menu's item (o.ActionMenuItemView) under the name the one-to-one chat imports it by. */
typealias PopupMenuItem = o.ActionMenuItemView
