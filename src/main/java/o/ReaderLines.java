/*
 * Exposes a BufferedReader as a lazy Kotlin sequence of lines. Each iterator reads ahead at most
 * one line into pending when hasNext is called, and next hands that line over and clears it. Every
 * iterator shares the one reader, so lines consumed by one iterator are not seen by another, and
 * the input can be walked through only once.
 */
package o;

import java.io.BufferedReader;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

final class ReaderLines implements Sequence<String>
{
    private final BufferedReader reader;
    
    public ReaderLines(final BufferedReader bufferedReader) {
        Intrinsics.checkNotNullParameter(bufferedReader, "reader");
        this.reader = bufferedReader;
    }
    
    @Override
    public Iterator<String> iterator() {
        final class LineIterator implements Iterator<String>, KMappedMarker {
            /**
             * Line read ahead by hasNext but not yet returned; null when nothing is buffered.
             */
            private String pending;
            /**
             * Set once readLine returns null, so later hasNext calls stop reading.
             */
            private boolean exhausted;
            
            @Override
            public String next() {
                return this.nextLine();
            }
            
            @Override
            public boolean hasNext() {
                try {
                    // Reads only when nothing is pending, so repeated hasNext calls do not skip
                    // lines.
                    if (this.pending == null) {
                        if (this.exhausted) {
                            return false;
                        }
                        this.pending = ReaderLines.getReader(ReaderLines.this).readLine();
                        if (this.pending == null) {
                            this.exhausted = true;
                        }
                    }
                    return this.pending != null;
                } catch (final Throwable thrown) {
                    // I/O errors from readLine surface unchanged and undeclared through rethrow.
                    throw rethrow(thrown);
                }
            }
            
            public String nextLine() {
                // next calls hasNext itself, so it works without a prior hasNext call; at end of
                // input it throws NoSuchElementException.
                if (this.hasNext()) {
                    final String pending = this.pending;
                    // Clearing pending makes the following hasNext call read a fresh line.
                    this.pending = null;
                    Intrinsics.checkNotNull(pending);
                    return pending;
                }
                throw new NoSuchElementException();
            }
            
            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
            
            // Rethrows checked exceptions from readLine without declaring them.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        return new LineIterator();
    }
    
    /**
     * Static accessor that the inner iterator uses to reach the reader.
     */
    public static final BufferedReader getReader(final ReaderLines readerLines) {
        return readerLines.reader;
    }
}
