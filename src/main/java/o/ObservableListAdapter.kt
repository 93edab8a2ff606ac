/*
 * Turns a bound list into child adapters of a CompositeAdapter and keeps them in step with
 * ObservableList change events. setItems re-registers the list callback and rebuilds one child per
 * item through bindingAdapterCallback. The nested Callback replays each insert, remove, move or
 * change at list position plus loadingOffset. setLoadingVisible places a shared loading row at
 * child index 0 and sets that offset, and updateDelegate adds or removes one empty-state composite
 * according to the list's emptiness. Every list event also calls ListChangeNotifier.onListChanged.
 */
package o

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.RecyclerView
import com.app.dream11.chat.ui.PaginationFooterAdapter
import com.app.dream11.chat.ui.PaginationVM
import com.garmeza.androidhelpers.adapters.BaseAdapter
import java.lang.ref.WeakReference

/**
 * Keeps one child adapter per item of the bound list, in list order, and mirrors ObservableList
 * change events onto those children so child index equals list index, after the loading row when shown.
 */
class ObservableListAdapter<T>(private val bindingAdapterCallback: BindingAdapterCallback<T>) : CompositeAdapter() {

    /**
     * Checked on attach and detach to decide whether to add or remove the list callback; detach
     * resets it to null.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Kept as a plain List; the callback is registered only when it is also an ObservableList, so
     * a plain list gives a one-time set of children.
     */
    private var items: List<T>? = null
    /**
     * One instance for the adapter's lifetime, so removeOnListChangedCallback is given the same
     * object that was added.
     */
    private val callback = Callback(this, bindingAdapterCallback)
    // Added to this adapter only while the observed list is empty
    private val emptyStateAdapter = CompositeAdapter()
    // 1 while the loading row sits at child index 0, else 0
    private var loadingOffset = 0

    fun setItems(items: List<T>?) {
        // Reference comparison: passing the same list again keeps the current children and offset,
        // while a different list, even with equal contents, is rebuilt from scratch.
        if (this.items !== items) {
            (this.items as? ObservableList<T>)?.removeOnListChangedCallback(callback)
            this.items = items
            clearAdapters()
            // The offset is reset together with the clear, so after a new list the first item is
            // taken to sit at child index 0.
            loadingOffset = 0
            (this.items as? ObservableList<T>)?.addOnListChangedCallback(callback)
            this.items?.forEach { addAdapter(bindingAdapterCallback.getAdapter(it)) }
        }
    }

    fun attachAdapter(baseAdapter: BaseAdapter) {
        // Children added here are grouped inside emptyStateAdapter, so they appear and disappear
        // together through updateDelegate.
        emptyStateAdapter.addAdapter(baseAdapter)
    }

    // The loading row shown above the sections while the chat window asks for it.
    private val loadingAdapter = PaginationFooterAdapter(PaginationVM().apply { loading = true })

    /** The chat window's sections; the empty-state row shows while there are none. */
    fun setSections(sections: List<T>) {
        // setItems runs first so the emptiness check sees the new list, e.g. an empty sections
        // list leaves no item children and adds the empty-state row.
        setItems(sections)
        updateDelegate(sections.isEmpty())
    }

    /** The row shown while the list is empty. */
    fun setEmptyAdapter(baseAdapter: BaseAdapter) {
        attachAdapter(baseAdapter)
        // A null or empty current list shows the empty state at once, without waiting for a list
        // event.
        updateDelegate(items.isNullOrEmpty())
    }

    fun setLoadingVisible(visible: Boolean) {
        // Index 0 puts the loading row ahead of every item child; the offset then shifts all
        // position mapping by one, e.g. list position 2 maps to child index 3.
        if (visible) insertAdapter(loadingAdapter, 0) else removeAdapter(loadingAdapter)
        loadingOffset = if (visible) 1 else 0
    }

    private fun addEmptyStateAdapter() = addAdapter(emptyStateAdapter)
    private fun removeEmptyStateAdapter() = removeAdapter(emptyStateAdapter)
    fun updateDelegate(isempty: Boolean) { if (isempty) addEmptyStateAdapter() else removeEmptyStateAdapter() }

