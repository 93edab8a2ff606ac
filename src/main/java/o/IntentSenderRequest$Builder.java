/*
 * Exposes feature flags and settings read from two services that the constructor takes from a
 * service provider, and also acts as a log-out message handler. The constructor registers this
 * object with the message pool for NotifyType.LOG_OUT, then caches the event service and app
 * service. Several flags read a named boolean from the app service, and the four SSAI and ad-UI
 * flags additionally require isAdsInWatchLive.
 */
package o;

import com.app.dream11.dream11.messagepool.NotifyType;
import com.app.dream11.model.IAppDataProvider;
import kotlin.jvm.internal.Intrinsics;

public final class IntentSenderRequest$Builder extends ToolbarActionBar$1 implements AppCompatResources.Instrument {
    private final requestFocus eventService;
    private final VisibleForTesting appService;

    /**
     * Only null-checks the message: a null message throws, and any other message causes no further
     * action.
     */
    public static void checkMessage(getColorStateList message) {
        Intrinsics.checkNotNullParameter(message, "message");
    }

    /**
     * Message pool callback; the cast throws ClassCastException if the pool delivers an object
     * that is not a getColorStateList.
     */
    @Override
    public void $values(Object obj) {
        checkMessage((getColorStateList) obj);
    }

    public IntentSenderRequest$Builder(getPadding serviceProvider, IAppDataProvider dataProvider, AppCompatResources<getColorStateList> messagePool) {
        super(dataProvider, serviceProvider);
        Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
        Intrinsics.checkNotNullParameter(dataProvider, "dataProvider");
        Intrinsics.checkNotNullParameter(messagePool, "messagePool");
        // Subscribes this builder to log-out notifications so that $values receives them.
        messagePool.Instrument(NotifyType.LOG_OUT, (AppCompatResources.Instrument) this);
        // Each service is null-checked once here, so the getters below use the cached fields
        // without further checks.
        requestFocus eventServiceValue = serviceProvider.values();
        Intrinsics.checkNotNullExpressionValue(eventServiceValue, "serviceProvider.eventService");
        this.eventService = eventServiceValue;
        VisibleForTesting appServiceValue = serviceProvider.InstrumentAction();
        Intrinsics.checkNotNullExpressionValue(appServiceValue, "serviceProvider.appService");
        this.appService = appServiceValue;
    }

    public final int getSourceType() {
        return this.eventService.valueOf();
    }

    /**
     * A source type of 0 means no source; any other value, including a negative one, counts as
     * set.
     */
    public final boolean isSourceSet() {
        return getSourceType() != 0;
    }

    public final boolean isPipEnabled() {
        // Short-circuits: both serviceProvider checks must pass before the should_show_pip_video
        // flag is read.
        return this.serviceProvider.ah$b().HaptikSDK$c() && this.serviceProvider.ah$b().HaptikSDK$a() && shouldShowPip();
    }

    public final boolean shouldShowPip() {
        return this.appService.$values("should_show_pip_video");
    }

    public final String getDaiSdkType() {
        // A null value from the app service fails the check below rather than being returned.
        String sdkType = this.appService.Instrument("fc_dai_sdk_type");
        Intrinsics.checkNotNullExpressionValue(sdkType, "appService.fetchRemoteCo\u2026onstants.FC_DAI_SDK_TYPE)");
        return sdkType;
    }

    public final boolean isAdsInWatchLive() {
        // Passes the show_ads_in_watch_live key, the field name value and false to
        // R$animator.values.
        return R$animator.values(this.serviceProvider.$values().$values(), "show_ads_in_watch_live", "value", false, 4, (Object) null);
    }

    public final boolean isSsaiFreeEnabled() {
        // The remote switch and watch-live ads must both be on; the free and paid SSAI and ad-UI
        // flags follow the same pattern, so isAdsInWatchLive gates all four.
        return this.appService.$values("fc_enable_ssai_contest_free") && isAdsInWatchLive();
    }

    public final boolean isSsaiPaidEnabled() {
        return this.appService.$values("fc_enable_ssai_contest_paid") && isAdsInWatchLive();
    }

    public final boolean isAdUiFreeEnabled() {
        return this.appService.$values("fc_enable_ad_ui_contest_free") && isAdsInWatchLive();
    }

    public final boolean isAdUiPaidEnabled() {
        return this.appService.$values("fc_enable_ad_ui_contest_paid") && isAdsInWatchLive();
    }

    public final boolean isCsaiEnabled() {
        // Unlike the SSAI and ad-UI flags, CSAI does not depend on isAdsInWatchLive.
        return this.appService.$values("fc_enable_csai");
    }
}
