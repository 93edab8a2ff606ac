/* Stand-in for the Instabug SDK's CrashReporting (not resolvable here): keeps the reports made
 * and sends nothing. */
package com.instabug.crash;

import com.instabug.crash.models.IBGNonFatalException;

import java.util.ArrayList;
import java.util.List;

public final class CrashReporting {
    private static final List<IBGNonFatalException> reports = new ArrayList<>();

    private CrashReporting() {
    }

    public static synchronized void report(IBGNonFatalException exception) {
        reports.add(exception);
    }
}
