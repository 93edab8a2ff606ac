package common

import com.app.dream11.localeManager.D11Locale
import o.LocaleManager
import o.LocaleManagerImpl

/** The JSI module's names for the app's LocaleManager, looked up when a member is used. */
class AppLocaleManager private constructor() {

    private val manager: LocaleManager
        get() = LocaleManagerImpl.requireInstance()

    /** Turns localisation on or off. */
    fun update(enabled: Boolean) = manager.setEnabled(enabled)

    /** The user's chosen language, else the default. */
    fun getUserLocale(default: D11Locale): D11Locale = manager.resolveLocale(default)

    /** The language the app started in, else the default. */
    fun getAppLocale(default: D11Locale): D11Locale = manager.resolveInitLocale(default)

    /** Whether the user's language differs from the one the app started in. */
    fun getLanguageChanged(): Boolean =
        manager.resolveLocale(D11Locale.ENGLISH) != manager.resolveInitLocale(D11Locale.ENGLISH)

    companion object {
        @JvmStatic
        fun get(): AppLocaleManager = AppLocaleManager()
    }
}
