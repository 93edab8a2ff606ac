/*
 * Holds the banner list and three slider-wide values, all given once at construction, and answers
 * per-position questions for the slider's rows. Both position queries go through bannerAt, which
 * turns a null list or an out-of-range position into no banner. A row bound before or after the
 * list changes therefore gets no description and no tracking, instead of an exception.
 */
package com.app.dream11.offer;

import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;

import java.util.List;

/**
 * The loaded promotion banners (the "My promotions" slider) and what their rows need: the handler
 * that hears a banner's click, and the CRM tracking of a banner image once it is shown (the image
 * loader reports the image's content description under the given action name and section).
 */
public class OfferVm {

    /** Hears a click on a promotion banner, with the banner and its position in the slider. */
    public interface BannerClickListener {
        void onBannerClick(MyPromotionsQuery.PromotionFeedBanner banner, int position);
    }

    /**
     * Public and never checked for null here; only the position helpers guard against a null list.
     */
    public final List<MyPromotionsQuery.PromotionFeedBanner> response;
    private final BannerClickListener handler;
    private final String loadInstanceId;
    private final String source;

    /**
     * @param loadInstanceId the action name that the image loader reports a shown banner under
     * @param source the section that the report names
     */
    public OfferVm(List<MyPromotionsQuery.PromotionFeedBanner> response, BannerClickListener handler,
            String loadInstanceId, String source) {
        this.response = response;
        this.handler = handler;
        this.loadInstanceId = loadInstanceId;
        this.source = source;
    }

    public BannerClickListener getHandler() {
        return handler;
    }

    public String getLoadInstanceId() {
        return loadInstanceId;
    }

    public String getSource() {
        return source;
    }

    /** The banner's title describes its image; a position with no banner has no description. */
    public String getContentDescriptionForBannerImage(int position) {
        MyPromotionsQuery.PromotionFeedBanner banner = bannerAt(position);
        return banner != null ? banner.getTitle() : null;
    }

    /** A banner image is tracked once shown when there is a banner at the position and an action to report it under. */
    public boolean enableTracker(int position) {
        // Example: with two banners and loadInstanceId "home", position 1 is tracked and position
        // 2 is not (no banner); a null or empty loadInstanceId turns tracking off at every
        // position.
        return bannerAt(position) != null && loadInstanceId != null && !loadInstanceId.isEmpty();
    }

    private MyPromotionsQuery.PromotionFeedBanner bannerAt(int position) {
        // Bounds are checked before get, so a negative or too-large position returns null rather
        // than throwing IndexOutOfBoundsException.
        return response != null && position >= 0 && position < response.size() ? response.get(position) : null;
    }
}
