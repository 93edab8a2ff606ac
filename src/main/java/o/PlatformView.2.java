/*
 * Combines PlatformViewBase with PlatformViewSupport listener callbacks, adding no members.
 */
package o;

public interface PlatformView extends PlatformViewBase, PlatformViewSupport.Listener {
}
