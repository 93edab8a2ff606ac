/* Stand-in for the Instabug SDK's BugReporting (not resolvable here): keeps the options set. */
package com.instabug.bug;

public final class BugReporting {
    private static int options;

    private BugReporting() {
    }

    public static void setOptions(int... values) {
        for (int value : values) {
            options |= value;
        }
    }
}
