package o;

import android.content.Context;

import com.app.dream11.localeManager.D11Locale;

import java.util.List;

/**
 * Keeps the app locale and the language code, and a flag recording whether they changed.
 */
public interface LocaleController {
    void applyLocales(Context context, List<String> list);

    /**
     * Returns a context that uses the current locale.
     */
    Context localizedContext(Context context);

    D11Locale getLocale();

    String getLanguageCode();

    /**
     * The flag is only changed through setLocaleChanged.
     */
    boolean isLocaleChanged();

    D11Locale resolveLocale(D11Locale d11Locale);

    void setLanguageCode(String languageCode);

    void setLocaleChanged(boolean changed);

    D11Locale updateLocale(D11Locale d11Locale);
}
