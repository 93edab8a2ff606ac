/*
 * Both aliases name one type, so values pass freely between them.
 */
package common

/** The popup menu's item (o.ActionMenuItemView) under the names the chat screens import it by. */
typealias PopupMenuItem = o.ActionMenuItemView

typealias ActionMenuOption = o.ActionMenuItemView
