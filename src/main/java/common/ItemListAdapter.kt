/*
 * Adapter rows come from setItems' list and a separately set ItemBinding, which is told each row's
 * item before it gives a layout or binds.
 */
package common

import com.garmeza.androidhelpers.adapters.BaseAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The rows of a list of items (a chat day's messages), each bound as its item binding says: the
 * layout and the variable that the item is set on.
 */
class ItemListAdapter<T> : BaseAdapter() {
    private var items: List<T> = emptyList()
    private var itemBinding: ItemBinding<T>? = null

    fun setItems(items: List<T>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun setItemBinding(itemBinding: ItemBinding<T>) {
        this.itemBinding = itemBinding
    }

    fun getItem(position: Int): T = items[position]

    override fun getCount(): Int = items.size

    override fun getItemLayoutType(position: Int): Int {
        // Asking for a layout before setItemBinding throws, whereas onBindVH just returns.
        val binding = itemBinding ?: throw IllegalStateException("No item binding")
        // onItemBind runs before layoutRes because the binding picks its layout from the item at
        // this position.
        binding.onItemBind(position, items[position])
        return binding.layoutRes()
    }

    override fun onBindVH(holder: ViewHolder, position: Int) {
        val binding = itemBinding ?: return
        binding.onItemBind(position, items[position])
        // A holder without a data binding is left unbound.
        holder.binding?.let {
            binding.bind(it, items[position])
            it.executePendingBindings()
        }
    }
}
