/*
 * A singleton time source whose valueOf returns System.currentTimeMillis().
 */
package o;

public class SystemTimeSource implements ColorStateListInflaterCompat {
    private static SystemTimeSource instance;

    private SystemTimeSource() {
    }

    /**
     * The instance is created lazily on the first call and reused after that.
     */
    public static SystemTimeSource getInstance() {
        if (instance == null) {
            instance = new SystemTimeSource();
        }

        return instance;
    }

    @Override
    public long valueOf() {
        return System.currentTimeMillis();
    }
}
