/*
 * Runs a recommended-profiles widget. Once it is visible and the page view model holds an empty
 * list, it requests up to getMaxItems() profiles on an I/O thread and maps the query data into a
 * response on the main thread. It then turns each profile into an item model with a follow button
 * and pushes the list into the page view model. Follow results reach the attached view through one
 * shared listener. Clicks post flow states or go to the listener given at construction. setSource
 * should come before loading, since the source is copied into every item and follow button and
 * into tracked events.
 */
package common

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.chat.chatflowstates.ProfileHolderFlowState
import com.app.dream11.core.service.graphql.api.Social.recommendedprofile.GetRecommendedProfileQuery
import com.app.dream11.core.service.graphql.api.fragment.GRecommendedProfile
import com.app.dream11.core.service.graphql.api.type.ScreenEnum
import com.app.dream11.model.FlowState
import com.app.dream11.model.NewEvents
import com.app.dream11.ui.DreamRecyclerView
import java.io.Serializable
import java.util.ArrayList
import io.reactivex.schedulers.Schedulers
import common.AppUtils as AsyncRunner
import o.RecommendedProfileMapper
import io.reactivex.android.schedulers.AndroidSchedulers

open class RecommendedProfilePresenter(
    private val recommendedProfileListener: RecommendedProfilePresenter.RecommendedProfileListener,
    private val resourceProvider: ResourceProvider,
    private val socialFeature: SocialFeature
) : CustomViewBasePresenter<Any>(), RecommendedProfileVM.Callback, ProfileItemListener, DreamRecyclerView.ScrollListener {

    /**
     * Stays null until setPresenterView is called; while it is null, follow callbacks are silently
     * dropped.
     */
    private var presenterView: RecommendedProfileView? = null
    /**
     * Gates loadRecommendedProfiles: no request is made while this is false.
     */
    private var isVisible: Boolean = false
    /**
     * False while the first list is built and true for every later list; each item receives it as
     * isReloaded.
     */
    private var hasLoadedOnce: Boolean = false
    private var source: String = ""
    /**
     * Used both as the requested page size and as the threshold for showing "View all".
     */
    private val maxItems: Int = 10
    /**
     * A single instance shared by every follow button. It reads the view through the overridable
     * getPresenterView, so subclasses that supply their own view still get these callbacks.
     */
    private val followListener = object : FollowActionListener {
        override fun onWarning(warningMessage: String) {
            getPresenterView()?.showWarningMessage(warningMessage)
        }

        override fun onSuccess(message: String) {
            getPresenterView()?.onSuccess(message)
        }

        override fun onError(error: ErrorInfo) {
            getPresenterView()?.onError(error)
        }
    }

    override fun initializeVM(): Any {
        return createViewModel()
    }

    fun getSource(): String {
        return source
    }

    protected open fun getMaxItems(): Int {
        return maxItems
    }

    protected open fun getPresenterView(): RecommendedProfileView? {
        return presenterView
    }

    protected open fun setPresenterView(condensed: RecommendedProfileView?) {
        presenterView = condensed
    }

    open fun createViewModel(): RecommendedProfileVM {
        // The presenter is passed twice, once for each listener role it implements, along with the
        // social-enabled flag read at creation time.
        return RecommendedProfileVM(this, this, isSocialEnabled())
    }

    override fun onViewAllClicked() {
        trackViewAllClicked()
        // Starts the full-list flow with the current source and an empty params string.
        recommendedProfileListener.startRnRecommendedProfileFlow(source, "")
    }

    private fun trackViewAllClicked() {
        AsyncRunner.runBlockAsync {
            val events = NewEvents("RecommendedProfileViewAllClicked")
                .addProperty("source", getSource() as Serializable)
            val event = socialFeature
            event.trackEvent(events)
        }
    }

    /**
     * A request is made only when the widget is visible, a page view model exists and its profile
     * list is non-null and empty. For example, a model already holding 3 profiles, or one whose
     * list is null, leaves i at 0 and nothing is fetched.
     */
    fun loadRecommendedProfiles() {
        if (isVisible) {
            val pageVM = getPageVM() as RecommendedProfileVM?
            var i = 0
            if (pageVM != null) {
                val list = pageVM.getProfiles()
                if (list != null && list.isEmpty()) {
                    i = 1
                }
            }
            // Only fetch while the list is still empty
            if (i != 0) {
                // Runs the request on the I/O scheduler and delivers results on the Android main
                // thread, so the callbacks below update the view model on the main thread.
                val request = socialFeature.getRecommendedProfiles(getMaxItems(), ScreenEnum.FEED)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                // A null recommendedUsers or fragment reaches the mapper as a null profile. Two
                // localized strings from the resource provider are passed along with it.
                val mapper = { data: GetRecommendedProfileQuery.Data ->
                    val recommendedUsers = data.recommendedUsers
                    val gRecommendedProfile: GRecommendedProfile? =
                        recommendedUsers?.fragments?.gRecommendedProfile
                    RecommendedProfileMapper.toResponse(
                        gRecommendedProfile,
                        resourceProvider.getString(2131886560),
                        resourceProvider.getString(2131887531)
                    )
                }
                val mappedRequest = request.map(mapper)
                val onResult = { response: RecommendedProfileResponse -> onProfilesLoaded(response) }
                val onFailure = { _: Throwable -> onProfilesError() }
                val disposable = mappedRequest.subscribe(onResult, onFailure)
                // The subscription is stored in the presenter's composite disposable rather than
                // kept locally.
                getCompositeDisposable().add(disposable)
            }
        }
    }

    /**
     * A null response or a null profile list marks the data unavailable; any other response is
     * bound.
     */
    private fun onProfilesLoaded(response: RecommendedProfileResponse?) {
        if (response != null && response.getProfiles() != null) {
            bindResponse(response)
        } else {
            val pageVM = getPageVM() as RecommendedProfileVM?
            pageVM?.setDataAvailable(false)
        }
    }

    private fun onProfilesError() {
        val pageVM = getPageVM() as RecommendedProfileVM?
        pageVM?.setDataAvailable(false)
    }

    open fun bindResponse(response: RecommendedProfileResponse) {
        // Handles the nested response first. If it is null, this sets data unavailable, but the
        // last line of this method overwrites that. For example, a null nested response with 4
        // profiles sets the flag to false and then to true.
        onProfilesLoaded(response.getNestedResponse())
        setProfiles(response.getProfiles())
        updateViewAllVisibility(response.getTotalCount())
        recommendedProfileListener.setProfileAdapter()
        val pageVM = getPageVM() as RecommendedProfileVM?
        pageVM?.setDataAvailable(response.getProfiles().size > 0)
    }

    override fun onProfileClicked(recommendedProfile: RecommendedProfileItem) {
        // Opens the profile with its user id, the follow button's current follow value and the
        // current source.
        postFlowState(
            ProfileHolderFlowState(
                recommendedProfile.getUserId(),
                recommendedProfile.getFollowButton().getFollowData().getValue(),
                source
            ) as FlowState
        )
    }

    /**
     * Builds one item per profile in list order. The counter i serves as both the follow button's
     * position and the item index, so the first profile gets 0. Null image and badge URLs become
     * empty strings before they are resolved.
     */
    fun setProfiles(profileList: ArrayList<RecommendedProfile>) {
        val list = ArrayList<RecommendedProfileItem>()
        var i = 0
        for (profile in profileList) {
            val userId = profile.getUserId()
            val name = profile.getName()
            val type = profile.getUserType()
            val title = profile.getTitle()
            val teamName = profile.getTeamName()
            val imageUrl = profile.getImageUrl() ?: ""
            val resolvedImageUrl = ResourceProvider.resolve(imageUrl)
            val badgeUrl = profile.getBadgeUrl() ?: ""
            val resolvedBadgeUrl = ResourceProvider.resolve(badgeUrl)
            val view = profile.getFollowData()
            val buttonTeamName = profile.getTeamName()
            val currentSource = source
            val followUserId = profile.getUserId()
            val followType = profile.getUserType()
            val submenu = followListener
            val popup = FollowButtonModel(
                view, buttonTeamName, currentSource, i, followUserId, followType,
                listener = submenu
            )
            val subtitle = profile.getSubtitle()
            val countText = getDefaultCount()
            val description = getDefaultDescription()
            val eventName = getLoadEventName()
            val isReloaded = hasLoadedOnce
            // position holds this presenter itself, not an index; it is passed into the item at
            // that argument slot.
            val position = this
            list.add(
                RecommendedProfileItem(
                    userId, name, type, title, teamName, resolvedImageUrl, resolvedBadgeUrl, position, popup, subtitle,
                    countText = countText, description = description, eventName = eventName,
                    isReloaded = isReloaded, index = i
                )
            )
            i++
        }
        // Set only after the first batch is built, so only that batch carries isReloaded false.
        hasLoadedOnce = true
        val pageVM = getPageVM() as RecommendedProfileVM?
        pageVM?.setProfiles(list)
    }

    // "View all" is shown only when there are more profiles than fit in the widget
    fun updateViewAllVisibility(totalCount: Int) {
        val pageVM = getPageVM() as RecommendedProfileVM?
        if (pageVM != null) {
            val field = pageVM.getViewAllVisible()
            // With the default maximum of 10, a totalCount of 25 sets true and a totalCount of 10
            // sets false. If the field is null, nothing is set.
            field?.set(totalCount > getMaxItems())
        }
    }

    /**
     * Sends the last visible position as slotPosition, together with the current source.
     */
    fun trackProfilesViewed(lastPos: Int) {
        AsyncRunner.runBlockAsync {
            val events = NewEvents("RecommendedProfilesViewed")
                .addProperty("slotPosition", lastPos as Serializable)
                .addProperty("source", getSource() as Serializable)
            val event = socialFeature
            event.trackEvent(events)
        }
    }

    override fun onRecyclerScrollStateChanged(newState: Int, lastPosition: Int, totalCount: Int) {
        // Tracks on every scroll-state change, whatever newState is.
        trackProfilesViewed(lastPosition)
    }

    fun setVisible(isVisible: Boolean) {
        this.isVisible = isVisible
        // Every call attempts a load. A false value only stores the flag, and the load then
        // returns without fetching.
        loadRecommendedProfiles()
    }

    fun setSource(source: String) {
        // Affects only items built and events tracked after this call.
        this.source = source
    }

    fun getUserId(): Int {
        return socialFeature.getUserId()
    }

    fun isSocialEnabled(): Boolean {
        return socialFeature.isEnabled()
    }

    /**
     * Deliberately does nothing.
     */
    override fun onCloseClicked() {
    }

    override fun onRecyclerScrolled(dx: Int, dy: Int, firstPosition: Int, lastPosition: Int, itemCount: Int) {
    }

    override fun onProfileActionClicked(icon: RecommendedProfileItem) {
        ProfileActions.handle(icon)
    }

    interface RecommendedProfileListener {
        fun messageButtonClick(item: RecommendedProfileItem, source: String)

        fun setProfileAdapter()

        fun startRnRecommendedProfileFlow(source: String, params: String)
    }

    companion object {
        /**
         * These companion defaults are copied into every item built by setProfiles.
         */
        @JvmStatic
        fun getDefaultCount(): String {
            return "0"
        }

        @JvmStatic
        fun getDefaultDescription(): String {
            return ""
        }

        @JvmStatic
        fun getLoadEventName(): String {
            return "ComponentLoaded_UserSearchLanded"
        }
    }
}
