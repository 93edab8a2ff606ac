package runtime;

/** Kotlin's DefaultConstructorMarker under the name runtime.DefaultConstructorMarker: never made, passed as null. */
public final class DefaultConstructorMarker {
    private DefaultConstructorMarker() {
    }
}
