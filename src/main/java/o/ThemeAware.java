/*
 * Joins ThemeHolder and BackgroundHolder into one type without adding members.
 */
package o;

public interface ThemeAware
extends ThemeHolder,
BackgroundHolder {
}
