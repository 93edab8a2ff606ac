// Stand-in for the Plotline SDK's index of journeys, which no registry here serves: the journey
// steps by id and by the events that reach them, and the journeys the user has entered.
package o;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class JourneyIndex {
    public final Map<String, Set<String>> journeysByEvent = new HashMap<>();
    public final Map<String, PlotlineStep> stepById = new HashMap<>();
    public final Set<String> entered = new HashSet<>();

    public void addJourney(String journeyId) {
        entered.add(journeyId);
    }
}
