/*
 * Follows the same full-screen image flow as the plain image activity, but it also implements
 * SecureScreen and accepts only FULL_SCREEN_IMAGE_WITH_BLOCK_SS. The handled state hands a
 * FullScreenImageFragment carrying that flow state to content_frame.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import o.FragmentHelper
import common.SecureScreen

class FullScreenImageWithBlockSSActivity : BaseActivity(), SecureScreen {
    private val imageFragmentHelper by lazy { FragmentHelper(supportFragmentManager, R.id.content_frame) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(2131099708)
        setChildsContent(layoutInflater.inflate(2131558435, null))
        hideToolbar()
    }

    override fun handleFlowState(flowState: FlowState?): Boolean {
        if (flowState != null) {
            // Any other non-null flow state returns false, so it is not handled here. A null state
            // goes to BaseActivity's handling, and the handled case returns true.
            when (flowState.flowState) {
                FlowStates.FULL_SCREEN_IMAGE_WITH_BLOCK_SS -> {
                    val fragment = FullScreenImageFragment()
                    fragment.flowState = flowState
                    imageFragmentHelper.showFragment(fragment, flowState.flowState.string)
                }
                else -> return false
            }
        } else {
            return super.handleFlowState(flowState)
        }
        return true
    }
}
