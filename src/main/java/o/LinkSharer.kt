/*
 * Shares a link as text through a new PlatformServices on the app instance.
 */
package o

import com.app.dream11.dream11.DreamApplication

/** Opens the share sheet for a link. */
class LinkSharer {
    fun share(link: String) {
        PlatformServices(DreamApplication.getInstance()).shareText(null, link)
    }
}
