package support;

/** Kotlin's DefaultConstructorMarker under the name support.ConstructorMarker: never made, passed as null. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
