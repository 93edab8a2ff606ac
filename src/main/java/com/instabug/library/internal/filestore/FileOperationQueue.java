/*
 * Queue contract for file work: a Future-returning submit pairing a JSON aggregator with a span
 * selector, an untyped enqueue, and clear.
 */
package com.instabug.library.internal.filestore;

import java.util.concurrent.Future;

import org.jetbrains.annotations.NotNull;

public interface FileOperationQueue {

    Future submit(@NotNull JsonAggregator jsonAggregator, @NotNull SpanSelector spanSelector);

    void enqueue(@NotNull Object obj);

    void clear();
}
