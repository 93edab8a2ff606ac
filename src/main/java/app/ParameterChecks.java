package app;

/** Kotlin's null and equality checks under the name app.ParameterChecks; they stand in o.Preconditions. */
public final class ParameterChecks extends o.Preconditions {
}
