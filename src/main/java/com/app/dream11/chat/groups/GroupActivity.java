package com.app.dream11.chat.groups;

import android.os.Bundle;
import android.view.MenuItem;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;
import com.garmeza.feature.react.ReactRoute;

import java.util.HashMap;
import java.util.Map;

import shared.ReactRouteParams;

public final class GroupActivity extends BaseActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarColor(2131099876);
    setToolbarBackgroundColor(2131099821);
  }

  /** The group's details are a React screen (the group chat window opens them there too): the React home shows them. */
  @Override
  public boolean handleFlowState(FlowState flowState) {
    if (flowState != null && flowState.getFlowState() == FlowStates.GROUP_DETAIL) {
      Map<String, Object> params = new HashMap<>();
      startActivity(ReactHomeActivity.createIntent(this, new ReactRouteParams(ReactHomeActivity.routeOf(flowState, params), params)));
      finish();
      return true;
    }
    // An invite link shows the group's join preview, as the invite popup does at the React home; once
    // joined, the group's chat opens there.
    if (flowState != null && flowState.getFlowState() == FlowStates.GROUP_INVITE) {
      new GroupJoinBottomSheet(this, flowState, joined -> {
        startActivity(ReactHomeActivity.createIntent(this, new ReactRouteParams(ReactRoute.GroupChatWindow.name(), new HashMap<>(joined.getExtras()))));
        finish();
      }).show();
      return true;
    }
    return super.handleFlowState(flowState);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home/up item is treated as back; any other item is left unhandled by returning false.
    if (item.getItemId() == 16908332) {
      onBackPressed();
      return true;
    }
    return false;
  }

  @Override
  public boolean shouldHideSoftInput() {
    return false;
  }
}
