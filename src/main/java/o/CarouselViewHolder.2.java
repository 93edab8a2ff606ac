/*
 * Binds a carousel-style inbox message into a reused list row. The first content item fills the
 * title, text and timestamp. A ViewPager shows every content item through an adapter, and a row of
 * dot images tracks the current page. valueOf runs on each bind and rebuilds the pager adapter,
 * the dots and the page listener. On each page change, the inner listener moves the selected dot
 * and swaps the title and text to that page's content item. Both paths index the message's content
 * list, so it must hold at least one item, one per page.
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

class CarouselViewHolder extends forEach {

    private final CTCarouselViewPager carouselViewPager;
    private final LinearLayout sliderDots;
    private final TextView timestampView, titleView, messageView;
    private final RelativeLayout bodyLayout;
    /**
     * Listener attached by the previous bind. It is kept so it can be detached before the row
     * shows another message; ViewPager keeps calling every listener ever added to it.
     */
    private CarouselPageChangeListener boundPageChangeListener;

    CarouselViewHolder(View itemView) {
        super(itemView);
        this.carouselViewPager = itemView.findViewById(colRemoveAt.values_2.image_carousel_viewpager);
        this.sliderDots = itemView.findViewById(colRemoveAt.values_2.sliderDots);
        this.titleView = itemView.findViewById(colRemoveAt.values_2.messageTitle);
        this.messageView = itemView.findViewById(colRemoveAt.values_2.messageText);
        this.timestampView = itemView.findViewById(colRemoveAt.values_2.timestamp);
        this.bodyLayout = itemView.findViewById(colRemoveAt.values_2.body_linear_layout);
    }

    @Override
    void valueOf(final CTInboxMessage message, final CTInboxListViewFragment inboxController, final int position) {
        // The superclass bind runs first. values() is read only after it, and the result is later
        // handed to the body click handler.
        super.valueOf(message, inboxController, position);

        CTInboxListViewFragment fListener = values();

        final Context applicationContext = inboxController.getActivity().getApplicationContext();
        // Title, text and their colours come from the first content item, so the row opens on page
        // 0. Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        final CTInboxMessageContent content = (CTInboxMessageContent) message.$values().get(0);
        titleView.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.VISIBLE);
        titleView.setText(content.ag$a());
        titleView.setTextColor(Color.parseColor(content.HaptikSDK$c()));
        messageView.setText(content.ah$a());
        messageView.setTextColor(Color.parseColor(content.HaptikSDK$a()));
        ah$a.setVisibility(message.HaptikSDK$d() ? View.GONE : View.VISIBLE);

        timestampView.setVisibility(View.VISIBLE);
        timestampView.setText($values(message.Instrument()));
        // The timestamp reuses the first item's title colour. Unlike the title and text, it is not
        // changed by page swipes.
        timestampView.setTextColor(Color.parseColor(content.HaptikSDK$c()));
        bodyLayout.setBackgroundColor(Color.parseColor(message.valueOf()));


        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) carouselViewPager.getLayoutParams();
        // A fresh adapter is built on each bind, because the pager in a reused row still holds the
        // previous message's adapter. The adapter also receives the pager's current layout params.
        indexOfValue carouselAdapter = new indexOfValue(applicationContext, inboxController, message, layoutParams, position);
        carouselViewPager.setAdapter(carouselAdapter);

        int dotsCount = message.$values().size();

        // A reused row still carries the dots of its last message. Clearing them stops a 2-item
        // message from showing 5 dots left over from an earlier bind.
        if(sliderDots.getChildCount()> 0)   sliderDots.removeAllViews();

        ImageView[] dots = new ImageView[dotsCount];
        // InstrumentAction must fill every slot of dots, because dots[0] is used next and the
        // listener later touches each entry.
        InstrumentAction(dots,dotsCount,applicationContext,sliderDots);

        dots[0].setImageDrawable(ResourcesCompat.getDrawable(applicationContext.getResources(), colRemoveAt.Instrument.ct_selected_dot, null));

        if (boundPageChangeListener != null) carouselViewPager.removeOnPageChangeListener(boundPageChangeListener);
        // The listener captures this bind's dots array and message, so it has to be replaced on
        // every bind.
        CarouselPageChangeListener pageChangeListener = new CarouselPageChangeListener(inboxController.getActivity().getApplicationContext(),this,dots,message);
        carouselViewPager.addOnPageChangeListener(pageChangeListener);
        boundPageChangeListener = pageChangeListener;

        bodyLayout.setOnClickListener(new getSize(position, message, null, fListener,carouselViewPager,-1));

        valueOf(message, position);
    }

    class CarouselPageChangeListener implements ViewPager.OnPageChangeListener {

        private final ImageView[] dots;
        private final Context context;
        private final CTInboxMessage message;
        private final CarouselViewHolder holder;
        CarouselPageChangeListener(Context context, CarouselViewHolder carouselViewHolder, ImageView[] dots, CTInboxMessage message){
            this.context = context;
            this.holder = carouselViewHolder;
            this.dots = dots;
            this.message = message;

            // Marks the first dot as selected as soon as the listener is built, matching page 0 of
            // a freshly set adapter.
            dots[0].setImageDrawable(
                    ResourcesCompat.getDrawable(
                            context.getResources(), colRemoveAt.Instrument.ct_selected_dot,
                            null)
            );
        }

        /**
         * Scroll progress and scroll state are ignored; only a settled page selection changes the
         * row.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // All dots are reset first, then only the selected one is marked. With 3 pages and a
            // swipe to page 2, dots 0 and 1 end up unselected and dots[2] selected.
            for (ImageView dot : dots) {
                dot.setImageDrawable(
                        ResourcesCompat.getDrawable(
                                context.getResources(), colRemoveAt.Instrument.ct_unselected_dot,
                                null));
            }

            dots[position]
                    .setImageDrawable(
                            ResourcesCompat.getDrawable(context.getResources(),
                                    colRemoveAt.Instrument.ct_selected_dot, null));

            // position indexes both dots and the content list, so each needs one entry per pager
            // page. Title and text colours are parsed again from that page's item.
            holder.titleView.setText(((CTInboxMessageContent) message.$values().get(position)).ag$a());
            holder.titleView.setTextColor(Color.parseColor(((CTInboxMessageContent) message.$values().get(position)).HaptikSDK$c()));
            holder.messageView.setText(((CTInboxMessageContent) message.$values().get(position)).ah$a());
            holder.messageView.setTextColor(Color.parseColor(((CTInboxMessageContent) message.$values().get(position)).HaptikSDK$a()));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
