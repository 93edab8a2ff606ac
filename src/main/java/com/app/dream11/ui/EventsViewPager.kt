/*
 * View pager that only accepts an EventsPagerAdapter and, while attached to a window, reports each
 * selected page to EventTracker with the page's event title, the adapter's category and the
 * current fragment's class name as the screen name.
 */
package com.app.dream11.ui

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.dream11.dream11.BaseActivity
import o.EventTracker
import o.EventsPagerAdapter

open class EventsViewPager : ViewPager {

  var eventsAdapter: EventsPagerAdapter? = null

  private val pageChangeListener = object : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
      position: Int, positionOffset: Float,
      positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
      val adapter = eventsAdapter ?: return
      // Positions outside the adapter's range are skipped, so getEventTitle is only asked for
      // valid indexes.
      if (position > -1 && position < adapter.count) {
        val title = adapter.getEventTitle(position)
        // The view's context must be a BaseActivity, or this cast throws.
        val activity: BaseActivity = context as BaseActivity
        val screenName =
          if (activity.getCurrentFragment() != null)
            activity.getCurrentFragment()!!.javaClass.simpleName
          else
            ""

        EventTracker.track(screenName, title.toString(), adapter.getEventCategory())
      }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }
  }

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  /**
   * Any other adapter type, including null, throws instead of being set.
   */
  override fun setAdapter(adapter: PagerAdapter?) {
    if (adapter is EventsPagerAdapter) {
      eventsAdapter = adapter
      super.setAdapter(adapter)
    } else {
      throw IllegalStateException(
        "Adapter should be a subclass" +
          " of EventsFragmentStatePagerAdapter"
      )
    }
  }

  /**
   * The listener exists only while attached, so detached pagers send no tracking events.
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    addOnPageChangeListener(pageChangeListener)
  }

  override fun onDetachedFromWindow() {
    removeOnPageChangeListener(pageChangeListener)
    super.onDetachedFromWindow()
  }
}
