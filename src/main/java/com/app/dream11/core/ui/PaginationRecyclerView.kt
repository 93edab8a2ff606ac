/*
 * Provides a RecyclerView that wraps a BaseAdapter in a PaginationHelper and forwards its
 * load-more callback to a PaginationListener. setPaginatedAdapter must run before the threshold
 * and enable setters, because they act on the helper and do nothing while it is null. The binding
 * adapters let layouts set the enable flag and the listener through the enablePagination and
 * paginationListener attributes.
 */
package com.app.dream11.core.ui

import android.content.Context
import android.util.AttributeSet
import androidx.databinding.BindingAdapter
import com.app.dream11.chat.ui.PaginationFooterAdapter
import com.app.dream11.chat.ui.PaginationVM
import com.app.dream11.ui.DreamRecyclerView
import com.garmeza.androidhelpers.adapters.BaseAdapter
import o.PaginationHelper

class PaginationRecyclerView : DreamRecyclerView {
    private var listener: PaginationListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(context, attr)


    interface PaginationListener {
        fun onRequestNextPage()
    }

    fun setPaginationRecyclerViewListener(listener: PaginationListener?) {
        this.listener = listener
    }

    private var paginationHelper: PaginationHelper? = null

    /**
     * When paginationVM is given, a PaginationFooterAdapter built from it is added. Each call
     * creates a new helper, so an earlier threshold or enable setting is not carried over.
     */
    fun setPaginatedAdapter(baseAdapter: BaseAdapter, paginationVM: PaginationVM? = null) {
        paginationHelper = if (paginationVM != null) {
            PaginationHelper(baseAdapter, PaginationFooterAdapter(paginationVM))
        } else {
            PaginationHelper(baseAdapter)
        }
        setAdapter(paginationHelper)
    }

    fun setPaginationThreshold(threshold: Int) {
        paginationHelper?.threshold = threshold
    }

    /**
     * Disabling clears both the callback and the enable flag, and enabling restores the shared
     * loadNextPage callback.
     */
    fun setPaginationEnabled(isEnable: Boolean) {
        if (isEnable)
            paginationHelper?.onLoadMore = loadNextPage
        else
            paginationHelper?.onLoadMore = null
        paginationHelper?.enable = isEnable
    }

    private fun requestNextPage() {
        // Does nothing when no listener is set, so a load-more trigger is dropped.
        listener?.onRequestNextPage()
    }

    /**
     * A single callback instance is created with the view and reused each time pagination is
     * enabled.
     */
    private val loadNextPage = PaginationHelper.OnLoadMore { requestNextPage() }

    companion object {
        @JvmStatic
        @BindingAdapter("enablePagination")
        fun setPagination(paginationRecyclerView: PaginationRecyclerView?, isEnable: Boolean) {
            // A null view is ignored.
            paginationRecyclerView?.setPaginationEnabled(isEnable)
        }

        @JvmStatic
        @BindingAdapter("paginationListener")
        fun setPaginationListener(
            paginationRecyclerView: PaginationRecyclerView?,
            listener: PaginationListener?
        ) {
            paginationRecyclerView?.setPaginationRecyclerViewListener(listener)
        }
    }

}
