/*
 * A singleton factory whose provide, create and newImpl each return a new GnssStatusImpl. The
 * nested Holder class creates the single factory instance when getInstance first touches it.
 */
package o;

public final class GnssStatusProvider implements ProviderFactory {
    @Override
    public Object provide() {
        return create();
    }

    public static GnssStatusImpl create() {
        return newImpl();
    }

    public static GnssStatusProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static GnssStatusImpl newImpl() {
        return new GnssStatusImpl();
    }

    static final class Holder {
        private static final GnssStatusProvider INSTANCE = new GnssStatusProvider();
    }
}
