/*
 * Gives a paged list a single footer row whose progress bar follows the shared PaginationVM. The
 * row is always present; only the bound loading flag decides what it shows.
 */
package com.app.dream11.chat.ui

import com.app.dream11.R
import com.garmeza.androidhelpers.adapters.BaseAdapter
import o.PaginationBinding

/**
 * The loading row under a paged list: one layout_pagination_binding_view row bound to the
 * PaginationVM, whose progress bar shows while the next page loads.
 */
class PaginationFooterAdapter(private val paginationVM: PaginationVM) : BaseAdapter() {

    override fun getCount(): Int = 1

    override fun getItemLayoutType(position: Int): Int = R.layout.layout_pagination_binding_view

    /**
     * executePendingBindings applies the view model at once instead of on the next frame. A holder
     * whose binding is of another type is left unbound.
     */
    override fun onBindVH(holder: ViewHolder, position: Int) {
        (holder.binding as? PaginationBinding)?.apply {
            setVm(paginationVM)
            executePendingBindings()
        }
    }
}
