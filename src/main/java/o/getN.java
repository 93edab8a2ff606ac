/*
 * Samples this process's CPU time from its `/proc/<pid>/stat` file on a single-thread scheduler.
 * Sampling runs once or at a fixed period, converts clock ticks to microseconds and queues each
 * result in `samples`. `startCollecting` reschedules only when the period changes, and
 * `stopCollecting` cancels the periodic task and resets its state. All scheduling calls and sample
 * reads run on the one executor thread, and the collected samples are exposed through a concurrent
 * queue.
 */
package o;

import android.system.Os;
import android.system.OsConstants;

import com.google.firebase.perf.util.Timer;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class getN {
   /**
    * Equal to 1,000,000, the factor `ticksToMicros` scales by.
    */
   private static final long MICROS_PER_SECOND;
   private ScheduledFuture scheduledTask = null;
   /**
    * Holds -1 while no periodic task is scheduled; otherwise it holds the current task's interval
    * in milliseconds.
    */
   private long currentPeriod = -1L;
   /**
    * A concurrent queue, because the sampling lambdas add to it from the executor thread while
    * other threads may read it.
    */
   public final ConcurrentLinkedQueue<createBitmapWithSourceColorspace> samples = new ConcurrentLinkedQueue();
   private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
   private final long clockTicks;
   private final String statPath;

   static {
      getNamedComplexColor.$values();
      MICROS_PER_SECOND = TimeUnit.SECONDS.toMicros(1L);
   }

   getN() {
      int pid = android.os.Process.myPid();
      this.statPath = "/proc/" + Integer.toString(pid) + "/stat";
      // `sysconf` returns -1 on failure; `startCollecting` refuses both -1 and 0, since 0 would
      // make `ticksToMicros` divide by zero.
      this.clockTicks = readClockTicks();
   }

   public void startCollecting(long intervalMs, Timer appStartTime) {
      // Nothing is scheduled when the tick rate is unknown or the interval is zero or negative.
      if (this.clockTicks == -1L || this.clockTicks == 0L || isNonPositive(intervalMs)) {
         return;
      } else if (this.scheduledTask != null) {
         // Calling again with the same interval is a no-op; a different one, say 100 then 200 ms,
         // cancels the old task and starts a new one.
         if (this.currentPeriod != intervalMs) {
            this.stopCollecting();
            this.schedulePeriodic(intervalMs, appStartTime);
         }

      } else {
         this.schedulePeriodic(intervalMs, appStartTime);
      }
   }

   public void stopCollecting() {
      if (this.scheduledTask == null) {
         return;
      }
      // `cancel(false)` lets a sample already being read finish instead of interrupting it.
      this.scheduledTask.cancel(false);
      this.scheduledTask = null;
      this.currentPeriod = -1L;
   }

   public void collectOnce(Timer appStartTime) {
      this.scheduleOnce(appStartTime);
   }

   private void schedulePeriodic(long intervalMs, Timer appStartTime) {
      synchronized (this) {
         this.currentPeriod = intervalMs;

         // An initial delay of 0 takes the first sample at once, then one every `intervalMs` after
         // that.
         try {
            this.scheduledTask = this.executor
               .scheduleAtFixedRate(
                  () -> {
                     createBitmapWithSourceColorspace sample = this.collectSample(appStartTime);
                     if (sample != null) {
                        this.samples.add(sample);
                     }
         
                  },
                  0L,
                  intervalMs,
                  TimeUnit.MILLISECONDS
               );
         } catch (RejectedExecutionException e) {
            // A rejected task is swallowed, so no sampling takes place for this call.
            e.getMessage();
         }
      }
   }

   private void scheduleOnce(Timer appStartTime) {
      synchronized (this) {
         try {
            // The one-off task is not kept in `scheduledTask`, so `stopCollecting` does not cancel
            // it.
            this.executor
               .schedule(
                  () -> {
                     createBitmapWithSourceColorspace sample = this.collectSample(appStartTime);
                     if (sample != null) {
                        this.samples.add(sample);
                     }
         
                  },
                  0L,
                  TimeUnit.MILLISECONDS
               );
         } catch (RejectedExecutionException e) {
            e.getMessage();
         }
      }
   }

   private createBitmapWithSourceColorspace collectSample(Timer appStartTime) {
      if (appStartTime == null) {
         return null;
      } else {
         try {
            try (BufferedReader br = new BufferedReader(new FileReader(this.statPath))) {
               // The timer value is read before the stat line is parsed and is stored as the
               // sample's duration.
               long durationUs = appStartTime.values();
               String line = br.readLine();
               // Split on single spaces, fields 13 to 16 are `utime`, `stime`, `cutime` and
               // `cstime` in the proc stat layout.
               String[] tokens = line.split(" ");
               long utimeTicks = Long.parseLong(tokens[13]);
               long cutimeTicks = Long.parseLong(tokens[15]);
               long stimeTicks = Long.parseLong(tokens[14]);
               long cstimeTicks = Long.parseLong(tokens[16]);
               // System time adds the process and waited-for children's kernel ticks; user time,
               // on the next line, does the same for user ticks.
               long systemTimeUs = this.ticksToMicros(stimeTicks + cstimeTicks);
               long userTimeUs = this.ticksToMicros(utimeTicks + cutimeTicks);
               return (createBitmapWithSourceColorspace)createBitmapWithSourceColorspace.Instrument()
                     .values(durationUs)
                     .Instrument(systemTimeUs)
                  .$values(userTimeUs)
                  .$values();
            }
         } catch (IOException e) {
            // A failed read returns null, which the scheduled lambdas skip instead of queuing.
            e.getMessage();
         } catch (ArrayIndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
            // A null line (empty file), too few fields or a non-numeric field also yields null.
            e.getMessage();
         }

         return null;
      }
   }

   private static long readClockTicks() {
      long result = Os.sysconf(OsConstants._SC_CLK_TCK);
      return result;
   }

   private long ticksToMicros(long ticks) {
      // Dividing as `double` keeps fractions: 250 ticks at 100 ticks per second gives 2.5 s, which
      // rounds to 2,500,000 µs.
      return Math.round((double) ticks / this.clockTicks * MICROS_PER_SECOND);
   }

   public static boolean isNonPositive(long value) {
      // Both zero and negative intervals count as non-positive.
      return value <= 0L;
   }
}
