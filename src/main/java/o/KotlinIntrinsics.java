package o;

/** Kotlin's null and equality checks under the name o.KotlinIntrinsics; they stand in o.Preconditions. */
public final class KotlinIntrinsics extends o.Preconditions {
}
