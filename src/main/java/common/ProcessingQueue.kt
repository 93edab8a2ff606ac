/*
 * Keeps work items in list order: processNext marks the head as processing, runs its onStart
 * callback and stores it in current, while removeQueued and removeView prune the list.
 */
package common

import com.fentavio.storyly.data.managers.processing.d
import com.fentavio.storyly.data.managers.processing.f

internal class ProcessingQueue {

    val items = mutableListOf<QueueItem>()

    fun processNext(): QueueItem?
    {
        // The head is not removed, so repeated calls return it again; on an empty list current
        // becomes null.
        val item = items.firstOrNull()
        item?.apply {
            state = d.Processing
            this.onStart?.invoke()
        }
        current = item
        return item
    }

    /** Drops queued items of [owner], or every queued item when [owner] is null. */
    fun removeQueued(owner: f?)
    {
        owner?.let {
            items.removeAll {
                it.owner == owner &&
                        it.state == d.InQueue
            }
        }
        owner ?: items.removeAll {
            it.state == d.InQueue
        }
    }

    fun removeView(view: QueueItem?) {
        val next = view?.next ?: return
        items.remove(next)
        removeView(next.next)
    }


    var current: QueueItem? = null
}
