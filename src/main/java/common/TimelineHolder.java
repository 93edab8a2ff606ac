/*
 * Exposes a timeline together with an identifying uid object.
 */
package common;

import com.google.android.exoplayer2.Timeline;

interface TimelineHolder {
    Timeline getTimeline();

    Object getUid();
}
