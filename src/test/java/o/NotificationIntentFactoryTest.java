package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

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
        PendingIntent pendingIntent = new NotificationIntentFactory(context).createCountdownIntent("42", 0);

        ShadowPendingIntent shadow = shadowOf(pendingIntent);
        Intent intent = shadow.getSavedIntent();
        assertTrue(shadow.isBroadcast());
        assertEquals(42, shadow.getRequestCode());
        assertTrue(pendingIntent.isImmutable());
        assertEquals("com.fentavio.storyly.ACTION_COUNTDOWN_NOTIFICATION", intent.getAction());
        assertEquals(context.getPackageName(), intent.getPackage());
        assertEquals(StorylyNotificationReceiver.class.getName(), intent.getComponent().getClassName());
        assertFalse(context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty());
    }

    @Test(expected = NumberFormatException.class)
    public void nonNumericNotificationIdThrows() {
        new NotificationIntentFactory(RuntimeEnvironment.getApplication()).createCountdownIntent("story-7", 0);
    }
}
