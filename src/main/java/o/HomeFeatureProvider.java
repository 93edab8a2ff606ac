/*
 * Supplies home-screen data and feature switches by combining the API holder, device info and
 * feature flags taken at construction with the inherited service provider. Each network call waits
 * on the active-game stream and then queries the home API with that config's slug. The switches
 * come from remote config, experiments and feature flags. toMap gathers five of them into one
 * serializable map.
 */
package o;

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.model.IAppDataProvider;

import java.io.Serializable;
import java.util.HashMap;

public class HomeFeatureProvider extends AnalyticsFeature implements FeatureEvents.Listener {
    private final ApiHolder apiHolder;
    private final DeviceInfo deviceInfo;
    private final FeatureFlags featureFlags;

    public HomeFeatureProvider(FeatureHolder featureHolder, IAppDataProvider appDataProvider) {
        super(appDataProvider, featureHolder);
        this.apiHolder = featureHolder.getApiHolder();
        this.deviceInfo = appDataProvider.getDevice();
        this.featureFlags = featureHolder.getFeatureFlags();
    }

    @Override
    public void onEvent(Object value) {
    }

    public boolean isHomeEnabled() {
        return true;
    }

    public DataStream<FetchMatchInfoFromTourIdQuery.Data> fetchMatchInfoFromTourId(final int i) {
        // flatMap ties each fetch to the current active-game config; the tour id i is passed
        // through unchanged.
        return getActiveGameObservable().flatMap(config -> apiHolder.getHomeApi().fetchMatchInfoFromTourId(config.getWLSSlug(), i));
    }

    public DataStream<QueryResponse<MyPromotionsQuery.Data>> fetchMyPromotions(final PromotionFlowSource promotionFlowSource) {
        BannerUtmParams bannerUtmParams;
        UTMParams createdUtmParams = this.deviceInfo.getUtmStore().getUtmParams();
        // When no UTM params are stored, the promotions query gets null banner params rather than
        // an empty set.
        if (createdUtmParams != null) {
            // utm_ref goes through NumberParser.parseInt with a default of 0, while the other five
            // values are passed as strings.
            bannerUtmParams = new BannerUtmParams(InputValue.of(createdUtmParams.getValueForName("utm_source")), InputValue.of(createdUtmParams.getValueForName("utm_campaign")), InputValue.of(createdUtmParams.getValueForName("utm_term")), InputValue.of(createdUtmParams.getValueForName("utm_medium")), InputValue.of(NumberParser.parseInt(createdUtmParams.getValueForName("utm_ref"), 0)), InputValue.of(createdUtmParams.getValueForName("utm_content")));
        } else {
            bannerUtmParams = null;
        }
        final HomeApi api = this.apiHolder.getHomeApi();
        // Copied into a final local because bannerUtmParams is assigned in two branches, so the
        // lambda could not capture it directly.
        final BannerUtmParams bannerUtmParams2 = bannerUtmParams;
        return getActiveGameObservable().flatMap(config -> api.fetchMyPromotions(config.getWLSSlug(), promotionFlowSource, bannerUtmParams2));
    }

    public void saveValue(String str) {
        this.serviceProvider.getValueStore().save(str);
    }

    public Integer getPromotedTourIds() {
        // The remote-config number is narrowed by an int cast and then boxed.
        return (int) this.serviceProvider.getRemoteConfig().getNumber("promoted_tour_ids_for_home");
    }

    public boolean showPromotionalCard() {
        return this.serviceProvider.getExperimentProvider().getExperiments().getBoolean("is_promoted_tour_v1_home_enabled", "value", true);
    }

    public String getHomePersonalisationVariant() {
        return this.serviceProvider.getExperimentProvider().getExperiments().getString("home_personalisation_variant", "value", true);
    }

    public boolean showCustomMatches() {
        boolean contestOnHomeEnabled = this.featureFlags.isEnabled("is_contest_on_home_enabled");
        boolean contestOnHomeExp = this.serviceProvider.getExperimentProvider().getExperiments().getBoolean("is_contest_on_home_exp", "value", true);
        // Both the feature flag and the experiment must be on; the experiment is still read when
        // the flag is off.
        return contestOnHomeEnabled && contestOnHomeExp;
    }

    public HashMap<String, Serializable> toMap() {
        // Each getter runs at call time, so the map is a snapshot of the switches at the moment
        // toMap is called.
        HashMap<String, Serializable> homeFlutterMap = new HashMap<>();
        homeFlutterMap.put("showPromotionalCardReact", Boolean.valueOf(showPromotionalCard()));
        homeFlutterMap.put("promotedTourIds", getPromotedTourIds());
        homeFlutterMap.put("homePersonalisationVariant", getHomePersonalisationVariant());
        homeFlutterMap.put("showCustomMatches", Boolean.valueOf(showCustomMatches()));
        homeFlutterMap.put("showUpsellingBanner", Boolean.valueOf(showUpsellingBanner()));
        return homeFlutterMap;
    }

    public boolean showUpsellingBanner() {
        double promotionalComponent = this.serviceProvider.getExperimentProvider().getExperiments().getDouble("show_ds_promotional_component", "value", true);
        // Needs the flag on and a strictly positive experiment value; 0.0 or any negative value
        // hides the banner.
        return this.featureFlags.isEnabled("should_show_upselling_banners") && promotionalComponent > 0.0d;
    }
}
