/*
 * Tests BaseActivity.performFlowOperationForResult. The host starts an activity for a flow state
 * and returns an observable that emits one FlowStateResult, then completes, once the host receives
 * the answer. The first test checks that the group id and the serialized flow state travel in the
 * intent, and that nothing is emitted before the answer arrives. The second test checks that a
 * cancel with no data still emits one result, marked unsuccessful.
 */
package com.app.dream11.dream11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.app.dream11.chat.chatflowstates.GroupLeaderboardHomeFlowState;
import com.app.dream11.chat.groups.GroupActivity;
import com.app.dream11.model.FlowState;
import com.app.dream11.model.FlowStateResult;
import com.app.dream11.utils.FlowStates;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void flowOpenedForResultGetsWhatItsActivityAnswers() {
        GroupActivity host = Robolectric.buildActivity(GroupActivity.class).setup().get();
        // test() subscribes before any answer exists, so the observer has to wait for the host's
        // result.
        TestObserver<FlowStateResult> results =
                host.performFlowOperationForResult(new GroupLeaderboardHomeFlowState("g1", "chat")).test();

        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(GroupActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("g1", started.intent.getStringExtra("groupId"));
        FlowState passed = (FlowState) started.intent.getSerializableExtra(BaseActivity.FLOW_STATE);
        assertEquals(FlowStates.GROUP_LEADERBOARD_HOME, passed.getFlowState());

        // The opened activity is built from the started intent, so it reads the same flow state
        // and group id.
        GroupActivity opened = Robolectric.buildActivity(GroupActivity.class, started.intent).setup().get();
        opened.setResultAndFinish(new FlowStateResult(true).putExtra("image_path", "/tmp/a.jpg"));
        assertTrue(opened.isFinishing());
        // Finishing the opened activity is not enough: the host's observer receives nothing until
        // the host itself gets the result.
        results.assertNoValues();

        // The opened activity's result code and intent are handed to the host as Android would
        // deliver them.
        shadowOf(host).receiveResult(started.intent, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        results.assertValueCount(1).assertComplete();
        assertTrue(results.values().get(0).getSuccess());
        assertEquals("/tmp/a.jpg", results.values().get(0).getExtra("image_path"));
    }

    @Test
    public void flowClosedWithoutAnAnswerGivesAnUnsuccessfulResult() {
        GroupActivity host = Robolectric.buildActivity(GroupActivity.class).setup().get();
        TestObserver<FlowStateResult> results =
                host.performFlowOperationForResult(new GroupLeaderboardHomeFlowState()).test();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();

        // RESULT_CANCELED with a null intent is what the host receives when the opened screen
        // closes without setting a result.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_CANCELED, null);

        results.assertValueCount(1).assertComplete();
        assertFalse(results.values().get(0).getSuccess());
    }
}
