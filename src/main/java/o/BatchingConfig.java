/*
 * Immutable value pairing a batch size with a batch interval. Equality, hashing and the string
 * form all use both fields, so two configs built from the same pair compare equal and fall in the
 * same hash bucket.
 */
package o;

public final class BatchingConfig {
    private final int batchSize;
    private final long batchInterval;

    public BatchingConfig(int batchSize, long batchInterval) {
        this.batchSize = batchSize;
        this.batchInterval = batchInterval;
    }

    public final long getBatchInterval() {
        return this.batchInterval;
    }

    public final int getBatchSize() {
        return this.batchSize;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BatchingConfig)) {
            return false;
        } else {
            BatchingConfig that = (BatchingConfig) other;
            if (this.batchSize != that.batchSize) {
                return false;
            } else {
                return this.batchInterval == that.batchInterval;
            }
        }
    }

    public int hashCode() {
        // Example: batchSize 4 and interval 100 give 4*31 + Long.hashCode(100) = 124 + 100 = 224.
        return this.batchSize * 31 + Long.hashCode(this.batchInterval);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BatchingConfig(batchSize=").append(this.batchSize).append(", batchInterval=").append(this.batchInterval).append(')');
        return builder.toString();
    }
}
