/*
 * Chooses the app's display language from stored preferences, rewrites a Context's configuration
 * to that language, and reports changes to the React Native side through events. A static
 * INSTANCE, set through init, setInstance or getOrCreateInstance, is the shared manager, and
 * requireInstance throws when none has been set. The in-memory enabled flag gates every locale
 * choice: while it is false, resolution returns English and wrapContext applies English.
 * setLanguage stores a language key in the preferences, and wrapContext and resolveLocale later
 * read that key back.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import com.app.dream11.localeManager.D11Locale;
import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import common.EventPayload;
import common.ReactEvents;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class LocaleManagerImpl implements LocaleManager {

    /**
     * Shared manager, null until init, setInstance or getOrCreateInstance assigns it.
     */
    private static LocaleManager INSTANCE;
    /**
     * Starts false, and only setEnabled changes it, so locales stay off until a caller turns them
     * on.
     */
    private boolean enabled;
    private final LocalePrefs localePrefs;

    private LocaleManagerImpl(LocalePrefs localePrefs) {
        this.localePrefs = localePrefs;
    }

    /**
     * The byte argument is ignored; Holder uses this public form to reach the private constructor.
     */
    public LocaleManagerImpl(LocalePrefs localePrefs, byte b) {
        this(localePrefs);
    }

    @Override
    public Context wrapContext(Context c) {
        Intrinsics.checkNotNullParameter(c, "c");
        // The raw lookup result is used here, so the locale's own isEnabled decides; a locale
        // switched off through disableLocales makes the context fall back to English.
        D11Locale locale = D11Locale.Companion.findByLangKey(localePrefs.getAgent());
        return isEnabledFor(locale)
            ? applyLocale(c, locale)
            : applyLocale(c, D11Locale.ENGLISH);
    }

    private final boolean isEnabledFor(D11Locale locale) {
        return enabled && locale.isEnabled();
    }

    @Override
    public D11Locale getDefaultLocale() {
        return resolveLocale(D11Locale.ENGLISH);
    }

    @Override
    public D11Locale resolveLocale(D11Locale defaultLang) {
        Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");
        // Checked before the preference is read, so a disabled manager yields English whatever the
        // caller passes as defaultLang.
        if (!enabled) return D11Locale.ENGLISH;

        // findLocale turns UNKNOWN into null, so an unrecognised stored key falls back to
        // defaultLang.
        D11Locale userLocale = findLocale(localePrefs.getAgent());
        return userLocale != null ? userLocale : defaultLang;
    }

    @Override
    public D11Locale resolveInitLocale(D11Locale defaultLang) {
        Intrinsics.checkNotNullParameter(defaultLang, "defaultLang");
        if (!enabled) return D11Locale.ENGLISH;

        // Unlike resolveLocale, this reads the init settings value rather than the stored user
        // key.
        D11Locale agentLocale = findLocale(localePrefs.getInitSettings());
        return agentLocale != null ? agentLocale : defaultLang;
    }

    @Override
    public void setLanguage(String userLang) {
        Intrinsics.checkNotNullParameter(userLang, "userLang");
        D11Locale d11Locale = findLocale(userLang);
        // An unrecognised userLang gives null here, so the stored key becomes getDefaultLocale's
        // result. That keeps the previously stored recognised key, or English when none is stored
        // or the manager is disabled.
        String langKey = d11Locale != null ? d11Locale.getLangKey() : null;
        localePrefs.setAgent(langKey != null ? langKey : getDefaultLocale().getLangKey());
    }

    @Override
    public boolean isEnabled() {
        // Reports the preference flag, not the field that setEnabled writes.
        return localePrefs.isEnabled();
    }

    @Override
    public void setEnabled(boolean z) {
        enabled = z;
    }

    @Override
    public void disableLocales(Context context, List<String> languages) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(languages, "languages");

        // Only locales that were still enabled set this flag, so the event fires at most once and
        // only when at least one locale changed. The payload still carries the full list passed
        // in.
        boolean isDisabled = false;
        for (String lang : languages) {
            D11Locale locale = D11Locale.Companion.findByLangKey(lang);
            if (!locale.isEnabled()) continue;
            locale.disableLocale();
            isDisabled = true;
        }
        if (isDisabled) sendDisabledLanguages(context, languages);
    }

    @Override
    public String getAndroidLangKey() {
        return getDefaultLocale().getAndroidLangKey();
    }

    /**
     * Maps the UNKNOWN sentinel to null so callers can fall back with a plain null check.
     */
    private static D11Locale findLocale(String string) {
        D11Locale d11Locale = D11Locale.Companion.findByLangKey(string);
        return d11Locale == D11Locale.UNKNOWN ? null : d11Locale;
    }
    private static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    private static Locale getLocale(Configuration config) {
        Locale certin;
        // From Android N the configuration holds a locale list whose first entry is the primary
        // locale; earlier versions expose a single locale field.
        if (isNougatOrLater()) {
            certin = config.getLocales().get(0);
            Intrinsics.checkNotNullExpressionValue(certin, "{\n        config.locales[0]\n    }");
        } else {
            certin = config.locale;
            Intrinsics.checkNotNullExpressionValue(certin, "{\n        config.locale\n    }");
        }
        return certin;
    }
    private Context applyLocale(Context context, D11Locale d11Locale) {
        Context newContext = context;
        Locale locale = new Locale(d11Locale.getAndroidLangKey());
        Resources resources = newContext.getResources();
        Configuration config = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(config, "config");
        // When the configuration already has this locale, the same Context comes back and no
        // language-change event is emitted.
        if (Intrinsics.areEqual(getLocale(config), locale)) {
            return context;
        }

        // Setting the process default as well as the configuration makes Locale.getDefault agree
        // with the language used for resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Locale next = locale;
            LocaleList list = new LocaleList(next);
            LocaleList.setDefault(list);
            config.setLocales(list);
        } else {
            Locale.setDefault(locale);
            config.setLocale(locale);
        }
        // Emitted before the context is rebuilt, and it sends the app's lang key rather than the
        // Android one.
        sendLanguageChange(newContext, d11Locale.getLangKey());
        // On API 25 and later a new context is built from the changed config. Older versions
        // update the shared Resources in place and return the original context.
        if (Build.VERSION.SDK_INT >= 25) {
            newContext = newContext.createConfigurationContext(config);
            Intrinsics.checkNotNullExpressionValue(newContext, "{\n            context.cr\u2026Context(config)\n        }");

        } else {
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return newContext;
    }

    private static void sendLanguageChange(Context context, String android) {
        ReactContext reactContext = ReactContextUtils.getReactContext(context);
        kotlin.Pair[] pairs = {TuplesKt.to("language", android)};
        ReactEvents.emit(reactContext, "onLanguageChange", new EventPayload.Content.MapContent(MapsKt.mapOf(pairs)), false);
    }

    private static void sendDisabledLanguages(Context context, List<String> languages) {
        // The React context is looked up from the Android Context given, and the language list is
        // copied into a new ArrayList for the payload.
        ReactContext reactContext = ReactContextUtils.getReactContext(context);
        kotlin.Pair[] pairs = {TuplesKt.to("disabledLanguages", new ArrayList<>(languages))};
        ReactEvents.emit(reactContext, "DISABLE_APP_LANGUAGES", new EventPayload.Content.MapContent(MapsKt.mapOf(pairs)), false);
    }

   public static final Holder holder = new Holder((byte) 0);

    /**
     * The static entry points delegate to Holder, which owns creation and the missing-instance
     * checks.
     */
    public static void init(LocalePrefs localePrefs) { Holder.createInstance(localePrefs); }
    public static LocaleManager getInstance() { return INSTANCE; }
    public static LocaleManager requireInstance() { return Holder.requireInstance(); }
    public static LocaleManager getOrCreateInstance(LocalePrefs localePrefs) { return Holder.getInstance(localePrefs); }

    public static void setInstance(LocaleManager instance) { INSTANCE = instance; }

    public static final class Holder {
        private Holder() {}

        public Holder(byte b) {
            this();
        }

        public static void createInstance(LocalePrefs localePrefs) {
            Intrinsics.checkNotNullParameter(localePrefs, "localePrefs");
            setInstance(new LocaleManagerImpl(localePrefs, (byte) 0));
        }
        /**
         * Creates the manager only on the first call; later calls return the existing one and
         * ignore the localePrefs passed in.
         */
        public static LocaleManager getInstance(LocalePrefs localePrefs) {
            Intrinsics.checkNotNullParameter(localePrefs, "localePrefs");
            if (LocaleManagerImpl.getInstance() == null) {
                createInstance(localePrefs);
            }
            LocaleManager manager = LocaleManagerImpl.getInstance();
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
            }
            return manager;
        }
        public static LocaleManager requireInstance() {
            try {
                // Throws a plain Exception naming the missing init call, which the catch below
                // rethrows unchanged.
                if (LocaleManagerImpl.getInstance() == null) {
                    throw new Exception("LocaleManager.init call is missing!");
                }
                LocaleManager manager = LocaleManagerImpl.getInstance();
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("INSTANCE");
                }
                return manager;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
