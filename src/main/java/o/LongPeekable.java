/*
 * Contract for a source of primitive longs with peek, pollLong and hasValue.
 */
package o;

import java.util.NoSuchElementException;

public interface LongPeekable {
    /**
     * Shared empty instance: hasValue is false and both reads throw NoSuchElementException.
     */
    public static final LongPeekable EMPTY = new LongPeekable(){

        @Override
        public long pollLong() {
            throw new NoSuchElementException();
        }

        @Override
        public long peek() {
            throw new NoSuchElementException();
        }

        @Override
        public boolean hasValue() {
            return false;
        }
    };

    public long pollLong();

    public long peek();

    public boolean hasValue();
}
