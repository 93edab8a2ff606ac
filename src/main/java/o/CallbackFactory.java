package o;

public final class CallbackFactory {
    public static final ListCallback create(CallbackMapper mapper) {
        return (ListCallback) new MappingCallback(mapper);
    }

    // Bit 0 of the mask means the mapper argument was left out.
    public static ListCallback create$default(CallbackMapper mapper, int mask) {
        // When bit 0 is set, the callback gets a null mapper whatever value was passed in.
        return create((mask & 1) != 0 ? null : mapper);
    }
}
