package o;

/**
 * Invokes the inherited callback count times on the first start call only; later calls do nothing,
 * and a null callback is skipped.
 */
public final class RepeatingStarter extends Startable {
    public boolean started;
    public int count;

    public final void start() {
        if (!this.started) {
            this.started = true;
            int times = this.count;
            for (int i = 0; i < times; i++) {
                Callback<NoResult> callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
    }

    public final boolean isStarted() {
        return this.started;
    }
}
