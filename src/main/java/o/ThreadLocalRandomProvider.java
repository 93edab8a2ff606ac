/*
 * Random source that fetches the calling thread's ThreadLocalRandom on every call instead of
 * keeping a generator in a field. Each method forwards its arguments unchanged, so range rules and
 * exceptions come from ThreadLocalRandom.
 */
package o;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;

/**
 * {@link Random} implementation that delegates to {@link ThreadLocalRandom Java Standard Library Random}.
 */
public final class ThreadLocalRandomProvider extends PlatformRandomBase {
    @Override
    public Random getImpl() {
        Random current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current()");
        return current;
    }

    @Override
    public int nextInt(int origin, int bound) {
        // Origin is inclusive and bound exclusive; ThreadLocalRandom throws
        // IllegalArgumentException when origin is not below bound.
        return ThreadLocalRandom.current().nextInt(origin, bound);
    }

    @Override
    public long nextLong(long bound) {
        // The bound must be positive, or ThreadLocalRandom throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextLong(bound);
    }

    @Override
    public long nextLong(long origin, long bound) {
        return ThreadLocalRandom.current().nextLong(origin, bound);
    }

    @Override
    public double nextDouble(double bound) {
        return ThreadLocalRandom.current().nextDouble(bound);
    }
}
