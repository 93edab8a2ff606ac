package o;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One adapter made of child adapters, their rows one after another in the children's order. A
 * change in a child is passed on at the rows it covers here; a position maps back to its child
 * and the position inside it (getSubAdapterAndDecodedPosition).
 */
public class CompositeAdapter extends BaseAdapter {

    /** A child adapter and a position inside it. */
    public static final class SubAdapterPosition {
        public final BaseAdapter adapter;
        public final int position;

        public SubAdapterPosition(BaseAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }
    }

    private final List<BaseAdapter> children = new ArrayList<>();
    private final Map<BaseAdapter, RecyclerView.AdapterDataObserver> observers = new HashMap<>();
    private final int initialCount;

    public CompositeAdapter(BaseAdapter... adapters) {
        initialCount = adapters.length;
        for (BaseAdapter adapter : adapters) {
            insertAdapter(adapter, children.size());
        }
    }

    /** The adapters added after construction. */
    public int getAddedAdapterCount() {
        return children.size() - initialCount;
    }

    public void addAdapter(BaseAdapter adapter) {
        insertAdapter(adapter, children.size());
    }

    /** Puts the adapter at index among the children; an adapter already here stays where it is. */
    public void insertAdapter(BaseAdapter adapter, int index) {
        if (children.contains(adapter)) {
            return;
        }
        int start = startOf(index);
        children.add(index, adapter);
        RecyclerView.AdapterDataObserver observer = new ChildObserver(adapter);
        observers.put(adapter, observer);
        adapter.registerAdapterDataObserver(observer);
        if (adapter.getCount() > 0) {
            notifyItemRangeInserted(start, adapter.getCount());
        }
    }

    public void removeAdapter(BaseAdapter adapter) {
        int index = children.indexOf(adapter);
        if (index >= 0) {
            removeAdapterAt(index);
        }
    }

    public void removeAdapterAt(int index) {
        int start = startOf(index);
        BaseAdapter adapter = children.remove(index);
        RecyclerView.AdapterDataObserver observer = observers.remove(adapter);
        if (observer != null) {
            adapter.unregisterAdapterDataObserver(observer);
        }
        if (adapter.getCount() > 0) {
            notifyItemRangeRemoved(start, adapter.getCount());
        }
    }

    public void clearAdapters() {
        while (!children.isEmpty()) {
            removeAdapterAt(children.size() - 1);
        }
    }

    public List<BaseAdapter> getAdapters() {
        return children;
    }

    /** The child that shows the row at position, and the row's position in it. */
    public SubAdapterPosition getSubAdapterAndDecodedPosition(int position) {
        int remaining = position;
        for (BaseAdapter child : children) {
            if (remaining < child.getCount()) {
                return new SubAdapterPosition(child, remaining);
            }
            remaining -= child.getCount();
        }
        throw new IndexOutOfBoundsException("No row " + position + " in " + getCount() + " rows");
    }

    @Override
    public int getCount() {
        int count = 0;
        for (BaseAdapter child : children) {
            count += child.getCount();
        }
        return count;
    }

    @Override
    public int getItemLayoutType(int position) {
        SubAdapterPosition row = getSubAdapterAndDecodedPosition(position);
        return row.adapter.getItemLayoutType(row.position);
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
        SubAdapterPosition row = getSubAdapterAndDecodedPosition(position);
        row.adapter.onBindVH(holder, row.position);
    }

    private int startOf(int index) {
        int start = 0;
        for (int i = 0; i < index && i < children.size(); i++) {
            start += children.get(i).getCount();
        }
        return start;
    }

    /** Passes a child's changes on at the rows it covers in this adapter. */
    private final class ChildObserver extends RecyclerView.AdapterDataObserver {
        private final BaseAdapter child;

        ChildObserver(BaseAdapter child) {
            this.child = child;
        }

        private int offset() {
            return startOf(children.indexOf(child));
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(offset() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            notifyItemRangeChanged(offset() + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offset() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offset() + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    }
}
