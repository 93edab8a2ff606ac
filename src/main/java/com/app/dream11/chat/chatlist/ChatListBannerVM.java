/*
 * Holds the state of the chat list's promotion banner row: whether banners are allowed, an
 * observable visibility flag and a subject that carries fetch requests to the banner.
 * fetchPromotion builds a small CHAT_BANNER request and pushes it, with its refresh flag, only
 * when banners are allowed. The promotion listener then sets the visibility flag from each fetch
 * result. Visibility starts as false, so the row stays hidden until some fetch reports back.
 */
package com.app.dream11.chat.chatlist;

import android.util.Pair;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;
import com.app.dream11.offer.MyPromotionView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import o.OnItemsVisibleListener;
import o.PromotionArguments;
import io.reactivex.subjects.BehaviorSubject;

public final class ChatListBannerVM extends BaseObservable {
    private final boolean shouldShowBanners;
    private final OnItemsVisibleListener listener;
    private final long scrollDuration;
    private ObservableField<Boolean> promotionVisibility;
    private final String source;
    private final BehaviorSubject<Pair<Boolean, PromotionArguments>> fetchPromotions;
    private final MyPromotionView.PromotionFetchListener promotionListener;

    public ChatListBannerVM(boolean shouldShowBanners, OnItemsVisibleListener listener, long scrollDuration) {
        this.shouldShowBanners = shouldShowBanners;
        this.listener = listener;
        this.scrollDuration = scrollDuration;
        promotionVisibility = new ObservableField<>(false);
        source = "chat_tab";
        // The last fetch asked is kept, so one asked before the banner row is bound (the chat
        // list's first start) reaches the banner once it attaches.
        BehaviorSubject<Pair<Boolean, PromotionArguments>> type = BehaviorSubject.create();
        fetchPromotions = type;
        // MyPromotionView reports a fetch that ends with banners to show as not complete, and an
        // empty or failed one as complete: the banner shows exactly while there are banners.
        promotionListener = new MyPromotionView.PromotionFetchListener() {
            @Override
            public void onPromotionFetchComplete(boolean isComplete, boolean isPromotionPresent) {
                // Only isComplete is read; isPromotionPresent has no effect on visibility.
                getPromotionVisibility().set(!isComplete);
            }
        };
    }

    // Applies default values for the parameters flagged in mask.
    public ChatListBannerVM(boolean shouldShowBanners, OnItemsVisibleListener items, long scrollDuration, int mask, DefaultConstructorMarker marker) {
        // Only bits 2 and 4 have defaults here, so shouldShowBanners always comes from the
        // argument; mask 6 gives (flag, null, 0L), while mask 0 passes all three values through.
        this(shouldShowBanners, (mask & 2) != 0 ? null : items, (mask & 4) != 0 ? 0L : scrollDuration);
    }

    public final boolean getShouldShowBanners() {
        return this.shouldShowBanners;
    }

    public final OnItemsVisibleListener getListener() {
        return this.listener;
    }

    public final long getScrollDuration() {
        return this.scrollDuration;
    }

    public final ObservableField<Boolean> getPromotionVisibility() {
        return this.promotionVisibility;
    }

    /**
     * The promotion listener reads the field through the getter on each callback, so after a swap
     * it writes to the new field and not the old one.
     */
    public final void setPromotionVisibility(ObservableField<Boolean> observableField) {
        this.promotionVisibility = observableField;
    }

    public final String getSource() {
        return this.source;
    }

    public final BehaviorSubject<Pair<Boolean, PromotionArguments>> getFetchPromotions() {
        return this.fetchPromotions;
    }

    public final MyPromotionView.PromotionFetchListener getPromotionListener() {
        return this.promotionListener;
    }

    public final void fetchPromotion(boolean refresh) {
        // When banners are off, no request reaches the subject, so subscribers never see a fetch
        // from this method.
        if (shouldShowBanners) {
            PromotionArguments args = PromotionArguments.builder()
                    .setSize(Size.SMALL)
                    .setBannerType(CollectionsKt.listOf(FeedBannerType.CHAT_BANNER))
                    .build();

            // The pair's first element is the refresh flag. The subject keeps only the latest pair
            // for new subscribers, so an unconsumed earlier request is replaced.
            fetchPromotions.onNext(new Pair<>(refresh, args));
        }
    }
}
