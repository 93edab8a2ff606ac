package o;

/** Kotlin's null and equality checks under the name o.RuntimeChecks; they stand in o.Preconditions. */
public final class RuntimeChecks extends o.Preconditions {
}
