/*
 * Holds shared bookkeeping for a background operation: lists of failures and successes, a
 * one-count latch that is released once, a result code, a start time, an attempt counter and a
 * completion flag. Disposal is left to subclasses.
 */
package common;

import io.reactivexport.disposables.Disposable;
import io.reactivexport.internal.util.r;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public abstract class ResultCollector implements Disposable {
    public final List failures = new r();
    public final List successes = new r();
    public final CountDownLatch latch = new CountDownLatch(1);
    public int resultCode;
    public long startTime;
    public int attempts;
    public boolean completed;
}
