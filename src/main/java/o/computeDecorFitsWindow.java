/*
 * Adds no members of its own beyond those of getFinalThemeId.
 */
package o;

public interface computeDecorFitsWindow extends getFinalThemeId {
}
