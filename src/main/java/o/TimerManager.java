/*
 * Keeps JS timers in a priority queue ordered by target time, plus a map keyed by id, both guarded
 * by timersLock. createTimer adjusts the delay for clock drift and hands off to scheduleTimer,
 * which enqueues; cancelTimer removes the timer from both structures. The host lifecycle methods
 * register or unregister two frame callbacks on the choreographer. One fires queued timers and
 * reports their ids in one batch; the other posts an idle runnable to the JS queue thread. The
 * registration flags make start and stop idempotent. idleEnabled, guarded by frameLock, controls
 * idle callbacks and idle events.
 */
package o;

import android.util.SparseArray;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.core.ReactChoreographer;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Native side of JS timers and idle callbacks, driven by frame callbacks posted to
 * {@link ReactChoreographer}.
 */
public class TimerManager {

  /**
   * Posted for TIMERS_EVENTS; each run polls expired timers, reports their ids, then reposts
   * itself.
   */
  class TimersFrameCallback extends ChoreographerCallbacks.FrameCallback {

    // Ids of the timers fired in the current frame.
    private WritableArray firedTimerIds = null;

    private TimersFrameCallback() {}

    @Override
    public void doFrame(long frameTimeNanos) {
      // Skips the frame when resumed is true and destroyed is false. This return comes before the
      // repost at the end, so the callback is not posted again from here.
      if (resumed.get() && !destroyed.get()) {
        return;
      }

      // The queue and the id map are only changed while holding timersLock.
      long frameTimeMillis = frameTimeNanos / 1000000;
      synchronized (timersLock) {
        Timer timer;
        // peek yields the smallest targetTime. The strict < means a timer whose target equals the
        // frame time waits one more frame. Example: with targets 100 and 120 at frame 110, only
        // the first fires.
        while (!timerQueue.isEmpty() && timerQueue.peek().targetTime < frameTimeMillis) {
          timer = timerQueue.poll();
          // Created lazily, so a frame with nothing expired sends no call.
          if (firedTimerIds == null) {
            firedTimerIds = Arguments.createArray();
          }
          firedTimerIds.pushInt(timer.id);

          // Rescheduled from this frame's time, not the old target: interval 50 fired at 1000 gets
          // target 1050. It is re-added after poll and stays in timersById so cancelTimer can
          // still find it.
          if (timer.repeat) {
            timer.targetTime = timer.interval + frameTimeMillis;
            timerQueue.add(timer);
          } else {
            timersById.remove(timer.id);
          }
        }
      }

      // The listener is called outside the lock, and the field is cleared so the next frame starts
      // a new batch.
      if (firedTimerIds != null) {
        eventListener.callTimers(firedTimerIds);
        firedTimerIds = null;
      }
      choreographer.postFrameCallback(
          ReactChoreographer.CallbackType.TIMERS_EVENTS, this);
    }
  }

  /**
   * Posted for IDLE_EVENT; each frame it replaces any pending idle runnable with one for this
   * frame and reposts itself.
   */
  class IdleFrameCallback extends ChoreographerCallbacks.FrameCallback {

    private IdleFrameCallback() {}

    @Override
    public void doFrame(long frameTimeNanos) {
      if (resumed.get() && !destroyed.get()) {
        return;
      }
      if (idleCallback != null) {
        // cancel only sets a flag, so an older runnable still queued returns at its cancelled
        // check.
        idleCallback.cancel();
      }
      idleCallback = new IdleCallbackRunnable(frameTimeNanos);
      reactContext.runOnJSQueueThread(idleCallback);

      choreographer.postFrameCallback(ReactChoreographer.CallbackType.IDLE_EVENT, this);
    }
  }

  class IdleCallbackRunnable implements Runnable {
    /**
     * Volatile because cancel and run happen on different threads: the frame callback and the JS
     * queue thread.
     */
    private volatile boolean cancelled = false;
    private final long frameTimeNanos;

    public IdleCallbackRunnable(long frameTimeNanos) {
      this.frameTimeNanos = frameTimeNanos;
    }

    @Override
    public void run() {
      if (cancelled) {
        return;
      }

      long frameTimeMillis = frameTimeNanos / 1000000;
      // Milliseconds already spent in this frame, e.g. frame start 1000 and uptime 1004 gives 4.
      long timeSinceFrameStart = SystemClockCompat.uptimeMillis() - frameTimeMillis;
      long currentTime = SystemClockCompat.currentTimeMillis();

      // Check if we are early in the frame, we only run these callbacks early in the frame.
      if (16.666666F - timeSinceFrameStart < 1.0F) {
        // Against a 16.67 ms frame, this returns when under 1 ms remains: 4 ms in leaves 12.67 and
        // continues, while 16 ms in leaves 0.67 and returns.
        return;
      }
      boolean sendIdleEvents;
      // Read under frameLock because setIdleCallbackEnabled writes it from another thread.
      synchronized (frameLock) {
        sendIdleEvents = idleEnabled;
      }
      if (sendIdleEvents) {
        // Estimated wall-clock frame start, e.g. current time 50,004 with 4 ms elapsed gives
        // 50,000.
        eventListener.callIdleCallbacks(currentTime - timeSinceFrameStart);
      }
      // Reached whether or not idle events were sent; the early returns above leave the reference
      // set.
      idleCallback = null;
    }

