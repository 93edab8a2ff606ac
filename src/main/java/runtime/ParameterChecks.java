package runtime;

/** Kotlin's null and equality checks under the name runtime.ParameterChecks; they stand in o.Preconditions. */
public final class ParameterChecks extends o.Preconditions {
}
