/*
 * Immutable pair of a scale.valueOf primary and a Firebase Performance ApplicationProcessState,
 * both fixed by the constructor.
 */
package o;

import com.google.firebase.perf.v1.ApplicationProcessState;

final class CursorWindowCompat$Api15Impl {
    protected final scale.valueOf primary;
    protected final ApplicationProcessState state;

    public CursorWindowCompat$Api15Impl(scale.valueOf primary, ApplicationProcessState applicationProcessState) {
        this.primary = primary;
        this.state = applicationProcessState;
    }
}
