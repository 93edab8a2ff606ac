/*
 * Bounded ring-buffer queue. Producers claim slots by compare-and-set on a shared producer index,
 * and a consumer takes elements in index order, clearing each slot it drains. The buffer and mask
 * come from AtomicArrayQueueBase. A cached producer limit lets offer skip reading the consumer
 * index until that bound is reached.
 */
package app;

import java.util.concurrent.atomic.AtomicReferenceArray;

public class MultiProducerArrayQueue<E> extends AtomicArrayQueueBase<E> {
    public MultiProducerArrayQueue(int capacity) {
        super(capacity);
    }

    @Override
    public boolean offer(E e) {
        long pIndex;
        int mask = this.mask;
        long producerLimit = this.lvProducerLimit();

        do {
            pIndex = this.lvProducerIndex();
            // The consumer index is re-read only here. With mask 7 and consumer index 3 the limit
            // becomes 11, so a pIndex of 11 means eight elements are pending and offer fails.
            if (pIndex >= producerLimit) {
                long cIndex = this.lvConsumerIndex();
                producerLimit = cIndex + (long) mask + 1L;
                if (pIndex >= producerLimit) {
                    return false;
                }

                this.soProducerLimit(producerLimit);
            }
        } while (!this.casProducerIndex(pIndex, pIndex + 1L));

        // The element is stored only after the index CAS succeeds, which is why a consumer can
        // meet a claimed but still empty slot.
        int offset = AtomicArrayAccess.calcCircularRefElementOffset(pIndex, mask);
        AtomicArrayAccess.soRefElement(this.buffer, offset, e);
        return true;
    }

    @Override
    public E poll() {
        long cIndex = this.lpConsumerIndex();
        int offset = AtomicArrayAccess.calcCircularRefElementOffset(cIndex, this.mask);
        AtomicReferenceArray<E> buffer = this.buffer;
        Object e = AtomicArrayAccess.lvRefElement(buffer, offset);
        if (e == null) {
            if (cIndex == this.lvProducerIndex()) {
                return null;
            }

            // A producer has claimed the slot but not yet written it.
            do {
                e = AtomicArrayAccess.lvRefElement(buffer, offset);
            } while (e == null);
        }

        // The slot is nulled before the consumer index advances, so a producer that reuses the
        // slot later starts from null.
        AtomicArrayAccess.soRefElement(buffer, offset, null);
        this.soConsumerIndex(cIndex + 1L);
        return (E) e;
    }

    @Override
    public E peek() {
        AtomicReferenceArray<E> buffer = this.buffer;
        long cIndex = this.lpConsumerIndex();
        int offset = AtomicArrayAccess.calcCircularRefElementOffset(cIndex, this.mask);
        Object e = AtomicArrayAccess.lvRefElement(buffer, offset);
        if (e == null) {
            if (cIndex == this.lvProducerIndex()) {
                return null;
            }

            do {
                e = AtomicArrayAccess.lvRefElement(buffer, offset);
            } while (e == null);
        }

        return (E) e;
    }
}
