/*
 * Provides a Future whose outcome is pushed in later by setResult, setResultFromFuture or cancel,
 * and only the first of these takes effect. A one-slot queue records the outcome, and an internal
 * FutureTask reads it. setResult runs that task on the caller's thread, which releases any thread
 * blocked in get. For example, once setResult("a") returns true, setResult("b") and cancel both
 * return false and get keeps returning "a".
 */
package com.instabug.library.util.threading;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChainedFuture implements Future {
    /**
     * Capacity one makes offer fail once an outcome is stored, which is what enforces first-wins.
     * isDone only checks whether the slot is filled.
     */
    private final LinkedBlockingQueue resultQueue = new LinkedBlockingQueue(1);
    /**
     * Runs only after a successful offer, so the peek in readResult finds the stored outcome.
     */
    private final FutureTask resultTask = new FutureTask(() -> readResult(this));

    static abstract class FutureResult {

        public static final class CancelledResult extends FutureResult {
            public static final CancelledResult INSTANCE = new CancelledResult();

            private CancelledResult() {
                super(null);
            }

            @Override // com.instabug.library.util.threading.ChainedFuture.FutureResult
            public Object getValue() {
                return throwCancelled();
            }

            public Void throwCancelled() {
                throw new CancellationException();
            }
        }

        public static final class ValueResult extends FutureResult {
            private final Object value;

            public ValueResult(Object obj) {
                super(null);
                this.value = obj;
            }

            @Override // com.instabug.library.util.threading.ChainedFuture.FutureResult
            public Object getValue() {
                return this.value;
            }
        }

        public abstract Object getValue();

        private FutureResult() {
        }

        public FutureResult(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    private static final Object readResult(ChainedFuture chainedFuture) {
        Intrinsics.checkNotNullParameter(chainedFuture, "this$0");
        Object objPeek = chainedFuture.resultQueue.peek();
        if (objPeek == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        return ((FutureResult) objPeek).getValue();
    }

    @Override // java.util.concurrent.Future
    public boolean cancel(boolean mayInterruptIfRunning) {
        // After a successful offer the internal task is cancelled, so blocked and later get calls
        // throw CancellationException instead of waiting forever.
        boolean zOffer = this.resultQueue.offer(FutureResult.CancelledResult.INSTANCE);
        if (zOffer) {
            this.resultTask.cancel(mayInterruptIfRunning);
        }
        return zOffer;
    }

    @Override // java.util.concurrent.Future
    public Object get() throws InterruptedException, ExecutionException {
        return this.resultTask.get();
    }

    @Override // java.util.concurrent.Future
    public boolean isCancelled() {
        return Intrinsics.areEqual(this.resultQueue.peek(), FutureResult.CancelledResult.INSTANCE);
    }

    @Override // java.util.concurrent.Future
    public boolean isDone() {
        return !this.resultQueue.isEmpty();
    }

    public final boolean setResult(Object result) {
        boolean zOffer = this.resultQueue.offer(new FutureResult.ValueResult(result));
        if (zOffer) {
            this.resultTask.run();
        }
        return zOffer;
    }

    @Override // java.util.concurrent.Future
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        Intrinsics.checkNotNullParameter(unit, "unit");
        return this.resultTask.get(timeout, unit);
    }

    /**
     * Blocks until the given future completes. If its get throws, the throwable reaches this
     * caller unchanged and this future stays unset.
     */
    public final boolean setResultFromFuture(Future future) {
        try {
            Intrinsics.checkNotNullParameter(future, "value");
            return setResult(future.get());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
