/*
 * Global hook registry for a reactive stream library. Most public methods read one volatile hook
 * and, when it is set, pass their input through it; otherwise they return the input, or, for
 * scheduler factories, call the callable directly. Scheduler factories, scheduler instances,
 * scheduled runnables, created streams and subscribing listeners each have their own hook. onError
 * sends errors to an installed handler or to the current thread's uncaught exception handler. Each
 * hook is read once into a local, so a concurrent change cannot clear it between the null check
 * and the call.
 */
package common;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

public final class StreamPlugins {

    /**
     * Hook fields are volatile so a value set on one thread is seen by streams built on another;
     * null means no hook.
     */
    static volatile UnaryHook<? super Value, ? extends Value> computationHook;

    static volatile UnaryHook<? super Value, ? extends Value> ioHook;
    /**
     * While true, setErrorHandler refuses any change.
     */
    static volatile boolean initialized;
    static volatile UnaryHook<? super Value, ? extends Value> singleHook;
    static volatile BooleanSupplier booleanSupplier;

    static volatile ErrorConsumer<? super Throwable> errorHandler;

    /**
     * Init hooks receive the scheduler's Callable itself, not its result, and must return a
     * non-null scheduler.
     */
    static volatile UnaryHook<? super Callable<Value>, ? extends Value> ioInitHook;
    static volatile UnaryHook<? super Callable<Value>, ? extends Value> singleInitHook;
    static volatile UnaryHook<? super Callable<Value>, ? extends Value> newThreadInitHook;
    static volatile UnaryHook<? super Runnable, ? extends Runnable> onScheduleHook;

    /**
     * Assembly hooks get the stream and the listener about to subscribe, and return the listener
     * to use in its place.
     */
    static volatile BinaryHook<? super SingleStream, ? super SingleListener, ? extends SingleListener> onSingleAssemblyHook;

    static volatile BinaryHook<? super MaybeStream, ? super MaybeListener, ? extends MaybeListener> onMaybeAssemblyHook;

    static volatile BinaryHook<? super ObservableStream, ? super ObservableListener, ? extends ObservableListener> onObservableAssemblyHook;

    static volatile BinaryHook<? super FlowableStream, ? super FlowableListener, ? extends FlowableListener> onFlowableAssemblyHook;

    static volatile BinaryHook<? super Source, ? super Result, ? extends Result> onCompletableAssemblyHook;

    /**
     * Created hooks may replace a stream as it is built.
     */
    static volatile UnaryHook<? super SingleStream, ? extends SingleStream> onSingleCreatedHook;

    static volatile UnaryHook<? super FlowableStream, ? extends FlowableStream> onFlowableCreatedHook;

    static volatile UnaryHook<? super ObservableStream, ? extends ObservableStream> onObservableCreatedHook;

    static volatile UnaryHook<? super MaybeStream, ? extends MaybeStream> onMaybeCreatedHook;

    static volatile UnaryHook<? super Source, ? extends Source> onCompletableCreatedHook;

    static volatile UnaryHook<? super Callable<Value>, ? extends Value> computationInitHook;
    static volatile boolean errorHandlerSet;

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isErrorHandlerSet() {
        return errorHandlerSet;
    }

    public static Value computationScheduler(Callable<Value> callable) {
        // The callable is checked before any hook runs, so a null fails here even when a hook is
        // installed.
        NullChecks.requireNonNull(callable, "Scheduler Callable can't be null");
        UnaryHook<? super Callable<Value>, ? extends Value> hook = computationInitHook;
        if (hook == null) {
            // With no hook, the callable is invoked directly; its result must be non-null, and a
            // checked exception is rethrown unchecked.
            return callScheduler(callable);
        }
        return applySchedulerHook(hook, callable);
    }

    public static Value ioScheduler(Callable<Value> callable) {
        NullChecks.requireNonNull(callable, "Scheduler Callable can't be null");
        UnaryHook<? super Callable<Value>, ? extends Value> hook = ioInitHook;
        if (hook == null) {
            return callScheduler(callable);
        }
        return applySchedulerHook(hook, callable);
    }

    public static Value singleScheduler(Callable<Value> callable) {
        NullChecks.requireNonNull(callable, "Scheduler Callable can't be null");
        UnaryHook<? super Callable<Value>, ? extends Value> hook = singleInitHook;
        if (hook == null) {
            return callScheduler(callable);
        }
        return applySchedulerHook(hook, callable);
    }

