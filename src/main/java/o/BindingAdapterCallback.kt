/*
 * Called with one item to produce the adapter that renders that item.
 */
package o

import com.garmeza.androidhelpers.adapters.BaseAdapter

/** Makes the adapter that shows one item of a list of sections (ObservableListAdapter). */
interface BindingAdapterCallback<T> {
    fun getAdapter(t: T): BaseAdapter
}
