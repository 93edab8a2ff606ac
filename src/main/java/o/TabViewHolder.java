package o;

public final class TabViewHolder {
    static {
        // Reading the instance forces the holder class to initialize.
        SingletonHolder INSTANCE = SingletonHolder.INSTANCE;
    }

    /**
     * The empty body is enough: calling it initializes this class, which runs the static block
     * above.
     */
    public static final void warmUp() {
    }

    public static final void preload() {
    }

    public static final SingletonHolder.Value getValue() {
        return SingletonHolder.Value.INSTANCE;
    }
}
