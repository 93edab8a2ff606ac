package common;

/** Kotlin's null and equality checks under the name common.NullChecks; they stand in o.Preconditions. */
public final class NullChecks extends o.Preconditions {
}
