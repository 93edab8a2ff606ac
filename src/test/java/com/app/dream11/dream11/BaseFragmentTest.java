/*
 * Checks that BaseFragment.setFlowState hands a flow state to onNewFlowState only when it replaces
 * one that was already set. The first call, with group "g1", reaches no callback. The second, with
 * "g2", reaches it once with that same object.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.dream11.chat.chatflowstates.GroupLeaderboardHomeFlowState;
import com.app.dream11.model.FlowState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Test
    public void onlyAReplacedFlowStateReachesOnNewFlowState() {
        List<FlowState> handed = new ArrayList<>();
        BaseFragment fragment = new BaseFragment() {
            @Override
            public void onNewFlowState(FlowState flowState) {
                handed.add(flowState);
            }
        };
        FlowState second = new GroupLeaderboardHomeFlowState("g2", "chat");

        fragment.setFlowState(new GroupLeaderboardHomeFlowState("g1", "chat"));
        assertTrue(handed.isEmpty());
        fragment.setFlowState(second);
        // Comparing with a one-element list also proves the first state was never handed over.
        assertEquals(Collections.singletonList(second), handed);
    }
}
