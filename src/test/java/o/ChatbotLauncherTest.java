/*
 * Opens the chatbot twice from a plain Robolectric activity with the chatbot init flag switched on
 * in the shared config, then reads back what the launcher recorded through SignupTracker. The
 * first call must build settings and signup data from the data map: the noHeader flag, the auth
 * id, and the extra map nested under custom_data. The second call changes noHeader but must reuse
 * the very same settings object, so setup happens once. Each call adds one conversation, kept in
 * call order.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.app.dream11.core.factory.ServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatbotLauncherTest {

    @Test
    public void opensChatbotWithTheUserAndInitialisesOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ServiceFactory.getInstance().getServiceProvider().getConfig().putBoolean("is_haptik_init_enable", true);
        HashMap<String, Serializable> data = new HashMap<>();
        data.put("noHeader", true);
        data.put("authID", "user-1");
        HashMap<String, String> extra = new HashMap<>();
        extra.put("team", "A");

        // This call's message is a single space, and the second call's is Refund; the
        // conversations list below is read in that order.
        ChatbotLauncher.openChatbotFromActivity(activity, " ", data, extra);
        InitSettings settings = SignupTracker.getSettings();
        assertTrue(settings.hidesHeader());
        assertEquals("user-1", SignupTracker.getSignupData().getAuthId());
        // The extra map is not sent as top-level fields but nested in the payload as the
        // custom_data object.
        assertEquals("A", SignupTracker.getSignupData().getPayload().getJSONObject("custom_data").getString("team"));

        data.put("noHeader", false);
        ChatbotLauncher.openChatbotFromActivity(activity, "Refund", data, null);
        // Reference equality shows the settings were not rebuilt, even though noHeader is now
        // false.
        assertTrue(SignupTracker.getSettings() == settings);
        List<SignupTracker.Conversation> conversations = SignupTracker.getConversations();
        // A blank message opens the welcome flow, which signs up a new account.
        assertEquals("Welcome", conversations.get(0).quickReplyText);
        assertTrue(conversations.get(0).newAccount);
        assertEquals("Refund", conversations.get(1).quickReplyText);
        assertFalse(conversations.get(1).newAccount);
    }
}
