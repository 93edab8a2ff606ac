/*
 * The auto scroll is one Runnable posted on the view. scheduleScroll always removes any pending
 * post before posting again, so at most one is queued. It posts only while autoScroll is on, the
 * interval is positive and the view is attached. Page changes, by hand or by the timer, reach the
 * callback through the page-change listener added at construction.
 */
package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * A pager over its adapter's pages that, with auto scroll on, moves to the next page every
 * interval and from the last page back to the first; the callback hears each page shown.
 */
class LoopingViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    interface Callback {
        fun onPageSelected(i: Int)
    }

    private var autoScroll = false
    private var interval = 0L
    private var callback: Callback? = null

    private val scroller = Runnable {
        val count = realCount
        if (count > 1) {
            // Wraps with the modulo: with 3 pages, page 2 moves to page 0. With 0 or 1 page
            // nothing moves, but the timer keeps running.
            setCurrentItem((currentItem + 1) % count, true)
        }
        scheduleScroll()
    }

    init {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                callback?.onPageSelected(position)
            }
        })
    }

    /** The number of pages the adapter holds. */
    val realCount: Int
        get() = adapter?.count ?: 0

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
        scheduleScroll()
    }

    fun setAutoScrollTimeInterval(interval: Long) {
        this.interval = interval
        scheduleScroll()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /** Shows the first page again and restarts the auto scroll. */
    fun refresh() {
        adapter?.notifyDataSetChanged()
        setCurrentItem(0, false)
        // Told directly so the callback hears page 0 even when the pager was already there and no
        // page change is dispatched.
        callback?.onPageSelected(0)
        scheduleScroll()
    }

    private fun scheduleScroll() {
        removeCallbacks(scroller)
        if (autoScroll && interval > 0 && isAttachedToWindow) {
            postDelayed(scroller, interval)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scheduleScroll()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(scroller)
        super.onDetachedFromWindow()
    }
}
