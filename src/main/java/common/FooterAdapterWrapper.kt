/*
 * FooterAdapterWrapper puts the given adapter first in an internal ConcatAdapter and forwards
 * every adapter call to it. It re-broadcasts the concat's change notices as its own, so the
 * RecyclerView sees a single adapter. Footers added through addFooter come after all earlier rows.
 * TextFooterAdapter is a one-row footer. toPropsMap copies a map into a new insertion-ordered map.
 */
package common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A list followed by footer rows: the wrapped adapter's items, then each added footer's (an
 * adapter over a ConcatAdapter, which cannot be extended).
 */
class FooterAdapterWrapper(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The wrapped adapter is the concat's first child, so its positions are unchanged and footers
     * start at its item count. For example, 10 items plus one text footer fill positions 0 to 9
     * and 10.
     */
    private val concat = ConcatAdapter(adapter)

    init {
        // The RecyclerView observes only this wrapper. Without this observer, changes in the
        // wrapped adapter or in a footer would never reach it.
        concat.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
            // A move is reported as a full data change, not as a move.
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    fun addFooter(footer: RecyclerView.Adapter<out RecyclerView.ViewHolder>) {
        // The concat reports the new footer's rows as an insertion, which the observer above
        // forwards.
        concat.addAdapter(footer)
    }

    override fun getItemCount() = concat.itemCount

    /**
     * The concat hands out its own view types and maps them back in onCreateViewHolder, so
     * children's types do not collide.
     */
    override fun getItemViewType(position: Int) = concat.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = concat.onCreateViewHolder(parent, viewType)

    /**
     * The concat finds the child that owns the position and binds with that child's local
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = concat.onBindViewHolder(holder, position)

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = concat.onViewRecycled(holder)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) = concat.onAttachedToRecyclerView(recyclerView)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) = concat.onDetachedFromRecyclerView(recyclerView)
}

/** One footer row: the layout, whose root is a text view, showing the text. */
class TextFooterAdapter<T>(private val layout: Int, private val text: CharSequence) :
    RecyclerView.Adapter<TextFooterAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = 1

    /**
     * The layout id serves as the view type; onCreateViewHolder ignores viewType and always
     * inflates layout.
     */
    override fun getItemViewType(position: Int) = layout

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    /**
     * If the layout's root is not a TextView, the row stays as inflated and the text is not set.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        (holder.itemView as? TextView)?.text = text
    }
}

/** A flow state's extras as the props of a React route. */
fun Map<String, java.io.Serializable>.toPropsMap(): Map<String, Any?> = LinkedHashMap<String, Any?>(this)
