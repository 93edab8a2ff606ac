/*
 * Runs keyed tasks through a delegate ExecutorService so that tasks sharing a key run one at a
 * time in submission order, while tasks under different keys may run concurrently. pendingTasks
 * maps each active key to a queue of waiting tasks. The first task for a key is dispatched at
 * once, later ones wait in that key's queue, and each finished task hands the next one to the
 * delegate. Plain Executor and ExecutorService methods skip this ordering and go straight to the
 * delegate.
 */
package com.instabug.library.util.threading;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

public final class OrderedExecutor implements OrderedExecutorService, ExecutorService {
    private final ExecutorService delegate;
    /**
     * A key is present while one of its tasks is dispatched or waiting. Both executeOrdered and
     * OrderedTask.run change the map only while holding the lock on the same interned string
     * literal.
     */
    private volatile LinkedHashMap pendingTasks;

    /**
     * Wraps a caller's task together with its key and that key's shared queue, so finishing the
     * task can either advance the key or release it.
     */
    public final class OrderedTask implements Runnable {
        private final String key;
        private final Queue queue;
        private final Runnable task;

        public OrderedTask(String key, Runnable task, Queue queue) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(task, "runnable");
            this.key = key;
            this.task = task;
            this.queue = queue;
        }

        @Override // java.lang.Runnable
        public void run() {
            Runnable next = null;
            try {
                this.task.run();
            } finally {
                OrderedExecutor orderedExecutor = OrderedExecutor.this;
                synchronized ("OrderedExecutor") {
                    // Drop the key once its queue is drained, otherwise hand over the next queued task
                    Queue queue = this.queue;
                    // Example: if A and B are submitted for "k" while A runs, the queue holds [B].
                    // When A ends, B is polled and dispatched. When B ends, the queue is empty and
                    // "k" is removed, so the next "k" task starts a fresh queue.
                    if (queue != null && queue.isEmpty()) {
                        orderedExecutor.getQueues().remove(this.key);
                    } else {
                        Queue queue2 = this.queue;
                        if (queue2 != null) {
                            next = (Runnable) queue2.poll();
                        }
                    }
                    if (next != null) {
                        OrderedExecutor.getDelegate(orderedExecutor).execute(next);
                    }
                }
            }
        }
    }

    public OrderedExecutor(ExecutorService delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        this.pendingTasks = new LinkedHashMap();
    }

    public static final ExecutorService getDelegate(OrderedExecutor orderedExecutor) {
        return orderedExecutor.delegate;
    }

    @Override
    public void execute(String str, Runnable runnable) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        executeOrdered(str, runnable);
    }

    @Override
    public Future submit(String str, Callable callable) {
        Intrinsics.checkNotNullParameter(str, "key");
        Intrinsics.checkNotNullParameter(callable, "callable");
        // Wrapping the callable in a FutureTask keeps its exceptions in the returned future
        // instead of letting them escape the ordered run.
        FutureTask futureTask = new FutureTask(callable);
        executeOrdered(str, futureTask);
        return futureTask;
    }

    public final LinkedHashMap getQueues() {
        return this.pendingTasks;
    }

    private final void executeOrdered(String key, Runnable runnable) {
        boolean isNewQueue;
        OrderedTask task;
        synchronized ("OrderedExecutor") {
            Object queue = this.pendingTasks.get(key);
            isNewQueue = false;
            // A missing key means nothing for it is running, so a fresh queue is created and the
            // task is marked for immediate dispatch.
            if (queue == null) {
                this.pendingTasks.put(key, new LinkedList());
                queue = this.pendingTasks.get(key);
                isNewQueue = true;
            }
            task = new OrderedTask(key, runnable, (Queue) queue);
            // When the key already has a queue, the task goes to the back of it and runs after the
            // ones ahead.
            if (!isNewQueue) {
                LinkedList list = (LinkedList) queue;
                if (list != null) {
                    if (this.pendingTasks.get(key) == null) {
                        this.pendingTasks.put(key, list);
                        execute(task);
                    } else {
                        list.offerLast(task);
                    }
                }
            }
        }
        // Dispatch happens after the lock is released, so the delegate call does not hold the
        // shared lock. The new queue already exists, so concurrent submissions for the key are
        // queued behind this task.
        if (isNewQueue) {
            execute(task);
        }
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(j, timeUnit);
    }

    /**
     * Bypasses key ordering; ordered tasks are also dispatched to the delegate through this
     * method.
     */
    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, j, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, j, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.ExecutorService
    public Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public Future submit(Runnable runnable, Object obj) {
        return this.delegate.submit(runnable, obj);
    }

    @Override // java.util.concurrent.ExecutorService
    public Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }
}
