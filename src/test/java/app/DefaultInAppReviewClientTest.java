/*
 * Runs DefaultInAppReviewClient over Play's FakeReviewManager wrapped in ReviewRequester.
 * requestReviewFlow yields a ReviewInfo, and launchReviewFlow starts Play Core's dialog wrapper
 * activity with a confirmation intent and a result receiver. The returned task stays pending until
 * that receiver is called.
 */
package app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DefaultInAppReviewClientTest {

    @Test
    public void reviewFlowOpensPlayDialogAndCompletesWhenItReportsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DefaultInAppReviewClient client = new DefaultInAppReviewClient(new ReviewRequester(new FakeReviewManager(activity)));

        // getResult is read straight away, so the fake's request task must already be complete
        // here.
        ReviewInfo info = client.requestReviewFlow().getResult();
        Task<Void> flow = client.launchReviewFlow(activity, info);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().equals(PlayCoreDialogWrapperActivity.class.getName()));
        assertNotNull(started.getParcelableExtra("confirmation_intent"));
        // Starting the dialog alone must not finish the flow; the task waits for the dialog's
        // reply.
        assertFalse(flow.isComplete());

        ResultReceiver receiver = started.getParcelableExtra("result_receiver");
        // Sending a result through the receiver plays the dialog's reply; the main looper is then
        // idled so the completion is delivered before the task is checked.
        receiver.send(0, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(flow.isSuccessful());
    }
}
