package o;

/** Kotlin's null and equality checks under the name o.KotlinChecks; they stand in o.Preconditions. */
public final class KotlinChecks extends o.Preconditions {
}
