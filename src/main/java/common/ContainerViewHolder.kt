/*
 * Creates RecyclerView holders whose item view is an empty FrameLayout that fills its parent, so
 * callers can put any content into it through getLayout().
 */
package common

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class ContainerViewHolder private constructor(layout: FrameLayout) : RecyclerView.ViewHolder(layout) {

    fun getLayout(): FrameLayout {
        return itemView as FrameLayout
    }

    companion object {
        fun create(parent: ViewGroup): ContainerViewHolder {
            val layout = FrameLayout(parent.context)
            // -1 is MATCH_PARENT for both width and height.
            layout.layoutParams = ViewGroup.LayoutParams(-1, -1)
            layout.isSaveEnabled = false
            return ContainerViewHolder(layout)
        }
    }
}
