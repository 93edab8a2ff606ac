/*
 * Closes resources and either logs an IOException at WARNING or rethrows it. The InputStream
 * overload always passes true, so it never lets an IOException escape.
 */
package o;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class Closeables {
    static final Logger LOGGER = Logger.getLogger(Closeables.class.getName());

    private Closeables() {
    }

    public static void closeQuietly(Closeable closeable, boolean swallowIOException) throws IOException {
        // A null closeable is a no-op.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                if (swallowIOException) {
                    LOGGER.log(Level.WARNING, "IOException thrown while closing Closeable.", e);
                } else {
                    throw e;
                }
            }
        }
    }

    public static void closeQuietly(InputStream inputStream) {
        try {
            closeQuietly((Closeable) inputStream, true);
        } catch (IOException e) {
            // This can't be reached with swallowing on; it only satisfies the checked exception in
            // the delegate's signature.
            throw new AssertionError(e);
        }
    }
}
