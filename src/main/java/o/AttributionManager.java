/*
 * Answers attribution questions per tracker, most of them only for AppsFlyer. getAttributionData
 * creates a subject and a listener that pushes each data map into it, stores the listener in a
 * static field and registers it with AppsFlyer. UTM parameters are read through UtmParamsHolder,
 * and the context is taken from the application instance.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;

import com.app.dream11.dream11.DreamApplication;
import com.app.dream11.dream11.UTMParams;
import com.app.dream11.integration.EventTracker;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Where the app keeps the campaign (UTM) parameters it was opened with, and what the attribution
 * SDKs tell of the install: AppsFlyer's UID, and its attribution data as AppsFlyer hands it to the
 * conversion listener that this manager registers (the install's conversion data, each
 * app-open attribution; the latest is kept for a late observer). Other trackers tell nothing.
 */
public class AttributionManager {
    /**
     * The field is volatile so that a listener stored on one thread is seen by readers on other
     * threads. Each getAttributionData call replaces it.
     */
    private static volatile AppsFlyerConversionListener conversionListener;

    public UtmParamsHolder getUtmStore() {
        return UtmParamsHolder.getInstance(new SharedPrefsStore(DreamApplication.getAppContext()));
    }

    /** The kept campaign parameters; none while none are kept. */
    public UTMParams utmParams() {
        UTMParams params = getUtmStore().getUtmParams();
        // When no parameters are kept, an all-null UTMParams is returned, so callers never receive
        // null.
        return params != null ? params : new UTMParams(null, null, null, null);
    }

    /** The listener that AppsFlyer was last handed. */
    public static AppsFlyerConversionListener getConversionListener() {
        return conversionListener;
    }

    /** AppsFlyer's attribution data, each a map of text, from here on: registers a new listener with AppsFlyer. */
    public Observable<Object> getAttributionData(EventTracker tracker) {
        // Other trackers get an Observable that completes at once without emitting anything.
        if (tracker != EventTracker.APPSFLYER) {
            return Observable.empty();
        }
        // A BehaviorSubject replays its latest map to each new subscriber, so a late subscriber
        // still gets data that arrived earlier. Nothing here ever completes it.
        BehaviorSubject<Object> appsFlyerData = BehaviorSubject.create();
        AppsFlyerConversionListener listener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> data) {
                Map<String, String> text = new HashMap<>();
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    // Every value becomes text through String.valueOf. A null value becomes the
                    // string "null", and numbers or booleans become their text form.
                    text.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
                appsFlyerData.onNext(text);
            }

            @Override
            public void onConversionDataFail(String error) {
                // A failure is only logged. The subject gets no error and stays open.
                ErrorReporter.log("AppsFlyer conversion data failed: " + error);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> data) {
                // The map is copied, so later changes to AppsFlyer's map do not reach subscribers.
                appsFlyerData.onNext(new HashMap<>(data));
            }

            @Override
            public void onAttributionFailure(String error) {
                ErrorReporter.log("AppsFlyer attribution failed: " + error);
            }
        };
        // The static field keeps only the newest listener, and getConversionListener returns that
        // one.
        conversionListener = listener;
        AppsFlyerLib.getInstance().registerConversionListener(context(), listener);
        return appsFlyerData;
    }

    /** The install's id at the tracker: AppsFlyer's UID; null for the others. */
    public String getUserId(EventTracker tracker) {
        return tracker == EventTracker.APPSFLYER ? AppsFlyerLib.getInstance().getAppsFlyerUID(context()) : null;
    }

    public String getDeviceId(EventTracker tracker) {
        return com.app.dream11.model.DataHolderFactory.getInstance().getProvider().getDevice().getDeviceId();
    }

    /** When the app was first installed (epoch millis); 0 when unknown. */
    public long installTimeOf(EventTracker tracker) {
        try {
            // firstInstallTime does not change across updates, so this is the first install and
            // not the latest update.
            return context().getPackageManager().getPackageInfo(context().getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup throws, 0 is returned instead of an error.
            return 0L;
        }
    }

    private static Context context() {
        // The context is taken from the application instance on every call, so the manager holds
        // no context of its own.
        return DreamApplication.getInstance();
    }
}
