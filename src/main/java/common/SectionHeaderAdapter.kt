/*
 * Every bind writes the same stored day into the row's date text, whatever the position.
 */
package common

import android.widget.TextView
import com.app.dream11Pro.R
import o.LayoutTypeAdapter
import java.util.Date

/** A chat day's header row: the day (its start, ms since the epoch) as a date (pattern chosen). */
class SectionHeaderAdapter(layout: Int, private val sectionDate: Long) : LayoutTypeAdapter(layout) {
    override fun onBindVH(holder: ViewHolder, position: Int) {
        // The ?. leaves the row unbound when its layout has no chatDateText view.
        holder.itemView.findViewById<TextView>(R.id.chatDateText)?.text = formatDate(Date(sectionDate), "dd MMM yyyy")
    }
}
