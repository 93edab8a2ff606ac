package common;

import com.clevertap.android.sdk.pushnotification.PushConstants;

/**
 * One push provider reports availability, support and its push type, and registers.
 */
public interface PushTypeProvider {
    boolean isAvailable();

    boolean isSupported();

    PushConstants.PushType getPushType();

    void register();
}
