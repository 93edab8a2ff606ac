/*
 * Built in onCreate, where BaseActivity's frame receives activity_react_home and its container
 * holds the React root. Every navigation method funnels into navigateTo, which hands the route,
 * the props and the FlipNavigate name to that root. Flows arrive three ways: a VIEW link through
 * openLink, a FLOW_STATE intent through BaseActivity's handleFlowState call, and direct calls such
 * as navigateToFlowState. handleFlowState keeps the flows that belong here inside the root and
 * returns false for the rest, which then open their own activity.
 */
package com.app.dream11.dream11;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.app.dream11.model.FlowState;
import com.garmeza.feature.react.ReactRoute;

import com.app.dream11Pro.R;

import java.util.HashMap;
import java.util.Map;

import common.ReactRootConfig;
import o.ReactRootStandIn;
import io.reactivex.schedulers.Schedulers;

/**
 * The launcher screen: the React Native root of the JavaScript entry d11_react_native (the home
 * screen with its bottom tabs) under the app's toolbar. The intent's extras are the root's initial
 * props. JavaScript tells the screen when the bottom tabs are ready, whether home is visible and
 * which chat window has focus. Native screens open JavaScript routes through the root's navigator
 * (navigateTo, under each name its callers use).
 */
public class ReactHomeActivity extends BaseActivity {
    static final String MAIN_COMPONENT = "d11_react_native";

