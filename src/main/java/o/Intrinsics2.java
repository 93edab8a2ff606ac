package o;

/** Kotlin's null and equality checks under the name o.Intrinsics2; they stand in o.Preconditions. */
public final class Intrinsics2 extends o.Preconditions {
}
