package core;

/** Kotlin's null and equality checks under the name core.RuntimeChecks; they stand in o.Preconditions. */
public final class RuntimeChecks extends o.Preconditions {
}
