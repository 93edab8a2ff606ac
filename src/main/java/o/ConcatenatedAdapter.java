/*
 * Shows a main BaseAdapter with optional header and footer adapters as one list. It forwards every
 * position-based call to an internal CompositeAdapter and re-announces that composite's change
 * events as its own through a ForwardingObserver.
 */
package o;

import androidx.recyclerview.widget.RecyclerView;

import com.garmeza.androidhelpers.adapters.BaseAdapter;

public class ConcatenatedAdapter extends BaseAdapter {

	private BaseAdapter adapter;
	private CompositeAdapter header;
	private CompositeAdapter footer;
	private CompositeAdapter concat;

	public ConcatenatedAdapter(BaseAdapter adapter) {
		header = new CompositeAdapter();
		footer = new CompositeAdapter();
		concat = new CompositeAdapter();
		this.adapter = adapter;
		// The order of addition sets the position order: header items come first, then the main
		// adapter, then footer items, so adding headers later shifts the main adapter's positions.
		concat.addAdapter(header);
		concat.addAdapter(adapter);
		concat.addAdapter(footer);
		// Without this observer, changes inside the composite would not reach views attached to
		// this adapter.
		concat.registerAdapterDataObserver(createObserver());
	}

	@Override
	public int getItemLayoutType(int position) {
		return concat.getItemLayoutType(position);
	}

	@Override
	public int getMSubSpanSize(int dimension, int position) {
		return concat.getMSubSpanSize(dimension,position);
	}

	@Override
	public void onBindVH(BaseAdapter.BaseViewHolder holder, int position) {
		concat.onBindVH(holder, position);
	}

	@Override
	public int getCount() {
		return concat.getCount();
	}

	@Override
	public StickyLevel getStickyLevel(int position) {
		return concat.getStickyLevel(position);
	}

	@Override
	public boolean shouldShowSticky(int position) {
		return concat.shouldShowSticky(position);
	}

	public BaseAdapter getAdapter() {
		return adapter;
	}

	public void addHeader(BaseAdapter adapter) {
		header.addAdapter(adapter);
	}

	public void addFooter(BaseAdapter adapter) {
		footer.addAdapter(adapter);
	}

	public void addFooterItem(BaseAdapter adapter) {
		footer.addItem(adapter);
	}

	public int getFooterCount() {
		return footer.getItemCount();
	}

	private RecyclerView.AdapterDataObserver createObserver() {
		return new ForwardingObserver(this);
	}
}
