/*
 * Screen that hosts the chat image cropping step. It hides the toolbar on create and again on each
 * resume, and for a CHAT_SHARE_CROP_IMAGE flow state it shows an EditChatImageFragment carrying
 * that state.
 */
package com.app.dream11.chat;

import android.os.Bundle;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;

public final class EditImageActivity extends BaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hideToolbar();
    setBlacktoolbar();
  }

  @Override
  public void onResume() {
    super.onResume();
    hideToolbar();
  }

  @Override
  public boolean handleFlowState(FlowState flowState) {
    if (flowState != null) {
      boolean handled = true;
      // A non-null state other than the crop state returns false without consulting the base
      // class. Only a null state reaches super.
      switch (flowState.getFlowState()) {
        case CHAT_SHARE_CROP_IMAGE: {
          BaseFragment editChatImageFragment = new EditChatImageFragment();
          editChatImageFragment.setFlowState(flowState);
          getFragmentHelper().replaceFragment(editChatImageFragment, flowState.getFlowState().getString());
          break;
        }
        default:
          handled = false;
      }
      return handled;
    } else {
      return super.handleFlowState(flowState);
    }
  }
}
