/*
 * Creates the shared computation, io, new-thread and single schedulers once, when the class is
 * first initialized, and hands them out through plugin hooks. Each scheduler reaches its
 * SchedulerPlugins init hook wrapped in a Callable whose call() reads a holder class, so the
 * scheduler object is only built when call() first runs. The three stored results then pass
 * through the matching on* hook on every accessor call.
 */
package o;

import io.reactivex.internal.schedulers.ExecutorScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class DefaultSchedulers {

    static final RxScheduler NEW_THREAD;

    static final RxScheduler IO;

    static final RxScheduler COMPUTATION;

    static {
        NEW_THREAD = SchedulerPlugins.initNewThreadScheduler(new NewThreadCallable());

        COMPUTATION = SchedulerPlugins.initComputationScheduler(new ComputationCallable());

        IO = SchedulerPlugins.initIoScheduler(new IoCallable());

        // Runs after the three stored schedulers are assigned and before the single scheduler's
        // init hook.
        RxBootstrap.initialize();

        // the single scheduler is only passed to the hook, its result is not kept
        SchedulerPlugins.initSingleScheduler(new SingleCallable());
    }


    /**
     * Returns the hook's result for the stored scheduler on each call; io() and newThread() follow
     * the same pattern.
     */
    public static RxScheduler computation() {
        return SchedulerPlugins.onComputationScheduler(COMPUTATION);
    }


    public static RxScheduler io() {
        return SchedulerPlugins.onIoScheduler(IO);
    }


    public static RxScheduler newThread() {
        return SchedulerPlugins.onNewThreadScheduler(NEW_THREAD);
    }


    /**
     * Builds a new scheduler on every call and, unlike the accessors above, passes it through no
     * hook.
     */
    public static RxScheduler from(Executor executor) {
        return new ExecutorScheduler(executor, false);
    }

    static final class NewThreadCallable implements Callable<RxScheduler> {
        @Override
        public RxScheduler call() throws Exception {
            return NewThreadHolder.INSTANCE;
        }
    }

    /**
     * Java initializes this holder only when INSTANCE is first read, which happens inside call();
     * the other holders work the same way.
     */
    static final class NewThreadHolder {
        static final RxScheduler INSTANCE = new DefaultNewThreadScheduler();
    }

    static final class IoCallable implements Callable<RxScheduler> {
        @Override
        public RxScheduler call() throws Exception {
            return IoHolder.INSTANCE;
        }
    }

    static final class IoHolder {
        static final RxScheduler INSTANCE = new DefaultIoScheduler();
    }

    static final class ComputationCallable implements Callable<RxScheduler> {
        @Override
        public RxScheduler call() throws Exception {
            return ComputationHolder.INSTANCE;
        }
    }

    static final class ComputationHolder {
        static final RxScheduler INSTANCE = new DefaultComputationScheduler();
    }

    static final class SingleCallable implements Callable<RxScheduler> {
        @Override
        public RxScheduler call() throws Exception {
            return SingleHolder.INSTANCE;
        }
    }

    static final class SingleHolder {
        static final RxScheduler INSTANCE = new DefaultSingleScheduler();
    }
}
