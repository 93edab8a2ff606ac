/*
 * Configures the single-thread executor with an unbounded queue, a 15-second duration, and a
 * thread factory named "network-single-executor" with the value 10.
 */
package com.instabug.library.util.threading;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class NetworkSingleExecutor extends SingleThreadPoolExecutor {
    public NetworkSingleExecutor(String str) {
        super(str, 15L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new PriorityThreadFactory("network-single-executor", 10));
    }
}
