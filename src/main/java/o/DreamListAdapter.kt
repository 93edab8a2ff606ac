/*
 * Feeds a RecyclerView with an optional header at position 0, one cell per entry of cellData, and
 * an optional footer right after them. Cell views are never inflated. They come from a pool of
 * DreamListCell that the caller fills; createViewHolder takes them out and onViewRecycled puts
 * them back, while the RecyclerView's own pool is turned off for cells. Binding pushes each row
 * into the cell's React children: images go through Glide, and text and conditional sizing go as
 * UI manager updates posted to the native modules queue thread. setReactContext and enough pooled
 * cells must be in place before any cell holder is created.
 */
package o

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.garmeza.react.dreamlist.DreamListCell
import com.garmeza.react.dreamlist.DreamListConditional
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.queue.MessageQueueThreadImpl
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.views.image.ReactImageView
import com.facebook.react.views.text.ReactTextView
import com.facebook.react.views.view.ReactViewGroup
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

class DreamListAdapter : Adapter<ViewHolder>() {
    /**
     * Pool of cell views that createViewHolder draws from; it throws when the pool is empty.
     */
    private val recycledCells: Queue<DreamListCell> = LinkedBlockingQueue()
    /**
     * Set on attach and used by detachView to remove header views from the list.
     */
    private var recyclerView: RecyclerView? = null
    private var headerView: ReactViewGroup? = null
    private var footerView: ReactViewGroup? = null
    private var altHeaderView: ReactViewGroup? = null
    /**
     * Read only when a header holder is created, so a change affects later header holders, not one
     * already shown.
     */
    var useAltHeader = false
    private var reactContext: ThemedReactContext? = null
    /**
     * Its size sets the number of cell positions.
     */
    var cellData: ReadableArray? = null
    /**
     * Per-row maps read by the same index as cellData and used only for conditional views; may be
     * null.
     */
    private var conditionalData: ReadableArray? = null

    fun setAltHeaderView(altHeaderView: ReactViewGroup?) {
        this.altHeaderView = altHeaderView
    }

    fun setReactContext(reactContext: ThemedReactContext?) {
        this.reactContext = reactContext
    }

    fun setConditionalData(conditionalData: ReadableArray?) {
        this.conditionalData = conditionalData
    }

    fun setHeaderView(headerView: ReactViewGroup) {
        this.headerView = headerView
    }

    fun setFooterView(footerView: ReactViewGroup) {
        this.footerView = footerView
    }

    // The list manager hands over its rows and props under these names: cells go to the pool, the
    // one other React child is the alternate header, and hiding the header shows that one instead.
    fun addCell(cell: DreamListCell) = recycleCell(cell)

    fun addItemView(itemView: ReactViewGroup) = setAltHeaderView(itemView)

    /**
     * Reports the inverse of useAltHeader, so with no header set it can still return true.
     */
    fun isHeaderVisible() = !useAltHeader

    fun setHeaderVisible(visible: Boolean) {
        useAltHeader = !visible
    }

    fun setConditions(conditions: ReadableArray?) = setConditionalData(conditions)

    /**
     * Returns the number of pooled cells, not the number of data rows.
     */
    fun getDataSize() = recycledCount()

    fun getData() = cellData

    /**
     * Only replaces the reference; nothing here tells the RecyclerView that the data changed.
     */
    fun setData(data: ReadableArray) {
        cellData = data
    }

    fun hasHeader(): Boolean {
        return headerView != null
    }

    fun hasFooter(): Boolean {
        return footerView != null
    }

    fun isHeaderPosition(position: Int): Boolean {
        return position == 0 && hasHeader()
    }

    fun isFooterPosition(position: Int): Boolean {
        val headerOffset = if (hasHeader()) 1 else 0
        // A null cellData counts as no cells. With a header and 3 cells, positions 1..3 are cells and 4
        // or more count as footer.
        return position >= headerOffset + (if (cellData == null) 0 else cellData!!.size())
    }

    fun headerCount(): Int {
        return if (hasHeader()) 1 else 0
    }

    fun recycledCount(): Int {
        return recycledCells.size
    }

    /**
     * Duplicates are not checked, so adding the same cell twice puts it in the pool twice.
     */
    fun recycleCell(cell: DreamListCell) {
        recycledCells.add(cell)
    }

