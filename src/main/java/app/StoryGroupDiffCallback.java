/*
 * Supplies DiffUtil with the changes between an old and a new list of story group items. Items
 * count as the same when their group ids match, their contents are judged by the supplied
 * callback, and both list sizes come straight from the lists.
 */
package app;

import androidx.recyclerview.widget.DiffUtil;

import com.fentavio.storyly.storylylist.StorylyListRecyclerView;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class StoryGroupDiffCallback extends DiffUtil.Callback
{
    public final List<StoryGroupItem> oldList;
    public final List<StoryGroupItem> newList;
    public final StorylyListRecyclerView.InstrumentAction callback;
    
    public StoryGroupDiffCallback(final List<StoryGroupItem> oldList, final List<StoryGroupItem> newList, final StorylyListRecyclerView.InstrumentAction callback) {
        this.oldList = oldList;
        this.newList = newList;
        this.callback = callback;
    }
    
    @Override
    public boolean areContentsTheSame(final int oldPosition, final int newPosition) {
        final StoryGroupItem o = this.oldList.get(oldPosition);
        final StoryGroupItem o2 = this.newList.get(newPosition);
        // Content comparison is left to the callback's valueOf, and the callback must be this
        // concrete type or the cast throws ClassCastException.
        return ((StorylyListRecyclerView.values_2)this.callback).valueOf(o, o2);
    }
    
    @Override
    public boolean areItemsTheSame(final int oldPosition, final int newPosition) {
        final StoryGroupItem o = this.oldList.get(oldPosition);
        // Null items are tolerated by treating their id as null, and Intrinsics.areEqual treats
        // two nulls as equal. So a null item matches another null item, or an item whose group id
        // is null.
        final String oldId = (o == null) ? null : o.groupId;
        final StoryGroupItem o2 = this.newList.get(newPosition);
        return Intrinsics.areEqual((Object)oldId, (o2 != null) ? (Object)o2.groupId : null);
    }
    
    @Override
    public int getNewListSize() {
        return this.newList.size();
    }
    
    @Override
    public int getOldListSize() {
        return this.oldList.size();
    }
}
