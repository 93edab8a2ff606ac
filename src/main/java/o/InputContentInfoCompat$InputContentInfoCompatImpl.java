/*
 * Declares an empty interface that implementers carry with no members.
 */
package o;

public interface InputContentInfoCompat$InputContentInfoCompatImpl {
}
