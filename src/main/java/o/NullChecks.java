package o;

/** Kotlin's null and equality checks under the name o.NullChecks; they stand in o.Preconditions. */
public final class NullChecks extends o.Preconditions {
}
