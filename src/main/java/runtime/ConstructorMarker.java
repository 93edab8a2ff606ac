package runtime;

/** Kotlin's DefaultConstructorMarker under the name runtime.ConstructorMarker: never made, passed as null. */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
