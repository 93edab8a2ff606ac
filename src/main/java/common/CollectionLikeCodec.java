/*
 * Serializes and deserializes a collection by handing each element to one element codec. serialize
 * opens a structure, writes elements in iterator order at indices 0 to size-1, then closes it.
 * readAll and readElement decode elements at given indices and pass each, with the builder, to the
 * subclass's insert. Subclasses supply the descriptor and insert.
 */
package common;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class CollectionLikeCodec<Element, Collection, Builder> extends CollectionCodecBase<Element, Collection, Builder> {
    private final Codec<Element> elementCodec;

    public static final Codec getElementCodec(CollectionLikeCodec codec) {
        return codec.elementCodec;
    }

    private CollectionLikeCodec(Codec<Element> elementCodec) {
        super((byte) 0);
        this.elementCodec = elementCodec;
    }

    @Override
    public void serialize(ValueEncoder encoder, Collection collection) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        int size = collectionSize(collection);
        ElementDescriptor descriptor = getDescriptor();
        CompositeWriter writer = encoder.beginStructure(descriptor);
        Iterator iterator = collectionIterator(collection);
        int index = 0;
        // Loops by the precomputed size rather than hasNext, so the iterator must yield at least
        // collectionSize elements.
        while (index < size) {
            int next = index + 1;
            writer.encodeSerializableElement(getDescriptor(), index, (WriteStrategy) getElementCodec(this), iterator.next());
            index = next;
        }
        writer.endStructure(descriptor);
    }

    @Override
    protected final void readAll(CompositeReader reader, Builder builder, int startIndex, int size) {
        Intrinsics.checkNotNullParameter(reader, "decoder");
        Object sizeKnown = null;
        // A negative size takes the throw path below; zero reads nothing and returns.
        if (size >= 0) {
            sizeKnown = 1;
        }
        if (sizeKnown != null) {
            int index = 0;
            while (index < size) {
                int next = index + 1;
                // Indices are offset by startIndex, e.g. startIndex 2 and size 3 read indices 2, 3
                // and 4.
                readElement(reader, index + startIndex, builder, false);
                index = next;
            }
            return;
        }
        throw new IllegalArgumentException("Size must be known in advance when using READ_ALL".toString());
    }

    @Override
    protected void readElement(CompositeReader reader, int index, Builder builder, boolean checkIndex) {
        Intrinsics.checkNotNullParameter(reader, "decoder");
        insert(builder, index, (Element) CompositeReader.Defaults.decodeSerializableElement(reader, getDescriptor(), index, (ReadStrategy) this.elementCodec, null, 8, null));
    }

    public CollectionLikeCodec(Codec codec, byte marker) {
        this(codec);
    }

    @Override
    public abstract ElementDescriptor getDescriptor();

    protected abstract void insert(Builder builder, int index, Element element);
}
