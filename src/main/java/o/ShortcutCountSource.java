/*
 * A Mapper from T to ShortcutChangeListeners that adds no members.
 */
package o;

public interface ShortcutCountSource<T>
extends Mapper<T, ShortcutChangeListeners> {
}
