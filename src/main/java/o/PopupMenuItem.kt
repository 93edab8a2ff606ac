package o

/** A popup menu's item as the chat presenters build it: PopupMenuItem(id, title, icon, tag, listener). */
typealias PopupMenuItem = ActionMenuItemView

/** Hears a tap on a popup menu item. */
typealias PopupItemListener = ItemClickListener
