/*
 * Abstract report record exposing an identifier, a file and a Crashlytics report; create builds
 * the concrete ReportEntryImpl from those three values.
 */
package o;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.File;

public abstract class ReportEntry {

    public static ReportEntry create(CrashlyticsReport crashlyticsReport, String sessionId, File reportFile) {
        return new ReportEntryImpl(crashlyticsReport, sessionId, reportFile);
    }

    public abstract String getIdentifier();

    public abstract File getFile();

    public abstract CrashlyticsReport getReport();
}