    public void cancel() {
      cancelled = true;
    }
  }

  /**
   * Guards timerQueue and timersById.
   */
  private final Object timersLock;
  /**
   * Guards idleEnabled and the idle start and stop in setIdleCallbackEnabled.
   */
  private final Object frameLock;
  /**
   * AtomicBoolean because the frame callbacks read it while the lifecycle methods write it.
   */
  private final AtomicBoolean resumed;
  private boolean idleEnabled;
  private final AtomicBoolean destroyed;
  private final ReactApplicationContext reactContext;
  private final ReactChoreographer choreographer;

  /**
   * Most recently posted idle runnable, or null once one has finished.
   */
  private IdleCallbackRunnable idleCallback;

  public TimerManager(
      ReactApplicationContext reactContext,
      TimerEventListener eventListener,
      ReactChoreographer choreographer,
      DevSupportManager devSupportManager) {
    timersLock = new Object();
    frameLock = new Object();
    resumed = new AtomicBoolean(true);
    idleEnabled = false;
    destroyed = new AtomicBoolean(false);
    this.reactContext = reactContext;
    this.eventListener = eventListener;
    this.choreographer = choreographer;
    this.devSupportManager = devSupportManager;
    this.timersFrameCallback = new TimersFrameCallback();
    this.idleFrameCallback = new IdleFrameCallback();
    this.timersRegistered = false;
    this.idleRegistered = false;
    // 11 is only the initial capacity. The comparator orders by ascending targetTime and returns
    // the sign of the long difference rather than casting it to int.
    timerQueue =
        new PriorityQueue<>(
            11,
            new Comparator<Timer>() {
              @Override
              public int compare(Timer lhs, Timer rhs) {
                long diff = lhs.targetTime - rhs.targetTime;
                if (diff == 0) {
                  return 0;
                } else if (diff < 0) {
                  return -1;
                } else {
                  return 1;
                }
              }
            });
    timersById = new SparseArray<>();
  }

  /**
   * Sets resumed before calling stopTimersCallback, which does nothing while resumed is false.
   */
  public void onHostResume() {
    resumed.set(true);
    stopTimersCallback();
    maybeStartIdleCallback();
  }

  public void refresh() {
    stopTimersCallback();
    maybeStartIdleCallback();
  }

  /**
   * Clears resumed first, so the stopTimersCallback guard then holds, and registers the timers
   * callback, plus the idle callback if enabled.
   */
  public void onHostPause() {
    resumed.set(false);
    startTimersCallback();
    startIdleIfEnabled();
  }

  public void onHostDestroy() {
    // getAndSet registers the callbacks only on the first destroy; later calls do nothing until
    // onBridgeReady clears the flag.
    if (!destroyed.getAndSet(true)) {
      startTimersCallback();
      startIdleIfEnabled();
    }
  }

  public void onBridgeReady() {
    // Acts only when no active tasks are tracked: it clears destroyed and then tries to unregister
    // the timers callback.
    if (!ActiveTaskTracker.getInstance(reactContext).hasActiveTasks()) {
      destroyed.set(false);
      stopTimersCallback();
      maybeStartIdleCallback();
    }
  }

  /**
   * stopTimersCallback still applies its own guards, so the timers callback may stay registered.
   */
  public void stopAll() {
    stopTimersCallback();
    stopIdleCallback();
  }

  private void startIdleIfEnabled() {
    synchronized (frameLock) {
      if (idleEnabled) {
        startIdleCallback();
      }
    }
  }

  /**
   * When resumed and not destroyed, this calls stopTimersCallback; it does not touch the idle
   * callback.
   */
  private void maybeStartIdleCallback() {
    if (resumed.get() && !destroyed.get()) {
      stopTimersCallback();
    }
  }

  private void startTimersCallback() {
    // The flag stops the same callback from being posted twice.
    if (timersRegistered) {
      return;
    }
    choreographer.postFrameCallback(
        ReactChoreographer.CallbackType.TIMERS_EVENTS, timersFrameCallback);
    timersRegistered = true;
  }

  private void stopTimersCallback() {
    ActiveTaskTracker taskTracker = ActiveTaskTracker.getInstance(reactContext);
    // Leaves the callback registered when it is not registered, when the host is not resumed, or
    // while tracked tasks are active.
    if (!timersRegistered || !resumed.get() || taskTracker.hasActiveTasks()) {
      return;
    }
    choreographer.removeFrameCallback(
        ReactChoreographer.CallbackType.TIMERS_EVENTS, timersFrameCallback);
    timersRegistered = false;
  }

