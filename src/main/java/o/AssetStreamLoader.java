/*
 * Loads an asset as an InputStream for the AbstractAssetLoader base class. load hands off to
 * openStream, which looks up a class at runtime and calls its static Instrument(AssetManager,
 * String) method by reflection. release closes the returned stream through closeStream. Anything
 * thrown during the reflective call is unwrapped to its cause and rethrown unchanged, so checked
 * exceptions escape without being wrapped.
 */
package o;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class AssetStreamLoader extends AbstractAssetLoader {
    // Static counters stepped on every stream open.
    private static int counterBase;
    private static int counter = 1;

    public AssetStreamLoader(final AssetManager manager, final String asset) {
        super(manager, asset);
    }

    protected InputStream openStream(final AssetManager manager, final String asset) throws IOException {
        try {
            int step = counterBase + 71;
            counter = step % 128;
            int parity = step % 2;
            InputStream stream;
            try {
                Object[] args = new Object[2];
                args[1] = asset;
                args[0] = manager;
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // Resolves the loader class at runtime and calls its static method by name.
                stream = (InputStream) ((Class) RuntimeClasses.resolve((char) (29182
                        - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                        Drawable.resolveOpacity(0, 0) + 59, View.MeasureSpec.makeMeasureSpec(0, 0)))
                        .getMethod("Instrument", AssetManager.class, String.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps whatever the target throws in an InvocationTargetException.
                // Rethrowing getCause lets callers see the target's own IOException or runtime
                // exception instead of the reflective wrapper.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int nextStep = counterBase + 7;
            counter = nextStep % 128;
            int nextParity = nextStep % 2;
            return stream;
        } catch (Throwable thrown) {
            // Passes any Throwable on unchanged, including checked ones not declared by this
            // method.
            throw rethrow(thrown);
        }
    }

    protected void closeStream(final InputStream stream) throws IOException {
        stream.close();
    }

    @Override
    protected void release(final Object value) throws IOException {
        // The value is expected to be the stream returned by load. Any other type fails here with
        // a ClassCastException.
        closeStream((InputStream) value);
    }

    @Override
    protected Object load(final AssetManager manager, final String asset) throws IOException {
        return openStream(manager, asset);
    }

    @Override
    public Class<InputStream> getResultType() {
        return InputStream.class;
    }

    /**
     * Throws the argument as the generic T, so the compiler accepts checked exceptions without
     * wrapping them. The RuntimeException return type only lets callers write throw rethrow(x); no
     * value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
