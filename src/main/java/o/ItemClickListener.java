/*
 * One callback that receives the view of the tapped popup menu item.
 */
package o;

/** Hears a tap on a popup menu item (ItemBindingImpl): the presenter that made the menu. */
public interface ItemClickListener {
    void onPopupItemClick(ActionMenuItemView item);
}
