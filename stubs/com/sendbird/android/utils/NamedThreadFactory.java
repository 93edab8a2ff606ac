// Stand-in for the Sendbird Chat SDK's NamedThreadFactory (com.sendbird.android.utils), which no
// registry here serves: threads named from a prefix and a running number.
package com.sendbird.android.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    private final String threadNamePrefix;
    private final AtomicInteger count = new AtomicInteger();

    public NamedThreadFactory(String threadNamePrefix) {
        this.threadNamePrefix = threadNamePrefix;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, threadNamePrefix + "-" + count.incrementAndGet());
    }
}
