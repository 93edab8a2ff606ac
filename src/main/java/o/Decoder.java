/*
 * Declares the read side of a format: primitive and string values, null checks, inline and
 * structured entry points, element indices and nested deserializable values.
 * Decoders.decodeSerializableValue null-checks both arguments and lets the deserializer pull its
 * value from the decoder.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

public interface Decoder {

    boolean decodeBoolean();

    byte decodeByte();

    short decodeShort();

    int decodeInt();

    long readLong();

    float decodeFloat();

    double decodeDouble();

    char decodeChar();

    String decodeString();

    boolean isNextNull();

    Void readNull();

    Decoder decodeInlineElement(TypeDescriptor inlineDescriptor);

    StructureDecoder beginStructure(TypeDescriptor descriptor);

    DecoderContext decodeInline();

    <T> T decodeSerializable(Deserializer<T> deserializer);

    int decodeElementIndex(TypeDescriptor descriptor);

    final class Decoders {
        public static  <T> T decodeSerializableValue(Decoder decoder, Deserializer<T> deserializer) {
            Intrinsics.checkNotNullParameter(decoder, "this");
            Intrinsics.checkNotNullParameter(deserializer, "deserializer");
            return deserializer.deserialize(decoder);
        }
    }
}
