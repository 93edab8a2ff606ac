/*
 * Callback that receives a name paired with an appendModifier and returns nothing.
 */
package o;

public interface stopDispatchingItemsChanged
{
    void accept(final String name, final appendModifier modifier);
}
