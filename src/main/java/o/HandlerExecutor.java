package o;

import android.os.Handler;

import java.util.concurrent.Executor;
import kotlin.jvm.internal.Intrinsics;

/**
 * An [Executor] that uses a [Handler] for executing submitted
 * tasks. Particularly, tasks are submitted by means of posting
 * them to to the underlying [Handler].
 */
public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    public void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        // The command runs later on the handler's thread, never inline. The boolean returned by
        // post is ignored.
        handler.post(command);
    }

}
