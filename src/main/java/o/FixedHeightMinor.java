/*
 * Immutable value holding a non-empty name, two non-null FormatInfo objects and a width and
 * height, with equality and hashing over all five fields. The constructor validates its input
 * through Checks before any field is set.
 */
package o;

public final class FixedHeightMinor {
    public final FormatInfo primary;
    public final FormatInfo secondary;
    public final int width;
    public final int height;
    public final String name;

    public FixedHeightMinor(String id, FormatInfo trackGroupArray, FormatInfo trackSelection, int width, int height) {
        // At least one of width and height must be zero: 1280 by 0 passes, while 1280 by 720
        // fails.
        Checks.checkArgument(width == 0 || height == 0);
        this.name = Checks.checkNotEmpty(id);
        this.primary = Checks.checkNotNull(trackGroupArray);
        this.secondary = Checks.checkNotNull(trackSelection);
        this.width = width;
        this.height = height;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            FixedHeightMinor that = (FixedHeightMinor)other;
            return this.width == that.width && this.height == that.height && this.name.equals(that.name) && this.primary.equals(that.primary) && this.secondary.equals(that.secondary);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        int result = this.width;
        // 527 is 17 times 31, the usual seed folded into the first step; with width 0 and height
        // 720 this gives 527 * 31 + 720 = 17057.
        result = (result + 527) * 31 + this.height;
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.primary.hashCode();
        result = result * 31 + this.secondary.hashCode();
        return result;
    }
}
