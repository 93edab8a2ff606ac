/*
 * Checks that an event's property map holds the values its own class puts there, and that optional
 * constructor arguments given as null are left out of the map.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;
import o.AnalyticsEvent;
import o.ChannelUrl;
import o.Selection;
import org.junit.Test;

public class AnalyticsEventMapTest {

    @Test
    public void trackerReadsAnEventThatOverridesToMap() {
        AnalyticsEvent event = new PluggerInitialized();
        assertEquals("PluggerInitialized", event.getProperties().get("eventName"));
    }

    @Test
    public void optionalPropertiesThatAreNullStayOutOfTheMap() {
        // The last two arguments are null, so "source" and "state_filled" must be absent rather
        // than mapped to null; containsKey is what tells those two cases apart.
        AnalyticsEvent event = new MessageRequestInteracted(
                new ChannelUrl("group-1"), new Rank(2), new Selection("accept"), null, null);
        Map<String, Object> map = event.getProperties();
        assertEquals("group-1", map.get("channelUrl"));
        assertEquals(2, map.get("rank"));
        assertFalse(map.containsKey("source"));
        assertFalse(map.containsKey("state_filled"));
    }
}
