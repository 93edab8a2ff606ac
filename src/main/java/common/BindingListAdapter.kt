package common

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

/** A list adapter that binds each item into the layout its item binder picks (bindingcollectionadapter2). */
class BindingListAdapter<T> : BindingRecyclerViewAdapter<T>() {
    fun setItemBinder(itemBinder: ItemBinding<T>) = setItemBinding(itemBinder)
}

/** Item binders that pick the variable and layout of each item. */
object ItemBinderFactory {
    fun <T> create(onItemBind: OnItemBind<T>): ItemBinding<T> = ItemBinding.of(onItemBind)
}
