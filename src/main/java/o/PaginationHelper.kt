/*
 * Presents a list adapter and an optional footer adapter as one adapter: positions below
 * adapter.count go to the list, and the rest go to the footer, shifted back by adapter.count.
 * Change events from both inner adapters are observed and re-sent at the merged positions. The
 * load-more check runs only while a list row binds, so set threshold, onLoadMore and enable before
 * rows are bound.
 */
package o

import androidx.recyclerview.widget.RecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * Wraps a list's adapter for paging (PaginationRecyclerView): shows the list's rows, then the
 * footer's (the loading row), and while enabled calls onLoadMore when the row `threshold` places
 * before the end of the list is bound, as the app's LoadMoreAdapter does.
 */
class PaginationHelper @JvmOverloads constructor(
    private val adapter: BaseAdapter,
    private val footerAdapter: BaseAdapter? = null
) : BaseAdapter() {

    fun interface OnLoadMore {
        fun onLoadMore()
    }

    /**
     * Rows before the end at which loading starts. With 10 list rows, 1 fires at position 9 and 3
     * at position 7; 0, or more than the row count, never fires.
     */
    var threshold: Int = 1

    var onLoadMore: OnLoadMore? = null

    var enable: Boolean = false

    init {
        adapter.registerAdapterDataObserver(ParentDataObserver(this))
        // The offset is read at each event, so footer positions follow the list's current size:
        // footer row 0 behind 10 list rows is position 10.
        footerAdapter?.registerAdapterDataObserver(Relay { adapter.count })
    }

    override fun getCount(): Int = adapter.count + (footerAdapter?.count ?: 0)

    override fun getItemLayoutType(position: Int): Int =
        if (position < adapter.count) adapter.getItemLayoutType(position)
        else footerAdapter!!.getItemLayoutType(position - adapter.count)

    override fun onBindVH(holder: ViewHolder, position: Int) {
        if (position < adapter.count) {
            // It fires each time that row binds again, so enable is the only guard against
            // repeated calls.
            if (enable && position == adapter.count - threshold) {
                onLoadMore?.onLoadMore()
            }
            adapter.onBindVH(holder, position)
        } else {
            // Positions past the list exist only when footerAdapter is set, because getCount adds
            // nothing otherwise, so the !! is not reached with null for a valid position.
            footerAdapter!!.onBindVH(holder, position - adapter.count)
        }
    }

    /** Passes the footer's changes on at its place after the list's rows. */
    private inner class Relay(private val offset: () -> Int) : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            notifyItemRangeChanged(positionStart + offset(), itemCount)

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            notifyItemRangeChanged(positionStart + offset(), itemCount, payload)

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            notifyItemRangeInserted(positionStart + offset(), itemCount)

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            notifyItemRangeRemoved(positionStart + offset(), itemCount)

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            for (i in 0 until itemCount) {
                notifyItemMoved(fromPosition + offset() + i, toPosition + offset() + i)
            }
        }
    }
}
