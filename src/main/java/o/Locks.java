/*
 * Holds a shared static lock object and a public, mutable static counter.
 */
package o;

public class Locks {
    public static final Object LOCK = new Object();
    public static int counter = 0;
}
