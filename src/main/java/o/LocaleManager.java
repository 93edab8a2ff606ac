/*
 * Contract for choosing and applying the app's language: wrapping contexts, resolving a locale
 * from a default, storing the user's choice, turning the feature on or off, and switching
 * languages off.
 */
package o;

import android.content.Context;

import com.app.dream11.localeManager.D11Locale;

import java.util.List;

/**
 * The app's language: which locale applies, the stored choice, and locales switched off remotely.
 * LocaleManagerImpl holds the one instance.
 */
public interface LocaleManager {
    /** A context whose resources use the app's language. */
    Context wrapContext(Context context);

    D11Locale getDefaultLocale();

    D11Locale resolveLocale(D11Locale defaultLang);

    D11Locale resolveInitLocale(D11Locale defaultLang);

    void setLanguage(String userLang);

    boolean isEnabled();

    void setEnabled(boolean enabled);

    /**
     * Takes a context and the names of the languages to turn off.
     */
    void disableLocales(Context context, List<String> languages);

    String getAndroidLangKey();
}
