package shared;

/** Kotlin's null and equality checks under the name shared.NullChecks; they stand in o.Preconditions. */
public final class NullChecks extends o.Preconditions {
}
