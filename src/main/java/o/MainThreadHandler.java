/*
 * Binds a Handler to the main looper and keeps one pending Runnable reference that callers set and
 * read.
 */
package o;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {

    public Runnable getPending() {
        return pending;
    }

    private Runnable pending = null;

    public MainThreadHandler() {
        super(Looper.getMainLooper());
    }

    public void setPending(Runnable runnable) {
        this.pending = runnable;
    }
}
