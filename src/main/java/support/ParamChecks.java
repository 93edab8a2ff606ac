package support;

/** Kotlin's null and equality checks under the name support.ParamChecks; they stand in o.Preconditions. */
public final class ParamChecks extends o.Preconditions {
}
