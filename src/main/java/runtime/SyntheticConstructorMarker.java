package runtime;

/** Kotlin's DefaultConstructorMarker under the name runtime.SyntheticConstructorMarker: never made, passed as null. */
public final class SyntheticConstructorMarker {
    private SyntheticConstructorMarker() {
    }
}
