package o;

import kotlin.jvm.internal.Reflection;

/** Kotlin's reified type lookup (Reflection.getOrCreateKotlinClass) under the name its callers use. */
public final class Reifier {
    private Reifier() {
    }

    public static <T> ClassRef<T> typeOf(Class<T> type) {
        return new ClassRef<>(Reflection.getOrCreateKotlinClass(type));
    }
}