    public static Value newThreadScheduler(Callable<Value> callable) {
        NullChecks.requireNonNull(callable, "Scheduler Callable can't be null");
        UnaryHook<? super Callable<Value>, ? extends Value> hook = newThreadInitHook;
        if (hook == null) {
            return callScheduler(callable);
        }
        return applySchedulerHook(hook, callable);
    }

    public static Value onComputationScheduler(Value scheduler) {
        // Unlike the factory methods, the scheduler-instance hooks do no null check on input or
        // result.
        UnaryHook<? super Value, ? extends Value> hook = computationHook;
        if (hook == null) {
            return scheduler;
        }
        return (Value) applyHook(hook, scheduler);
    }

    public static void onError(Throwable e) {
        ErrorConsumer<? super Throwable> handler = errorHandler;
        // Example: a checked IOException is not on the known list, so the handler receives it
        // wrapped in UndeliverableException, while an IllegalStateException is passed as is.
        if (e == null) {
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else if (!isKnownException(e)) {
            e = new UndeliverableException(e);
        }

        // The handler was read before the null and wrap checks, so a handler swapped meanwhile
        // only affects the next error.
        if (handler != null) {
            try {
                handler.accept(e);
                return;
            } catch (Throwable e1) {
                e1.printStackTrace();
                uncaught(e1);
            }
        }

        // Reached when no handler is installed or the handler threw: the stack trace is printed,
        // then the thread's uncaught handler gets the error.
        e.printStackTrace();
        uncaught(e);
    }

    // Exceptions of these types are passed on as they are instead of being wrapped as undeliverable.
    static boolean isKnownException(Throwable e) {
        // Example: a CompositeException of several failures passes through unwrapped, while a
        // plain RuntimeException returns false.
        if (e instanceof OnErrorNotImplementedException) {
            return true;
        }
        if (e instanceof MissingBackpressureException) {
            return true;
        }
        if (e instanceof IllegalStateException) {
            return true;
        }
        if (e instanceof NullPointerException) {
            return true;
        }
        if (e instanceof IllegalArgumentException) {
            return true;
        }
        if (e instanceof CompositeException) {
            return true;
        }
        return false;
    }

    // Hands the error to the current thread's uncaught exception handler.
    static void uncaught(Throwable e) {
        Thread currentThread = Thread.currentThread();
        // When the thread has no handler of its own, Java returns its thread group, which passes
        // the error on to the default handler.
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
    }

    public static Value onIoScheduler(Value scheduler) {
        UnaryHook<? super Value, ? extends Value> hook = ioHook;
        if (hook == null) {
            return scheduler;
        }
        return (Value) applyHook(hook, scheduler);
    }

    public static Runnable onRunnableScheduler(Runnable runnable) {
        // The runnable must be non-null even with no hook installed; the runnable a hook returns
        // is not checked.
        NullChecks.requireNonNull(runnable, "run is null");
        UnaryHook<? super Runnable, ? extends Runnable> hook = onScheduleHook;
        if (hook == null) {
            return runnable;
        }
        return (Runnable) applyHook(hook, runnable);
    }

    public static Value onSingleScheduler(Value scheduler) {
        UnaryHook<? super Value, ? extends Value> hook = singleHook;
        if (hook == null) {
            return scheduler;
        }
        return (Value) applyHook(hook, scheduler);
    }

    public static void setErrorHandler(ErrorConsumer<? super Throwable> handler) {
        // Until initialized is set, the handler can be replaced or cleared with null any number of
        // times; afterwards this throws IllegalStateException.
        if (!initialized) {
            errorHandler = handler;
            return;
        }
        throw new IllegalStateException("Plugins can't be changed anymore");
    }

    public static <T> FlowableListener<? super T> onFlowableAssembly(FlowableStream<T> stream, FlowableListener<? super T> listener) {
        BinaryHook<? super FlowableStream, ? super FlowableListener, ? extends FlowableListener> hook = onFlowableAssemblyHook;
        if (hook != null) {
            return (FlowableListener) applyBinaryHook(hook, stream, listener);
        }
        return listener;
    }

    public static <T> ObservableListener<? super T> onObservableAssembly(ObservableStream<T> stream, ObservableListener<? super T> listener) {
        BinaryHook<? super ObservableStream, ? super ObservableListener, ? extends ObservableListener> hook = onObservableAssemblyHook;
        if (hook != null) {
            return (ObservableListener) applyBinaryHook(hook, stream, listener);
        }
        return listener;
    }

    public static <T> SingleListener<? super T> onSingleAssembly(SingleStream<T> stream, SingleListener<? super T> listener) {
        BinaryHook<? super SingleStream, ? super SingleListener, ? extends SingleListener> hook = onSingleAssemblyHook;
        if (hook != null) {
            return (SingleListener) applyBinaryHook(hook, stream, listener);
        }
        return listener;
    }

    public static Result onCompletableAssembly(Source source, Result listener) {
        BinaryHook<? super Source, ? super Result, ? extends Result> hook = onCompletableAssemblyHook;
        if (hook != null) {
            return (Result) applyBinaryHook(hook, source, listener);
        }
        return listener;
    }

    public static <T> MaybeListener<? super T> onMaybeAssembly(
            MaybeStream<T> stream,
            MaybeListener<? super T> listener) {
        BinaryHook<? super MaybeStream, ? super MaybeListener, ? extends MaybeListener> hook = onMaybeAssemblyHook;
        if (hook != null) {
            return (MaybeListener) applyBinaryHook(hook, stream, listener);
        }
        return listener;
    }

    public static <T> MaybeStream<T> onMaybeCreated(MaybeStream<T> stream) {
        UnaryHook<? super MaybeStream, ? extends MaybeStream> hook = onMaybeCreatedHook;
        // Returns the stream itself when no hook is set; a hook's return value is used without a
        // null check.
        return hook != null ? (MaybeStream) applyHook(hook, stream) : stream;
    }

    public static <T> FlowableStream<T> onFlowableCreated(FlowableStream<T> stream) {
        UnaryHook<? super FlowableStream, ? extends FlowableStream> hook = onFlowableCreatedHook;
        return hook != null ? (FlowableStream) applyHook(hook, stream) : stream;
    }

    public static <T> ObservableStream<T> onObservableCreated(ObservableStream<T> stream) {
        UnaryHook<? super ObservableStream, ? extends ObservableStream> hook = onObservableCreatedHook;
        return hook != null ? (ObservableStream) applyHook(hook, stream) : stream;
    }

    public static <T> SingleStream<T> onSingleCreated(SingleStream<T> stream) {
        UnaryHook<? super SingleStream, ? extends SingleStream> hook = onSingleCreatedHook;
        return hook != null ? (SingleStream) applyHook(hook, stream) : stream;
    }

    public static Source onCompletableCreated(Source source) {
        UnaryHook<? super Source, ? extends Source> hook = onCompletableCreatedHook;
        return hook != null ? (Source) applyHook(hook, source) : source;
    }

    // Returns the supplier's answer, or false when no supplier is installed.
    public static boolean getBooleanSupplierValue() {
        BooleanSupplier supplier = booleanSupplier;
        if (supplier != null) {
            try {
                return supplier.getAsBoolean();
            } catch (Throwable throwable) {
                // A failing supplier's exception is rethrown unchecked rather than treated as
                // false.
                throw ExceptionHelper.wrapOrThrow(throwable);
            }
        }
        return false;
    }

    /**
     * Used for every unary hook call: Errors and runtime exceptions propagate, and
     * ExceptionHelper.wrapOrThrow wraps checked exceptions in a RuntimeException.
     */
    static <T, R> R applyHook(UnaryHook<T, R> hook, T value) {
        try {
            return hook.apply(value);
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    /**
     * Two-argument form of applyHook for the assembly hooks, with the same exception handling.
     */
    static <T, U, R> R applyBinaryHook(BinaryHook<T, U, R> hook, T value1, U value2) {
        try {
            return hook.apply(value1, value2);
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    static Value callScheduler(Callable<Value> scheduler) {
        try {
            // A null result fails the check inside the try, so it leaves through the same
            // wrapOrThrow path as an exception from call.
            return NullChecks.requireNonNull(scheduler.call(), "Scheduler Callable result can't be null");
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
    }

    static Value applySchedulerHook(UnaryHook<? super Callable<Value>, ? extends Value> hook, Callable<Value> scheduler) {
        // The hook's result gets the same non-null check as a directly called factory, but outside
        // applyHook's try block.
        return NullChecks.requireNonNull(applyHook(hook, scheduler), "Scheduler Callable result can't be null");
    }
}
