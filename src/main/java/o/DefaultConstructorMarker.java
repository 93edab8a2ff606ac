package o;

/** Kotlin's DefaultConstructorMarker under the name o.DefaultConstructorMarker: never made, passed as null. */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
