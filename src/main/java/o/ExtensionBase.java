/*
 * Empty abstract base, typed by a LiteMessage container and a value type.
 */
package o;

public abstract class ExtensionBase<ContainingType extends LiteMessage, Type> {
}
