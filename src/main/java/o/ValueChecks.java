package o;

/** Kotlin's null and equality checks under the name o.ValueChecks; they stand in o.Preconditions. */
public final class ValueChecks extends o.Preconditions {
}
