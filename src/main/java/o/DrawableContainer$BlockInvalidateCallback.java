/*
 * Loads promotion banners for a screen and turns banner clicks into app flows. loadBanners fetches
 * promotions through the host, wraps them in an OfferVm whose click handler is this object, and
 * hands it to the view, with tracker start and stop calls around the load. A click resolves a
 * FlowState, records a click event, adds the redirect URL and passes the state to handleFlowState.
 * That method either opens the flow directly or, for generic tour links, stores it in
 * pendingFlowState until the tour's next match is fetched. setView must be called before any
 * result arrives, because every callback writes to the view.
 */
package o;

import com.apollographql.apollo.api.Response;
import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.NewEvents;
import com.app.dream11.offer.OfferVm;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class DrawableContainer$BlockInvalidateCallback implements OfferVm.BannerClickHandler {
    OfferView view;
    private BannerClickGuard guard;
    private FeedBannerType bannerType;
    private final HomeFeatureProvider host;
    /**
     * Holds every load and click subscription; disposeAll cancels the ones still active.
     */
    private List<getMovementGranularity> disposables = new ArrayList();
    GravityInt tracker = GravityInt.getInstance();
    /**
     * A flow waiting for tour match info; handleFlowState sets it and onTourFetched reads it.
     */
    FlowState pendingFlowState = null;
    /**
     * Is false only for the first OfferVm created; each createOfferVm call then sets it to true.
     */
    private boolean offerShown = false;
    private String screenName = "";

    public DrawableContainer$BlockInvalidateCallback(HomeFeatureProvider homeFeatureProvider) {
        this.host = homeFeatureProvider;
    }

    public void setView(OfferView offerView) {
        this.view = offerView;
        offerView.setupView();
    }

    public void setGuard(BannerClickGuard clickGuard) {
        this.guard = clickGuard;
    }

    public void setScreenName(String str) {
        this.screenName = str;
    }

    public void loadBanners(BannerFeed bannerFeed) {
        // Earlier subscriptions are cancelled first so a stale load cannot reach the view after a
        // newer one starts.
        disposeAll();
        captureBannerType(bannerFeed);
        this.tracker.startTracking(this.host.getCurrentScreenName());
        // The mapped OfferVm goes to showOffers, and any failure in the chain goes to showError.
        this.disposables.add(this.host.fetchPromotions(bannerFeed).valueOf(Schedulers.io()).values(AndroidSchedulers.mainThread())
                .Instrument((Function<Response<MyPromotionsQuery.Data>, OfferVm>) response -> {
                    return createOfferVm(response.getData().getSite().getPromotionFeedBanners());
                }).Instrument(new getChild()).valueOf(() -> {
                    this.tracker.stopTracking(this.host.getCurrentScreenName());
                }).values(offerVm -> {
                    this.view.showOffers(offerVm);
                }, throwable -> {
                    this.view.showError(throwable);
                }));
    }

    public void loadNextRound(int i) {
        // Only a success consumer is passed, so a failed tour fetch opens nothing.
        this.disposables.add(this.host.fetchTourMatchInfo(i).valueOf(Schedulers.io()).values(AndroidSchedulers.mainThread())
                .values(data -> {
                    onTourFetched(i, data);
                }));
    }

    private void onTourFetched(int i, FetchMatchInfoFromTourIdQuery.Data data) {
        // The flow opens only when a flow is pending, at least one tour came back and the first
        // tour has a next active match. For example, a next match with id 7 puts roundID 7 into
        // the pending flow before opening it.
        if (this.pendingFlowState != null && data.getTours().size() > 0 && data.getTours().get(0).getNextActiveMatchDetails() != null) {
            int id = data.getTours().get(0).getNextActiveMatchDetails().getId();
            this.pendingFlowState.putExtra("roundID", id);
            this.view.openFlow(this.pendingFlowState);
            trackRedirection(id, i);
        }
    }

    private void trackRedirection(final int i, final int i2) {
        // The event is built and sent inside BlockRunner.runBlockForResult, and the block returns
        // null.
        BlockRunner.runBlockForResult(() -> {
            NewEvents newEvents = new NewEvents("GenericTourURLRedirection", EventCategory.$UNKNOWN);
            newEvents.addProperty("tourId", Integer.valueOf(i));
            newEvents.addProperty("roundid", Integer.valueOf(i2));
            newEvents.addProperty("timestamp", Long.valueOf(TimeProvider.currentTimeMillis()));
            newEvents.addProperty("userId", Integer.valueOf(this.host.getUserId()));
            this.host.trackEvent(newEvents);
            return null;
        });
    }

    private void captureBannerType(BannerFeed bannerFeed) {
        // Only the first banner type is kept; a null feed or an empty type list leaves the
        // previous bannerType in place.
        if (bannerFeed != null && ListUtils.isNotEmpty(bannerFeed.getBannerTypes())) {
            this.bannerType = bannerFeed.getBannerTypes().get(0);
        }
    }

    private OfferVm createOfferVm(List<MyPromotionsQuery.PromotionFeedBanner> list) {
        OfferVm offerVm = new OfferVm(this.offerShown);
        offerVm.setResponse(list);
        offerVm.setHandler(this);
        this.offerShown = true;
        return offerVm;
    }

    public void disposeAll() {
        for (getMovementGranularity disposable : this.disposables) {
            // Null entries and already disposed entries are skipped.
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    // Clicks are handled only while no guard is set.
    @Override
    public void onBannerClick(final MyPromotionsQuery.PromotionFeedBanner promotionFeedBanner, final int i) {
        if (this.guard == null) {
            BannerFlowResolver resolver = new BannerFlowResolver();
            // The resolved flow records the click, gets the banner's redirect URL as the "url"
            // extra and then goes to handleFlowState.
            this.disposables.add(resolver.resolve(promotionFeedBanner).Instrument(1L).values(AndroidSchedulers.mainThread())
                    .Instrument(() -> {
                        trackBannerClick(promotionFeedBanner, i);
                    }).Instrument((Function<FlowState, FlowState>) flowState -> {
                        flowState.putExtra("url", promotionFeedBanner.getRedirectUrl());
                        return flowState;
                    }).values((Consumer<FlowState>) this::handleFlowState));
        }
    }

    void trackBannerClick(MyPromotionsQuery.PromotionFeedBanner promotionFeedBanner, int i) {
        // A null redirect URL is recorded as an empty string.
        String redirectUrl = promotionFeedBanner.getRedirectUrl() != null ? promotionFeedBanner.getRedirectUrl() : "";
        String label = this.screenName;
        // Weekly leaderboard banners are labelled with a fixed name instead of the screen name.
        if (this.bannerType == FeedBannerType.WEEKLY_LEADERBOARD_BANNER) {
            label = "Weekly Leaderboard";
        }
        // Position is reported 1-based, so the banner at index 0 is sent as 1. The artwork list
        // must have at least one entry.
        this.host.trackEvent(new BannerClickEvent(new KeyCycleOscillator$CoreSpline(promotionFeedBanner.getId() + ""), new TypedValues$MotionType(promotionFeedBanner.getId() + ""), new TypedValues$OnSwipe(promotionFeedBanner.getArtwork().get(0).getSrc()), new RedirectUrlProperty(redirectUrl), new PositionProperty(i + 1), new ScreenNameProperty(label), new Dimension$Type("")));
    }

    // Generic tour links first fetch the tour's next active match before the flow is opened.
    void handleFlowState(FlowState flowState) {
        // The state is stored before the branch so onTourFetched can still reach it after the tour
        // fetch.
        this.pendingFlowState = flowState;
        if (this.pendingFlowState.containsKey("tourID") && flowState.getBoolean("genericRedirectionUrl")) {
            // When custom matches are off, a generic tour link is dropped and no flow opens.
            if (shouldShowCustomMatches().booleanValue()) {
                loadNextRound(getTourId(this.pendingFlowState));
                return;
            }
            return;
        }
        this.view.openFlow(flowState);
    }

    protected int getTourId(FlowState flowState) {
        // Returns -1 when the state has no "tourID" value.
        return FlowStateUtils.getInt(flowState, "tourID", -1);
    }

    public Boolean shouldShowCustomMatches() {
        return this.host.shouldShowCustomMatches();
    }
}
