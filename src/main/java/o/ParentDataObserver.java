/*
 * Repeats each change event it receives on the adapter given at construction, so that adapter's
 * own observers see the same changes. Each callback runs the base behaviour first, then issues the
 * matching notify call with the same positions, counts and payload.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

class ParentDataObserver extends RecyclerView.AdapterDataObserver {
    final BaseAdapter adapter;

    ParentDataObserver(BaseAdapter baseAdapter) {
        this.adapter = baseAdapter;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        this.adapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        this.adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        this.adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        this.adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        // Only fromPosition and toPosition are passed on and itemCount is dropped. A move of 3
        // items from 2 to 5 therefore arrives as notifyItemMoved(2, 5).
        this.adapter.notifyItemMoved(fromPosition, toPosition);
    }
}
