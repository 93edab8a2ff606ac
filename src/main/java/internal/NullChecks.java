package internal;

/** Kotlin's null and equality checks under the name internal.NullChecks; they stand in o.Preconditions. */
public final class NullChecks extends o.Preconditions {
}
