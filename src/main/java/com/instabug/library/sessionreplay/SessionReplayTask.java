/*
 * A Task that accepts FileOperation work and returns a Future for each submission; the nested
 * helper forwards registration to Task's default implementation.
 */
package com.instabug.library.sessionreplay;

import java.util.concurrent.Future;

import com.instabug.library.Task;
import com.instabug.library.internal.filestore.FileOperation;

public interface SessionReplayTask extends Task {

    abstract class SessionReplayTaskHelper {
        public static void register(SessionReplayTask register) {
            Task.DefaultImpls.register(register);
        }
    }

    Future submit(FileOperation operation);
}
