package o;

/** Kotlin's DefaultConstructorMarker under the name o.invalidateVirtualView: never made, passed as null. */
public final class invalidateVirtualView {
    private invalidateVirtualView() {
    }
}
