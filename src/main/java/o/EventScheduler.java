/*
 * Schedules delivery events: the backend named by the context decorates the event, then the writer
 * persists it and the event store records it inside the guard's critical section, and the callback
 * gets null on success or the exception on failure. schedule runs these steps on the executor,
 * while doSchedule runs them on the caller's thread.
 */
package o;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class EventScheduler implements Scheduler {

  private static final Logger logger =
      Logger.getLogger(DeliveryRuntime.class.getName());

  private final Executor executor;
  private final EventWriter writer;
  private final EventStore eventStore;
  private final SyncGuard guard;
  private final BackendRegistry backendRegistry;

  @InjectConstructor
  public EventScheduler(
      Executor executor,
      BackendRegistry backendRegistry,
      EventStore eventStore,
      EventWriter writer,
      SyncGuard guard) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.writer = writer;
    this.eventStore = eventStore;
    this.guard = guard;
  }

  @Override
  public void schedule(
      final DeliveryContext context, final DeliveryEvent event,
      final ScheduleCallback callback) {
    // Returns at once; the lookup, persisting and callback all happen later on the executor's
    // thread.
    executor.execute(
        () -> {
          try {
            DeliveryBackend backend =
                backendRegistry.get(context.getBackendName());

            // An unknown backend name is reported to the callback as an IllegalArgumentException
            // instead of being thrown, and nothing is persisted.
            if (backend == null) {
              String message =
                  String.format(
                      "Transport backend '%s' is not registered", context.getBackendName());
              logger.warning(message);
              callback.onSchedule(new IllegalArgumentException(message));
              return;
            }

            final DeliveryEvent singleUseEvent = backend.decorate(event);
            // Persisting the decorated event and recording the attempt run together under the
            // guard, so both happen within one critical section.
            guard.runCriticalSection(
                () -> {
                  writer.persist(context, singleUseEvent);
                  eventStore.recordAttempt(context, 1);
                  return null;
                });
            callback.onSchedule(null);
          } catch (Exception e) {
            logger.warning("Error scheduling event " + e.getMessage());
            callback.onSchedule(e);
          }
        });
  }

  /**
   * Same steps as schedule but synchronous, so the callback runs before this method returns.
   */
  void doSchedule(
      DeliveryContext context,
      ScheduleCallback callback,
      DeliveryEvent event) {
    try {
      DeliveryBackend backend = backendRegistry.get(context.getBackendName());

      if (backend == null) {
        String message =
            String.format("Transport backend '%s' is not registered", context.getBackendName());
        logger.warning(message);
        callback.onSchedule(new IllegalArgumentException(message));
        return;
      }

      final DeliveryEvent singleUseEvent = backend.decorate(event);
      guard.runCriticalSection(
          () -> {
            writer.persist(context, singleUseEvent);
            eventStore.recordAttempt(context, 1);
            return null;
          });
      callback.onSchedule(null);
    } catch (Exception e) {
      logger.warning("Error scheduling event " + e.getMessage());
      callback.onSchedule(e);
    }
  }
}
