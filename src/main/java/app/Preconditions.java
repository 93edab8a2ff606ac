package app;

/** Kotlin's null and equality checks under the name app.Preconditions; they stand in o.Preconditions. */
public final class Preconditions extends o.Preconditions {
}
