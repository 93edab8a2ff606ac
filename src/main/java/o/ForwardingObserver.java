/*
 * Relays the change events that a RecyclerView adapter reports to another BaseAdapter, so the
 * wrapping adapter's observers see the same inserts, removals, moves and updates.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

class ForwardingObserver extends RecyclerView.AdapterDataObserver{
    final BaseAdapter adapter;

    ForwardingObserver(BaseAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount,
                                   Object payload) {
        // The base method calls the two-argument onItemRangeChanged, which this class overrides,
        // so a payload change also triggers a payload-free notification before the one carrying
        // the payload.
        super.onItemRangeChanged(positionStart, itemCount, payload);
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition,
                                 int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        // notifyItemMoved moves a single item, so only the two positions are forwarded and
        // itemCount is not used.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }
}
