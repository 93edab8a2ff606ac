/*
 * Marker type that extends ScheduledExecutorService and adds no members of its own.
 */
package o;

import java.util.concurrent.ScheduledExecutorService;

public interface ScheduledTaskExecutor extends ScheduledExecutorService {
}
