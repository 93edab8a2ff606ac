/*
 * Supplies ValueSupplier objects that return a fixed value: the shared FALSE supplier, or
 * constant(t) for any value.
 */
package o;

public class ViewTransitionSuppliers {
    static {
        // Created but never stored.
        new ValueSupplier<Boolean>() {
            @Override // o.ValueSupplier
            public final Boolean get() {
                return true;
            }
        };
    }

    public static final ValueSupplier<Boolean> FALSE = new ValueSupplier<Boolean>() {
        @Override // o.ValueSupplier
        public final Boolean get() {
            return false;
        }
    };


    /**
     * Each call makes a new supplier that returns the same t reference on every get, including
     * null if null was passed.
     */
    public static <T> ValueSupplier<T> constant(final T t) {
        return new ValueSupplier<T>() {
            @Override // o.ValueSupplier
            public final T get() {
                return t;
            }
        };
    }
}
