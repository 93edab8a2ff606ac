/*
 * A single-layout list row that asks the chat window's view model for its empty-state drawable
 * each time it binds.
 */
package common

import android.widget.ImageView
import com.app.dream11.chat.viewmodels.BaseChatWindowVM
import com.app.dream11Pro.R
import o.LayoutTypeAdapter

/** The row that a chat window shows while it has no messages: the window's empty-state image. */
class EmptyViewAdapter<T : BaseChatWindowVM>(layout: Int, private val viewModel: T) : LayoutTypeAdapter(layout) {
    override fun onBindVH(holder: ViewHolder, position: Int) {
        // With no emptyStateImage view in the layout, findViewById returns null and nothing is
        // set.
        holder.itemView.findViewById<ImageView>(R.id.emptyStateImage)?.setImageResource(viewModel.getEmptyStateResourceId())
    }
}
