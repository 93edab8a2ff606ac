package com.app.dream11.dream11;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.app.dream11Pro.R;

import common.ReactRootConfig;
import o.ReactRootStandIn;

/**
 * The launcher screen: the React Native root of the JavaScript entry d11_react_native (the home
 * screen with its bottom tabs) under the app's toolbar. The intent's extras are the root's initial
 * props. JavaScript tells the screen when the bottom tabs are ready, whether home is visible and
 * which chat window has focus.
 */
public class ReactHomeActivity extends BaseActivity {
    static final String MAIN_COMPONENT = "d11_react_native";

    private boolean homeVisible = true;
    private boolean chatWindowInFocus;
    private String focusedGroupId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View home = getLayoutInflater().inflate(R.layout.activity_react_home, null);
        ViewGroup container = home.findViewById(R.id.react_root_container);
        ReactRootStandIn root = new ReactRootStandIn(this, MAIN_COMPONENT, getIntent().getExtras());
        if (ReactRootConfig.getRootViewId() != 0) {
            root.setId(ReactRootConfig.getRootViewId());
        }
        container.addView(root);
        setChildsContent(home);
        setTitle(R.string.app_name);
    }

    /** The bottom tabs stay hidden until JavaScript reports them ready. */
    public void showBottomTabs() {
        findViewById(R.id.bottom_tabs).setVisibility(View.VISIBLE);
    }

    public void setHomeVisible(boolean visible) {
        homeVisible = visible;
    }

    /** A window that loses focus clears the group id. */
    public void setChatWindowFocus(boolean inFocus, String groupId) {
        chatWindowInFocus = inFocus;
        focusedGroupId = groupId;
    }
}
