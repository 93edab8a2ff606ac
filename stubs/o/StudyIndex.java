// Stand-in for the Plotline SDK's index of surveys (studies), which no registry here serves: the
// studies of the SDK's start, by id and by the events that trigger them.
package o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class StudyIndex {
    public final Map<String, Set<String>> studiesByEvent = new HashMap<>();
    public final Map<String, PlotlineStudy> studyById = new HashMap<>();

    public void add(PlotlineStudy study, Iterable<String> triggerEvents) {
        studyById.put(study.id, study);
        for (String event : triggerEvents) {
            Set<String> ids = studiesByEvent.get(event);
            if (ids == null) studiesByEvent.put(event, ids = new HashSet<>());
            ids.add(study.id);
        }
    }
}
