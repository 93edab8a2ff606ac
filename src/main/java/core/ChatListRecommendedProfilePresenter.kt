/*
 * Wraps RecommendedProfilePresenter for the chat list. Loading waits for
 * setNetworkCallEnabled(true), and the setters write into the parent's page model only when one
 * exists. The self id and both switches are constants here.
 */
package core

import common.RecommendedProfileCallback
import o.SocialFeature

/**
 * The chat list's suggested-people band: loads up to ten suggestions (the feed widget's limit) once
 * network calls are allowed, and keeps the chat list's size and the find-contacts switch in the model.
 */
class ChatListRecommendedProfilePresenter(view: ProfileView, socialFeature: SocialFeature) :
    RecommendedProfilePresenter(view, socialFeature) {

    /**
     * This flag is set before loading starts. Example: false then true loads once; true then true
     * still loads once; false alone neither loads nor sets the flag.
     */
    private var requested = false
    private var callback: RecommendedProfileCallback? = null

    fun setNetworkCallEnabled(enabled: Boolean) {
        if (enabled && !requested) {
            requested = true
            loadProfiles(MAX_PROFILES)
        }
    }

    fun setCallback(callback: RecommendedProfileCallback) {
        this.callback = callback
    }

    fun setChatListSize(size: Int) {
        // With no page model yet, the size is dropped, not kept for later.
        pageVM?.chatListSize?.set(size)
    }

    fun setFindContactVisible(visible: Boolean) {
        pageVM?.findContactVisible?.set(visible)
    }

    /** No file gives the signed-in user's id here: -1, the app's "no user id stored". */
    fun getSelfId(): Int = -1

    /** Settings that are not set read as false. */
    fun getShowRecommendationReasons(): Boolean = false

    fun isMessageCtaEnabled(): Boolean = false

    companion object {
        private const val MAX_PROFILES = 10
    }
}
