/*
 * Shows a suggested-people block inside the chat list, with a ChatListRecommendedProfilePresenter
 * from PresenterFactory doing the work through an anonymous ComponentHelper. The public setters
 * pass configuration to that presenter. The presenter reports back through the ProfileView
 * callbacks. View events of type 1 to 4 become React route pushes on the host activity. Every
 * route push and event handler first casts the view's context to ReactHomeActivity and does
 * nothing if that cast fails.
 */
package com.app.dream11.chat.chatlist

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.dream11.chat.ComponentHelper
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.dream11.FlipNavigate
import com.app.dream11.dream11.ReactHomeActivity
import com.app.dream11.model.FlowState
import com.garmeza.feature.react.ReactRoute
import java.io.Serializable
import core.ChatListRecommendedProfilePresenter
import core.ComponentEvent
import core.MessageButtonData
import core.MessageButtonHelper
import core.PresenterFactory
import core.ReactRouteResolver
import core.RecommendedProfile
import common.RecommendedProfileCallback
import core.RecommendedProfilePresenter
import core.RecommendedProfilesData
import core.SuggestedPeopleModel

class ChatListSuggestedPeopleComponent : FrameLayout, RecommendedProfilePresenter.ProfileView {
    /**
     * Collects message-button data in messageButtonClick and then dispatches it.
     */
    val msgButtonHelper: MessageButtonHelper = PresenterFactory.getInstance().createMsgButtonHelper()

    /**
     * The helper is built with this view as its owner, and the presenter that helper.presenter
     * returns is the chat-list presenter created below.
     */
    val componentHelper: ComponentHelper<SuggestedPeopleModel> =
        object : ComponentHelper<SuggestedPeopleModel>(this) {
            override fun getScreenPresenter(): ChatListRecommendedProfilePresenter {
                return PresenterFactory.getInstance().getChatListPresenter(this@ChatListSuggestedPeopleComponent)
            }

            // The base handler runs first, and then ComponentEvent types are mapped to routes. Any
            // type other than 1 to 4, or data of the wrong class, is silently ignored.
            override fun onViewEvent(event: Any) {
                super.onViewEvent(event)
                if (event is ComponentEvent) {
                    when (event.type()) {
                        // Type 1 forwards the event's map unchanged as the properties of the user
                        // picker route. The cast only checks that the data is a Map, not its key
                        // or value types.
                        1 -> (event.data() as? Map<String, Any?>)?.let {
                            (this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity)?.openReactRoute(it, ReactRoute.UserPicker.name, FlipNavigate.PUSH)
                        }
                        // Type 2 opens the DM chat window, using the flow state's extras as the
                        // route properties.
                        2 -> (event.data() as? FlowState)?.let {
                            (this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity)?.openReactRoute(it.extras.toMap(), ReactRoute.DMChatWindow.name, FlipNavigate.PUSH)
                        }
                        // Type 3 lets resolveRoute fill an empty properties map and pick the
                        // route. If it returns null, nothing is opened.
                        3 -> (event.data() as? FlowState)?.let { flowState ->
                            ReactRouteResolver.Companion.run {
                                val properties = HashMap<String, Serializable>()
                                resolveRoute(flowState, properties)?.let {
                                    (this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity)?.openReactRoute(
                                        properties,
                                        it.name,
                                        FlipNavigate.PUSH,
                                    )
                                }
                            }
                        }
                        // Type 4 always gets a route back from resolveMessageRequestRoute and
                        // opens it with the properties that call filled in.
                        4 -> (event.data() as? MessageRequestFormFlowstate)?.let { flowState ->
                            ReactRouteResolver.Companion.run {
                                val properties = HashMap<String, Any>()
                                val reactRoute = resolveMessageRequestRoute(flowState, properties)
                                (this@ChatListSuggestedPeopleComponent.context as? ReactHomeActivity)?.openReactRoute(
                                    properties,
                                    reactRoute.name,
                                    FlipNavigate.PUSH,
                                )
                            }
                        }
                    }
                }
            }

            // data binding variable id
            override fun getBindingVariableId(): Int {
                return 11
            }

            // layout resource id
            override fun getLayout(): Int {
                return 2131558545
            }
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet) : super(
        context,
        attr,
    )

    /**
     * This setter and the others below do nothing when the presenter is not a
     * ChatListRecommendedProfilePresenter.
     */
    fun setRecommendedProfiles(data: RecommendedProfilesData) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setProfiles(data)
    }

    fun setShouldMakeNetworkCall(shouldMakeNetworkCall: Boolean) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setNetworkCallEnabled(
            shouldMakeNetworkCall,
        )
    }

    override fun setProfileAdapter() {
    }

    /**
     * Builds the properties for the React recommended-profile screen. The self id and
     * recommendation-reason flag are read from the presenter, which must be a
     * ChatListRecommendedProfilePresenter here.
     */
    override fun startRnRecommendedProfileFlow(source: String, title: String) {
        val properties = HashMap<String, Any?>()
        properties["source"] = source
        properties["screenTitle"] = title
        properties["selfId"] = (componentHelper.presenter as ChatListRecommendedProfilePresenter).getSelfId()
        properties["showRecommendationReasons"] =
            (componentHelper.presenter as ChatListRecommendedProfilePresenter).getShowRecommendationReasons()
        // This is sent as true whatever the presenter says. The presenter's flag only picks the
        // route below.
        properties["shouldShowMessageCTA"] = true

        // A null presenter or a different presenter type counts as false, so for example a
        // presenter returning false leads to the RecommendedProfile route.
        val isMessageCtaEnabled =
            (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.isMessageCtaEnabled() == true
        val route = if (isMessageCtaEnabled) {
            ReactRoute.NewRecommendedProfile.name
        } else {
            ReactRoute.RecommendedProfile.name
        }

        (context as? ReactHomeActivity)?.openReactRoute(properties, route, FlipNavigate.PUSH)
    }

    /**
     * Builds a MessageButtonData from the profile's connection status and identity and tags it
     * with the feature name "recommended_profiles". It is handed to the helper with sendFlags
     * before dispatch, because dispatch acts on the data that sendFlags stored.
     */
    override fun messageButtonClick(recommendedProfile: RecommendedProfile, s: String?) {
        msgButtonHelper.sendFlags(
            MessageButtonData(
                recommendedProfile.getStatusProvider().getConnection().connectionStatus,
                recommendedProfile.getUserId(),
                recommendedProfile.getProfileImage(),
                recommendedProfile.getProfileId(),
                recommendedProfile.getStatusProvider().getConnection().statusText,
                rnRoute = null,
                reactionHelper = (componentHelper.presenter as ChatListRecommendedProfilePresenter).getRecommendationHelper(),
                context = context,
                feature = "recommended_profiles",
                source = s,
                displayName = recommendedProfile.getDisplayName() ?: "",
            ),
        )
        msgButtonHelper.dispatch()
    }

    fun setSource(source: String) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setSource(source)
    }

    fun setCallback(callback: RecommendedProfileCallback) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setCallback(callback)
    }

    fun setChatListSize(size: Int) {
        (componentHelper.presenter as? ChatListRecommendedProfilePresenter)?.setChatListSize(size)
    }

    /**
     * An explicit type check is used here before the cast, so a presenter of a different type is
     * skipped rather than cast.
     */
    fun setFindContactVisibility(visibility: Boolean) {
        if (componentHelper.presenter is ChatListRecommendedProfilePresenter) {
            (componentHelper.presenter as ChatListRecommendedProfilePresenter).setFindContactVisible(visibility)
        }
    }
}
