/*
 * Each constant pairs a stored key with a Locale code and holds a mutable enabled flag, seeded
 * from its constructor argument. There is only one instance of each constant per process, so
 * disableLocale turns a language off for every caller. The setter is private and disableLocale
 * only clears the flag, so nothing can turn a language back on.
 */
package com.app.dream11.localeManager

/**
 * The languages the app can be shown in. langKey is the key stored for the user's choice and sent
 * to JavaScript; androidLangKey is the language code given to java.util.Locale. A language can be
 * switched off at run time (disableLocale); UNKNOWN stands for a key that names no language and is
 * never enabled, so callers fall back to English.
 */
enum class D11Locale(val langKey: String, val androidLangKey: String, isEnabled: Boolean) {
    ENGLISH("en", "en", true),
    HINDI("hi", "hi", true),
    KANNADA("kn", "kn", true),
    MARATHI("mr", "mr", true),
    UNKNOWN("", "en", false);

    var isEnabled: Boolean = isEnabled
        private set

    fun disableLocale() {
        isEnabled = false
    }

    /**
     * The lookup ignores isEnabled, so a disabled language is still found by its key.
     */
    companion object {
        /** UNKNOWN for a null key or one that names no language. */
        fun findByLangKey(langKey: String?): D11Locale =
            values().firstOrNull { it != UNKNOWN && it.langKey == langKey } ?: UNKNOWN
    }
}
