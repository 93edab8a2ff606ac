package o;

/**
 * A static utility that ensures @Provides methods do not provide null.
 */
public final class ProvidesNullCheck {
    public static Object requireNonNull(final Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
