package o;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the reactions-popup library's configuration (an outside library under another
 * name, not served here): the reactions a popup offers and its item size, spacing, edge margin,
 * title and dismiss-on-select settings. Written from ChatReactionOverlayView and
 * ChatReactionViewGroup, with the members they call.
 */
public class ReactionsConfig {
    private final Context context;
    private final List<ReactionType> reactions;
    private int itemSize;
    private int itemSpacing;
    private int edgeMargin;
    private boolean showTitle = true;
    private boolean dismissOnSelect = true;

    public ReactionsConfig(Context context, List<ReactionType> reactions) {
        this.context = context;
        this.reactions = reactions;
    }

    public Context getContext() { return context; }
    public List<ReactionType> getReactions() { return reactions; }
    public int getItemSize() { return itemSize; }
    public void setItemSize(int itemSize) { this.itemSize = itemSize; }
    public int getItemSpacing() { return itemSpacing; }
    public void setItemSpacing(int itemSpacing) { this.itemSpacing = itemSpacing; }
    public int getEdgeMargin() { return edgeMargin; }
    public void setEdgeMargin(int edgeMargin) { this.edgeMargin = edgeMargin; }
    public boolean getShowTitle() { return showTitle; }
    public void setShowTitle(boolean showTitle) { this.showTitle = showTitle; }
    public boolean getDismissOnSelect() { return dismissOnSelect; }
    public void setDismissOnSelect(boolean dismissOnSelect) { this.dismissOnSelect = dismissOnSelect; }
}