    override fun onAttachedToRecyclerView(masterRecyclerView: RecyclerView) {
        if (this.recyclerView == null)
            (items as? ObservableList<T>)?.addOnListChangedCallback(callback)
    }

    override fun onDetachedFromRecyclerView(masterRecyclerView: RecyclerView) {
        if (this.recyclerView != null)
            (items as? ObservableList<T>)?.removeOnListChangedCallback(callback)

        this.recyclerView = null
    }

    /**
     * Holds the adapter through a WeakReference so a list that outlives it does not keep it alive;
     * each handler returns early once the adapter has been collected.
     */
    private class Callback<T>(adapter: ObservableListAdapter<T>,
                              private val bindingAdapterCallback: BindingAdapterCallback<T>) : ObservableList.OnListChangedCallback<ObservableList<T>>() {

        private val adapterRef = WeakReference<ObservableListAdapter<T>>(adapter)

        override fun onChanged(sender: ObservableList<T>?) {
            val adapter = adapterRef.get() ?: return

            ListChangeNotifier.onListChanged()
            // A whole-list change rebuilds every child from sender and resets the offset, the same
            // way setItems handles a new list.
            adapter.clearAdapters()
            adapter.loadingOffset = 0
            sender?.forEach { adapter.addAdapter(bindingAdapterCallback.getAdapter(it)) }
            adapter.updateDelegate(sender?.isEmpty() ?: true)
        }

        override fun onItemRangeRemoved(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
            val adapter = adapterRef.get() ?: return

            ListChangeNotifier.onListChanged()
            // Removing at the same index itemCount times works because each removal shifts later
            // children down, e.g. start 1, count 2, offset 1 removes child 2 twice, dropping list
            // items 1 and 2.
            for (position in 0 until itemCount) {
                adapter.removeAdapterAt(positionStart + adapter.loadingOffset)
            }

            adapter.notifyItemRangeChanged(positionStart, adapter.count)
            adapter.updateDelegate(sender?.isEmpty() ?: true)
        }

        override fun onItemRangeMoved(sender: ObservableList<T>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            val adapter = adapterRef.get() ?: return

            ListChangeNotifier.onListChanged()
            sender?.let {
                // Moves one item per pass: the child at the fixed from index is read and then
                // removed, and the next item shifts into that slot, so each pass reinserts one
                // child at the advancing target, e.g. from 0 to 3 with count 1 and offset 0 takes
                // child 0 and inserts it at 3.
                var toPosition = toPosition + adapter.loadingOffset
                for (position in fromPosition until fromPosition + itemCount) {
                    val subAdapter = adapter.getSubAdapterAndDecodedPosition(fromPosition + adapter.loadingOffset).adapter
                    adapter.removeAdapterAt(fromPosition + adapter.loadingOffset)
                    adapter.insertAdapter(subAdapter, toPosition++)
                }

                adapter.updateDelegate(sender.isEmpty())
            }
        }

        override fun onItemRangeInserted(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
            ListChangeNotifier.onListChanged()
            val adapter = adapterRef.get() ?: return

            sender?.let {
                // Each new item gets a freshly built child at its list position plus the offset;
                // inserting in ascending order keeps earlier new children ahead of later ones.
                for (position in positionStart until positionStart + itemCount) {
                    adapter.insertAdapter(bindingAdapterCallback.getAdapter(sender[position]), position + adapter.loadingOffset)
                }

                adapter.updateDelegate(sender.isEmpty())
            }
        }

        override fun onItemRangeChanged(sender: ObservableList<T>?, positionStart: Int, itemCount: Int) {
            ListChangeNotifier.onListChanged()
            val adapter = adapterRef.get() ?: return

            sender?.let {
                for (position in positionStart until positionStart + itemCount) {
                    // A changed item is replaced rather than updated: the old child is removed and
                    // a newly built one is inserted at the same index, e.g. position 0 with offset
                    // 1 replaces child 1.
                    val subAdapter = bindingAdapterCallback.getAdapter(sender[position])
                    adapter.removeAdapterAt(position + adapter.loadingOffset)
                    adapter.insertAdapter(subAdapter, position + adapter.loadingOffset)
                }

                adapter.updateDelegate(sender.isEmpty())
            }
        }
    }
}
