/*
 * Keeps the child adapter last among its sections.
 */
package common

import com.garmeza.androidhelpers.adapters.BaseAdapter

/**
 * A child adapter under its headers: each adapter added goes above the child (a chat day's
 * messages under the day's date), so the header is the section's first row.
 */
class CompositeAdapter(val childAdapter: BaseAdapter) : o.CompositeAdapter(childAdapter) {
    /**
     * Inserting at the child's current index moves the child down one slot. Adding A and then B
     * gives A, B, child.
     */
    override fun addAdapter(adapter: BaseAdapter) = insertAdapter(adapter, adapters.indexOf(childAdapter))
}
