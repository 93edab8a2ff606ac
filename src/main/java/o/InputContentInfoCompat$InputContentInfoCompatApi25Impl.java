/*
 * Declares one boolean check, matches, comparing two arbitrary objects.
 */
package o;

public interface InputContentInfoCompat$InputContentInfoCompatApi25Impl {
    boolean matches(Object first, Object second);
}
