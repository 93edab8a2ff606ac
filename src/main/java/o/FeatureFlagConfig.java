/*
 * Resolves feature-flag lookups on top of a FeatureFlagMediator, which holds the raw values and
 * the config state. getValue is the common path: it returns the mediator's FlagValue when its text
 * is non-empty, and otherwise logs a DEFAULT_FALLBACK message and returns empty text with the
 * original source. The boolean, string, double and int getters all call getValue and let
 * FlagSources.shouldUseDefault decide whether the caller's default wins. Otherwise they parse the
 * text, and a failed parse gives the default, or a zero value when no default is given.
 * getGenericObjectValue instead reads the raw value and deserializes it with Gson.
 */
package o;

import com.dream.sports.feature.constants.FlagSource;
import com.dream.sports.feature.constants.LogMetaConfigValueSource;
import com.dream.sports.pluggermodule.PluggerLog;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureFlagConfig extends FeatureFlagResolver {
    private final FeatureFlagMediator featureFlagMediator;
    /**
     * Log tags: sourceTag marks fallback messages and typeTag marks failed JSON conversions.
     */
    private final String sourceTag;
    private final String typeTag;

    @Injectable
    public FeatureFlagConfig(FeatureFlagMediator featureFlagMediator) {
        Intrinsics.checkNotNullParameter((Object) featureFlagMediator, "featureFlagMediator");
        this.featureFlagMediator = featureFlagMediator;
        this.typeTag = "FeatureFlagConfigTypeConversion";
        this.sourceTag = "FeatureFlagConfigResolverSource";
    }

    @Override
    public void registerCallback(FeatureFlagCallback callback) {
        Intrinsics.checkNotNullParameter((Object) callback, "callback");
        // The callback is held through a WeakReference, so this registration alone does not keep
        // it reachable; callers must keep their own reference for it to stay registered.
        FeatureFlagMediator.registerCallbackWithDefaults(this.featureFlagMediator, new WeakReference(callback), false, 2);
    }

    /**
     * Builds the log metadata shared by the fallback paths. responseSource is always
     * DEFAULT_FALLBACK, and value is what the caller is about to receive, either "null" or "".
     */
    private static HashMap<String, String> fallbackParams(String key, String value) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("requestedKey", key);
        hashMap.put("responseSource", LogMetaConfigValueSource.DEFAULT_FALLBACK.toString());
        hashMap.put("requestedValue", value);
        return hashMap;
    }

    @Override
    public ConfigState getConfigState() {
        return this.featureFlagMediator.getConfigState();
    }

    @Override
    public <T> T getGenericObjectValue(String key, Class<T> classOfT) {
        Intrinsics.checkNotNullParameter((Object) key, "key");
        Intrinsics.checkNotNullParameter((Object) classOfT, "classOfT");
        String rawValue = this.featureFlagMediator.getRawValue(key);
        Object obj = null;
        // Null or empty raw text skips parsing and goes to the logged null return below; only
        // other text reaches Gson.
        if (rawValue != null && !Intrinsics.areEqual((Object) rawValue, (Object) "")) {
            try {
                obj = new Gson().fromJson(rawValue, classOfT);
            } catch (Exception e) {
                // A parse failure is logged with the exception's class name, and the method still
                // returns null instead of throwing.
                HashMap<String, String> fallbackParams = fallbackParams(key, "null");
                fallbackParams.put("exceptionClass", e.getClass().getName());
                PluggerLog.Companion companion = PluggerLog.Companion;
                PluggerLog.Companion.logException(this.typeTag, e, fallbackParams);
            }
            return (T) obj;
        }
        HashMap<String, String> fallbackParams2 = fallbackParams(key, "null");
        PluggerLog.Companion companion2 = PluggerLog.Companion;
        PluggerLog.Companion.logMessage(this.sourceTag, "getGenericObjectValue success, returning from DEFAULT_FALLBACK config", fallbackParams2);
        return null;
    }

    @Override
    public FlagValue getValue(String key) {
        Intrinsics.checkNotNullParameter((Object) key, "key");
        FlagValue flagValue = this.featureFlagMediator.getValue(key);
        String value = flagValue.getValue();
        FlagSource source = flagValue.getSource();
        // Example: if the mediator's value is "" or null and its source is S, the result is a new
        // FlagValue("", S) after logging, so callers never get a null value from here.
        if (value != null && !Intrinsics.areEqual((Object) value, (Object) "")) {
            return flagValue;
        }
        HashMap<String, String> fallbackParams = fallbackParams(key, "");
        PluggerLog.Companion companion = PluggerLog.Companion;
        PluggerLog.Companion.logMessage(this.sourceTag, "getValue success, returning from DEFAULT_FALLBACK config", fallbackParams);
        return new FlagValue("", source);
    }

    @Override
    public boolean getBooleanValue(String key, Boolean defaultValue) {
        Intrinsics.checkNotNullParameter((Object) key, "key");
        FlagValue flagValue = getValue(key);
        // The source and the caller's default go to FlagSources.shouldUseDefault; when it says
        // yes, a null default becomes false.
        if (FlagSources.shouldUseDefault(flagValue.getSource(), (Object) defaultValue)) {
            if (defaultValue != null) {
                return defaultValue.booleanValue();
            }
            return false;
        }
        try {
            // Only a case-insensitive "true" gives true; any other text, including the ""
            // fallback, gives false.
            return Boolean.parseBoolean(flagValue.getValue());
        } catch (Exception unused) {
            if (defaultValue != null) {
                return defaultValue.booleanValue();
            }
            return false;
        }
    }

    @Override
    public String getStringValue(String key, String defaultValue) {
        String result;
        Intrinsics.checkNotNullParameter((Object) key, "key");
        FlagValue flagValue = getValue(key);
        if (FlagSources.shouldUseDefault(flagValue.getSource(), (Object) defaultValue)) {
            if (defaultValue != null) {
                return defaultValue;
            }
            return "";
        }
        try {
            // getValue never returns a null value, so String.valueOf yields the flag text itself
            // rather than "null".
            result = String.valueOf(flagValue.getValue());
        } catch (Exception unused) {
            if (defaultValue != null) {
                return defaultValue;
            }
            result = "";
        }
        return result;
    }

    @Override
    public double getDoubleValue(String key, Double defaultValue) {
        Intrinsics.checkNotNullParameter((Object) key, "key");
        FlagValue flagValue = getValue(key);
        if (FlagSources.shouldUseDefault(flagValue.getSource(), (Object) defaultValue)) {
            if (defaultValue != null) {
                return defaultValue.doubleValue();
            }
            return 0.0d;
        }
        try {
            String value = flagValue.getValue();
            // A null value throws here and takes the same default-or-zero path as text that will
            // not parse, such as "" or "abc"; "1.5" returns 1.5.
            Intrinsics.checkNotNull((Object) value);
            return Double.parseDouble(value);
        } catch (Exception unused) {
            if (defaultValue != null) {
                return defaultValue.doubleValue();
            }
            return 0;
        }
    }

    @Override
    public int getIntValue(String key, Integer defaultValue) {
        Intrinsics.checkNotNullParameter((Object) key, "key");
        FlagValue flagValue = getValue(key);
        if (FlagSources.shouldUseDefault(flagValue.getSource(), (Object) defaultValue)) {
            if (defaultValue != null) {
                return defaultValue.intValue();
            }
            return 0;
        }
        try {
            String value = flagValue.getValue();
            Intrinsics.checkNotNull((Object) value);
            // The text must be a plain base-10 int. "12" returns 12, while "12.0" or "3000000000"
            // throws and returns the default, or 0 when none is given.
            return Integer.parseInt(value);
        } catch (Exception unused) {
            if (defaultValue != null) {
                return defaultValue.intValue();
            }
            return 0;
        }
    }
}
