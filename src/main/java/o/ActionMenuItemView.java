package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one menu item's id, title, order, tag and config as given at construction. Only itemTitle
 * goes through Intrinsics.checkNotNullParameter; tag and config are stored as passed.
 */
public class ActionMenuItemView {
    private final Object tag;
    private final String title;
    private final int itemId;
    private final int order;
    private ItemClickListener config;

    public ActionMenuItemView(int itemId, String itemTitle, int order, Object tag, ItemClickListener config) {
        Intrinsics.checkNotNullParameter((Object) itemTitle, "itemTitle");
        this.itemId = itemId;
        this.title = itemTitle;
        this.order = order;
        this.tag = tag;
        this.config = config;
    }

    public final int getItemId() {
        return this.itemId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getOrder() {
        return this.order;
    }

    public final Object getTag() {
        return this.tag;
    }

    public final ItemClickListener getConfig() {
        return this.config;
    }

    /** The item's icon: the chat presenters pass its drawable where order stands (e.g. R.drawable.ic_link). */
    public final int getIconRes() {
        return this.order;
    }

    /** Who hears a tap on the item: the presenter that made it. */
    public final ItemClickListener getClickListener() {
        return this.config;
    }
}
