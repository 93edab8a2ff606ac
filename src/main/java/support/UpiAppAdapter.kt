/*
 * Shows UPI rows as plain full-width text views. The header row shows a fixed label, and each app
 * row shows its display name and reports the app to the listener when tapped. The view type only
 * tells the two kinds apart, since both use the same kind of view.
 */
package support

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lib.dreampay.R

/**
 * The UPI app list's rows: the header, then one row per app with its name; tapping an app's row
 * tells the listener.
 */
class UpiAppAdapter(
    private val listener: UpiAppClickListener,
    private val items: List<UpiAppItem>
) : RecyclerView.Adapter<UpiAppAdapter.RowHolder>() {

    class RowHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int =
        if (items[position] is UpiAppItem.Header) TYPE_HEADER else TYPE_APP

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return RowHolder(text)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        when (val item = items[position]) {
            UpiAppItem.Header -> {
                holder.text.setText(R.string.dpay_upi_apps)
                // Rows are recycled, so the header clears any click handler left by an app row
                // that used this view before.
                holder.text.setOnClickListener(null)
            }
            is UpiAppItem.App -> {
                holder.text.text = item.app.displayName
                // The listener gets the app captured when this row was bound.
                holder.text.setOnClickListener { listener.onClick(item.app) }
            }
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_APP = 1
    }
}
