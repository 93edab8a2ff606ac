/*
 * Embeds a native chat fragment inside a React Native view. The route name and a params map arrive
 * as props. When the view is attached, it builds a group chat window, a direct chat window or a
 * chat list fragment from them. The fragment goes into the child fragment manager of the fragment
 * enclosing this view, tagged with the route name, so a later attach with the same route pops back
 * to the existing fragment instead of adding another. While attached, a frame callback re-measures
 * and lays out the view every frame; detaching cancels it and drops the fragment.
 */
package com.app.dream11.react;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.app.dream11.chat.chatflowstates.GroupChatFlowState;
import com.app.dream11.chat.chatflowstates.GroupInviteFlowState;
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState;
import com.app.dream11.chat.chatlist.ChatListFragment;
import com.app.dream11.chat.ui.BaseChatWindowFragment;
import com.app.dream11.chat.ui.GroupChatWindowFragment;
import com.app.dream11.chat.ui.OneToOneChatWindowFragment;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.dream11.BaseFragmentMVP;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.facebook.react.bridge.ReadableMap;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import o.ErrorReporter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeFrameLayout extends FrameLayout {
    /**
     * Tag and back stack name used to find and replace this view's fragment. It is never null, and
     * stays empty until a route prop arrives.
     */
    @NotNull
    private String routeName="";
    private ReadableMap routeParams;
    /**
     * Starts as a plain BaseFragment. It is kept when the route matches none of the three known
     * names, or when a chat window route has no params, and is then placed under the route tag as
     * is. After a detach it is null, so an unmatched route then attaches nothing.
     */
    private BaseFragment fragment = new BaseFragment();
    /**
     * Held so onDetachedFromWindow can cancel the self-reposting frame callback.
     */
    private Choreographer.FrameCallback frameCallback;
    
    public final void setParams(@Nullable ReadableMap s) {
        this.setRouteParams(s);
    }
    
    public final void setRoute(@Nullable String route) {
        CharSequence name = route;
        if (route == null) {
            name = "";
        }
        
        this.setRouteName((String)name);
    }
    
    public final void setRouteName(@NotNull String routeName) {
        this.routeName = routeName;
    }
    
    public final void setRouteParams(ReadableMap routeParams) {
        this.routeParams = routeParams;
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Route and params are read only here, so props changed after attachment do not rebuild
        // the fragment.
        this.attachFragment();
    }
    
    private final void attachFragment() {
        try {
            // The layout loop starts before the fragment work, so it is already posted even if the
            // lookup below throws.
            this.scheduleLayout();
            // findFragment throws IllegalStateException when no fragment encloses this view, so
            // the view must sit inside a fragment's layout.
            FragmentManager fragmentManager = ((Fragment)FragmentManager.findFragment((View)this)).getChildFragmentManager();
            String route = this.routeName;
            // A hash check then equals picks GroupChatWindow, DMChatWindow or Chat; any other name
            // leaves the current fragment in place.
            int hashCode = route.hashCode();
            if(hashCode != 2099064) {
                if(hashCode != -300611887) {
                    if(hashCode == -1379389145 && route.equals("GroupChatWindow")) {
                        ReadableMap readableMap = this.routeParams;
                        // Chat window routes need params; without them no new fragment is built.
                        if(readableMap != null) {
                            this.fragment = (BaseFragment) createGroupChatFragment(readableMap);
                        }
                    }
                } else if(route.equals("DMChatWindow")) {
                    ReadableMap readableMap = this.routeParams;
                    if(readableMap != null) {
                        this.fragment = (BaseFragment) createOneToOneChatFragment(readableMap);
                    }
                }
            } else if(route.equals("Chat")) {
                // If a chat list is already shown, the new one is built without params, so it
                // carries no deeplink flag and no group invite.
                if(this.isChatListShown()) {
                    this.fragment = (BaseFragment) createChatListFragment((ReadableMap)null);
                } else {
                    this.fragment = (BaseFragment) createChatListFragment(this.routeParams);
                }
            }

            // A fragment already tagged with this route is reused: the back stack is popped down
            // to it and the freshly built fragment is never added.
            Fragment routeFragment = this.findRouteFragment(fragmentManager);
            if(routeFragment != null) {
                this.popToRoute(fragmentManager);
                if(routeFragment instanceof ChatListFragment) {
                    FlowStates existingFlowStates = null;
                    // The state checked is that of the freshly built fragment, which is forwarded
                    // to the existing chat list when it is a group invite.
                    FlowState existingState = this.fragment != null ? this.fragment.getFlowState() : null;
                    if(existingState != null) {
                        existingFlowStates = existingState.getFlowState();
                    }

                    if(existingFlowStates == FlowStates.GROUP_INVITE) {
                        FlowState inviteState = this.fragment != null ? this.fragment.getFlowState() : null;
                        ((ChatListFragment)routeFragment).onNewGroupInviteFlowState(inviteState);
                    }
                }

                return;
            }

            // Read before the replace; it receives the invite extras below.
            FlowState flowState = this.fragment != null ? this.fragment.getFlowState() : null;
            this.replaceFragment(this.fragment, fragmentManager);
            BaseFragment current = this.fragment;
            if(current instanceof ChatListFragment) {
                FlowStates flowStates = null;
                FlowState currentState = current.getFlowState();
                if(currentState != null) {
                    flowStates = currentState.getFlowState();
                }

                // A new chat list opened for a group invite gets launch data shaped like a push
                // payload. Example: gameId "7" and groupId "g1" give
                // {"gameID":"7","groupId":"g1","pushType":"groups"} as a string extra. org.json
                // removes a key put with a null value, so ids absent from params are left out.
                if(flowStates == FlowStates.GROUP_INVITE) {
                    JSONObject launchData = new JSONObject();
                    ReadableMap params = this.routeParams;
                    String value;
                    if(params != null) {
                        value = params.getString("gameId");
                    } else {
                        value = null;
                    }

                    launchData.put("gameID", value);
                    params = this.routeParams;
                    if(params != null) {
                        value = params.getString("groupId");
                    } else {
                        value = null;
                    }

                    launchData.put("groupId", value);
                    launchData.put("pushType", "groups");
                    if(flowState != null) {
                        flowState.putExtra("launchData", (Serializable)launchData.toString());
                    }

                    if(flowState != null) {
                        params = this.routeParams;
                        String gameId;
                        if(params != null) {
                            gameId = params.getString("gameId");
                        } else {
                            gameId = null;
                        }

                        // gameID is also stored on its own; it is null when params are null.
                        flowState.putExtra("gameID", (Serializable)gameId);
                    }

                    if(flowState != null) {
                        flowState.putExtra("pushType", (Serializable)"groups");
                    }

                    // Which chat list method receives the state depends on whether the stored
                    // fragment is a BaseFragmentMVP.
                    if(this.fragment instanceof BaseFragmentMVP) {
                        ((ChatListFragment)current).setDeeplinkflowState(flowState);
                    } else {
                        ((ChatListFragment)current).onNewGroupInviteFlowState(flowState);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException from building launch data is rethrown as is, without being declared
            // or wrapped.
            throw sneakyThrow(e);
        }
    }
    
    private final void popToRoute(FragmentManager supportFragmentManager) {
        // Pops one entry at a time until the top entry's name equals the route or nothing is left
        // to pop. With an empty stack the top name is "", so an empty route stops at once.
        while(!Intrinsics.areEqual(this.routeName, getTopBackStackName(supportFragmentManager)) && supportFragmentManager.popBackStackImmediate()) {
            ;
        }
        
    }
    
    private final Fragment findRouteFragment(FragmentManager supportFragmentManager) {
        // Matches the tag that replaceFragment gives the fragment it adds.
        return supportFragmentManager.findFragmentByTag(this.routeName);
    }
    
    // Name of the top back stack entry, or "" when the stack is empty
    private static String getTopBackStackName(FragmentManager supportFragmentManager) {
        if (supportFragmentManager.getBackStackEntryCount() >= 1) {
            String name = supportFragmentManager.getBackStackEntryAt(supportFragmentManager.getBackStackEntryCount() - 1).getName();
            if (name != null) {
                return name;
            }
        }
        return "";
    }
    
    private final void replaceFragment(BaseFragment fragment, FragmentManager supportFragmentManager) {
        // A null fragment, as after a detach, is skipped.
        if (fragment != null) {
            try {
                // replace swaps out whatever fragment sits in the container with this view's id,
                // and commitNow applies the change at once, so the fragment can be found by tag
                // right away. Failures are logged and swallowed.
                supportFragmentManager.beginTransaction().replace(this.getId(), (Fragment)fragment, this.routeName).commitNow();
            } catch (Exception e) {
                ErrorReporter.log((Throwable)e);
                e.printStackTrace();
            }
            
        }
    }
    
    @Override
    public void onViewRemoved(@Nullable View child) {
        // When the current fragment is a chat window, its message list is cleared before the child
        // leaves.
        BaseFragment current = this.fragment;
        BaseChatWindowFragment baseChatWindowFragment;
        if (current instanceof BaseChatWindowFragment) {
            baseChatWindowFragment = (BaseChatWindowFragment) current;
        } else {
            baseChatWindowFragment = null;
        }
        
        if (baseChatWindowFragment != null) {
            ViewGroup chatMessageRecyclerView = baseChatWindowFragment.getChatMessageRecyclerView();
            if (chatMessageRecyclerView != null) {
                chatMessageRecyclerView.removeAllViews();
            }
        }
        
        super.onViewRemoved(child);
    }
    
    @Override
    protected void onDetachedFromWindow() {
        // Without removal the callback would keep reposting itself and laying out this detached
        // view on every frame.
        this.fragment = null;
        if (this.frameCallback != null) {
            Choreographer.getInstance().removeFrameCallback(this.frameCallback);
            this.frameCallback = null;
        }
        super.onDetachedFromWindow();
    }
    
    private final boolean isChatListShown() {
        // Looks in the same child fragment manager as attachFragment, using the class's simple
        // name as the tag.
        FragmentManager fragmentManager = ((Fragment)FragmentManager.findFragment((View)this)).getChildFragmentManager();
        String tag = ChatListFragment.class.getSimpleName();
        Fragment chatList = fragmentManager.findFragmentByTag(tag);
        // A missing fragment, or one of another class under that tag, counts as not shown.
        return chatList != null && chatList instanceof ChatListFragment;
    }
    
    // Forces a measure and layout pass on every frame
    private final void scheduleLayout() {
        Choreographer.getInstance().postFrameCallback((Choreographer.FrameCallback)(this.frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // Each frame re-runs measure and layout, then notifies global layout listeners.
                NativeFrameLayout.this.measureAndLayout();
                NativeFrameLayout.this.getViewTreeObserver().dispatchOnGlobalLayout();
                // Reposts itself, so the callback runs each frame until detach.
                Choreographer.getInstance().postFrameCallback((Choreographer.FrameCallback)this);
            }
        }));
    }
    
    public final void measureAndLayout() {
        // Mode 1073741824 is MeasureSpec.EXACTLY, so the view is re-measured at exactly its
        // current measured size, then laid out from the origin.
        this.measure(MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(), 1073741824), MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(), 1073741824));
        this.layout(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
    }
    
    public NativeFrameLayout(@NotNull Context context) {
        super(context);
    }
    
    /**
     * Only this constructor turns drawing on; the one-argument constructor leaves setWillNotDraw
     * at its default.
     */
    public NativeFrameLayout(@NotNull Context context, @Nullable AttributeSet attr) {
        super(context, attr);
        this.setWillNotDraw(false);
    }
    
    private static GroupChatWindowFragment createGroupChatFragment(ReadableMap readableMap) {
        // Defaults: empty groupId, screen, contestId and entryPoint; contestChatType "none";
        // showMenuBar true; the other flags false; routeName null. A contestId key present with a
        // null value stays null.
        GroupChatWindowFragment chatFragment = new GroupChatWindowFragment();
        String groupId = readableMap.getString("groupId");
        if(groupId == null) {
            groupId = "";
        }

        String screen = "";
        if(readableMap.hasKey("screen")) {
            String screenValue = readableMap.getString("screen");
            screen = screenValue;
            if(screenValue == null) {
                screen = "";
            }
        }

        String contestChatType;
        if(readableMap.hasKey("contestChatType")) {
            contestChatType = readableMap.getString("contestChatType");
        } else {
            contestChatType = "none";
        }

        boolean isGroupLeaderboard = readableMap.hasKey("isGroupLeaderboard") && readableMap.getBoolean("isGroupLeaderboard");

        boolean showMenuBar;
        if(readableMap.hasKey("showMenuBar")) {
            showMenuBar = readableMap.getBoolean("showMenuBar");
        } else {
            showMenuBar = true;
        }

        boolean isMinimizeButtonVisible = readableMap.hasKey("isMinimizeButtonVisible") && readableMap.getBoolean("isMinimizeButtonVisible");

        String entryPoint;
        if(readableMap.hasKey("entryPoint")) {
            entryPoint = readableMap.getString("entryPoint");
        } else {
            entryPoint = "";
        }

        String routeName;
        if(readableMap.hasKey("routeName")) {
            routeName = readableMap.getString("routeName");
        } else {
            routeName = null;
        }

        String contestId;
        if(readableMap.hasKey("contestId")) {
            contestId = readableMap.getString("contestId");
        } else {
            contestId = "";
        }

        boolean showGroupLeaderboard = readableMap.hasKey("showGroupLeaderboard") && readableMap.getBoolean("showGroupLeaderboard");

        // contestChatType and entryPoint keys present with null values fall back to "none" and "".
        if(contestChatType == null) {
            contestChatType = "none";
        }

        if(entryPoint == null) {
            entryPoint = "";
        }

        GroupChatFlowState flowState = new GroupChatFlowState(groupId, screen, contestId, isGroupLeaderboard, isMinimizeButtonVisible, showMenuBar, showGroupLeaderboard, contestChatType, entryPoint, routeName);
        chatFragment.setFlowState((FlowState)flowState);
        return chatFragment;
    }
    
    private static OneToOneChatWindowFragment createOneToOneChatFragment(ReadableMap readableMap) {
        // Parses params like createGroupChatFragment, except that screen is read without a key
        // check and isFromProfile defaults to false.
        OneToOneChatWindowFragment chatFragment = new OneToOneChatWindowFragment();
        String groupId = readableMap.getString("groupId");
        if(groupId == null) {
            groupId = "";
        }

        String screenValue = readableMap.getString("screen");
        boolean isFromProfile;
        if(readableMap.hasKey("isFromProfile")) {
            isFromProfile = readableMap.getBoolean("isFromProfile");
        } else {
            isFromProfile = false;
        }

        String contestId = "";
        if(readableMap.hasKey("contestId")) {
            contestId = readableMap.getString("contestId");
        }

        String contestChatType;
        if(readableMap.hasKey("contestChatType")) {
            contestChatType = readableMap.getString("contestChatType");
        } else {
            contestChatType = "none";
        }

        boolean showMenuBar;
        if(readableMap.hasKey("showMenuBar")) {
            showMenuBar = readableMap.getBoolean("showMenuBar");
        } else {
            showMenuBar = true;
        }

        String entryPoint;
        if(readableMap.hasKey("entryPoint")) {
            entryPoint = readableMap.getString("entryPoint");
        } else {
            entryPoint = "";
        }

        boolean isMinimizeButtonVisible = false;
        if(readableMap.hasKey("isMinimizeButtonVisible")) {
            isMinimizeButtonVisible = readableMap.getBoolean("isMinimizeButtonVisible");
        }

        String routeName = null;
        if(readableMap.hasKey("routeName")) {
            routeName = readableMap.getString("routeName");
        }

        String screen = screenValue;
        if(screenValue == null) {
            screen = "";
        }

        // A contestChatType present but null becomes "" here, unlike "none" in the group chat
        // path; an absent one is still "none".
        if(contestChatType == null) {
            contestChatType = "";
        }

        if(entryPoint == null) {
            entryPoint = "";
        }

        OneToOneChatFlowState flowState = new OneToOneChatFlowState(groupId, isFromProfile, screen, contestId, isMinimizeButtonVisible, showMenuBar, contestChatType, entryPoint, routeName);
        chatFragment.setFlowState((FlowState)flowState);
        return chatFragment;
    }
    
    private static ChatListFragment createChatListFragment(ReadableMap readableMap) {
        ChatListFragment chatListFragment = new ChatListFragment();
        // The default state is the chat group list with an isFromChatWindowDeeplink extra, false
        // when params are null or lack the key.
        FlowState flowState = new FlowState(FlowStates.CHAT_GROUP_LIST, null, 2, null);
        boolean isFromChatWindowDeeplink = readableMap != null && readableMap.hasKey("isFromChatWindowDeeplink")
                && readableMap.getBoolean("isFromChatWindowDeeplink");
        flowState.putExtra("isFromChatWindowDeeplink", (Serializable) Boolean.valueOf(isFromChatWindowDeeplink));
        // A case-sensitive match on GROUP_INVITE with a non-null groupId swaps in a
        // GroupInviteFlowState. That new object carries timeStamp but not the
        // isFromChatWindowDeeplink extra set above.
        if(readableMap != null && kotlin.text.StringsKt.equals(readableMap.getString("flowStateName"), FlowStates.GROUP_INVITE.name(), false)) {
            String groupId = readableMap.getString("groupId");
            if(groupId != null) {
                flowState = new GroupInviteFlowState(groupId);
                flowState.putExtra("timeStamp", (Serializable)readableMap.getString("timeStamp"));
            }
        }

        chatListFragment.setFlowState(flowState);
        return chatListFragment;
    }
    
    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast do nothing at runtime, so the original exception object is
        // thrown. The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
