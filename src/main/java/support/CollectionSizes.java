package support;

import kotlin.collections.CollectionsKt;

/** Kotlin's collectionSizeOrDefault under the name its callers use. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
