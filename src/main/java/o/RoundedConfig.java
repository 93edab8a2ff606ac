/*
 * An immutable holder for drawing settings: a colour int, an item size and the reaction list, each
 * returned as given.
 */
package o;

import java.util.List;

/**
 * How a RoundedView draws the bubble behind a row of reactions: its fill colour, the size of one
 * item and the items in the row.
 */
public final class RoundedConfig {
    private final int color;
    private final int itemSize;
    private final List<Reaction> items;

    public RoundedConfig(int color, int itemSize, List<Reaction> items) {
        this.color = color;
        this.itemSize = itemSize;
        // The list is kept as passed, not copied, so later changes by the caller show through
        // getItems.
        this.items = items;
    }

    public int getColor() {
        return color;
    }

    public int getItemSize() {
        return itemSize;
    }

    public List<Reaction> getItems() {
        return items;
    }
}
