/*
 * Reads the locale through LocaleManagerImpl each time, so a later setup change shows up at once.
 */
package common

import com.app.dream11.localeManager.D11Locale
import o.LocaleManagerImpl

/** The language the app is shown in: the locale manager's, English while none is set up. */
class LocaleProvider private constructor() {
    fun currentLocale(): D11Locale = LocaleManagerImpl.getInstance()?.defaultLocale ?: D11Locale.ENGLISH

    companion object {
        /**
         * Each call makes a new provider.
         */
        @JvmStatic
        fun get() = LocaleProvider()
    }
}
