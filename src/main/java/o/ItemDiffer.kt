package o

import androidx.recyclerview.widget.DiffUtil
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

/**
 * An observable list for a bound RecyclerView that replaces its items by a diff (the served
 * DiffObservableList), under the name and member the chat rows call.
 */
class ItemDiffer<T>(callback: DiffUtil.ItemCallback<T>) : DiffObservableList<T>(callback) {
    fun submitList(list: List<T>) = update(list)
}
