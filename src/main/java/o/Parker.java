/*
 * Parks the current thread for up to nanos, clamped to a fixed maximum.
 */
package o;

import java.util.concurrent.locks.LockSupport;

final class Parker {
	static void park(Object blocker, long nanos) {
		LockSupport.parkNanos(blocker, Math.min(nanos, 2147483647999999999L));
	}
}
