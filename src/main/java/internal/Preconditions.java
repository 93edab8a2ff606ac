package internal;

/** Kotlin's null and equality checks under the name internal.Preconditions; they stand in o.Preconditions. */
public final class Preconditions extends o.Preconditions {
}
