/*
 * Checks NotificationIntentFactory.createCountdownIntent. Its PendingIntent is an immutable
 * broadcast whose request code is the numeric notification id. It is addressed by explicit
 * component to the app's StorylyNotificationReceiver and carries the countdown action. Sending two
 * such intents and idling the main looper lets the receiver post one notification per id, each
 * with the given title and text. A non-numeric id makes the factory throw NumberFormatException.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.fentavio.storyly.util.notification.StorylyNotificationReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPendingIntent;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationIntentFactoryTest {

    @Test
    public void countdownIntentIsAnImmutableBroadcastToTheDeclaredReceiver() {
        Context context = RuntimeEnvironment.getApplication();
        PendingIntent pendingIntent = new NotificationIntentFactory(context).createCountdownIntent("42", "Match starts", "India v Australia is live", 0);

        ShadowPendingIntent shadow = shadowOf(pendingIntent);
        Intent intent = shadow.getSavedIntent();
        assertTrue(shadow.isBroadcast());
        // The string "42" is parsed into the request code; the same parsing is what makes the
        // non-numeric test below throw.
        assertEquals(42, shadow.getRequestCode());
        assertTrue(pendingIntent.isImmutable());
        assertEquals("com.fentavio.storyly.ACTION_COUNTDOWN_NOTIFICATION", intent.getAction());
        // Both package and component are set, so the broadcast is explicit.
        // queryBroadcastReceivers then shows that a receiver is declared for it.
        assertEquals(context.getPackageName(), intent.getPackage());
        assertEquals(StorylyNotificationReceiver.class.getName(), intent.getComponent().getClassName());
        assertFalse(context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty());
    }

    @Test
    public void eachCountdownPostsItsOwnReminderWithItsTitleAndText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        NotificationIntentFactory factory = new NotificationIntentFactory(context);
        factory.createCountdownIntent("42", "Match starts", "India v Australia is live", 0).send();
        factory.createCountdownIntent("43", "Toss", "The toss is in 5 minutes", 0).send();
        // send() only queues the broadcast; idling the main looper lets the receiver run before
        // the notifications are inspected.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two different ids give two notifications, and each id is also the notification id used
        // to look it up.
        assertEquals(2, shadowOf(manager).size());
        Notification first = shadowOf(manager).getNotification(42);
        assertEquals("Match starts", first.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("India v Australia is live", first.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("Toss", shadowOf(manager).getNotification(43).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericNotificationIdThrows() {
        // "story-7" cannot be parsed as an integer, so the call throws.
        new NotificationIntentFactory(RuntimeEnvironment.getApplication()).createCountdownIntent("story-7", "Match starts", "Soon", 0);
    }
}
