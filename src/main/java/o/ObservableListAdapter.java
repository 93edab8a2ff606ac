/*
 * Feeds a RecyclerView from a list of items and binds each row through an ItemBinder, whose layout
 * resource also serves as the view type. When the list is an ObservableList, one
 * weakly-referencing listener turns its change events into adapter notifications. The listener is
 * registered on setItems and on first attach, and removed when the list is replaced or the adapter
 * is detached. Change events must arrive on the main thread.
 */
package o;

import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public class ObservableListAdapter<T> extends BaseAdapter implements BindingListAdapter<T> {
    private List<T> items;
    private StableIdProvider<? super T> idProvider;
    /**
     * One listener instance is reused for every registration, so removeOnListChangedCallback can
     * find it again. It reaches the adapter only through a weak reference.
     */
    private final ListChangeListener<T> listChangeListener = new ListChangeListener<>(this);
    private ItemBinder<? super T> itemBinding;
    private RecyclerView recyclerView;

    static class ListChangeListener<T> extends ObservableList.OnListChangedCallback<ObservableList<T>> {
        final WeakReference<ObservableListAdapter<T>> adapterRef;

        ListChangeListener(ObservableListAdapter<T> adapter) {
            this.adapterRef = new WeakReference<>(adapter);
        }

        @Override
        public void onChanged(ObservableList sender) {
            // Each callback drops the event if the adapter has been garbage-collected, and
            // checkMainThread throws when the list changed off the main thread.
            ObservableListAdapter<T> adapter = (ObservableListAdapter) this.adapterRef.get();
            if (adapter != null) {
                ObservableListAdapter.checkMainThread();
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int startPosition, int itemCount) {
            ObservableListAdapter<T> adapter = (ObservableListAdapter) this.adapterRef.get();
            if (adapter != null) {
                ObservableListAdapter.checkMainThread();
                adapter.notifyItemRangeChanged(startPosition, itemCount);
            }
        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int startPosition, int itemCount) {
            ObservableListAdapter<T> adapter = (ObservableListAdapter) this.adapterRef.get();
            if (adapter != null) {
                ObservableListAdapter.checkMainThread();
                adapter.notifyItemRangeInserted(startPosition, itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {
            ObservableListAdapter<T> adapter = (ObservableListAdapter) this.adapterRef.get();
            if (adapter != null) {
                ObservableListAdapter.checkMainThread();
                // Moves are reported one item at a time: with fromPosition 2, toPosition 5 and
                // itemCount 2, this notifies 2 to 5, then 3 to 6.
                for (int i = 0; i < itemCount; i++) {
                    adapter.notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int startPosition, int itemCount) {
            ObservableListAdapter<T> adapter = (ObservableListAdapter) this.adapterRef.get();
            if (adapter != null) {
                ObservableListAdapter.checkMainThread();
                adapter.notifyItemRangeRemoved(startPosition, itemCount);
            }
        }
    }

    public interface StableIdProvider<T> {
        long stableId();
    }

    public void setItemBinding(ItemBinder<? super T> itemBinding) {
        this.itemBinding = itemBinding;
    }

    public void setItems(List<T> itemList) {
        // Passing the list already held does nothing. Otherwise the listener moves from the old
        // observable list to the new one before a full refresh.
        if (this.items != itemList) {
            if (this.items instanceof ObservableList) {
                ((ObservableList) this.items).removeOnListChangedCallback(this.listChangeListener);
            }
            if (itemList instanceof ObservableList) {
                ((ObservableList) itemList).addOnListChangedCallback(this.listChangeListener);
            }
            this.items = itemList;
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    public void bindItem(ViewDataBinding binding, T t) {
        // executePendingBindings runs only when the binder reports that it bound the item,
        // applying the values immediately instead of on the next frame.
        if (this.itemBinding.bind(binding, t)) {
            binding.executePendingBindings();
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Registers the listener only on the first attach, while recyclerView is still null, and
        // only for a non-null ObservableList.
        if (!(this.recyclerView != null || this.items == null || !(this.items instanceof ObservableList))) {
            ((ObservableList) this.items).addOnListChangedCallback(this.listChangeListener);
        }
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Unregisters only while attached, then clears the attachment so that a later attach
        // registers again.
        if (!(this.recyclerView == null || this.items == null || !(this.items instanceof ObservableList))) {
            ((ObservableList) this.items).removeOnListChangedCallback(this.listChangeListener);
        }
        this.recyclerView = null;
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int position) {
        // Reuses the binding already attached to the row view and applies the item to it through
        // bindItem.
        T item = this.items.get(position);
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        this.itemBinding.bindingVariable();
        this.itemBinding.layoutRes();
        bindItem(binding, item);
    }

    @Override
    public int getItemLayoutType(int position) {
        // onItemBind receives the position and item before layoutRes is read, letting the binder
        // choose the layout per item.
        this.itemBinding.onItemBind(position, this.items.get(position));
        return this.itemBinding.layoutRes();
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Without an id provider, the position itself is the id.
        if (this.idProvider == null) {
            return (long) position;
        }
        this.items.get(position);
        return this.idProvider.stableId();
    }

    static void checkMainThread() {
        // Compares the calling thread with the main looper's thread; any other thread gets an
        // IllegalStateException.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("You must only modify the ObservableList on the main thread.");
        }
    }
}
