package app;

/** Kotlin's null and equality checks under the name app.EqualityUtils; they stand in o.Preconditions. */
public final class EqualityUtils extends o.Preconditions {
}
