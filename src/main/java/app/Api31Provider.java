/*
 * A nested holder class supplies one shared provider, while get, createImpl and newImpl each build
 * a new Api31Impl on every call.
 */
package app;

public final class Api31Provider implements Provider {
    public static Api31Impl createImpl() {
        return newImpl();
    }

    public static Api31Provider getInstance() {
        return Holder.INSTANCE;
    }

    public static Api31Impl newImpl() {
        return new Api31Impl();
    }

    static final class Holder {
        private static final Api31Provider INSTANCE = new Api31Provider();
    }

    @Override
    public Object get() {
        return createImpl();
    }
}
