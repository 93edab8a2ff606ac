package o;

/**
 * Kotlin's DefaultConstructorMarker under the name o.ConstructorMarker: never made, passed as null
 * to the default-argument constructors. It is an annotation type because the decompiled code also
 * writes it as one.
 */
public @interface ConstructorMarker {
}
