package app;

public abstract class ListenerListTask<T> implements Runnable {
    private ListenerList<T> listeners;

    public void setListeners(ListenerList<T> listener) {
        this.listeners = listener;
    }

    // Runs the task while holding the listener list's lock
    @Override
    public void run() {
        // setListeners must run first; synchronizing on a null list throws NullPointerException.
        synchronized (this.listeners) {
            execute();
        }
    }

    public abstract void execute();
}
