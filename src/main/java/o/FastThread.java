/*
 * Thread subclass that carries its own ThreadLocalMap slot, read and replaced through final
 * accessors.
 */
package o;

public class FastThread extends Thread {

    /**
     * True only for the three-argument constructor, which also wraps the target with
     * ThreadLocalRunnable.wrap; the no-argument constructor sets it false.
     */
    private final boolean cleanupFastThreadLocals;
    private ThreadLocalMap threadLocalMap;

    public FastThread() {
        this.cleanupFastThreadLocals = false;
    }

    public FastThread(ThreadGroup group, Runnable target, String name) {
        super(group, ThreadLocalRunnable.wrap(target), name);
        this.cleanupFastThreadLocals = true;
    }

    public final ThreadLocalMap threadLocalMap() {
        return threadLocalMap;
    }

    public final void setThreadLocalMap(final ThreadLocalMap threadLocalMap) {
        this.threadLocalMap = threadLocalMap;
    }
}
