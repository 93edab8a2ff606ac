package support;

import kotlin.collections.MapsKt;

/** Kotlin's mapCapacity (a hash map's initial capacity for a number of entries) under the name its callers use. */
public final class MapCapacities {
    private MapCapacities() {
    }

    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
