/*
 * Reads an asset or a file as text and deep-merges two JSON objects. readAssetJson opens the named
 * asset through a method looked up reflectively on a class obtained from ClassResolver. It decodes
 * the stream with TextCharsets.DEFAULT through a buffered reader, reads it whole and closes it.
 * readFile returns a file's text, or an empty string on IOException. merge builds a new object
 * from the first argument and overlays the second, recursing where both sides hold objects.
 */
package o;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class JsonAssetUtils
{
    /**
     * Single instance created in the static block; merge is an instance method, so callers reach
     * it through this field.
     */
    public static final JsonAssetUtils INSTANCE;
    private static int sequenceA;
    private static int sequenceB;
    
    private JsonAssetUtils() {
    }
    
    public static String readAssetJson(final Context context, final String jsonName) {
        try {
            // These checks throw, naming the parameter, when context or jsonName is null.
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(jsonName, "jsonName");
            final AssetManager assets = context.getAssets();
            InputStream open;
            // The asset is opened through a helper class resolved at runtime.
            try {
                // The resolved method is invoked statically with the asset manager and the name,
                // in the order of its declared parameter types.
                final Object[] args = new Object[2];
                args[1] = jsonName;
                args[0] = assets;
                open = (InputStream) ((Class) ClassResolver.resolve((char) ((ViewConfiguration.getPressedStateDuration()
                        >> 16) + 29181), 58 - ExpandableListView.getPackedPositionChild(0L),
                        -1 - TextUtils.indexOf("", '0', 0, 0)))
                        .getMethod("Instrument", AssetManager.class, String.class).invoke(null, args);
            }
            catch (final Throwable e) {
                // Reflection wraps failures of the invoked method; unwrapping the cause lets the
                // method's own exception reach the caller.
                final Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Intrinsics.checkNotNullExpressionValue(open, "context.assets.open(jsonName)");
            final Reader reader = new InputStreamReader(open, TextCharsets.DEFAULT);
            BufferedReader bufferedReader;
            // Uses the reader as it is if it is already a BufferedReader, otherwise wraps it with
            // an 8192-char buffer. An InputStreamReader is not a BufferedReader, so the wrapping
            // branch is the one taken.
            if ((reader instanceof BufferedReader ? 66 : 9) != 66) {
                bufferedReader = new BufferedReader(reader, 8192);
                // Each branch sets one counter from the other, and % 128 keeps the stored value in
                // the range 0 to 127.
                final int next = JsonAssetUtils.sequenceA + 91;
                JsonAssetUtils.sequenceB = next % 128;
                final int parity = next % 2;
            }
            else {
                final int next = JsonAssetUtils.sequenceB + 25;
                JsonAssetUtils.sequenceA = next % 128;
                final int parity = next % 2;
                bufferedReader = (BufferedReader) reader;
            }
            final Closeable closeable = bufferedReader;
            String text;
            try {
                // Reads the whole stream into one string.
                text = ReaderText.readText((Reader) closeable);
            }
            catch (final Throwable t) {
                // On failure, the stream is closed with the failure passed along, and then the
                // original throwable propagates.
                try {
                    throw t;
                }
                finally {
                    Closeables.closeFinally(closeable, t);
                }
            }
            // On success, the stream is closed with no pending error before the text is returned.
            Closeables.closeFinally(closeable, null);
            return text;
        }
        catch (final Throwable thrown) {
            // Any throwable, checked or not, leaves the method unchanged through rethrow, even
            // though the signature declares none.
            throw rethrow(thrown);
        }
    }
    
    public static String readFile(final String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        String text;
        try {
            text = FileText.readText(new File(filePath), null, 1);
        }
        catch (final IOException ex) {
            // A missing or unreadable file yields an empty string instead of an exception, so
            // callers cannot tell it apart from an empty file.
            text = "";
        }
        return text;
    }
    
    public final JsonObjectElement merge(final JsonObjectElement jsonObject1, final JsonObjectElement jsonObject2) {
        Intrinsics.checkNotNullParameter(jsonObject1, "jsonObject1");
        Intrinsics.checkNotNullParameter(jsonObject2, "jsonObject2");
        // Builds a new object to return rather than writing into either input.
        final JsonObjectElement merged = new JsonObjectElement();
        for (final Map.Entry<String, JsonTreeElement> entry : jsonObject1.entrySet()) {
            Intrinsics.checkNotNullExpressionValue(entry, "jsonObject1.entrySet()");
            merged.add(entry.getKey(), entry.getValue());
        }
        for (final Map.Entry<String, JsonTreeElement> entry2 : jsonObject2.entrySet()) {
            Intrinsics.checkNotNullExpressionValue(entry2, "jsonObject2.entrySet()");
            final String key = entry2.getKey();
            final JsonTreeElement value = entry2.getValue();
            // Keys found only in the second object are added. For a shared key, two objects merge
            // recursively, and in every other case the second value wins. For example,
            // {a:{x:1},b:1} merged with {a:{y:2},b:2} gives {a:{x:1,y:2},b:2}.
            if (!merged.has(key)) {
                merged.add(key, value);
            }
            else {
                final JsonTreeElement existingValue = merged.get(key);
                if (existingValue.isJsonObject() && value.isJsonObject()) {
                    final JsonObjectElement existing = existingValue.getAsJsonObject();
                    Intrinsics.checkNotNullExpressionValue(existing, "existingValue.asJsonObject");
                    final JsonObjectElement incoming = value.getAsJsonObject();
                    Intrinsics.checkNotNullExpressionValue(incoming, "value.asJsonObject");
                    // Replaces the entry for this key with the recursive result.
                    merged.add(key, (JsonTreeElement) merge(existing, incoming));
                }
                else {
                    merged.add(key, value);
                }
            }
        }
        return merged;
    }
    
    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        // sequenceB starts at 1, while sequenceA keeps its default of 0.
        INSTANCE = new JsonAssetUtils();
        JsonAssetUtils.sequenceB = 1;
    }
}
