package com.instabug.apm.common.concurrent;

import com.instabug.library.util.threading.OrderedExecutorService;

import java.util.concurrent.Executor;

/**
 * An [Executor] that submits every task to [OrderedExecutorService] under the same fixed [key].
 *
 * @param key The executor key shared by every task submitted through this instance.
 * @property delegate The underlying [OrderedExecutorService] used to schedule tasks.
 */
public final class KeyedExecutor implements Executor {

    private final String key;
    private final OrderedExecutorService delegate;

    /**
     * Creates a new keyed executor that submits all tasks to [delegate] under [key].
     */
    public KeyedExecutor(String key, OrderedExecutorService delegate) {
        this.key = key;
        this.delegate = delegate;
    }

    /**
     * Every task shares the one key, so the delegate sees them all under that key.
     */
    @Override
    public void execute(Runnable command) {
        delegate.execute(key, command);
    }
}
