package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the support chatbot vendor's SDK (Haptik, not served here): its initialisation, the
 * signed-in user's data and the conversations it is asked to open. The vendor's chat service is not
 * here, so it keeps them in memory and opens no chat window.
 */
public final class SignupTracker {
    /** A conversation the SDK was asked to open: its first quick reply and whether it signs up a new account. */
    public static final class Conversation {
        public final String quickReplyText;
        public final boolean newAccount;

        Conversation(String quickReplyText, boolean newAccount) {
            this.quickReplyText = quickReplyText;
            this.newAccount = newAccount;
        }
    }

    private static InitSettings settings;
    private static AuthPayload signupData;
    private static final List<Conversation> conversations = new ArrayList<>();

    private SignupTracker() {
    }

    public static synchronized void launch(Context context, InitSettings initSettings) {
        if (context == null) {
            throw new IllegalArgumentException("context");
        }
        settings = initSettings;
    }

    public static synchronized void prefetchData(Context context) {
        if (settings == null) {
            throw new IllegalStateException("The chatbot SDK is not initialised");
        }
    }

    public static synchronized void setSignupData(AuthPayload payload) {
        signupData = payload;
    }

    public static synchronized void trackSignup(String quickReplyText, boolean newAccount) {
        if (settings == null) {
            throw new IllegalStateException("The chatbot SDK is not initialised");
        }
        conversations.add(new Conversation(quickReplyText, newAccount));
    }

    public static synchronized InitSettings getSettings() {
        return settings;
    }

    public static synchronized AuthPayload getSignupData() {
        return signupData;
    }

    public static synchronized List<Conversation> getConversations() {
        return new ArrayList<>(conversations);
    }
}
