/*
 * Builds a FeatureFlagsController, creating a new Logger from the context and config on each call
 * and passing the other arguments through unchanged.
 */
package app;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public class FeatureFlagsFactory {
    public static FeatureFlagsController create(Context context, String accountId, CleverTapInstanceConfig config, CoreState coreState, FeatureFlagsListener CTFeatureFlagsListener) {
        Logger logger = new Logger(context, config);
        return new FeatureFlagsController(accountId, config, coreState, CTFeatureFlagsListener, logger);
    }
}
