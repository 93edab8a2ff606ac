/*
 * Writes maps, containers of elements with counts, and key-to-collection containers to Java object
 * streams, and reads them back into containers the caller supplies. Each write method starts with
 * an int count. The matching read method reads that count and passes it to a read...Entries
 * method, which callers may also call directly after reading the count through readSize. Reads
 * must consume values in exactly the order the writes produced them, since nothing in the stream
 * marks where one entry ends. A nested FieldAccessor writes a named declared field by reflection
 * and turns a missing field or refused access into AssertionError.
 */
package o;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class CollectionSerializer {
    /**
     * Reads only the leading int count, so a caller can read other data in between before passing
     * the count to one of the read...Entries methods.
     */
    public static int readSize(final ObjectInputStream objectInputStream) throws IOException {
        return objectInputStream.readInt();
    }

    /**
     * The layout is the entry count, then key and value objects alternating in the map's iteration
     * order; for example {a=1, b=2} becomes 2, a, 1, b, 2.
     */
    public static <K, V> void writeMap(final Map<K, V> map, final ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeInt(map.size());
        for (final Map.Entry<K, V> entry : map.entrySet()) {
            objectOutputStream.writeObject(entry.getKey());
            objectOutputStream.writeObject(entry.getValue());
        }
    }

    public static <K, V> void readMap(final Map<K, V> map, final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        readMapEntries(map, objectInputStream, objectInputStream.readInt());
    }

    /**
     * Reads n key and value pairs into map, and reads nothing when n is zero or negative. The
     * casts are unchecked, so an object of the wrong type is not caught here but where the map's
     * contents are used later. A duplicate key keeps the last value read, because Map.put
     * replaces.
     */
    public static <K, V> void readMapEntries(final Map<K, V> map, final ObjectInputStream objectInputStream, final int n) throws IOException, ClassNotFoundException {
        for (int i = 0; i < n; ++i) {
            map.put((K)objectInputStream.readObject(), (V)objectInputStream.readObject());
        }
    }

    /**
     * Writes the size of entrySet(), then each entry's element and its int count; entries x with
     * count 2 and y with count 1 give 2, x, 2, y, 1.
     */
    public static <E> void writeMultiset(final OnMultiWindowModeChangedProvider<E> onMultiWindowModeChangedProvider, final ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeInt(onMultiWindowModeChangedProvider.entrySet().size());
        for (final OnMultiWindowModeChangedProvider.valueOf<E> valueOf : onMultiWindowModeChangedProvider.entrySet()) {
            objectOutputStream.writeObject(valueOf.getElement());
            objectOutputStream.writeInt(valueOf.getCount());
        }
    }

    public static <E> void readMultiset(final OnMultiWindowModeChangedProvider<E> onMultiWindowModeChangedProvider, final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        readMultisetEntries(onMultiWindowModeChangedProvider, objectInputStream, objectInputStream.readInt());
    }

    /**
     * Each pair goes through add(element, count), so the count read is passed on as one number
     * rather than added one element at a time.
     */
    public static <E> void readMultisetEntries(final OnMultiWindowModeChangedProvider<E> onMultiWindowModeChangedProvider, final ObjectInputStream objectInputStream, final int n) throws IOException, ClassNotFoundException {
        for (int i = 0; i < n; ++i) {
            onMultiWindowModeChangedProvider.add((E)objectInputStream.readObject(), objectInputStream.readInt());
        }
    }

    /**
     * The layout is the number of keys, then for each key the key, the size of its value
     * collection and each value; key x with [1, 2] and key y with [3] give 2, x, 2, 1, 2, y, 1, 3.
     */
    public static <K, V> void writeMultimap(final OnNewIntentProvider<K, V> onNewIntentProvider, final ObjectOutputStream objectOutputStream) throws IOException {
        objectOutputStream.writeInt(onNewIntentProvider.asMap().size());
        for (final Map.Entry<K, Collection<V>> entry : onNewIntentProvider.asMap().entrySet()) {
            objectOutputStream.writeObject(entry.getKey());
            objectOutputStream.writeInt(entry.getValue().size());
            final Iterator<V> iterator = entry.getValue().iterator();
            while (iterator.hasNext()) {
                objectOutputStream.writeObject(iterator.next());
            }
        }
    }

    public static <K, V> void readMultimap(final OnNewIntentProvider<K, V> onNewIntentProvider, final ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        readMultimapEntries(onNewIntentProvider, objectInputStream, objectInputStream.readInt());
    }

    /**
     * Values are never put directly: each is added to the collection that get returns for its key,
     * so they reach onNewIntentProvider only through that returned collection. A key whose count
     * is zero still calls get but adds nothing.
     */
    public static <K, V> void readMultimapEntries(final OnNewIntentProvider<K, V> onNewIntentProvider, final ObjectInputStream objectInputStream, final int n) throws IOException, ClassNotFoundException {
        for (int i = 0; i < n; ++i) {
            final Collection<V> collection = onNewIntentProvider.get((K)objectInputStream.readObject());
            for (int count = objectInputStream.readInt(), j = 0; j < count; ++j) {
                collection.add((V)objectInputStream.readObject());
            }
        }
    }

    /**
     * getDeclaredField finds only fields declared on clazz itself, not inherited ones, and a
     * missing name becomes an AssertionError instead of a checked exception.
     */
    public static <T> FieldAccessor<T> fieldAccessor(final Class<T> clazz, final String fieldName) {
        try {
            return new FieldAccessor<T>(clazz.getDeclaredField(fieldName));
        }
        catch (NoSuchFieldException ex) {
            throw new AssertionError(ex);
        }
    }

    public static final class FieldAccessor<T> {
        private final Field field;

        /**
         * setAccessible(true) is called once here so that later set calls can write private fields
         * without failing with IllegalAccessException.
         */
        private FieldAccessor(final Field field) {
            (this.field = field).setAccessible(true);
        }

        public void set(final T target, final Object value) {
            try {
                this.field.set(target, value);
            }
            catch (IllegalAccessException ex) {
                throw new AssertionError(ex);
            }
        }

        /**
         * The int is boxed for Field.set, which unwraps it again when the field is a primitive
         * int.
         */
        public void setInt(final T target, final int n) {
            try {
                this.field.set(target, n);
            }
            catch (IllegalAccessException ex) {
                throw new AssertionError(ex);
            }
        }
    }
}
