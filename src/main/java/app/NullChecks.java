package app;

/** Kotlin's null and equality checks under the name app.NullChecks; they stand in o.Preconditions. */
public final class NullChecks extends o.Preconditions {
}
