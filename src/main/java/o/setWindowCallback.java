/*
 * Tracks ad-related state for a list of haltActionBarHideOffsetAnimations items: the current
 * items, their ids, created StorylyAdView instances, an index range and the onAdRequest callback.
 * removeIdsInRange drops from itemIds the ids of items in a half-open index range.
 */
package o;

import com.fentavio.storyly.ad.StorylyAdView;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class setWindowCallback {
    public List<StorylyAdView> adViews;
    public final addPoolingContainerListener<ActionBarContextView, Unit> adRequestListener;
    public int lastIndex;
    public List<haltActionBarHideOffsetAnimations> items;
    public List<String> itemIds;
    public int firstIndex;

    public setWindowCallback(addPoolingContainerListener<? super ActionBarContextView, Unit> addpoolingcontainerlistener, PoolingContainerListenerHolder<? super haltActionBarHideOffsetAnimations, ? super haltActionBarHideOffsetAnimations, Unit> poolingcontainerlistenerholder) {
        Intrinsics.checkNotNullParameter(addpoolingcontainerlistener, "onAdRequest");
        Intrinsics.checkNotNullParameter(poolingcontainerlistenerholder, "onAdLoad");
        this.adRequestListener = (addPoolingContainerListener<ActionBarContextView, Unit>) addpoolingcontainerlistener;
        this.items = NestedScrollView$OnScrollChangeListener.emptyList();
        // -1 in both indexes marks that no range has been set yet.
        this.firstIndex = -1;
        this.lastIndex = -1;
        this.itemIds = new ArrayList();
        this.adViews = new ArrayList();
    }

    /**
     * Removes the id of each item from index i up to but not including i2. For example, (2, 5)
     * handles items 2, 3 and 4. Nothing happens when i >= i2, and items must hold at least i2
     * entries.
     */
    public final void removeIdsInRange(int i, int i2) {
        if (i < i2) {
            while (true) {
                int i3 = i + 1;
                this.itemIds.remove(this.items.get(i).id);
                if (i3 >= i2) {
                    return;
                }
                i = i3;
            }
        }
    }
}
