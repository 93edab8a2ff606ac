/*
 * Holds a volatile producer index that can be read, written with an ordered store, or swapped
 * atomically through the field offset found once at class load.
 */
package o;

abstract class ProducerIndexedBase<E> extends ProducerIndexPadding<E>
{
    private static final long P_INDEX_OFFSET;
    private volatile long producerIndex;
    
    @Override
    public final long lvProducerIndex() {
        return this.producerIndex;
    }
    
    // Ordered (lazy) store of the producer index.
    final void soProducerIndex(final long n) {
        UnsafeHolder.UNSAFE.putOrderedLong(this, ProducerIndexedBase.P_INDEX_OFFSET, n);
    }
    
    final boolean casProducerIndex(final long n, final long n2) {
        // Succeeds only if the index still equals n, and then sets it to n2.
        return UnsafeHolder.UNSAFE.compareAndSwapLong(this, ProducerIndexedBase.P_INDEX_OFFSET, n, n2);
    }
    
    static {
        P_INDEX_OFFSET = UnsafeHolder.fieldOffset(ProducerIndexedBase.class, "producerIndex");
    }
}
