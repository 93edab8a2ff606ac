/*
 * Callback receiving a string value together with the PushType it belongs to.
 */
package app;

import com.clevertap.android.sdk.pushnotification.PushType;

public interface PushTokenListener {
    void dispatch(String value, PushType pushType);
}
