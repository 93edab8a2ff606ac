/*
 * An ExecutorService that also submits a Callable and returns an ObservableFuture for it.
 */
package common;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface ObservableExecutorService extends ExecutorService {
    <T> ObservableFuture<T> submitObservable(Callable<T> callable);
}
