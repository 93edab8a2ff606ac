/*
 * Inflates a reaction tab, fills its picture and count, and inserts it into a TabLayout at a
 * chosen position. The key set as the tab's tag lets listeners read back which reaction a tab
 * stands for.
 */
package o

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.app.dream11Pro.R
import com.google.android.material.tabs.TabLayout

/** Tabs of the who-reacted sheet: a reaction's picture and count, tagged with the reaction's key. */
object TabHelper {
    @JvmStatic
    fun addTab(tabLayout: TabLayout, index: Int, key: String, text: String, drawable: Int) {
        // With tabLayout as parent and attachToRoot false, the view gets the parent's layout
        // params without being added; the tab adds it.
        val view = LayoutInflater.from(tabLayout.context).inflate(R.layout.layout_chat_reaction_tab, tabLayout, false)
        view.findViewById<ImageView>(R.id.ivTabReaction).setImageResource(drawable)
        view.findViewById<TextView>(R.id.tvTabCountValue).text = text
        tabLayout.addTab(tabLayout.newTab().setCustomView(view).setTag(key), index)
    }
}
