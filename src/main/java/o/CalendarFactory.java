/*
 * Produces Calendar objects from an optional fixed time and an optional time zone; a null field
 * means the platform default is kept.
 */
package o;

import java.util.Calendar;
import java.util.TimeZone;

class CalendarFactory {
    /**
     * Both fields are null, so create() on this instance yields the current time in the default
     * zone.
     */
    private static final CalendarFactory EMPTY = new CalendarFactory(null, null);
    private final Long timeInMillis;
    private final TimeZone timeZone;

    private CalendarFactory(Long timeInMillis, TimeZone timeZone) {
        this.timeInMillis = timeInMillis;
        this.timeZone = timeZone;
    }

    static CalendarFactory empty() {
        return EMPTY;
    }

    Calendar create() {
        return create(this.timeZone);
    }

    Calendar create(TimeZone timeZone) {
        Calendar calendar;
        if (timeZone == null) {
            calendar = Calendar.getInstance();
        } else {
            calendar = Calendar.getInstance(timeZone);
        }
        // Without a stored time the calendar keeps the current time that getInstance gave it.
        if (this.timeInMillis != null) {
            calendar.setTimeInMillis(this.timeInMillis.longValue());
        }
        return calendar;
    }
}
