package o;

/** Kotlin's null and equality checks under the name o.EqualityChecks; they stand in o.Preconditions. */
public final class EqualityChecks extends o.Preconditions {
}
