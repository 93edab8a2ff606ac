/*
 * Fixes ShortcutSource's second type parameter to ShortcutIcon and adds no members.
 */
package o;

public interface DynamicShortcuts<T> extends ShortcutSource<T, ShortcutIcon> {
}
