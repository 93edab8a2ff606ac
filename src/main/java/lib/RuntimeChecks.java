package lib;

/** Kotlin's null and equality checks under the name lib.RuntimeChecks; they stand in o.Preconditions. */
public final class RuntimeChecks extends o.Preconditions {
}
