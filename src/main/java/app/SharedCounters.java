/*
 * Three public static mutable ints and one shared Object, all process-wide.
 */
package app;

public class SharedCounters {
    public static int index;
    public static int count;
    public static int offset;
    public static final Object LOCK = new Object();
}
