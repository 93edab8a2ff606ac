/*
 * Provides shared state for a Jackson JsonGenerator subclass: a feature bitmask fixed at
 * construction and a root write context that subclasses advance as they write. Subclasses supply
 * flushBuffer, and getContext exposes the current context.
 */
package o;

import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;

public abstract class BaseJsonGenerator extends JsonGenerator {
    protected int _features;
    protected WriteContext _writeContext;

    static {
        JsonGenerator.Feature.WRITE_NUMBERS_AS_STRINGS.getMask();
        JsonGenerator.Feature.ESCAPE_NON_ASCII.getMask();
        JsonGenerator.Feature.STRICT_DUPLICATE_DETECTION.getMask();
    }

    protected abstract void flushBuffer();

    protected BaseJsonGenerator(int features) {
        this._features = features;
        // A duplicate detector is attached only when STRICT_DUPLICATE_DETECTION is set in the
        // mask; otherwise the root context gets null.
        this._writeContext = WriteContext.createRootContext(JsonGenerator.Feature.STRICT_DUPLICATE_DETECTION.enabledIn(features) ? DuplicateDetector.forGenerator(this) : null);
        JsonGenerator.Feature.WRITE_NUMBERS_AS_STRINGS.enabledIn(features);
    }

    public final boolean isEnabled(JsonGenerator.Feature f) {
        int i = this._features;
        return (f.getMask() & i) != 0;
    }

    public StreamContext getContext() {
        return this._writeContext;
    }

    @Override // com.fasterxml.jackson.core.JsonGenerator
    public void close() throws IOException {
    }

    /* Combines a UTF-16 surrogate pair into a code point, reporting an error if the second char is not a low surrogate. */
    protected final int decodeSurrogatePair(int first, int second) throws IOException {
        // Low surrogates span 0xDC00 to 0xDFFF; Jackson's _reportError throws, so input outside
        // that range never reaches the return.
        if (second < 56320 || second > 57343) {
            _reportError("Incomplete surrogate pair: first char 0x" + Integer.toHexString(first) + ", second 0x" + Integer.toHexString(second));
        }
        // Example: 0xD83D and 0xDE00 give 65536 + (61 << 10) + 512 = 128512, which is U+1F600.
        return (65536 + ((first - 55296) << 10)) + (second - 56320);
    }
}
