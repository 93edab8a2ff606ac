/*
 * A marker interface that adds nothing to BaseMarker.
 */
package o;

public interface PointerDown
    extends BaseMarker
{
}
