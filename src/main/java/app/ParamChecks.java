package app;

/** Kotlin's null and equality checks under the name app.ParamChecks; they stand in o.Preconditions. */
public final class ParamChecks extends o.Preconditions {
}
