/*
 * Mutable box for one boolean, read and written through its public field.
 */
package o;

public final class BooleanHolder {
    public boolean value;
}
