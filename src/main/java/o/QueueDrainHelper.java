/*
 * Helpers for sources that buffer items and must still emit them after completion while keeping to
 * downstream demand. postComplete records completion and drains if demand is pending.
 * postCompleteRequest adds demand, and if completion is recorded with zero prior demand it starts
 * the drain itself. drainPostComplete emits up to the requested count, calls onComplete once the
 * queue is empty, and stops on cancellation.
 */
package o;

import io.reactivex.internal.queue.SpscArrayQueue;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

public final class QueueDrainHelper {
    /**
     * A negative size builds a LinkedArrayQueue with -bufferSize; zero or above builds a bounded
     * single-producer single-consumer SpscArrayQueue.
     */
    public static <T> PlainQueue<T> createQueue(int bufferSize) {
        if (bufferSize < 0) {
            return new LinkedArrayQueue<>(-bufferSize);
        }
        return new SpscArrayQueue<T>(bufferSize);
    }

    public static void requestMore(RequestSubscription s, int prefetch) {
        // A negative prefetch means unbounded and is requested as Long.MAX_VALUE.
        s.request(prefetch < 0 ? Long.MAX_VALUE : (long) prefetch);
    }

    // The sign bit of the state marks completion; the remaining bits hold the requested amount.
    public static <T> boolean postCompleteRequest(long n, DrainSubscriber<? super T> actual, Queue<T> queue, AtomicLong state, CancelCheck isCancelled) {
        // The CAS loop adds n to the low 63 bits with addCap and keeps the completion bit as it
        // was.
        long requested;
        do {
            requested = state.get();
        } while (!state.compareAndSet(requested, RequestMath.addCap(requested & Long.MAX_VALUE, n) | requested & Long.MIN_VALUE));
        // Only a caller that finds completion set with zero prior demand starts draining;
        // otherwise any running drain picks up the added demand when it re-reads state.
        if (requested == Long.MIN_VALUE) {
            QueueDrainHelper.drainPostComplete(n | Long.MIN_VALUE, actual, queue, state, isCancelled);
            return true;
        }
        return false;
    }

    /**
     * A check that throws counts as cancelled, once fatal errors have been rethrown.
     */
    static boolean isCancelled(CancelCheck isCancelled) {
        try {
            return isCancelled.getAsBoolean();
        } catch (Throwable ex) {
            FatalErrors.throwIfFatal(ex);
            return true;
        }
    }

    static <T> boolean drainPostComplete(long r, DrainSubscriber<? super T> actual, Queue<T> queue, AtomicLong state, CancelCheck isCancelled) {
        long e = r & Long.MIN_VALUE;
        do {
            // e counts emissions in the same encoding as r, so e != r means demand remains.
            if (e != r) {
                if (QueueDrainHelper.isCancelled(isCancelled)) {
                    return true;
                }
                T v = queue.poll();
                // An empty poll after completion means everything was emitted.
                if (v == null) {
                    actual.onComplete();
                    return true;
                }
                actual.onNext(v);
                ++e;
                continue;
            }
            if (QueueDrainHelper.isCancelled(isCancelled)) {
                return true;
            }
            if (queue.isEmpty()) {
                actual.onComplete();
                return true;
            }
            // Demand is met, so state is re-read and emission goes on if more was requested
            // meanwhile.
            r = state.get();
            if (r != e) continue;
            // Subtracts what was emitted and keeps the completion bit. Example: 3 requested and 3
            // emitted, with nothing added: state MIN|3 becomes MIN, false is returned, and
            // postCompleteRequest can restart the drain.
            r = state.addAndGet(-(e & 0x7FFFFFFFFFFFFFFFL));
            if ((r & 0x7FFFFFFFFFFFFFFFL) == 0) {
                return false;
            }
            e = r & Long.MIN_VALUE;
        } while (true);
    }

    /**
     * Drains first with the current demand (completion bit not yet set), then sets the bit, and
     * drains again only if demand arrived in between.
     */
    public static <T> void postComplete(DrainSubscriber<? super T> actual, Queue<T> queue, AtomicLong state, CancelCheck isCancelled) {
        long requested;
        if (queue.isEmpty()) {
            actual.onComplete();
            return;
        }
        long r = state.get();
        if (QueueDrainHelper.drainPostComplete(r, actual, queue, state, isCancelled)) {
            return;
        }
        do {
            r = state.get();
            // The bit is already set, so completion was recorded elsewhere.
            if ((r & Long.MIN_VALUE) != 0) {
                return;
            }
            requested = r | Long.MIN_VALUE;
        } while (!state.compareAndSet(r, requested));
        if (r != 0) {
            QueueDrainHelper.drainPostComplete(requested, actual, queue, state, isCancelled);
        }
    }
}
