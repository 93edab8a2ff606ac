/*
 * Hosts the follow button's layout through a ComponentHelper, which binds component_follow_button
 * to BR.data and routes view events back here. Data reaches the presenter through setProfileData.
 * onViewEvent turns the presenter's typed ViewEvents into a confirmation dialog, the unblock sheet
 * or a privacy message, and the dialog and the sheet both report back to that presenter.
 */
package shared

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.BR
import com.app.dream11.R
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheet
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import common.ChatInjector
import common.ViewEvent
import o.ConfirmationDialog

/**
 * A follow button on FollowUnfollowPresenter (the feed's recommended profiles' cards): shows the
 * connection status of the data it is given (component_follow_button) and follows or unfollows on
 * a tap; an unfollow is confirmed first, a blocked user is offered the unblock sheet, and a user
 * who blocked this one gets the privacy message through the data's listener.
 */
class FollowUnfollowButton : FrameLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    /**
     * Lazy, so ChatInjector is first asked for the social feature when the presenter is first
     * used, not at construction; the injector must be ready by then.
     */
    private val presenter by lazy { FollowUnfollowPresenter(ChatInjector.getComponent().getSocialFeature()) }

    private val helper: ComponentHelper<Any> = object : ComponentHelper<Any>(this) {
        override fun getLayout() = R.layout.component_follow_button

        override fun getBindingVariableId() = BR.data

        // Casts the helper's component back to this button to reach its private, lazy presenter.
        override fun getScreenPresenter(): CustomViewBasePresenter<Any> = (getComponent() as FollowUnfollowButton).presenter

        override fun onViewEvent(o: Any) {
            // super runs first for every event; types other than 1, 3 and 4, and objects that are
            // not ViewEvents, get nothing more.
            super.onViewEvent(o)
            when ((o as? ViewEvent)?.type) {
                1 -> confirmUnfollow()
                3 -> showUnblockSheet()
                4 -> this@FollowUnfollowButton.presenter.getProfileData()?.getListener()?.setMessage(context.getString(R.string.privacy_setting_changed))
            }
        }
    }

    fun setProfileData(data: ProfileData) = presenter.setProfileData(data)

    private fun confirmUnfollow() {
        val name = (presenter.getProfileData() as? common.FollowButtonModel)?.teamName ?: ""
        // The first two strings are formatted with the team name, which is empty when the data is
        // not a FollowButtonModel.
        ConfirmationDialog(
            context,
            object : ConfirmationDialog.Listener {
                override fun onPositiveButtonClicked() {
                    // Confirming applies the toggle and then refreshes the status field; declining
                    // applies it with false, and the cross button applies nothing.
                    presenter.applyToggle(true)
                    presenter.refreshStatusField()
                }

                override fun onNegativeButtonClicked() = presenter.applyToggle(false)

                override fun onCrossButtonClicked() {
                }
            },
            context.getString(2131887709, name),
            context.getString(2131886377, name),
            context.getString(2131886186),
            context.getString(2131886264),
            null, null
        ).show()
    }

    private fun showUnblockSheet() {
        // Without profile data there is nothing to unblock, so no sheet opens.
        val data = presenter.getProfileData() ?: return
        val sheet = UnBlockUserBottomSheet(presenter.getConnectionListener())
        // A null other-user id is passed as 0.
        sheet.flowState = UnBlockUserBottomSheetFlowState(
            data.getOtherUserId() ?: 0, data.getConnectionInfo().getTargetUserId(),
            (data as? common.FollowButtonModel)?.teamName ?: "", data.getSource() ?: ""
        )
        // A view's context may be a wrapper around the activity, so wrappers are peeled off until
        // a BaseActivity appears; if none does, the sheet is not shown.
        var host: Context? = context
        while (host is ContextWrapper && host !is BaseActivity) host = host.baseContext
        (host as? BaseActivity)?.let { sheet.show(it.supportFragmentManager, "unblock_user") }
    }
}
