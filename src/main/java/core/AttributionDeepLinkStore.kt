package core

import o.PreferenceStore

/** Keeps the link (ad set or deep link) that the install's attribution named. */
object AttributionDeepLinkStore {
    const val KEY = "attribution_deep_link"

    @JvmStatic
    fun save(link: String) {
        PreferenceStore.getInstance().putString(KEY, link)
    }
}
