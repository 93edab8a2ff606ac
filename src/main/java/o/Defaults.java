/*
 * Holds a single shared constant, the boxed Long 20, as DEFAULT_VALUE.
 */
package o;

public final class Defaults {
    public static final Long DEFAULT_VALUE = 20L;
}
