/*
 * Entry point for JSON conversion that pairs a configuration with a serializers module.
 * encodeToString and decodeFromString each build a fresh writer or string source per call and hand
 * it to a streaming encoder or decoder that starts in object mode. decodeFromElement delegates to
 * JsonDecoders for an already parsed element. Each instance also owns one SerialState exposed
 * through state(), and DEFAULT is a shared instance built from the Default subclass's
 * configuration.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.internal.WriteMode;

public abstract class JsonCodec {

    public static final Default DEFAULT = new Default((byte) 0);

    private final JsonConfiguration configuration;
    private final SerializersModule serializersModule;
    private final SerialState state;

    private JsonCodec(JsonConfiguration configuration, SerializersModule serializersModule) {
        this.configuration = configuration;
        this.serializersModule = serializersModule;
        this.state = new SerialState();
    }

    public JsonCodec(JsonConfiguration configuration, SerializersModule serializersModule, byte b) {
        this(configuration, serializersModule);
    }

    public final JsonConfiguration configuration() {
        return this.configuration;
    }

    public SerializersModule serializersModule() {
        return this.serializersModule;
    }

    public final <T> String encodeToString(SerializationStrategy<? super T> serializer, T value) {
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        ComposerWriter writer = new ComposerWriter();
        try {
            WriteMode mode = WriteMode.OBJ;
            // Sized to the number of WriteMode values, with one empty slot each, and handed to the
            // encoder.
            EncoderCache[] caches = new EncoderCache[WriteMode.values().length];
            StreamEncoder encoder = new StreamEncoder(writer, this, mode, caches);
            encoder.encode(serializer, value);
            return writer.toString();
        } finally {
            // Runs even when encoding throws, so the writer is released on every path.
            writer.release();
        }
    }

    public final <T> T decodeFromString(DeserializationStrategy<T> deserializer, String string) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        Intrinsics.checkNotNullParameter(string, "string");
        JsonSource source = new JsonStringSource(string);
        // The decoder starts in object mode, reads from the whole input string, and is guided by
        // the deserializer's descriptor.
        StreamingDecoder decoder = new StreamingDecoder(this, WriteMode.OBJ, source, deserializer.getDescriptor());
        Object result = decoder.decode(deserializer);
        source.close();
        return (T) result;
    }

    public final SerialState state() {
        return this.state;
    }

    public final <T> T decodeFromElement(DeserializationStrategy<T> deserializer, SizeElement element) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        Intrinsics.checkNotNullParameter(element, "element");
        return JsonDecoders.decodeElement(this, element, deserializer);
    }

    public static final class Default extends JsonCodec {
        private Default() {
            super(new JsonConfiguration(false, false, false, false, false, false, null, false, false, null, false, false, 4095), ModuleFactory.empty(), (byte) 0);
        }

        public Default(byte b) {
            this();
        }
    }
}
