/*
 * Leaves each subclass to give a title for every page position and one category shared by all its
 * pages.
 */
package o;

import androidx.viewpager.widget.PagerAdapter;

import com.app.dream11.model.EventCategory;

/**
 * A pager adapter whose pages each have an event title, tracked under the adapter's category when
 * the page is selected (com.app.dream11.ui.EventsViewPager).
 */
public abstract class EventsPagerAdapter extends PagerAdapter {
    public abstract CharSequence getEventTitle(int position);

    public abstract EventCategory getEventCategory();
}
