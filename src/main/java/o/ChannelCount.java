/*
 * Wraps one int channel count as a value object: equals compares the count, hashCode is the count
 * itself, and getCount and value both return it.
 */
package o;

public final class ChannelCount {

    private final int count;

    public ChannelCount(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final int value() {
        return this.count;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ChannelCount)) {
            return false;
        } else {
            ChannelCount channelCount = (ChannelCount)other;
            return this.count == channelCount.count;
        }
    }

    @Override
    public int hashCode() {
        // Equal counts give equal hashes, which keeps the equals contract.
        return this.count;
    }

    @Override
    public String toString() {
        return "_No_Of_Channels_Int__(value=" + this.count + ')';
    }
}
