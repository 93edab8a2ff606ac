package common

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.BR
import com.garmeza.androidhelpers.adapters.BaseAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

// The chat list's adapters (ChatListFragment), on the app's adapter base: rows are inflated by
// layout and bound through data binding.

/** One row of a layout, bound to its view model as the layout's viewModel variable. */
class ItemAdapter<T>(private val layoutId: Int, private val viewModel: T) : BaseAdapter() {
    override fun getItemLayoutType(position: Int) = layoutId

    override fun getCount() = 1

    override fun onBindVH(holder: ViewHolder, position: Int) {
        holder.binding?.setVariable(BR.viewModel, viewModel)
        holder.binding?.executePendingBindings()
    }
}

/** The rows of the lists added to it, in order, each laid out and bound as the item binding says; an observable list's changes show at once. */
class ChatItemsAdapter<T> : BaseAdapter() {
    private val lists = ArrayList<List<T>>()
    private var itemBinding: ItemBinding<Any?>? = null
    private val onChange = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = notifyDataSetChanged()
        override fun onItemRangeChanged(sender: ObservableList<T>, start: Int, count: Int) = notifyDataSetChanged()
        override fun onItemRangeInserted(sender: ObservableList<T>, start: Int, count: Int) = notifyDataSetChanged()
        override fun onItemRangeMoved(sender: ObservableList<T>, from: Int, to: Int, count: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(sender: ObservableList<T>, start: Int, count: Int) = notifyDataSetChanged()
    }

    fun add(list: List<T>) {
        lists.add(list)
        (list as? ObservableList<T>)?.addOnListChangedCallback(onChange)
        notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun bind(itemBinding: ItemBinding<*>) {
        this.itemBinding = itemBinding as ItemBinding<Any?>
        notifyDataSetChanged()
    }

    override fun getCount() = lists.sumOf { it.size }

    private fun itemAt(position: Int): T {
        var index = position
        for (list in lists) {
            if (index < list.size) return list[index]
            index -= list.size
        }
        throw IndexOutOfBoundsException("No row $position of ${getCount()}")
    }

    private fun bindingAt(position: Int): ItemBinding<Any?> = itemBinding!!.apply { onItemBind(position, itemAt(position)) }

    override fun getItemLayoutType(position: Int) = bindingAt(position).layoutRes()

    override fun onBindVH(holder: ViewHolder, position: Int) {
        holder.binding?.setVariable(bindingAt(position).variableId(), itemAt(position))
        holder.binding?.executePendingBindings()
    }
}

/** The rows of its adapters one after the other; adapters can be added at a place and removed. */
class MultiTypeAdapter : BaseAdapter() {
    private val adapters = ArrayList<BaseAdapter>()
    private val onChildChange = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() = notifyDataSetChanged()
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
    }

    fun add(adapter: BaseAdapter) = addAt(adapter, adapters.size)

    fun addAt(adapter: BaseAdapter, index: Int) {
        adapters.add(index, adapter)
        adapter.registerAdapterDataObserver(onChildChange)
        notifyDataSetChanged()
    }

    fun remove(adapter: BaseAdapter) {
        if (adapters.remove(adapter)) {
            adapter.unregisterAdapterDataObserver(onChildChange)
            notifyDataSetChanged()
        }
    }

    operator fun contains(adapter: BaseAdapter) = adapters.contains(adapter)

    override fun getCount() = adapters.sumOf { it.count }

    private fun <R> at(position: Int, block: (BaseAdapter, Int) -> R): R {
        var index = position
        for (adapter in adapters) {
            if (index < adapter.count) return block(adapter, index)
            index -= adapter.count
        }
        throw IndexOutOfBoundsException("No row $position of ${getCount()}")
    }

    override fun getItemLayoutType(position: Int) = at(position) { adapter, index -> adapter.getItemLayoutType(index) }

    override fun onBindVH(holder: ViewHolder, position: Int) = at(position) { adapter, index -> adapter.onBindVH(holder, index) }
}
