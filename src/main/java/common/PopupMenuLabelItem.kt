package common

import o.ActionMenuItemView
import o.ItemClickListener

/** A popup menu item shown with a label under its icon. */
class PopupMenuLabelItem(itemId: Int, title: String, icon: Int, tag: Any?, listener: ItemClickListener?, val label: String) :
    ActionMenuItemView(itemId, title, icon, tag, listener)
