package o;

import java.lang.ref.SoftReference;

/**
 * Hands out a per-thread, softly referenced {@link ReusableBuffers} instance.
 */
public class BufferPool {

    /**
     * Tracker for handed-out buffers; set only when tracking is enabled by the system property.
     */
    private static final BufferTracker wrapperFactory;
    static {
        if ("true".equals(System.getProperty("com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers"))) {
            wrapperFactory = BufferTracker.getInstance();
        } else {
            wrapperFactory = null;
        }
    }

    /**
     * The soft reference lets the collector reclaim idle buffers under memory pressure, and
     * getBuffer then makes new ones.
     */
    protected final static ThreadLocal<SoftReference<ReusableBuffers>> threadLocalBuffers = new ThreadLocal<>();

    public BufferPool() { }

    /**
     * Each thread gets its own instance, so callers must not hand it to other threads.
     */
    public static ReusableBuffers getBuffer() {
        final ThreadLocal<SoftReference<ReusableBuffers>> _tl = threadLocalBuffers ;
        SoftReference<ReusableBuffers> ref = _tl.get();
        ReusableBuffers curr = (ref == null) ? null : ref.get();
        if (curr == null) {
            curr = new ReusableBuffers();
            // With tracking enabled, the tracker creates the reference so it can record the
            // buffers.
            ref = wrapperFactory == null ? new SoftReference<>(curr) : wrapperFactory.track(curr);
            _tl.set(ref);
        }
        return curr;
    }
}
