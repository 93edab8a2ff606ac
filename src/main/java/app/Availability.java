/*
 * Holds an immutable pair: a yes/no availability flag and an AvailabilityCode, both fixed when the
 * object is built and only read afterwards.
 */
package app;

import com.alralin.commons.AvailabilityCode;
import kotlin.jvm.internal.Intrinsics;

public final class Availability {
    private final boolean available;
    private final AvailabilityCode availability;

    /**
     * The code must not be null; the Kotlin null check rejects null before any field is set.
     */
    public Availability(boolean available, AvailabilityCode availabilityCode) {
        Intrinsics.checkNotNullParameter(availabilityCode, "availability");
        this.available = available;
        this.availability = availabilityCode;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    public final AvailabilityCode getAvailability() {
        return this.availability;
    }
}
