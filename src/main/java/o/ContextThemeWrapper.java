/*
 * Keeps a process-wide map of feature flags and reads them back as typed values. When
 * getFillInIntent.values or getFillInIntent.valueOf is true, the static initializer schedules
 * loadFeatureFlagsForThisDevice. That method gets this device's id and passes it to
 * loadFeatureFlags, whose request callback copies each returned key into the map through putFlag.
 * All getters read that one static HashMap.
 */
package o;

import android.os.Handler;

import com.app.dream11.dream11.DreamApplication;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ContextThemeWrapper {
    public static final ContextThemeWrapper INSTANCE = new ContextThemeWrapper();
    private static setFillInIntent fillInIntent = new setFillInIntent(INSTANCE);
    /**
     * Values keep whatever Object type the response gave; each getter converts through
     * String.valueOf, so a flag's type is chosen when it is read.
     */
    private static HashMap<String, Object> featureFlags = new HashMap<>();

    private ContextThemeWrapper() {
    }

    public static setFillInIntent getFillInIntentHolder() {
        return fillInIntent;
    }

    static {
        Boolean isAutomatorBuild = getFillInIntent.values;
        Intrinsics.checkNotNullExpressionValue(isAutomatorBuild, "isAutomatorBuild");
        boolean loadOnStart = isAutomatorBuild;
        if (!loadOnStart) {
            Boolean isPerfBuild = getFillInIntent.valueOf;
            Intrinsics.checkNotNullExpressionValue(isPerfBuild, "isPerfBuild");
            loadOnStart = isPerfBuild;
        }
        // Automator and perf builds load the flags for this device shortly after start.
        if (loadOnStart) {
            // The no-argument Handler binds to the Looper of the thread running this static
            // initializer, so that thread must have one or the constructor throws.
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    ContextThemeWrapper.loadFeatureFlagsForThisDevice();
                }
            }, 10L);
        }
    }

    private static final void loadFeatureFlagsForThisDevice() {
        String deviceId = AnimatorRes.Instrument(DreamApplication.getInstance().getApplicationContext()).invoke();
        Intrinsics.checkNotNullExpressionValue(deviceId, "getInstance(DreamApplica…licationContext).deviceId");
        loadFeatureFlags(deviceId);
    }

    public static void loadFeatureFlags(String deviceId) {
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        // enqueue is asynchronous, so this returns before any flag is stored, and the getters
        // return null for a key until its callback has run.
        new SupportActionModeWrapper().values(deviceId).enqueue(new Callback<pivotXyzComponent>() {
            @Override // retrofit2.Callback
            public void onFailure(Call<pivotXyzComponent> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                ContextThemeWrapper.getFillInIntentHolder().$values("Unable to get feature flag from mobito " + t);
            }

            @Override // retrofit2.Callback
            public void onResponse(Call<pivotXyzComponent> call, Response<pivotXyzComponent> response) {
                Set<String> set;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.values()) {
                    try {
                        pivotXyzComponent component = response.InstrumentAction();
                        if (component == null) {
                            set = null;
                        } else {
                            set = component.HaptikWebView();
                        }
                        // Existing keys are overwritten and keys missing from the response stay,
                        // since the map is not cleared first; a null body or key set changes
                        // nothing.
                        if (set != null) {
                            for (String key : set) {
                                Intrinsics.checkNotNullExpressionValue(key, "key");
                                ContextThemeWrapper.putFlag(key, component.values(key));
                            }
                        }
                    } catch (Exception unused) {
                        // An exception midway through the loop lands here, and the flags already
                        // put stay in the map.
                        ContextThemeWrapper.getFillInIntentHolder().$values("Something went wrong in response");
                    }
                }
            }
        });
    }

    public static void clearFlags() {
        featureFlags.clear();
    }

    public static void putFlag(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        featureFlags.put(key, value);
    }

    public static Boolean getBoolean(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (featureFlags.get(key) == null) {
            return null;
        }
        // Only the exact text "true" gives TRUE, whether it was stored as a Boolean or a String;
        // "TRUE" or "1" give FALSE, and an absent or null value gives null.
        return Intrinsics.areEqual((Object) String.valueOf(featureFlags.get(key)), (Object) "true");
    }

    public static String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (featureFlags.get(key) == null) {
            return null;
        }
        return String.valueOf(featureFlags.get(key));
    }

    public static Double getDouble(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (featureFlags.get(key) == null) {
            return null;
        }
        // Non-numeric text makes parseDouble throw NumberFormatException to the caller; "2" gives
        // 2.0.
        return Double.valueOf(Double.parseDouble(String.valueOf(featureFlags.get(key))));
    }

    public static Long getLong(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (featureFlags.get(key) == null) {
            return null;
        }
        // parseLong takes whole numbers only, so a stored 3 gives 3 but a stored 3.0 throws
        // NumberFormatException.
        return Long.valueOf(Long.parseLong(String.valueOf(featureFlags.get(key))));
    }

    public static <T> Object getObject(String key, Class<T> classOfT) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(classOfT, "classOfT");
        try {
            // An absent key reaches Gson as the text "null" through String.valueOf; any exception
            // Gson throws is swallowed and null is returned.
            return new Gson().fromJson(String.valueOf(featureFlags.get(key)), classOfT);
        } catch (Exception unused) {
            return null;
        }
    }
}
