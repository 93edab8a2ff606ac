package shared

import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import java.io.Serializable
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import o.ConnectionStatusProperty
import o.ErrorMessageProperty
import o.OtherUserId
import o.SourceProperty
import o.runBlockAsync

/**
 * Presenter behind a follow/unfollow control. It builds its FollowUnfollowViewModel through
 * initializeVM. Most status work reads the nullable profileData, so calls made before
 * setProfileData fall back to defaults such as UNKNOWN, empty strings or -1.
 */
class FollowUnfollowPresenter(private val socialFeature: SocialFeature) :
        CustomViewBasePresenter<Any>(), FollowUnfollowViewModel.Callback {
    /**
     * State shared by every method. It stays null until setProfileData runs, and every read of it
     * is null-safe.
     */
    private var profileData: ProfileData? = null
    /**
     * Returned by getConnectionListener. onStatus maps the raw status and stores it in both the
     * profile and the view model field through updateStatusInternal. Messages and errors go to the
     * profile's listener only when one is present.
     */
    private val connectionListener = object : ConnectionListener {
        override fun onStatus(status: MyConnectionStatus?) {
            profileData?.getListener()
            updateStatusInternal(SocialHelper.getUserConnectionStatus(status))
        }

        override fun onMessage(message: String) {
            profileData?.getListener()?.setMessage(message)
        }

        override fun onError(error: SocialError) {
            profileData?.getListener()?.onError(error)
        }
    }

    override fun initializeVM() = createViewModel()

    fun getSocialFeature() = socialFeature

    fun getProfileData() = profileData

    fun createViewModel() = FollowUnfollowViewModel(this)

    /**
     * Shows the stored status at once, then asks socialFeature for the change for that status and
     * target user. The request runs on the io scheduler and delivers on the main thread. Success
     * goes to onConnectionChanged. On error, a state or sync error code re-applies the stored
     * status; any other error goes through handleUnFollowResult. In both error cases the listener
     * then gets the mapped error.
     */
    fun refreshStatusField() {
        updateConnectionStatus(profileData?.getConnectionInfo()?.getConnectionStatus())
        // With no profile, the request uses UNKNOWN and an empty target user id.
        socialFeature.connectionStatusFor(profileData?.getConnectionInfo()?.getConnectionStatus()
                ?: SocialHelper.ConnectionStatus.UNKNOWN, profileData?.getConnectionInfo()?.getTargetUserId() ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onConnectionChanged(it) }, { e ->
                    if (!handleRetryError(e)) {
                        handleUnFollowResult(e)
                    } else {
                        profileData?.let { updateStatusInternal(it.getConnectionInfo().getConnectionStatus()) }
                    }
                    profileData?.getListener()?.onError(socialFeature.mapError(e))
                })
    }

    fun getConnectionListener() = connectionListener

    /**
     * A null status leaves the field untouched. Otherwise the field gets the resolved form of the
     * status, not the raw one.
     */
    fun updateConnectionStatus(status: SocialHelper.ConnectionStatus?) {
        status?.run {
            (getPageVM() as FollowUnfollowViewModel?).let {
                it?.getConnectionStatusField()?.set(SocialHelper.resolveConnectionStatus(this))
            }
        }
    }

    /**
     * Unlike updateConnectionStatus, this writes the stored status unresolved. It also sets null
     * when there is no profile.
     */
    fun refreshStatusFieldFromProfile() {
        (getPageVM() as FollowUnfollowViewModel?)?.getConnectionStatusField()?.apply {
            set(profileData?.getConnectionInfo()?.getConnectionStatus())
        }
    }

    /**
     * Stores the mapped response status, and forwards the response message only when a listener
     * exists. It then records a status event with flag true and no error.
     */
    fun onConnectionChanged(response: ConnectionResponse?) {
        updateStatusInternal(SocialHelper.getUserConnectionStatus(response?.getStatus()))
        if (profileData?.getListener() != null) {
            response?.getMessage()?.let { profileData?.getListener()?.setMessage(it) }
        }
        setLoading(true, null)
    }

    /**
     * Keeps the profile and the view model field in step. The profile write still happens when no
     * view model exists.
     */
    private fun updateStatusInternal(status: SocialHelper.ConnectionStatus?) {
        profileData?.getConnectionInfo()?.setConnectionStatus(status)
        (getPageVM() as FollowUnfollowViewModel?)?.getConnectionStatusField()?.set(status)
    }

    /**
     * Sends the flag and error as an analytics event inside runBlockAsync. The event name comes
     * from the resolved stored status.
     */
    private fun setLoading(status: Boolean, error: String?) {
        runBlockAsync {
            val resolvedStatus = SocialHelper.resolveConnectionStatus(profileData?.getConnectionInfo()?.getConnectionStatus())
            val eventName = SocialHelper.getStatusEventName(resolvedStatus)
            // Only this name gets the typed event, with defaults of -1 for a missing id or slot
            // and "" for missing strings. Every other name gets a generic NewEvents carrying the
            // raw, possibly null, values.
            if (eventName == "FollowButtonClient") {
                socialFeature.trackEvent(FollowButtonClientEvent(
                        ConnectionStatusProperty(resolvedStatus.name),
                        ErrorMessageProperty(error ?: ""),
                        OtherUserId(profileData?.getOtherUserId()?.toLong() ?: -1L),
                        OtherUserTypeProperty(profileData?.getUserType()?.rawValue ?: ""),
                        SlotPositionProperty(profileData?.getSlotPosition()?.toInt() ?: -1),
                        SourceProperty(profileData?.getSource() ?: ""),
                        StatusProperty(status.toString()),
                        profileData?.getOtherUserId()?.toString()?.let { OtherUserIdProperty(it) }))
            } else {
                val event = NewEvents(eventName)
                        .addProperty("connectionStatus", resolvedStatus as Serializable)
                        .addProperty("source", profileData?.getSource() as Serializable?)
                        .addProperty("slotPosition", profileData?.getSlotPosition() as Serializable?)
                        .addProperty("other_user_id", profileData?.getOtherUserId()
                                as Serializable?
                        )
                        .addProperty("other_user_type", profileData?.getUserType()?.rawValue
                                as Serializable?
                        )
                        .addProperty("status", status as Serializable)
                socialFeature.trackEvent(event)
            }
        }
    }

    /**
     * Records click analytics for the stored status before handleFollowUnfollow acts on the click.
     * The event name picks one of three branches.
     */
    private fun handleUnfollowClick() {
        runBlockAsync {
            val eventName = SocialHelper.getClickEventName(profileData?.getConnectionInfo()?.getConnectionStatus())
            when {
                // The comparison is case-sensitive because ignoreCase is false.
                eventName.equals("UnfollowButtonClicked", false) -> {
                    socialFeature.trackEvent(UnfollowButtonClickedEvent(ConnectionStatusProperty(profileData?.getConnectionInfo()
                            ?.getConnectionStatus()?.name ?: ""), OtherUserId(profileData?.getOtherUserId()?.toLong()
                            ?: -1L), OtherUserTypeProperty(profileData?.getUserType()?.rawValue
                            ?: ""), SlotPositionProperty(profileData?.getSlotPosition()?.toInt() ?: -1), SourceProperty(profileData?.getSource()
                            ?: "")))
                }
                eventName.equals("UnblockClicked", false) -> {
                    runBlockAsync {
                        socialFeature.trackEvent(UnblockClickedEvent(ConnectionStatusProperty(profileData?.getConnectionInfo()
                                ?.getConnectionStatus()?.name
                                ?: ""), OtherUserId(profileData?.getOtherUserId()?.toLong()
                                ?: -1L), SlotPositionProperty(profileData?.getSlotPosition()?.toInt()
                                ?: -1), SourceProperty(profileData?.getSource()
                                ?: "")))
                    }
                }
                else -> {
                    // Fallback for any other click name; here the connection status is passed as
                    // the enum itself rather than its name.
                    socialFeature.trackEvent(NewEvents(eventName)
                            .addProperty("connectionStatus", profileData?.getConnectionInfo()?.getConnectionStatus()
                                    as Serializable?)
                            .addProperty("source", profileData?.getSource() as Serializable?)
                            .addProperty("slotPosition", profileData?.getSlotPosition() as Serializable?)
                            .addProperty("other_user_id", profileData?.getOtherUserId() as Serializable?)
                            .addProperty("other_user_type", profileData?.getUserType()?.rawValue as Serializable?))
                }
            }
        }
    }

    /**
     * Records the dialog choice: true becomes "Yes, Unfollow" and false becomes "No".
     */
    fun applyToggle(unfollowed: Boolean) {
        runBlockAsync {
            profileData?.getUserType()?.rawValue
            UnfollowTracking.trackUnfollowDialog(socialFeature,
                    if (unfollowed) "Yes, Unfollow" else "No",
                    profileData?.getSource(),
                    profileData?.getOtherUserId()?.toLong(),
                    profileData?.getConnectionInfo()?.getConnectionStatus()?.name)
        }
    }

    /**
     * Click callback from the view model. It decides from the view model field, not from the
     * profile. FOLLOWING or BOTH posts event 1, BLOCK posts 3 and BLOCKED_BY posts 4. Any other
     * status, including null, calls refreshStatusField. Example: with status BOTH, isFollowing is
     * true, so ConnectionViewEvent(1, null) is posted and no request is made. Tracking runs first
     * in every case.
     */
    override fun handleFollowUnfollow(followUnFollowVM: FollowUnfollowViewModel) {
        handleUnfollowClick()
        when {
            isFollowing(followUnFollowVM.getConnectionStatusField().get()) -> {
                postViewEvent(ConnectionViewEvent(1, null))
            }
            followUnFollowVM.getConnectionStatusField().get() == SocialHelper.ConnectionStatus.BLOCK -> {
                postViewEvent(ConnectionViewEvent(3, null))
            }
            followUnFollowVM.getConnectionStatusField().get() == SocialHelper.ConnectionStatus.BLOCKED_BY -> {
                postViewEvent(ConnectionViewEvent(4, null))
            }
            else -> {
                refreshStatusField()
            }
        }
    }

    /**
     * Records an event with flag false and the error message, then restores the view model field
     * from the profile.
     */
    fun handleUnFollowResult(error: Throwable?) {
        setLoading(false, error?.message)
        refreshStatusFieldFromProfile()
    }

    /**
     * Replaces the profile and pushes the primary-button flag, the stored status and the invite
     * code ("" when null) to the view model. If the view model does not exist yet, nothing is
     * pushed.
     */
    fun setProfileData(data: ProfileData) {
        profileData = data
        (getPageVM() as FollowUnfollowViewModel?)?.isPrimaryButtonField()?.set(data.isPrimaryButton())
        (getPageVM() as FollowUnfollowViewModel?)?.getConnectionStatusField()?.set(data.getConnectionInfo()?.getConnectionStatus())
        (getPageVM() as FollowUnfollowViewModel?)?.setInviteCode(data.getInviteCode() ?: "")
    }

    companion object {
        // For these error codes the stored status is applied instead of the failure path.
        @JvmStatic
        private fun handleRetryError(error: Throwable): Boolean {
            // Only an ErrorModel carrying one of the two msgCodes returns true. Any other
            // Throwable returns false.
            return ((error is ErrorModel) && (error.error.msgCode == AppConstants.SOCIAL_STATE_ERROR_CODE
                    || error.error.msgCode == AppConstants.SOCIAL_SYNC_ERROR_CODE))
        }

        /**
         * Both FOLLOWING and BOTH count as following. Null and every other status return false.
         */
        @JvmStatic
        fun isFollowing(status: SocialHelper.ConnectionStatus?): Boolean {
            return status == SocialHelper.ConnectionStatus.FOLLOWING || status == SocialHelper.ConnectionStatus.BOTH
        }

    }
}