    // Prefers a pooled cell that is not attached to any parent
    private fun obtainCell(): DreamListCell {
        for (cell in recycledCells) {
            if (cell.getParent() == null) {
                recycledCells.remove(cell)
                return cell
            }
        }
        // If every pooled cell still has a parent, this falls back to the head of the queue;
        // createViewHolder checks that the pool is non-empty before calling here.
        return recycledCells.poll()
    }

    /**
     * Both removal calls are made on the view; a null RecyclerView skips both.
     */
    private fun detachView(recyclerView: RecyclerView?, view: View?) {
        recyclerView?.removeView(view)
        recyclerView?.removeViewInLayout(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return createViewHolder(viewType)
    }

    fun createViewHolder(viewType: Int): ViewHolder {
        var holder: ViewHolder
        when (viewType) {
            ITEM_TYPE_HEADER -> {
                // Only one header view can sit in the list, so the unused one is detached before
                // the other is wrapped; the chosen header must be non-null or the !! throws.
                if (useAltHeader) {
                    detachView(recyclerView, headerView)
                    holder = ContainerHolder(altHeaderView!!)
                } else {
                    detachView(recyclerView, altHeaderView)
                    holder = ContainerHolder(headerView!!)
                }
            }
            // getItemViewType yields the footer type only when hasFooter() holds, so footerView is
            // set whenever this branch runs.
            ITEM_TYPE_FOOTER -> holder = ContainerHolder(footerView!!)
            else -> {
                // The pool must hold a cell for every cell holder that exists at once, since cells
                // come back only through onViewRecycled.
                if (recycledCells.size > 0) holder = CellHolder(obtainCell()) else throw IllegalStateException("You need to provide more cells for pool")
            }
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Header type only at 0 when a header exists. Footer type right after the header and the
        // cells, so a header and 3 cells give the footer at 4. Everything else is a cell.
        return if (position == 0 && hasHeader()) ITEM_TYPE_HEADER else if (!hasFooter() || position != (if (cellData == null)  0 else cellData!!.size()) + headerCount()) ITEM_TYPE_CELL else ITEM_TYPE_FOOTER
    }

    /**
     * Header and footer holders get nothing bound. A cell holder is bound by adapter position, so
     * with a header, position 2 reaches bindPosition(2).
     */
    override fun onBindViewHolder(cell: ViewHolder, position: Int) {
        if (isHeaderPosition(position)) {
            return
        }
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return
        }
        (cell as CellHolder).bindPosition(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so that later header swaps can detach views from this list.
        this.recyclerView = recyclerView
        // Recycled cell holders are dropped, since their cells go back to recycledCells.
        recyclerView.recycledViewPool.setMaxRecycledViews(ITEM_TYPE_CELL, 0)
    }

    override fun getItemCount(): Int {
        // For example, a header, a footer and 3 cells give 5 items.
        return (if (hasHeader()) 1 else 0) + (if (hasFooter()) 1 else 0) + if (cellData == null)  0 else cellData!!.size()
    }

    /**
     * Takes the view off its RecyclerView parent. A DreamListCell then goes back to the pool for
     * the next createViewHolder; header and footer views are only detached.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        val view = holder.itemView
        val parent = view.parent
        detachView(if (parent is RecyclerView) parent else null, view)
        if (view is DreamListCell) {
            recycleCell(view)
        }
        super.onViewRecycled(holder)
    }

    /**
     * Wraps a header or footer view as it is.
     */
    inner class ContainerHolder(cell: ReactViewGroup) : ViewHolder(cell)

    /**
     * Owns one pooled cell and writes a data row into its tagged child views.
     */
    inner class CellHolder(private val cell: DreamListCell) : ViewHolder(cell) {
        private val queueThread: MessageQueueThreadImpl

        /**
         * Finds the shadow node whose id is stored under "tag" in the cell's viewTags entry, then
         * posts a size update for it to the native modules queue thread.
         */
        fun bindConditional(view: DreamListConditional, viewTag: String, nativeTag: String, item: ReadableMap?) {
            if (!view.hasCondition()) {
                return
            }
            // A missing conditional row makes the value null, which takes the reset branch, not
            // the collapse.
            val value = item?.getBoolean(nativeTag)
            val cellMap = cell.viewTags()?:return
            val map = cellMap.getMap(viewTag)?:return
            val tag = map.getInt("tag")
            // The node is looked up here on the calling thread; the posted task only checks
            // whether this lookup found one. A null uiManager makes the !! throw.
            val uiImplementation = ShadowNodeRegistryAccessor.getRegistry(cell.uiManager()!!)
            val node = if (uiImplementation != null) uiImplementation.getNode(tag) else null
            // A false condition collapses the node; anything else resets its size
            if (value == false) {
               reactContext?.runOnNativeModulesQueueThread {
                    if (node != null) {
                        cell.uiManager()?.updateNodeSize(tag, 0, 0)
                    }
                }
            } else {
                reactContext?.runOnNativeModulesQueueThread {
                    if (node != null) {
                        cell.uiManager()?.updateNodeSize(tag, -1, -1)
                    }
                }
            }
        }

        /**
         * Glide loads the row's string into the view using the application context. A missing
         * string returns early and clears nothing, so a reused cell keeps its earlier image.
         */
        fun bindImage(view: ReactImageView, nativeTag: String, item: ReadableMap) {
            val code = item.getString(nativeTag)
            if (code == null) {
                return
            }
            Glide.with(view.context.applicationContext).load(code).into(view)
        }

        /**
         * Skips all work once the native modules thread has died. Otherwise it posts an RCTRawText
         * update carrying the row's string, aimed at the id stored under "nativeTag", which
         * differs from the "tag" key used by bindConditional.
         */
        fun bindText(viewTag: String, nativeTag: String, item: ReadableMap) {
            if (!queueThread.getLooper()!!.thread.isAlive) return
            val code = item.getString(nativeTag)
            if (code == null) {
                return
            }
            val map = Arguments.createMap()
            map.putString("text", code)
            val cellMap = cell.viewTags()?:return
            val map2 = cellMap.getMap(viewTag)?:return
            val tag = map2.getInt("nativeTag")
            // The registry lookup runs inside the posted task, so the node is checked on the same
            // thread that applies the update.
            reactContext?.runOnNativeModulesQueueThread {
                val impl = ShadowNodeRegistryAccessor.getRegistry(
                    cell.uiManager()!!
                )
                if (impl?.getNode(tag) != null) {
                    cell.uiManager()?.updateView(tag, "RCTRawText", map)
                }
            }

        }

        /**
         * Removes the header slot to get the data index; position 3 with a header gives index 2.
         * The index is set on the cell even when there is no data to bind.
         */
        fun bindPosition(position: Int) {
            val index = position - headerCount()
            cell.setIndex(index)
            if (cellData == null) return
            val item = cellData!!.getMap(index) ?: return
            val conditionalItem: ReadableMap?
            conditionalItem = if (conditionalData != null) {
                conditionalData!!.getMap(index)
            } else {
                null
            }
            // Walks every key of the cell's viewTags map, finds the child view with that key in
            // views(), and uses the view's String tag as the field name in the row.
            val cellMap = cell.viewTags() ?: return
            val iterator = cellMap.keySetIterator() ?: return
            while (iterator.hasNextKey()) {
                val viewTag = iterator.nextKey() as String
                val view = cell.views()!![viewTag] as View?
                if (view == null) continue
                val nativeTag = view.tag
                if (nativeTag !is String) continue
                // The first matching branch wins, so conditional handling comes before image and
                // text handling.
                if (view is DreamListConditional) {
                    bindConditional(view, viewTag, nativeTag, conditionalItem)
                } else if (view is ReactImageView) {
                    bindImage(view, nativeTag, item)
                } else if (view is ReactTextView) {
                    bindText(viewTag, nativeTag, item)

                }
            }
            // Queued after the updates posted above on the same thread, so it runs after them; it
            // is skipped once that thread has died.
            if (queueThread.getLooper()!!.thread.isAlive) {
                reactContext?.runOnNativeModulesQueueThread {
                    cell.uiManager()?.onBatchComplete()
                }
            }
        }

        /**
         * reactContext must already be set: a null anywhere in this chain makes the cast to
         * MessageQueueThreadImpl throw.
         */
        init {
            queueThread =
                reactContext?.catalystInstance?.reactQueueConfiguration?.nativeModulesQueueThread as MessageQueueThreadImpl
        }
    }

    companion object {
        /**
         * Only the cell type is excluded from the RecyclerView's own pool in
         * onAttachedToRecyclerView.
         */
        const val ITEM_TYPE_CELL = 1
        const val ITEM_TYPE_HEADER = 0
        const val ITEM_TYPE_FOOTER = 2
    }
}
