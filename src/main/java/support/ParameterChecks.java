package support;

/** Kotlin's null and equality checks under the name support.ParameterChecks; they stand in o.Preconditions. */
public final class ParameterChecks extends o.Preconditions {
}
