/*
 * Receiver that ignores both its constructor arguments and every value passed to accept.
 */
package app;

public final class NoOpReceiver implements Callbacks.Receiver {
    public NoOpReceiver(PopupSettings.Data dialogPopupValues, FrameViewInfo frameViewInfo) {
    }

    @Override
    public final void accept(Object obj) {
    }
}
