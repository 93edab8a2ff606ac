/*
 * Holds one immutable record: a timestamp, a width and height, two flags, x and y coordinates and
 * a count.
 */
package o;

public class Sample {
    public final long timestamp;
    public final Dimensions size;
    public final Flags flags;
    public final double x;
    public final double y;
    public final int count;

    public Sample(long timestamp, Dimensions size, Flags flags, double x, double y, int count) {
        this.timestamp = timestamp;
        this.size = size;
        this.flags = flags;
        this.x = x;
        this.y = y;
        this.count = count;
    }


    /**
     * The comparison is strict, so a sample whose timestamp equals time is not before it: with
     * timestamp 10, isBefore(10) is false and isBefore(11) is true.
     */
    public boolean isBefore(long time) {
        return timestamp < time;
    }

    public static class Flags {
        public final boolean enabled;
        public final boolean visible;

        public Flags(boolean enabled, boolean visible) {
            this.enabled = enabled;
            this.visible = visible;
        }
    }

    public static class Dimensions {

        public final int width;
        public final int height;

        public Dimensions(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

}
