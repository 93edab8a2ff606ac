package support;

/** Kotlin's DefaultConstructorMarker under the name support.DefaultConstructorMarker: never made, passed as null. */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
