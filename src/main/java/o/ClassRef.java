package o;

import kotlin.reflect.KClass;

/** The Kotlin class of a reified type argument, as Reifier.typeOf gives it; prints as the Kotlin class does. */
public final class ClassRef<T> {
    private final KClass<?> kotlinClass;

    ClassRef(KClass<?> kotlinClass) {
        this.kotlinClass = kotlinClass;
    }

    @Override
    public String toString() {
        return kotlinClass.toString();
    }
}
