/*
 * Process-wide singleton: isActive asks Android on every call whether the current process is
 * isolated, while setUp and start only store the Device and Application they receive, each call
 * replacing the value before it.
 */
package common;

import android.app.Application;
import android.os.Process;

/**
 * The isolated process: it runs none of the main process's setup.
 */
public final class IsolatedMode {
    public static final IsolatedMode INSTANCE = new IsolatedMode();

    private Device device;
    private Application application;

    private IsolatedMode() {
    }

    public boolean isActive() {
        return Process.isIsolated();
    }

    /** Main process: keeps the device that an isolated task will be handed. */
    public void setUp(Device device) {
        this.device = device;
    }

    /** Isolated process: keeps the application the task runs in. */
    public void start(Application application) {
        this.application = application;
    }
}
