/*
 * Ignores its entry, flag and number arguments and every value passed to onValue.
 */
package o;

public final class NoOpValueCallback
implements ValueSource.Listener {
    public NoOpValueCallback(PopupHost.Entry entry, boolean flag, int number) {
    }

    @Override
    public final void onValue(Object object) {
    }
}
