/*
 * Wraps a base adapter in a CompositeAdapter and forwards layout type, count, sticky queries and
 * binding to it. An optional extra adapter can be appended to the wrapper while loading. Binding
 * the row that sits threshold places from the end calls the load-more listener before that row is
 * bound. A ParentDataObserver relays the wrapper's change notifications to this adapter.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class LoadMoreAdapter extends BaseAdapter {
    private BaseAdapter extraAdapter;
    private LoadMoreListener listener;
    /**
     * How many rows from the end the load-more trigger sits; 1 means the last row.
     */
    private int threshold = 1;
    private CompositeAdapter wrapper;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    // Appends the extra adapter once while loading and removes it otherwise
    public void setLoading(boolean loading) {
        BaseAdapter baseAdapter = this.extraAdapter;
        if (baseAdapter != null) {
            if (loading) {
                if (this.wrapper.getAddedAdapterCount() == 0) {
                    this.wrapper.addAdapter(this.extraAdapter);
                }
            } else {
                this.wrapper.removeAdapter(baseAdapter);
            }
        }
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.listener = loadMoreListener;
    }

    public void setThreshold(int i) {
        this.threshold = i;
    }

    public LoadMoreAdapter(BaseAdapter baseAdapter, BaseAdapter extraAdapter) {
        this.extraAdapter = extraAdapter;
        CompositeAdapter compositeAdapter = new CompositeAdapter(baseAdapter);
        this.wrapper = compositeAdapter;
        // Relays change notifications raised by the wrapper to this adapter's own observers.
        compositeAdapter.registerAdapterDataObserver(createObserver());
    }

    public LoadMoreAdapter(BaseAdapter baseAdapter) {
        this(baseAdapter, null);
    }

    @Override
    public int getItemLayoutType(int i) {
        return this.wrapper.getItemLayoutType(i);
    }

    @Override
    public void onBindVH(BaseAdapter.ViewHolder holder, int i) {
        // With 20 rows and threshold 1, binding position 19 fires the listener, and it fires again
        // whenever that position is rebound.
        if (i == getCount() - this.threshold) {
            LoadMoreListener loadMoreListener = this.listener;
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
        this.wrapper.onBindVH(holder, i);
    }

    @Override
    public int getCount() {
        return this.wrapper.getCount();
    }

    @Override
    public BaseAdapter.StickyLevel getStickyLevel(int i) {
        return this.wrapper.getStickyLevel(i);
    }

    @Override
    public boolean shouldShowSticky(int i) {
        return this.wrapper.shouldShowSticky(i);
    }

    private RecyclerView.AdapterDataObserver createObserver() {
        return new ParentDataObserver(this);
    }
}
