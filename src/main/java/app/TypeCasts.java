package app;

import java.util.List;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Checked casts to mutable collections (Kotlin's TypeIntrinsics).
 */
public final class TypeCasts {
    private TypeCasts() {
    }

    public static List asMutableList(Object list) {
        return TypeIntrinsics.asMutableList(list);
    }
}
