/*
 * Resolves a registered deserializer or serializer for a polymorphic base type and turns a failed
 * lookup into an error from PolymorphicErrors. Neither method ever returns null.
 */
package app;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.internal.Intrinsics;

public final class PolymorphicSerializers {
    public static final <T> ValueDeserializer<? extends T> requireAdapter(
            PolymorphicValueSerializer<T> value, ValueDecoder decoder, String input) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        ValueDeserializer<? extends T> adapter = value.findDeserializer(decoder, input);
        if (adapter == null) {
            // If throwUnknownSubtype returns instead of throwing, KotlinNothingValueException is
            // thrown, so callers never see a null adapter. input itself is not null-checked and
            // may be null.
            PolymorphicErrors.throwUnknownSubtype(input, value.getBaseClass());
            throw new KotlinNothingValueException();
        }
        return adapter;
    }

    public static final <T> ValueSerializer<T> requireLookup(PolymorphicValueSerializer<T> value,
                                                             ValueEncoder encoder, T input) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(input, "value");
        ValueSerializer<T> registered = value.findSerializer(encoder, input);
        if (registered == null) {
            // The error names the runtime class of the value that could not be matched.
            PolymorphicErrors.throwUnregisteredSubtype(ClassReferences.forClass(input.getClass()), value.getBaseClass());
            throw new KotlinNothingValueException();
        }
        return registered;
    }
}
