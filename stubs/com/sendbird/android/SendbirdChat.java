// Stand-in for the Sendbird Chat SDK's SendbirdChat entry point (sendbird-chat is not served).
// Initialises an in-memory client: no server is reached.
package com.sendbird.android;

import com.sendbird.android.collection.MessageCollection;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.InitResultHandler;
import com.sendbird.android.params.InitParams;
import com.sendbird.android.params.MessageCollectionCreateParams;
import com.sendbird.android.user.User;

public final class SendbirdChat {
    static final int ERR_INVALID_INITIALIZATION = 800100;

    private static InitParams initParams;

    private SendbirdChat() {
    }

    public static void init(InitParams params, InitResultHandler handler) {
        if (params.getAppId() == null || params.getAppId().trim().isEmpty()) {
            handler.onInitFailed(new SendbirdException("App ID should contain a valid value.",
                    ERR_INVALID_INITIALIZATION));
            return;
        }
        initParams = params;
        handler.onInitSucceed();
    }

    public static boolean isInitialized() {
        return initParams != null;
    }

    /** The connected user, or null before connect. */
    public static User getCurrentUser() {
        return InMemoryChatService.INSTANCE.getCurrentUser();
    }

    public static MessageCollection createMessageCollection(MessageCollectionCreateParams params) {
        return new MessageCollection(params.getChannel(), params.getMessageListParams(), params.getStartingPoint());
    }

    public static String getApplicationId() {
        return initParams == null ? null : initParams.getAppId();
    }
}
