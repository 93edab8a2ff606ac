package app;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Adapts a Play services task failure to FailureHandler by calling handleFailure; the exception
 * itself is dropped.
 */
public final class TaskFailureListener implements OnFailureListener {
    public final FailureHandler handler;

    public TaskFailureListener(FailureHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.handler.handleFailure();
    }
}
