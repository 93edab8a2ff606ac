/*
 * Holds a CoreClient made with the component and, on initialize, installs a Plugger log sink that
 * writes each SDK message to Android's log.
 */
package app;

import android.content.Context;
import android.util.Log;

import com.dream.sports.pluggermodule.PluggerLog;
import com.dream.sports.pluggermodule.base.CoreClient;

import kotlin.Unit;

/**
 * A plugin's core: the Plugger core client its modules are built on. Initializing it routes the
 * SDK's log to Android's log.
 */
public final class CoreComponent {
    private final Context context;
    private final PluginConfig config;
    /**
     * Created once per component, so getCoreDependencies always returns the same client.
     */
    private final CoreClient coreClient = new CoreClient();

    CoreComponent(Context context, PluginConfig config) {
        this.context = context;
        this.config = config;
    }

    public CoreClient getCoreDependencies() {
        return coreClient;
    }

    public void initialize(CoreClient coreClient) {
        PluggerLog.Companion.setup("", (type, detail) -> {
            // DEBUG messages go to Log.DEBUG and every other type to Log.INFO, with the detail's
            // tag and description.
            Log.println(type == PluggerLog.LogType.DEBUG ? Log.DEBUG : Log.INFO, detail.getTag(), detail.getDescription());
            return Unit.INSTANCE;
        });
    }
}
