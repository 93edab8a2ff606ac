/*
 * Combines scheduled execution and observable submission in one interface, adding no methods.
 */
package common;

import java.util.concurrent.ScheduledExecutorService;

public interface ObservableScheduledExecutorService extends ScheduledExecutorService, ObservableExecutorService {
}
