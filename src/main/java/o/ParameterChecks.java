package o;

/** Kotlin's null and equality checks under the name o.ParameterChecks; they stand in o.Preconditions. */
public final class ParameterChecks extends o.Preconditions {
}
