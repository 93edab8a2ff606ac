/*
 * Maps time to lists of subtitle cues through an indexed set of event times.
 */
package o;

import java.util.List;

public interface CueTimeline
{
    List<SubtitleCue> getCues(long p0);
    
    int getEventTimeCount();
    
    long getEventTimeUs(int p0);
    
    int getNextEventTimeIndex(long p0);
}
