/*
 * Joins ScrollTarget and LoadingStopper into one type with no added members.
 */
package o;

public interface HorizontalScrollable extends ScrollTarget, LoadingStopper {
}