    private boolean homeVisible = true;
    /**
     * The group id whose chat is open, empty when none; it is what onChatClosed receives on the
     * next focus change.
     */
    private String focusedGroupId = "";
    private ReactRootStandIn root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View home = getLayoutInflater().inflate(R.layout.activity_react_home, null);
        ViewGroup container = home.findViewById(R.id.react_root_container);
        root = new ReactRootStandIn(this, MAIN_COMPONENT, getIntent().getExtras());
        // Zero means no id is configured, and the view keeps the one it has.
        if (ReactRootConfig.getRootViewId() != 0) {
            root.setId(ReactRootConfig.getRootViewId());
        }
        container.addView(root);
        setChildsContent(home);
        setTitle(R.string.app_name);
        // Only on a fresh launch; after recreation, the link in the same intent has already been
        // handled.
        if (savedInstanceState == null) {
            openLink(getIntent());
        }
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
        // super has already shown any FLOW_STATE the intent carries before the link is read.
        openLink(intent);
    }

    /**
     * A link that opens the app (a VIEW intent) leads to the flow that it names, which this screen
     * then performs; a link that leads home stays on this screen.
     */
    private void openLink(android.content.Intent intent) {
        if (intent == null || !android.content.Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null) {
            return;
        }
        common.FeatureProvider.getInstance().getDeepLinkingState().handleUrl(intent.getDataString());
        // Resolved on the io scheduler and delivered on the main thread, where navigation must
        // run. The subscription is kept in compositeDisposable, so it ends with the activity, and
        // a failure is only logged.
        compositeDisposable.add(new common.FlowStateManager().getFlowState()
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(flowState -> {
                    // A HOME flow needs no action, since this screen is home.
                    if (flowState.getFlowState() != com.app.dream11.utils.FlowStates.HOME) {
                        performFlowOperation(flowState);
                    }
                }, common.AppLog::logError));
    }

    /** The bottom tabs stay hidden until JavaScript reports them ready. */
    public void showBottomTabs() {
        findViewById(R.id.bottom_tabs).setVisibility(View.VISIBLE);
    }

    public void setHomeVisible(boolean visible) {
        homeVisible = visible;
    }

    /** The focused window's group is open for GroupChatRules (no pushes for it); a window that loses focus clears the group id. */
    public void setChatWindowFocus(boolean inFocus, String groupId) {
        // The previous group is always closed first, even when the same group gets focus again.
        // Example: focusing g1 and then g2 closes "" and opens g1, then closes g1 and opens g2;
        // losing focus then closes g2 and leaves the id empty.
        common.GroupChatRules.onChatClosed(focusedGroupId);
        focusedGroupId = inFocus ? groupId : "";
        if (inFocus) {
            common.GroupChatRules.onChatOpened(groupId);
        }
    }

    /** A chat window that opens another channel tells the home screen which one now has focus. */
    public void openChatChannel(boolean open, String channelUrl) {
        setChatWindowFocus(open, channelUrl);
    }

    /** Opens route with props as its params, as flip says. */
    public void navigateTo(Map<?, ?> props, String route, FlipNavigate flip) {
        // flip travels by name, as "PUSH", "RESET" or "CLEAR_STACK".
        root.navigate(route, props, flip.name());
    }

    /** A route opened without a way is pushed. */
    public void navigateTo(Map<?, ?> props, String route) {
        navigateTo(props, route, FlipNavigate.PUSH);
    }

    /**
     * This and navigateToRoute, openRoute and openReactRoute all forward to navigateTo unchanged.
     */
    public void navigate(Map<?, ?> props, String route, FlipNavigate flip) {
        navigateTo(props, route, flip);
    }

    public void navigateToRoute(Map<?, ?> props, String route, FlipNavigate flip) {
        navigateTo(props, route, flip);
    }

    public void openRoute(Map<?, ?> props, String route, FlipNavigate flip) {
        navigateTo(props, route, flip);
    }

    public void openReactRoute(Map<?, ?> props, String route, FlipNavigate flip) {
        navigateTo(props, route, flip);
    }

    /** A link opens in the JavaScript web view, with type telling it how. */
    public void openUrl(String url, String type) {
        // The web view route reads these two keys from its params.
        Map<String, Object> props = new HashMap<>();
        props.put("url", url);
        props.put("type", type);
        navigateTo(props, ReactRoute.RNWebView.name(), FlipNavigate.PUSH);
    }

    public void openWebView(String url, String type) {
        openUrl(url, type);
    }

    public void navigateToFlowState(FlowState flowState) {
        performFlowOperation(flowState);
    }

    /**
     * A contest join started from a native screen (a chat's contest card): the React contest-join
     * helper opens with the join's params, under its flow's name (RN_CONTEST_JOIN_HELPER).
     */
    public void startContestJoin(Map<String, Object> params) {
        // The route is the flow's string name, and the params are passed unchanged.
        navigateTo(params, com.app.dream11.utils.FlowStates.RN_CONTEST_JOIN_HELPER.getString(), FlipNavigate.PUSH);
    }

    /** The sheet that previews a group from its invite and joins it; the listener opens the joined group. */
    public void openGroupJoin(FlowState flowState, com.app.dream11.chat.groups.IGroupJoinListener listener) {
        new com.app.dream11.chat.groups.GroupJoinBottomSheet(this, flowState, listener).show();
    }

    /** The route now on top of the root's navigator. */
    public String getCurrentRoute() {
        return root.getCurrentRoute();
    }

    /** The React home screen opened at a route with its params. */
    public static android.content.Intent createIntent(android.content.Context context, shared.ReactRouteParams routeParams) {
        android.content.Intent intent = new android.content.Intent(context, ReactHomeActivity.class);
        // The route params become the intent's extras, which onCreate hands to the root as its
        // initial props.
        intent.putExtras(shared.ReactRouteParamsBundles.toBundle(routeParams));
        return intent;
    }

    /** An app update asked for from the side drawer (type: how to update): opens the app's Play Store page. */
    public void update(String type) {
        common.AppHelper.openPlayStore(this);
    }

    /**
     * Shows the flows that the chat and profile screens post: the group invite popup as the join
     * sheet; the others, which have no native screen, in the root at routeOf, with their params;
     * any other flow of this screen that names its route (core.ReactRouteResolver's, or its
     * "route" extra: REQUEST_CENTER_RN, CONTACT_SYNC ...) at that route, with its extras.
     */
    @Override
    public boolean handleFlowState(FlowState flowState) {
        if (flowState == null) {
            // A launch without a flow has nothing to show here, and the base returns false.
            return super.handleFlowState(null);
        }
        switch (flowState.getFlowState()) {
            case GROUP_INVITE_POPUP:
                openGroupJoin(flowState, null);
                return true;
            case ACTION_VERIFY_MOBILE_NUMBER:
                // On the back stack, so that the sheet's close (which closes a host whose back stack is empty) keeps the home open.
                new com.app.dream11.mobileverify.MobileVerifyBottomSheet().show(getSupportFragmentManager().beginTransaction().addToBackStack(null), flowState.getFlowState().getString());
                return true;
            case CREATE_PRIVATE_CONTEST:
            case CREATE_AUTOMATIC_CONTEST:
            case TOUR_PICKER:
            case TEAM_SHARE_BOTTOM_SHEET:
            case TEAM_PREVIEW_SHARED_TEAM:
            case PROFILE_HOLDER:
            case FOLLOW_FOLLOWING:
            case CHANGE_TEAM_NAME:
            case USER_SEARCH_HOME:
            case GROUP_DETAIL:
                // Starts empty; routeOf fills it with the flow's params while it picks the route.
                Map<String, Object> params = new HashMap<>();
                navigateTo(params, routeOf(flowState, params));
                return true;
            default:
                Map<String, java.io.Serializable> props = new HashMap<>();
                // When the resolver finds no route, the flow's "route" extra names one; with
                // neither, the flow is not shown here.
                ReactRoute resolved = core.ReactRouteResolver.Companion.resolveRoute(flowState, props);
                String route = resolved != null ? resolved.name() : flowState.getString("route");
                // A route alone is not enough: only a flow whose parent activity is this class is
                // shown in the root, so flows of other screens return false and open their own
                // activity.
                if (route == null || flowState.getFlowState().getParentActivity() != ReactHomeActivity.class) {
                    return super.handleFlowState(flowState);
                }
                // Added after the resolver runs, so an extra with the same key replaces the
                // resolver's value.
                props.putAll(flowState.getExtras());
                navigateTo(props, route);
                return true;
        }
    }

    /**
     * The route that shows a flow in the root, its params put in params: the route that the chat
     * windows open for the flow, else the flow's own name, by which JavaScript starts it.
     */
    public static String routeOf(FlowState flowState, Map<String, Object> params) {
        switch (flowState.getFlowState()) {
            case CREATE_PRIVATE_CONTEST:
            case TEAM_SHARE_BOTTOM_SHEET:
            case TEAM_PREVIEW_SHARED_TEAM:
                // Both the route and any params come from ContestCreationNavUtils; the flow's
                // extras are not copied here.
                return common.ContestCreationNavUtils.getRouteForFlowState(flowState, params).name();
            case TOUR_PICKER:
                params.putAll(flowState.getExtras());
                return ReactRoute.TourPicker.name();
            case GROUP_DETAIL:
                params.putAll(flowState.getExtras());
                return ReactRoute.GroupDetails.name();
            default:
                params.putAll(flowState.getExtras());
                // Example: PROFILE_HOLDER opens the route named by its own string, with all its
                // extras as params.
                return flowState.getFlowState().getString();
        }
    }
}
