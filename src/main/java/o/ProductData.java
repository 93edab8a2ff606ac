/*
 * Holds a map from product type to product lists and supplies a serializer that writes only the
 * map's keys, as a list of ProductType values. Reading that list back yields a map in the same key
 * order with every value an empty list, so product lists do not survive a round trip. A null map
 * is written as an empty list.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;

public final class ProductData {
    public final Map<ProductType, List<Product>> products;
    public static final ProductDataAdapter ADAPTER = new ProductDataAdapter();
    public static final SerialDescriptor DESCRIPTOR = SerialDescriptors.create("STRProductData", SerialKinds.OBJECT.descriptor);

    public ProductData(Map<ProductType, List<Product>> products) {
        this.products = products;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductData)) {
            return false;
        }
        ProductData data = (ProductData) obj;
        if (!Intrinsics.areEqual(this.products, data.products)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Map<ProductType, List<Product>> map = this.products;
        // The map may be null, and it hashes to 0 so that it agrees with equals treating two null
        // maps as equal.
        return map == null ? 0 : map.hashCode();
    }

    @Override
    public String toString() {
        return "STRProductData(products=" + this.products + ')';
    }

    public static final class ProductDataAdapter implements Codec {
        @Override
        public SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        // Only the product types are written; the product lists are left out.
        @Override
        public void serialize(Encoder encoder, Object obj) {
            ProductData data = (ProductData) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(data, "value");
            Codec codecOf = CodecFactory.codecOf(ProductType.Companion.descriptor);
            Map<ProductType, List<Product>> map = data.products;
            Set<ProductType> keySet;
            List list;
            // Example: a map with keys A and B is written as the list [A, B], in the key set's
            // iteration order.
            if (map != null && (keySet = map.keySet()) != null) {
                list = CollectionUtils.toList(keySet);
            } else {
                list = null;
            }
            encoder.encodeSerializableValue(codecOf, list == null ? CollectionsKt.emptyList() : list);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            Iterable iterable = (List) decoder.decodeSerializableValue(CodecFactory.codecOf(ProductType.Companion.descriptor));
            // The initial capacity uses the list's size, or 10 when the iterable does not report a
            // size, and is floored at 16.
            LinkedHashMap linkedHashMap = new LinkedHashMap(Ranges.coerceAtLeast(MapUtils.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10)), 16));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // A type that appears twice in the list is stored once, since put replaces the
                // earlier entry.
                linkedHashMap.put(it.next(), CollectionsKt.emptyList());
            }
            Map optimizeReadOnlyMap = MapUtils.toMap(linkedHashMap);
            ProductData productData = new ProductData(optimizeReadOnlyMap);
            return productData;
        }
    }
}
