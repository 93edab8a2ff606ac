/*
 * Contract for a controllable task: start, pause and stop it, query its state, and compare
 * handles.
 */
package o;

public interface TaskHandle {
    boolean isCanceled();

    boolean isEquivalentTo(TaskHandle taskHandle);

    boolean isFinished();

    boolean isPaused();

    boolean isRunning();

    void onStop();

    void pause();

    void start();
}
