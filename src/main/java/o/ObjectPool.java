/*
 * Reuses PoolItem objects: obtain takes a pooled one or calls create when empty, and recycle keeps
 * at most 20.
 */
package o;

import java.util.Queue;

abstract class ObjectPool<T extends PoolItem> {

    private static final int POOL_MAX_SIZE = 20;

    private final Queue<T> pool = Utils.createQueue(POOL_MAX_SIZE);

    T obtain() {
        T session = pool.poll();
        return session == null ? create() : session;
    }

    abstract T create();

    public void recycle(T session) {
        // When the pool is full, the session is dropped and left to garbage collection.
        if (pool.size() < POOL_MAX_SIZE) {
            pool.offer(session);
        }
    }

}
