package common;

/** Kotlin's null and equality checks under the name common.ParameterChecks; they stand in o.Preconditions. */
public final class ParameterChecks extends o.Preconditions {
}
