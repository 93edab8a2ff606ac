/*
 * Two-case change type for ConnectivityMonitor listeners. Each notification brings a new Connected
 * or Disconnected instance, so receivers must tell them apart by type, not by identity.
 */
package app;

/**
 * A connectivity change as ConnectivityMonitor hands it to its listeners.
 */
public final class ConnectivityState {
    private ConnectivityState() {
    }

    public interface Listener {
        void onChange(Change change);
    }

    public abstract static class Change {
        /** A network came up. */
        public static final class Connected extends Change {
        }

        /** The last network went away. */
        public static final class Disconnected extends Change {
        }
    }
}
