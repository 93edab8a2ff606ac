/*
 * Joins the component name, an underscore and a random UUID, so two loads of one screen get
 * different ids.
 */
package common;

import java.util.UUID;

/**
 * Names one load of a screen for the performance events: the component's name and a fresh id.
 */
public final class PerformanceUtils {
    private PerformanceUtils() {
    }

    public static String getLoadInstanceId(String componentName) {
        return componentName + "_" + UUID.randomUUID();
    }
}
