/*
 * Two singleton markers, Closed and Open, whose text form is the simple class name and whose hash
 * code is that name's hash, so each subclass has a stable hash.
 */
package o;

public abstract class Marker {

    public static final class Closed extends Marker {
        public static final Closed INSTANCE = new Closed();

        private Closed() {
            super((byte) 0);
        }
    }

    public static final class Open extends Marker {
        public static final Open INSTANCE = new Open();

        private Open() {
            super((byte) 0);
        }
    }

    @Override
    public String toString() {
        String name = ClassInfoFactory.forClass(getClass()).getSimpleName();
        return name;
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * The byte argument is unused.
     */
    public Marker(byte b) {
        this();
    }

    private Marker() {
    }
}
