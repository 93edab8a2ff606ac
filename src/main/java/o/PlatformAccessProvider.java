/*
 * Gives callers a few platform operations: the fetch, permission and share methods forward to the
 * platformServices object inherited from the superclass, while putLong and getLong go through a
 * store reached via the app data provider's device. Arguments are null-checked first, and object
 * results from the service are null-checked before being returned.
 */
package o;

import com.app.dream11.core.service.PermissionEnum;
import com.app.dream11.model.IAppDataProvider;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformAccessProvider extends AnalyticsFeature {
    private final IAppDataProvider appDataProvider;

    public PlatformAccessProvider(getPadding serviceProvider, IAppDataProvider appDataProvider) {
        Intrinsics.checkNotNullParameter(serviceProvider, "serviceProvider");
        Intrinsics.checkNotNullParameter(appDataProvider, "appDataProvider");
        super(appDataProvider, serviceProvider);
        this.appDataProvider = appDataProvider;
    }

    public final long fetchLong(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return platformServices.values(url);
    }

    public final Observable<PermissionEnum> askForStoragePermission() {
        Observable<PermissionEnum> permission = platformServices.Instrument();
        // A null from the service throws here, so callers never receive a null Observable.
        Intrinsics.checkNotNullExpressionValue(permission, "platformServices.askForStorageWritePermission()");
        return permission;
    }

    public final boolean sharePdf(getProgress pdf) {
        Intrinsics.checkNotNullParameter(pdf, "pdf");
        Boolean shared = platformServices.values(pdf);
        // Checked before unboxing, so a null result fails with a message naming sharePdf rather
        // than a bare unboxing error.
        Intrinsics.checkNotNullExpressionValue(shared, "platformServices.sharePdf(pdf)");
        return shared.booleanValue();
    }

    public final getProgress fetchProgress(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return platformServices.InstrumentAction(url);
    }

    public final int fetchProgressById(long id) {
        // Boxing the id selects the InstrumentAction overload that returns an int, unlike the
        // String overload that fetchProgress uses.
        return platformServices.InstrumentAction(Long.valueOf(id));
    }

    public final void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.appDataProvider.getDevice().HaptikSDK$d().valueOf().$values(key, value);
    }

    public final Long getLong(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Fetched afresh on each call through the same chain that putLong writes through.
        ChecksSdkIntAtLeast prefs = this.appDataProvider.getDevice().HaptikSDK$d().valueOf();
        Intrinsics.checkNotNullExpressionValue(prefs, "sharePrefs");
        return CheckResult.$values(prefs, key, 0L, 2, null);
    }
}
