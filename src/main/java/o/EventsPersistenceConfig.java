/*
 * An immutable value holding a persistence interval as a long, with equals, hashCode and toString
 * all based on that one field.
 */
package o;

public final class EventsPersistenceConfig {
    private final long persistentInterval;

    public EventsPersistenceConfig(long persistentInterval) {
        this.persistentInterval = persistentInterval;
    }

    public final long getPersistentInterval() {
        return this.persistentInterval;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventsPersistenceConfig)) {
            return false;
        }
        return this.persistentInterval == ((EventsPersistenceConfig) obj).persistentInterval;
    }

    @Override
    public int hashCode() {
        // Uses Long.hashCode, so equal intervals always give equal hashes, as equals requires.
        return Long.hashCode(this.persistentInterval);
    }

    @Override
    public String toString() {
        return "EventsPersistenceConfig(persistentInterval=" + this.persistentInterval + ')';
    }
}
