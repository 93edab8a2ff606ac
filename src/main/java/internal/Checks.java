package internal;

/** Kotlin's null and equality checks under the name internal.Checks; they stand in o.Preconditions. */
public final class Checks extends o.Preconditions {
}
