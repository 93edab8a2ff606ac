/*
 * Decodes a collection through a mutable builder that subclasses supply, with readCollection doing
 * all the work. It either reads a known size and then every element in sequence, or asks the
 * decoder for one index after another until it gets -1. A collection that is passed in becomes the
 * builder first, so decoded elements are appended after the ones it already has. deserialize is
 * readCollection with nothing to merge into.
 */
package o;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCollectionSerializer<Element, Collection, Builder>
        implements Codec<Collection> {

    private AbstractCollectionSerializer() {
    }

    public AbstractCollectionSerializer(byte marker) {
        this();
    }

    public final Collection readCollection(Decoder decoder, Collection collection) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        Object builder = collection == null ? null : this.toBuilder(collection);
        if (builder == null) {
            builder = this.createBuilder();
        }

        // Decoder indices start at 0, so they are offset by the builder's starting size: with 3
        // existing elements, decoded indices 0 and 1 land at 3 and 4.
        int startIndex = this.builderSize((Builder) builder);
        StructureDecoder compositeDecoder = decoder.beginStructure(this.getDescriptor());
        // In sequential mode the size is read once and checked against the builder before readAll;
        // otherwise indices are fetched until -1.
        if (!compositeDecoder.decodeSequentially()) {
            while(true) {
                int index = compositeDecoder.nextElementIndex(this.getDescriptor());
                if (index == -1) {
                    break;
                }

                // Passes checkIndex false but mask 8, so readElement receives true.
                readElementDefault(this, compositeDecoder, startIndex + index, builder, false, 8, null);
            }
        } else {
            this.readAll(compositeDecoder, (Builder) builder, startIndex, this.readSize(compositeDecoder, (Builder) builder));
        }

        // The structure opened above is closed before the builder is turned into the result.
        compositeDecoder.endStructure(this.getDescriptor());
        return this.toResult((Builder) builder);
    }

    @Override
    public Collection deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        return this.readCollection(decoder, null);
    }

    private final int readSize(StructureDecoder structure, Builder builder) {
        int size = structure.decodeCollectionSize(this.getDescriptor());
        this.checkCapacity(builder, size);
        return size;
    }

    // Default-argument helper for readElement; bit 8 of the mask selects the default checkIndex
    public static void readElementDefault(AbstractCollectionSerializer serializer, StructureDecoder decoder, int index,
            Object builder, boolean checkIndex, int mask, Object handler) {
        // A non-null handler marks a super call with default arguments, which this target rejects
        // with an exception.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: readElement");
        }
        serializer.readElement(decoder, index, builder, (mask & 8) != 0 ? true : checkIndex);
    }

    protected abstract Builder createBuilder();

    protected abstract Builder toBuilder(Collection collection);

    protected abstract int builderSize(Builder builder);

    protected abstract Collection toResult(Builder builder);

    protected abstract void checkCapacity(Builder builder, int size);

    protected abstract void readAll(StructureDecoder decoder, Builder builder, int startIndex, int size);

    protected abstract void readElement(StructureDecoder decoder, int index, Builder builder, boolean checkIndex);

    protected abstract Iterator<Element> collectionIterator(Collection collection);

    protected abstract int collectionSize(Collection collection);
}
