/*
 * Runnable whose run method returns immediately, with no side effects.
 */
package o;

public final class NoOpRunnable implements Runnable {
    @Override
    public final void run() {
    }
}
