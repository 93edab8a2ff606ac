package app;

/** Kotlin's null and equality checks under the name app.ObjectChecks; they stand in o.Preconditions. */
public final class ObjectChecks extends o.Preconditions {
}