  private void startIdleCallback() {
    if (idleRegistered) {
      return;
    }
    choreographer.postFrameCallback(
      ReactChoreographer.CallbackType.IDLE_EVENT, idleFrameCallback);
    idleRegistered = true;
  }

  private void stopIdleCallback() {
    if (!idleRegistered) {
      return;
    }
    choreographer.removeFrameCallback(ReactChoreographer.CallbackType.IDLE_EVENT, idleFrameCallback);
    idleRegistered = false;
  }

  /**
   * Schedule a timer that will call js after given delay.
   */
  public void scheduleTimer(int callbackID, long initialTargetTime, boolean repeat) {
    // Target is the current time in ms plus the delay. The interval is the delay cast to int.
    // Example: now 2000 and delay 300 give target 2300 and interval 300.
    Timer timer =
        new Timer(
            callbackID,
            (SystemClockCompat.nanoTime() / 1000000) + initialTargetTime,
            (int) initialTargetTime,
            repeat);
    // Both structures change under one lock, so doFrame and cancelTimer see them together.
    synchronized (timersLock) {
      timerQueue.add(timer);
      timersById.put(callbackID, timer);
    }
  }

  public void createTimer(
      final int callbackID,
      final int duration,
      double jsSchedulingTime,
      final boolean repeat) {
    // The delay is adjusted by the difference between the time JS scheduled the timer
    // and the current device time.
    long deviceTime = SystemClockCompat.currentTimeMillis();
    // JS time truncated to whole milliseconds.
    long cdd = (long) jsSchedulingTime;

    if (devSupportManager.getDevSupportEnabled()) {
      // The drift warning is checked only when dev support is enabled.
      long drift = Math.abs(cdd - deviceTime);
      if (drift > 60000) {
        eventListener.emitTimeDriftWarning(
            "Debugger and device times have drifted by more than 60s. Please correct this by "
                + "running adb shell \"date `date +%m%d%H%M%Y.%S`\" on your debugger machine.");
      }
    }
    // A one-shot timer set for 0 ms is fired immediately.
    long targetTime = Math.max(0L, cdd - deviceTime + duration);
    if (duration == 0 && !repeat) {
      WritableArray arr = Arguments.createArray();
      arr.pushInt(callbackID);
      // Reported straight to the listener without entering the queue or map, so cancelTimer cannot
      // find it.
      eventListener.callTimers(arr);
      return;
    }
    scheduleTimer(callbackID, targetTime, repeat);
  }

  public void cancelTimer(int timerId) {
    synchronized (timersLock) {
      // An unknown id is ignored. PriorityQueue.remove scans the queue linearly.
      Timer timer = timersById.get(timerId);
      if (timer != null) {
        timersById.remove(timerId);
        timerQueue.remove(timer);
      }
    }
  }

  public void setIdleCallbackEnabled(final boolean enabled) {
    synchronized (frameLock) {
      // The flag changes at once, while the frame callback is started or stopped later on the UI
      // thread using the captured value.
      idleEnabled = enabled;
    }
    UiThreadUtil.runOnUiThread(
        () -> {
          synchronized (frameLock) {
            if (enabled) {
              startIdleCallback();
            } else {
              stopIdleCallback();
            }
          }
        });
  }

  /**
   * Quick check whether there are any timers that are ready to execute immediately.
   */
  public boolean hasDueTimer(long time) {
    // Returns false on an empty queue; otherwise it tests the head with isDue and then every
    // queued timer.
    synchronized (timersLock) {
      Timer timer = timerQueue.peek();
      if (timer==null) {
        return false;
      }
      if (isDue(timer, time)) {
        return true;
      }

      for (Timer t : timerQueue) {
        if (isDue(t, time)) {
          return true;
        }
      }
    }

    return false;
  }

  private static boolean isDue(Timer timer, long time) {
    return !timer.repeat && timer.interval < time;
  }

  private final TimersFrameCallback timersFrameCallback;
  private final IdleFrameCallback idleFrameCallback;
  private final TimerEventListener eventListener;
  private boolean timersRegistered;
  private boolean idleRegistered;
  private final PriorityQueue<Timer> timerQueue;

  // Timers by id; guarded by timersLock.
  private final SparseArray<Timer> timersById;

  private final DevSupportManager devSupportManager;

  static class Timer {
    private final int id;
    /**
     * The only mutable field. doFrame rewrites it only after poll, so the heap order is never
     * changed while the timer is queued.
     */
    private long targetTime;
    private final int interval;
    private final boolean repeat;

    private Timer(int id, long initialTargetTime, int interval, boolean repeat) {
      this.id = id;
      this.targetTime = initialTargetTime;
      this.interval = interval;
      this.repeat = repeat;
    }
  }
}
