/*
 * Dispatcher contract: submit a directory, cancel a span by id, await idle, and flush or shut
 * down, each returning Futures.
 */
package com.instabug.library.internal.filestore;

import java.util.concurrent.Future;

public interface FileStoreDispatcher {

    Future submit(SelectableFile directory);

    void cancelSpan(String spanId);

    void awaitIdle();

    Future flush();

    Future shutdown();
}
