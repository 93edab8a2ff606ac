// Stand-in for the Plotline SDK's study as its campaign list gives it, which no registry here serves.
package o;

import org.json.JSONObject;

public class StudyDetails extends StudyEntry {
    public StudyDetails(JSONObject metadata) {
        super(metadata);
    }
}
