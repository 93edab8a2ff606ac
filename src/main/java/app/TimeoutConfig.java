/*
 * Holds a call timeout and a logging flag as a value type, exposing the timeout through
 * CallTimeoutProvider.
 */
package app;

public final class TimeoutConfig implements CallTimeoutProvider {
    private final long callTimeout;
    private final boolean shouldEnableLogging;

    public TimeoutConfig(long callTimeout, boolean shouldEnableLogging) {
        this.callTimeout = callTimeout;
        this.shouldEnableLogging = shouldEnableLogging;
    }

    public long getCallTimeout() {
        return this.callTimeout;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof TimeoutConfig)) {
            return false;
        }

        TimeoutConfig other = (TimeoutConfig) obj;

        // Both fields must match, and the timeout is compared as a raw long.
        if (callTimeout != other.callTimeout) {
            return false;
        }

        return shouldEnableLogging == other.shouldEnableLogging;
    }

    public int hashCode() {
        // Long.hashCode folds the high and low 32 bits together. For a timeout of 1000 with
        // logging on, this gives 1000, then 1000 × 31 + 1 = 31001.
        int hashCode = Long.hashCode(callTimeout);

        int loggingHash = shouldEnableLogging ? 1 : 0;

        return (hashCode * 31) + loggingHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TimeoutConfig(");
        sb.append("callTimeout=");
        sb.append(callTimeout);
        sb.append(", shouldEnableLogging=");
        sb.append(shouldEnableLogging);
        sb.append(')');
        return sb.toString();
    }

    // Bit 2 of mask makes shouldEnableLogging default to false.
    public TimeoutConfig(long callTimeout, boolean shouldEnableLogging, int mask) {
        // Mask 3 forces logging off whatever was passed; mask 1 keeps the given flag.
        this(callTimeout, (mask & 2) != 0 ? false : shouldEnableLogging);
    }
}
