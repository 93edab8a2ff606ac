/*
 * Mutable box for a single long that callers read and write directly.
 */
package common;

public final class LongHolder {
    public long value;
}
