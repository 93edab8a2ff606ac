package app;

import com.clevertap.android.sdk.pushnotification.PushConstants;

public interface PushTokenListener {
    /**
     * Receives a push token value along with its push type.
     */
    void dispatch(String value, PushConstants.PushType pushType);
}
