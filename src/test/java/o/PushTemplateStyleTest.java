/*
 * Builds notifications from a push bundle with two template classes and inspects the result under
 * Robolectric. A plain Application is used, so the app's own Application class is not created.
 * push gives a new bundle with a title, a message and the colour "#FF0000". Each test passes that
 * bundle to a TemplateRenderer and to the template's build, together with a notification id and a
 * builder on channel "ch". It then reads the built notification's title, colour, custom views and
 * intents.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import org.robolectric.RuntimeEnvironment;

import com.clevertap.android.pushtemplates.TemplateRenderer;
import com.clevertap.android.sdk.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.TimerTemplateStyle;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushTemplateStyleTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Bundle push() {
        Bundle push = new Bundle();
        push.putString(Constants.NOTIF_TITLE, "Match starts soon");
        push.putString(Constants.NOTIF_MSG, "Join a contest");
        push.putString(Constants.WZRK_COLOR, "#FF0000");
        return push;
    }

    @Test
    public void timerStyleBuildsNotificationFromPush() {
        Bundle push = push();
        // With the renderer built from 30 and -1, the timer style sets both custom views and a
        // content intent, and sets no delete intent.
        NotificationCompat.Builder builder = new TimerTemplateStyle(new TemplateRenderer(context, push, 30, -1), push)
                .build(context, push, 7, new NotificationCompat.Builder(context, "ch"));

        Notification notification = builder.build();
        assertEquals("Match starts soon", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The push's "#FF0000" becomes Color.RED on the notification.
        assertEquals(Color.RED, notification.color);
        assertNotNull(builder.getContentView());
        assertNotNull(builder.getBigContentView());
        assertNotNull(notification.contentIntent);
        assertNull(notification.deleteIntent);
    }

    @Test
    public void timerUnderTenSecondsGivesNoTimerViews() {
        Bundle push = push();
        // With 5 and 9 instead, neither custom view is set.
        NotificationCompat.Builder builder = new TimerTemplateStyle(new TemplateRenderer(context, push, 5, 9), push)
                .build(context, push, 7, new NotificationCompat.Builder(context, "ch"));
        assertNull(builder.getContentView());
        assertNull(builder.getBigContentView());
    }

    @Test
    public void cardTemplateOpensTheAppWithThePush() {
        Bundle push = push();
        Notification notification = new CardTemplate(new TemplateRenderer(context, push))
                .build(context, push, 3, new NotificationCompat.Builder(context, "ch")).build();
        assertNotNull(notification.contentIntent);
        // The intent saved in the content PendingIntent carries the push's extras and the
        // notification id given to build, here 3.
        android.content.Intent click = org.robolectric.Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("Match starts soon", click.getStringExtra(Constants.NOTIF_TITLE));
        assertEquals(3, click.getIntExtra(Constants.PT_NOTIF_ID, -1));
    }

    @Test
    public void aPushWhoseRendererGivesNoColourStillBuilds() {
        Bundle push = push();
        // This renderer returns null from onNavigationEvent; the notification must still build,
        // keep its title and have the default colour even though the push asks for red.
        TemplateRenderer noColour = new TemplateRenderer(context, push, 5, 9) {
            @Override
            public String onNavigationEvent() {
                return null;
            }
        };
        Notification notification = new TimerTemplateStyle(noColour, push)
                .build(context, push, 4, new NotificationCompat.Builder(context, "ch")).build();
        assertEquals("Match starts soon", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(NotificationCompat.COLOR_DEFAULT, notification.color);
    }
}
