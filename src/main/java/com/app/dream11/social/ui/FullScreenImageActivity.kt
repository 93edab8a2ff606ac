/*
 * An activity that shows a full-screen image. onCreate inflates the container layout, sets the
 * status bar color and hides the toolbar. handleFlowState then places a FullScreenImageFragment,
 * carrying the flow state, into content_frame.
 */
package com.app.dream11.social.ui

import android.os.Bundle
import com.app.dream11.R
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.model.FlowState
import com.app.dream11.utils.FlowStates
import o.FragmentHelper

class FullScreenImageActivity : BaseActivity() {
    private val imageFragmentHelper by lazy { FragmentHelper(supportFragmentManager, R.id.content_frame) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(2131099708)
        setChildsContent(layoutInflater.inflate(2131558435, null))
        hideToolbar()
    }

    override fun handleFlowState(flowState: FlowState?): Boolean {
        if (flowState != null) {
            // Returns true only for FULL_SCREEN_IMAGE. Any other non-null state returns false, and
            // a null state is passed to BaseActivity's handling.
            when (flowState.flowState) {
                FlowStates.FULL_SCREEN_IMAGE -> {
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
