/*
 * Binds an inbox message with several content items to a swipeable image carousel row. It sets the
 * timestamp, status icon and colours, gives the pager a fresh adapter, and rebuilds one dot per
 * content item. An inner listener keeps the dots in step with page changes, body taps go to a
 * click listener, and the view is then tracked.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.clevertap.android.sdk.inbox.CTCarouselViewPager;
import com.clevertap.android.sdk.inbox.CTInboxListViewFragment;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.clevertap.android.sdk.inbox.CTInboxMessageContent;

class CarouselViewHolder extends BaseViewHolder {

    private final LinearLayout dotsContainer;
    private final RelativeLayout bodyLayout;
    private final TextView timestampView;
    private final CTCarouselViewPager carouselViewPager;
    /**
     * Null until the first bind; after that, the listener currently attached to carouselViewPager.
     */
    private DotsPageChangeListener dotsPageChangeListener;

    CarouselViewHolder(View view) {
        super(view);

        carouselViewPager = view.findViewById(R.id.image_carousel_viewpager);
        dotsContainer = view.findViewById(R.id.sliderDots);
        timestampView = view.findViewById(R.id.carousel_timestamp);
        bodyLayout = view.findViewById(R.id.body_linear_layout);
    }

    @Override
    void bind(CTInboxMessage message, CTInboxListViewFragment fragment, int position) {
        super.bind(message, fragment, position);
        CTInboxListViewFragment ref = getFragment();

        final Context context = fragment.getActivity().getApplicationContext();

        // Only the first content item supplies the timestamp colour. The message must hold at
        // least one item, since both get(0) here and mDotsArray[0] below fail on an empty list.
        final CTInboxMessageContent mInboxMessageContent = (CTInboxMessageContent) message.$values().get(0);

        timestampView.setVisibility(View.VISIBLE);

        // The icon is set in both branches because a recycled holder may carry the previous row's
        // visibility.
        if (message.HaptikSDK$d()) {
            statusIcon.setVisibility(View.GONE);
        } else {
            statusIcon.setVisibility(View.VISIBLE);
        }

        String messageTimeText = formatTimestamp(message.Instrument());
        timestampView.setText(messageTimeText);
        // Color.parseColor throws IllegalArgumentException on an unparsable colour string, which
        // aborts the bind.
        timestampView.setTextColor(Color.parseColor(mInboxMessageContent.HaptikSDK$c()));
        bodyLayout.setBackgroundColor(Color.parseColor(message.valueOf()));

        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) carouselViewPager.getLayoutParams();
        // A new adapter on every bind keeps a recycled pager from showing a previous message's
        // pages.
        CarouselPagerAdapter pagerAdapter = new CarouselPagerAdapter(context, fragment, message, layoutParams, position);
        carouselViewPager.setAdapter(pagerAdapter);

        int dotsCount = message.$values().size();

        // Old dots are cleared so recycled rows do not accumulate them; three content items then
        // give exactly three dots.
        if (dotsContainer.getChildCount() > 0) {
            dotsContainer.removeAllViews();
        }

        ImageView[] mDotsArray = new ImageView[dotsCount];
        createDots(mDotsArray, dotsCount, context, dotsContainer);

        // The first dot is marked selected before any page change arrives.
        mDotsArray[0].setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_selected_dot, null));
        DotsPageChangeListener mDotsPageChangeListener = new DotsPageChangeListener(fragment.getActivity().getApplicationContext(), mDotsArray);
        // The listener from a previous bind is removed so a recycled pager keeps only the one
        // matching its current dot array.
        if (dotsPageChangeListener != null) {
            carouselViewPager.removeOnPageChangeListener(dotsPageChangeListener);
        }
        dotsPageChangeListener = mDotsPageChangeListener;
        carouselViewPager.addOnPageChangeListener(mDotsPageChangeListener);

        // This listener is rebuilt on each bind so it carries this row's position and message, not
        // a recycled row's.
        bodyLayout.setOnClickListener(new CarouselClickListener(position, message, null, ref, carouselViewPager, -1));

        trackView(message, position);
    }

    /**
     * Keeps the dot row in sync with the selected page; scroll progress and state changes are
     * ignored.
     */
    class DotsPageChangeListener implements ViewPager.OnPageChangeListener {

        private final ImageView[] dots;
        private final Context context;

        DotsPageChangeListener(Context context, ImageView[] dots) {
            this.context = context;
            this.dots = dots;
            dots[0].setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_selected_dot, null));
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            for (ImageView dot : dots) {
                dot.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_unselected_dot, null));
            }
            dots[position].setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ct_selected_dot, null));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }
}
