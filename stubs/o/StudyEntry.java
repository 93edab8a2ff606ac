// Stand-in for the Plotline SDK's stored study, which no registry here serves: its metadata, sent
// with the study's events.
package o;

import org.json.JSONObject;

public class StudyEntry {
    public final JSONObject metadata;

    public StudyEntry(JSONObject metadata) {
        this.metadata = metadata;
    }
}
