package app;

/** Kotlin's null and equality checks under the name app.RuntimeChecks; they stand in o.Preconditions. */
public final class RuntimeChecks extends o.Preconditions {
}
