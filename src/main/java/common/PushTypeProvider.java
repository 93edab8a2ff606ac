/*
 * Reports whether a push channel is available and supported, gives its PushType, and registers it.
 */
package common;

import com.clevertap.android.sdk.pushnotification.PushType;

public interface PushTypeProvider {
    boolean isAvailable();

    boolean isSupported();

    PushType getPushType();

    void register();
}
