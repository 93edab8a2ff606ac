package shared;

/** Kotlin's null and equality checks under the name shared.RuntimeChecks; they stand in o.Preconditions. */
public final class RuntimeChecks extends o.Preconditions {
}
