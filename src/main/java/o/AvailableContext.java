package o;

public interface AvailableContext extends ContextMarker {
    /**
     * Computed when the interface is initialized. Reading Holder.INSTANCE forces Holder to
     * initialize too, and the value is always true.
     */
    public static final boolean initialized = initialize();

    static boolean initialize() {
        // Reading the instance forces the holder class to initialize.
        Holder holder = Holder.INSTANCE;
        return true;
    }

    public static final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {
        }
    }
}
