/*
 * Nested state classes in which Available extends Connected, so an instanceof Connected check,
 * like the one in ConnectivityMonitor, also matches Available.
 */
package app;

/**
 * The connectivity states that a {@link StateMonitor} reports.
 */
public final class Connectivity {
    private Connectivity() {
    }

    public abstract static class State {
        public static class Connected extends State {
            /** A network is up and can carry traffic. */
            public static final class Available extends Connected {
            }
        }

        /** No network at all. */
        public static final class Disconnected extends State {
        }
    }
}
