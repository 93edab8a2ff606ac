package app;

import okhttp3.Interceptor;

public interface InterceptorProvider {
    /**
     * Interface fields are implicitly static final, so this runs once, when the interface is
     * initialised.
     */
    boolean ready = initReady();

    /**
     * Returns an interceptor.
     */
    Interceptor getInterceptor();

    final class Holder {
        static final Holder INSTANCE = new Holder();

        private Holder() {}
    }

    static boolean initReady() {
        // Touching the instance makes sure the holder class is initialised.
        Holder holder = Holder.INSTANCE;

        return true;
    }
}
