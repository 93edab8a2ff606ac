/*
 * Combines ViewProvider with ViewProviderHost.Callback and adds no members.
 */
package o;

public interface PlatformView extends ViewProvider, ViewProviderHost.Callback {
}
