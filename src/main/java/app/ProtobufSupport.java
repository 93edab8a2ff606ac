/*
 * Gathers static helpers for protobuf-style message code: a null check, UTF-8 validation and
 * decoding, hash functions for longs, booleans and byte ranges, a message merge step, and a lazily
 * transforming read-only list view. The nested interfaces only declare contracts for typed
 * random-access lists and for enums looked up by number.
 */
package app;

import com.google.protobuf.Utf8;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class ProtobufSupport {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    /**
     * A shared zero-length array, assigned in the static initializer below.
     */
    public static final byte[] EMPTY_BYTE_ARRAY;

    public interface LongList extends ProtobufList<Long> {
    }

    static {
        Charset.forName("ISO-8859-1");
        byte[] emptyBytes = new byte[0];
        EMPTY_BYTE_ARRAY = emptyBytes;
        ByteBuffer.wrap(emptyBytes);
        ByteInput.newInstance(emptyBytes);
    }

    public interface ProtobufList<E> extends List<E>, RandomAccess {
        boolean isModifiable();

        void makeImmutable();

        ProtobufList<E> mutableCopyWithCapacity(int capacity);
    }

    public interface IntList extends ProtobufList<Integer> {
        void addInt(int value);

        int getInt(int index);

        IntList mutableIntListCopy(int capacity);
    }

    public interface BooleanList extends ProtobufList<Boolean> {
    }

    public interface NumberedEnum {
        int getNumber();
    }

    public interface EnumValueFinder<T extends NumberedEnum> {
        T findValueByNumber(int number);
    }

    public interface EnumVerifier {
        boolean isInRange(int number);
    }

    public interface DoubleList extends ProtobufList<Double> {
    }

    public interface FloatList extends ProtobufList<Float> {
    }

    /**
     * Returns the value unchanged when it is not null; otherwise it throws NullPointerException
     * carrying the message.
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException(message);
    }

    public static boolean isValidUtf8(byte[] bytes) {
        return Utf8.isValidUtf8(bytes);
    }

    /**
     * Malformed bytes do not throw here; String decoding replaces them with the replacement
     * character, so call isValidUtf8 first when that matters.
     */
    public static String decodeUtf8(byte[] bytes) {
        return new String(bytes, UTF_8);
    }

    /**
     * Folds the high and low 32 bits together with XOR, giving the same result as Long.hashCode;
     * e.g. 1L<<32 hashes to 1.
     */
    public static int hashLong(long value) {
        return (int) (value ^ (value >>> 32));
    }

    public static int hashBoolean(boolean value) {
        // Uses the same constants as Boolean.hashCode.
        return value ? 1231 : 1237;
    }

    public static int hashBytes(byte[] bytes) {
        return hashBytes(bytes, 0, bytes.length);
    }

    /**
     * The hash starts from the length, and a result of 0 becomes 1; e.g. bytes {1, 2} give
     * 2*31+1=63, then 63*31+2=1955, while an empty range gives 0, which is returned as 1.
     */
    static int hashBytes(byte[] bytes, int offset, int length) {
        int hashRange = hashRange(length, bytes, offset, length);
        if (hashRange == 0) {
            return 1;
        }
        return hashRange;
    }

    public static int hashRange(int hash, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            // Bytes are signed, so 0xFF adds -1, and int overflow wraps without error.
            hash = (hash * 31) + bytes[i];
        }
        return hash;
    }

    static Object merge(Object destination, Object source) {
        // Both arguments must be MergeableMessage instances, or the casts throw
        // ClassCastException; the result is a new message built from destination's builder with
        // source merged in.
        return ((MergeableMessage) destination).toBuilder().mergeFrom((MergeableMessage) source).build();
    }

    public static <T> T identity(T value) {
        return value;
    }

    /**
     * A read-only view: get applies the transformer on every call without caching, size follows
     * the delegate, and changes to the delegate show through; add and set keep AbstractList's
     * UnsupportedOperationException.
     */
    public static class TransformingList<F, T> extends AbstractList<T> {
        private List<F> delegate;
        private Transformer<F, T> transformer;

        public interface Transformer<F, T> {
            T transform(F from);
        }

        public TransformingList(List<F> delegate, Transformer<F, T> transformer) {
            this.delegate = delegate;
            this.transformer = transformer;
        }

        public T get(int index) {
            return this.transformer.transform(this.delegate.get(index));
        }

        public int size() {
            return this.delegate.size();
        }
    }
}
