/*
 * Declares a write-side encoding contract: one call per primitive type, string or nested object,
 * each naming a ValueDescriptor and an element index, plus writeNull and hasValue checks on a
 * descriptor. The nested Validator adds a check that accepts every non-null encoder and descriptor
 * pair.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public interface ElementEncoder {
    void writeNull(ValueDescriptor descriptor);

    void writeDouble(ValueDescriptor descriptor, int index, double value);

    void writeLong(ValueDescriptor descriptor, int index, long value);

    void writeInt(ValueDescriptor descriptor, int index, int value);

    void writeShort(ValueDescriptor descriptor, int index, short value);

    void writeByte(ValueDescriptor descriptor, int index, byte value);

    void writeChar(ValueDescriptor descriptor, int index, char value);

    boolean hasValue(ValueDescriptor descriptor);

    <T> void writeTypedObject(ValueDescriptor descriptor, int index, ValueSerializer<? super T> serializer, T value);

    void writeFloat(ValueDescriptor descriptor, int index, float value);

    void writeString(ValueDescriptor descriptor, int index, String value);
    <T> void writeObject(ValueDescriptor descriptor, int index, ValueSerializer<? super T> serializer, T value);

    void writeBoolean(ValueDescriptor descriptor, int index, boolean value);

    public final class Validator {
        /**
         * Returns true for any encoder and descriptor; the only way to fail is passing null, which
         * makes the Intrinsics checks throw before the return.
         */
        public static boolean isValid(ElementEncoder encoder, ValueDescriptor descriptor) {
            Intrinsics.checkNotNullParameter(encoder, "this");
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            return true;
        }
    }
}
