/*
 * Holds cache limits as abstract accessors that are set through an abstract builder; builder()
 * returns CacheConfigImpl.Builder. DEFAULT fixes 10,485,760 bytes, batches of 200, 10,000 entries
 * and a buffer of 81,920.
 */
package o;

abstract class CacheConfig {

    /**
     * The age, 604,800,000 ms, is computed in int and fits below Integer.MAX_VALUE, so it cannot
     * overflow before widening to long.
     */
    static final CacheConfig DEFAULT = builder()
            .setMaxSizeBytes(10 * 1024 * 1024) // in bytes
            .setBatchSize(200)
            .setMaxEntries(10 * 1000)
            .setMaxAgeMillis(7 * 24 * 60 * 60 * 1000) // in milliseconds
            .setBufferSize(80 * 1024)
            .build();

    abstract long maxSizeBytes();

    abstract int batchSize();

    abstract int maxEntries();

    abstract long maxAgeMillis();

    abstract int bufferSize();

    static Builder builder() {
        return new CacheConfigImpl.Builder();
    }

    abstract static class Builder {
        abstract Builder setMaxSizeBytes(long maxSizeBytes);

        abstract Builder setBatchSize(int batchSize);

        abstract Builder setMaxEntries(int maxEntries);

        abstract Builder setMaxAgeMillis(long maxAgeMillis);

        abstract Builder setBufferSize(int strokeBufferSize);

        abstract CacheConfig build();
    }
}
